/*
 * Wraps the itemhd layout, whose root is a RelativeLayout, and exposes its tv_no TextView. inflate
 * creates the tree and bind resolves tv_no, so the fields are set once in the private constructor
 * and never change.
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

public final class ItemhdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvNo;

    private ItemhdBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvNo) {
        this.rootView = rootView;
        this.tvNo = tvNo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemhdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemhdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is lent for layout params only; adding the root by hand below lets bind
        // receive the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.itemhd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemhdBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // If no view in the tree has this id, control breaks out with id still set to tv_no
            // for the error message.
            id = R.id.tv_no;
            TextView tvNo = (TextView) rootView.findViewById(id);
            if (tvNo == null) {
                break missingId;
            }

            // Unlike the LinearLayout-rooted items, this cast needs a RelativeLayout root.
            return new ItemhdBinding((RelativeLayout) rootView, tvNo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
