/*
 * Plain vertical LinearLayout with no behaviour of its own; both constructors only pass their
 * arguments to the super class.
 */
package cn.dradafen.base.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical container of a list screen's content.
 */
public class AbPullToRefreshView extends LinearLayout {

    public AbPullToRefreshView(Context context) {
        super(context);
    }

    public AbPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
