/*
 * Binds the layout_presentation_pic layout, exposing an ImageView and two TextViews under a
 * LinearLayout root. inflate builds the tree and passes its root to bind, which checks pic_show,
 * tv_center and tv_text in that order and builds the binding only when all three are present.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class LayoutPresentationPicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Must be an ImageView or subclass in the layout, or the cast in bind throws.
     */
    @NonNull
    public final ImageView picShow;

    @NonNull
    public final TextView tvCenter;

    @NonNull
    public final TextView tvText;

    private LayoutPresentationPicBinding(@NonNull LinearLayout rootView, @NonNull ImageView picShow,
                                         @NonNull TextView tvCenter, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.picShow = picShow;
        this.tvCenter = tvCenter;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPresentationPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPresentationPicBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the new root, which bind then searches; attaching
        // happens separately below.
        View root = inflater.inflate(R.layout.layout_presentation_pic, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPresentationPicBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.pic_show;
            ImageView picShow = (ImageView) rootView.findViewById(id);
            if (picShow == null) {
                break missingId;
            }

            // Reached only if pic_show was found; if both it and tv_center are missing, pic_show
            // is the id reported.
            id = R.id.tv_center;
            TextView tvCenter = (TextView) rootView.findViewById(id);
            if (tvCenter == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = (TextView) rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            // All three lookups succeeded, so none of the fields is null.
            return new LayoutPresentationPicBinding((LinearLayout) rootView, picShow, tvCenter, tvText);
        }
        // id still holds the failed lookup's resource id, which getResourceName turns into a
        // readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
