/*
 * Binds the layout_presentation_pay layout: an ImageView, a RelativeLayout and six TextViews under
 * a LinearLayout root. inflate creates the tree and passes its root to bind, which resolves eight
 * ids in declaration order and throws for the first that is absent. The resulting object only
 * holds these references; it adds no behaviour of its own.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class LayoutPresentationPayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivErcode;

    /**
     * Declared as RelativeLayout, so the view with id ll_saomiao must be a RelativeLayout or
     * subclass for the cast in bind to succeed.
     */
    @NonNull
    public final RelativeLayout llSaomiao;

    @NonNull
    public final TextView tvAmount;

    /**
     * Bound to its own id, tv_amount2, separate from tv_amount; both must be present.
     */
    @NonNull
    public final TextView tvAmount2;

    @NonNull
    public final TextView tvCenter;

    @NonNull
    public final TextView tvShow;

    @NonNull
    public final TextView tvWx;

    @NonNull
    public final TextView tvZfb;

    /**
     * Private, so a binding only comes from bind with every view already verified non-null.
     */
    private LayoutPresentationPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivErcode,
                                         @NonNull RelativeLayout llSaomiao, @NonNull TextView tvAmount, @NonNull TextView tvAmount2,
                                         @NonNull TextView tvCenter, @NonNull TextView tvShow, @NonNull TextView tvWx,
                                         @NonNull TextView tvZfb) {
        this.rootView = rootView;
        this.ivErcode = ivErcode;
        this.llSaomiao = llSaomiao;
        this.tvAmount = tvAmount;
        this.tvAmount2 = tvAmount2;
        this.tvCenter = tvCenter;
        this.tvShow = tvShow;
        this.tvWx = tvWx;
        this.tvZfb = tvZfb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPresentationPayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root stays detached and receives no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPresentationPayBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the item root because attachToRoot is false; the parent argument only shapes
        // layout params.
        View root = inflater.inflate(R.layout.layout_presentation_pay, parent, false);
        if (attachToParent) {
            // Fails with NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPresentationPayBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // Checked first, so a layout missing several of these ids reports iv_ercode whenever
            // it is among them.
            id = R.id.iv_ercode;
            ImageView ivErcode = (ImageView) rootView.findViewById(id);
            if (ivErcode == null) {
                break missingId;
            }

            id = R.id.ll_saomiao;
            // Unlike most fields here, this one is cast to RelativeLayout; a view of another type
            // with this id throws ClassCastException.
            RelativeLayout llSaomiao = (RelativeLayout) rootView.findViewById(id);
            if (llSaomiao == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = (TextView) rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_amount2;
            TextView tvAmount2 = (TextView) rootView.findViewById(id);
            if (tvAmount2 == null) {
                break missingId;
            }

            id = R.id.tv_center;
            TextView tvCenter = (TextView) rootView.findViewById(id);
            if (tvCenter == null) {
                break missingId;
            }

            id = R.id.tv_show;
            TextView tvShow = (TextView) rootView.findViewById(id);
            if (tvShow == null) {
                break missingId;
            }

            id = R.id.tv_wx;
            TextView tvWx = (TextView) rootView.findViewById(id);
            if (tvWx == null) {
                break missingId;
            }

            id = R.id.tv_zfb;
            TextView tvZfb = (TextView) rootView.findViewById(id);
            if (tvZfb == null) {
                break missingId;
            }

            // Argument order must track the constructor's parameter list, since six of the eight
            // views share the TextView type and a swap would still compile.
            return new LayoutPresentationPayBinding((LinearLayout) rootView, ivErcode, llSaomiao, tvAmount,
                    tvAmount2, tvCenter, tvShow, tvWx, tvZfb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
