/*
 * Base ListView adapter that keeps its own list of rows, inflates one layout per row, and reuses
 * recycled rows through the AbsViewHolder stored in each row's tag. Subclasses implement convert
 * to fill a row; addData and clearData change the rows.
 */
package cn.dradafen.base.hd.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over one row layout; subclasses fill each row in convert.
 */
public abstract class AbsCommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    private final int mLayoutId;
    /**
     * Owned by the adapter: addData copies the elements into this list, so later changes to the
     * caller's list are not seen.
     */
    private final List<T> mDatas = new ArrayList<>();

    public AbsCommonAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.mLayoutId = layoutId;
    }

    /**
     * append false replaces the rows with data (null leaves none); true adds data after them.
     */
    public void addData(List<T> data, boolean append) {
        if (!append) {
            mDatas.clear();
        }
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * With notify false the list is empty but the view is not told. A notifyDataSetChanged or
     * addData call has to follow before the list view asks for rows again.
     */
    public void clearData(boolean notify) {
        mDatas.clear();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public abstract void convert(AbsViewHolder holder, T bean, int position);

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsViewHolder holder;
        // A fresh row's AbsViewHolder stores itself as the row's tag, and the else branch reads
        // that tag back for a recycled row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            holder = new AbsViewHolder(convertView);
        } else {
            holder = (AbsViewHolder) convertView.getTag();
        }
        convert(holder, mDatas.get(position), position);
        return convertView;
    }
}
