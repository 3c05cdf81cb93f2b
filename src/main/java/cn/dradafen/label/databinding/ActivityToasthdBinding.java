/*
 * Holds typed references to the close and name text views of the activity_toasthd layout, whose
 * root must be a RelativeLayout. Both inflate overloads end in bind, which looks up both children
 * by id and returns only when both exist, so a built instance never holds a null field.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class ActivityToasthdBinding implements ViewBinding {

    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvName;

    private ActivityToasthdBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvClose, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvClose = tvClose;
        this.tvName = tvName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityToasthdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityToasthdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false and then added by hand, so
        // passing attachToParent as true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_toasthd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityToasthdBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so the exception names the view that was missing; if
        // tv_close is found but tv_name is not, the message names tv_name.
        int id = R.id.tv_close;
        TextView tvClose = (TextView) rootView.findViewById(R.id.tv_close);
        if (tvClose != null) {
            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
            if (tvName != null) {
                return new ActivityToasthdBinding((RelativeLayout) rootView, tvClose, tvName);
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
