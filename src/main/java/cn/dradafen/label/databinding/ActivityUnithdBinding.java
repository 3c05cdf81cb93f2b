/*
 * Binds the activity_unithd layout, whose LinearLayout root holds a RecyclerView and a text view.
 * Both inflate overloads inflate the layout and call bind, which requires gv_start and tv_show and
 * uses the root itself as llRoot.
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

public final class ActivityUnithdBinding implements ViewBinding {

    /**
     * Root of the bound tree; the same LinearLayout is stored in llRoot.
     */
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView gvStart;
    /**
     * Not looked up by id: bind assigns the root view itself.
     */
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final TextView tvShow;

    private ActivityUnithdBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView gvStart, @NonNull LinearLayout llRoot, @NonNull TextView tvShow) {
        this.rootView = rootView;
        this.gvStart = gvStart;
        this.llRoot = llRoot;
        this.tvShow = tvShow;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityUnithdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUnithdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is always detached; with attachToParent true the root is added to parent by
        // hand, so parent must be non-null.
        View root = inflater.inflate(R.layout.activity_unithd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUnithdBinding bind(@NonNull View rootView) {
        int id = R.id.gv_start;
        RecyclerView gvStart = (RecyclerView) rootView.findViewById(R.id.gv_start);
        if (gvStart != null) {
            // The root is cast only after gv_start is found; a root that is not a LinearLayout
            // throws ClassCastException here.
            LinearLayout llRoot = (LinearLayout) rootView;
            id = R.id.tv_show;
            TextView tvShow = (TextView) rootView.findViewById(R.id.tv_show);
            if (tvShow != null) {
                return new ActivityUnithdBinding(llRoot, gvStart, llRoot, tvShow);
            }
        }
        // Reached when either lookup returned null; id names gv_start or tv_show, whichever was
        // being sought.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
