package cn.dradafen.base.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that measures all its items, so it shows whole inside a scroll view.
 */
public class RecycleInScrollView extends RecyclerView {

    public RecycleInScrollView(Context context) {
        super(context);
    }

    public RecycleInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
