package cn.dradafen.base.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical list of rows that the screen adds itself, for use inside a scroll view.
 */
public class LinearLayoutInScrollView extends LinearLayout {

    public LinearLayoutInScrollView(Context context) {
        super(context);
    }

    public LinearLayoutInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
