package cn.dradafen.base.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal RecyclerView that measures all its items, so it shows whole inside a horizontal
 * scroll view.
 */
public class RecycleInScrollViewh extends RecyclerView {

    public RecycleInScrollViewh(Context context) {
        super(context);
    }

    public RecycleInScrollViewh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST), heightSpec);
    }
}
