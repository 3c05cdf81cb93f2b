/*
 * Caches the child views of one list row by id so repeated binds skip findViewById. The holder
 * sets itself as the row's tag so the adapter can recover it.
 */
package cn.dradafen.base.hd.main.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Row holder of AbsCommonAdapter: looks up child views by id once and keeps them.
 */
public class AbsViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public AbsViewHolder(View convertView) {
        this.mConvertView = convertView;
        convertView.setTag(this);
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // An id with no matching view is looked up again on every call, because the cached value
        // is null and reads back as a miss.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}
