/*
 * Binds the layout_preintegrallist layout: its root LinearLayout, a RecyclerView and a TextView.
 * inflate passes the fresh root to bind, which checks rl_list and then tv_center and throws for
 * the first one missing. llRoot is not looked up by id but is the root itself, so llRoot and
 * getRoot() return the same object.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class LayoutPreintegrallistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same instance as rootView, set in bind without a lookup.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final RecyclerView rlList;

    @NonNull
    public final TextView tvCenter;

    private LayoutPreintegrallistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
                                         @NonNull RecyclerView rlList, @NonNull TextView tvCenter) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.rlList = rlList;
        this.tvCenter = tvCenter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPreintegrallistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPreintegrallistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the return value the inflated root; attachment happens below
        // when asked.
        View root = inflater.inflate(R.layout.layout_preintegrallist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPreintegrallistBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // Cast straight from rootView, so this step cannot fail with a missing id, only with
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.rl_list;
            RecyclerView rlList = (RecyclerView) rootView.findViewById(id);
            if (rlList == null) {
                break missingId;
            }

            // Checked after rl_list, so when both are missing the message names rl_list.
            id = R.id.tv_center;
            TextView tvCenter = (TextView) rootView.findViewById(id);
            if (tvCenter == null) {
                break missingId;
            }

            return new LayoutPreintegrallistBinding((LinearLayout) rootView, llRoot, rlList, tvCenter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
