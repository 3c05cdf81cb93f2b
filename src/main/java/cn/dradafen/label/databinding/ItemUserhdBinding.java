/*
 * Wraps the inflated item_userhd layout so callers reach its TextView through the typed tvShow
 * field instead of id lookups. Both inflate overloads create the layout and pass its root to bind,
 * which finds tv_show and fails fast when it is absent.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class ItemUserhdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvShow;

    private ItemUserhdBinding(@NonNull LinearLayout rootView, @NonNull TextView tvShow) {
        this.rootView = rootView;
        this.tvShow = tvShow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserhdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserhdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params; attaching here instead would make
        // inflate return the parent, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.item_userhd, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserhdBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.tv_show;
            TextView tvShow = (TextView) rootView.findViewById(id);
            if (tvShow == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemUserhdBinding((LinearLayout) rootView, tvShow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
