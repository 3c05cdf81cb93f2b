/*
 * Gives typed access to the layout_presentation layout, a LinearLayout root holding a TextView
 * reached through the dismiss field. Both inflate overloads inflate and hand off to bind; bind
 * looks up the dismiss id and either builds the binding or throws naming the missing id.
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

public final class LayoutPresentationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dismiss;

    private LayoutPresentationBinding(@NonNull LinearLayout rootView, @NonNull TextView dismiss) {
        this.rootView = rootView;
        this.dismiss = dismiss;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPresentationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller adds getRoot() wherever it
        // belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPresentationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root parent-appropriate layout params
        // while inflate still returns the root itself.
        View root = inflater.inflate(R.layout.layout_presentation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPresentationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.dismiss;
            TextView dismiss = (TextView) rootView.findViewById(id);
            if (dismiss == null) {
                break missingId;
            }

            // Reached only when the lookup found a view, so dismiss is never null in a built
            // binding.
            return new LayoutPresentationBinding((LinearLayout) rootView, dismiss);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
