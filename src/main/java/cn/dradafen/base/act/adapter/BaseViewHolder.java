/*
 * Provides a RecyclerView holder that looks up each child view by id at most once and then serves
 * it from a SparseArray cache. The typed setters all go through get, cast the result to the view
 * class they need, apply one property and return the holder. That lets calls be chained, as in
 * holder.setText(a, s).setVisible(b, false).
 */
package cn.dradafen.base.act.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps a view id to the child view found for it inside itemView.
     */
    private SparseArray<View> mViews;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.mViews = new SparseArray();
    }

    /**
     * The return type is inferred at the call site and the cast is unchecked, so asking for the
     * wrong view class fails with ClassCastException where the result is used. An id that is not
     * in the layout is stored as null and searched again on every call.
     */
    public <T extends View> T get(int viewId) {
        View view = this.mViews.get(viewId);
        if (view == null) {
            view = this.itemView.findViewById(viewId);
            this.mViews.put(viewId, view);
        }

        return (T) view;
    }

    public BaseViewHolder setText(int viewId, String value) {
        TextView view = (TextView) this.get(viewId);
        view.setText(value);
        return this;
    }

    /**
     * strId is a string resource id, not a number to print.
     */
    public BaseViewHolder setText(int viewId, int strId) {
        TextView view = (TextView) this.get(viewId);
        view.setText(strId);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        TextView view = (TextView) this.get(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * TextView.setTextSize(float) reads the value as scaled pixels (sp).
     */
    public BaseViewHolder setTextSize(int viewId, int size) {
        TextView view = (TextView) this.get(viewId);
        view.setTextSize(size);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int resId) {
        ImageView view = (ImageView) this.get(viewId);
        view.setImageResource(resId);
        return this;
    }

    public BaseViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = (ImageView) this.get(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public BaseViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = (ImageView) this.get(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        View view = this.get(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = this.get(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = this.get(viewId);
        // false maps to GONE, not INVISIBLE, so the view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Takes a raw visibility constant (VISIBLE, INVISIBLE or GONE), for callers that need
     * INVISIBLE.
     */
    public BaseViewHolder setVisible(int viewId, int weixian) {
        View view = this.get(viewId);
        view.setVisibility(weixian);
        return this;
    }

}
