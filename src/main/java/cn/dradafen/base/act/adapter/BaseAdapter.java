/*
 * Backs an Android list adapter with the public list T, so subclasses only have to write getView.
 * Every mutator except setT edits or replaces T and then calls notifyDataSetChanged. getCount,
 * getItem and getItemId all read T by position, so T must not be null when the view asks for them.
 */
package cn.dradafen.base.act.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    public ArrayList<T> T;

    /**
     * A null argument becomes an empty list. Otherwise the caller's own list is kept, so later
     * changes to it show up here after the next notify.
     */
    public BaseAdapter(ArrayList<T> list) {
        if (list == null)
            T = new ArrayList<T>();
        else {
            T = list;
        }
    }

    public ArrayList<T> getmList3() {
        ArrayList<T> list = new ArrayList<>();
        if (T == null) return list;
        for (int i = 0; i < T.size() - 1; i++) {
            list.add(T.get(i));
        }
        return list;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

    public void remove(T data) {
        T.remove(data);
        notifyDataSetChanged();
    }

    public void remove(int index) {
        T.remove(index);
        notifyDataSetChanged();
    }

    /**
     * Copies elem into a new list, so later edits to elem do not reach the adapter. A null elem
     * throws from the ArrayList constructor.
     */
    public void replaceAll(List<T> elem) {
        T = new ArrayList<T>(elem);
        notifyDataSetChanged();
    }

    public ArrayList<T> getT() {
        return T;
    }

    public void setT(ArrayList<T> items) {
        // Unlike the other setters, this does not notify, so the view keeps showing the old rows
        // until notifyDataSetChanged is called.
        this.T = items;
    }

    public void clear() {
        T = new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void updateListView(ArrayList<T> list) {
        if (list == null) {
            T = new ArrayList<T>();
        } else {
            T = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return T.size();
    }

    @Override
    public Object getItem(int position) {
        return T.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
