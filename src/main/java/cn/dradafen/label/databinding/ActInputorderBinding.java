/*
 * Gives typed access to the act_inputorder layout: its ClearEditText order input, toolbar, text
 * views and the linear and relative containers around them. A caller either inflates a new tree
 * with an inflate method or wraps an existing one with bind; both paths end in bind. bind resolves
 * fifteen child ids in a fixed order and reuses the root as llRoot. Instances come only from bind,
 * so every field of a returned binding refers to a view that was present. The binding holds
 * references into the tree and does not copy the views.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.base.widget.edittext.ClearEditText;
import cn.dradafen.label.R;

public final class ActInputorderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView llBack;

    @NonNull
    public final LinearLayout llPricemantissa;

    /**
     * The same object as rootView, because bind casts the root instead of looking up a child id.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout llWx;

    /**
     * Declared as ClearEditText, so the view under met_input_order must be that class.
     * findViewById assigns its generic result with an implicit cast, so a different widget there
     * throws ClassCastException in bind.
     */
    @NonNull
    public final ClearEditText metInputOrder;

    @NonNull
    public final RelativeLayout rlShow;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvCenter;

    @NonNull
    public final TextView tvModle;

    @NonNull
    public final TextView tvNoEr;

    @NonNull
    public final TextView tvPricemantissa;

    @NonNull
    public final TextView tvSave;

    /**
     * Typed as a LinearLayout whatever its prefix suggests, and bind looks it up under that type.
     */
    @NonNull
    public final LinearLayout tvSaveIvientoty;

    @NonNull
    public final TextView tvShow;

    @NonNull
    public final TextView tvShow2;

    @NonNull
    public final TextView tvWx;

    /**
     * Private, so only bind creates instances, and only after every lookup has returned non-null.
     */
    private ActInputorderBinding(@NonNull LinearLayout rootView, @NonNull ImageView llBack,
            @NonNull LinearLayout llPricemantissa, @NonNull LinearLayout llRoot,
            @NonNull LinearLayout llWx, @NonNull ClearEditText metInputOrder,
            @NonNull RelativeLayout rlShow, @NonNull Toolbar toolbar, @NonNull TextView tvCenter,
            @NonNull TextView tvModle, @NonNull TextView tvNoEr, @NonNull TextView tvPricemantissa,
            @NonNull TextView tvSave, @NonNull LinearLayout tvSaveIvientoty,
            @NonNull TextView tvShow, @NonNull TextView tvShow2, @NonNull TextView tvWx) {
        this.rootView = rootView;
        this.llBack = llBack;
        this.llPricemantissa = llPricemantissa;
        this.llRoot = llRoot;
        this.llWx = llWx;
        this.metInputOrder = metInputOrder;
        this.rlShow = rlShow;
        this.toolbar = toolbar;
        this.tvCenter = tvCenter;
        this.tvModle = tvModle;
        this.tvNoEr = tvNoEr;
        this.tvPricemantissa = tvPricemantissa;
        this.tvSave = tvSave;
        this.tvSaveIvientoty = tvSaveIvientoty;
        this.tvShow = tvShow;
        this.tvShow2 = tvShow2;
        this.tvWx = tvWx;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActInputorderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the root is detached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActInputorderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so it can produce layout params; attaching happens through
        // addView below and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.act_inputorder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActInputorderBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Every step stores its id in id before the lookup, and the first null breaks out of the
        // block. Several absent views produce one message naming only the first in this order. For
        // example, if ll_back and ll_pricemantissa are found but ll_wx is missing, the message
        // ends with id/ll_wx.
        missingId: {
            id = R.id.ll_back;
            ImageView llBack = rootView.findViewById(id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.ll_pricemantissa;
            LinearLayout llPricemantissa = rootView.findViewById(id);
            if (llPricemantissa == null) {
                break missingId;
            }

            // No lookup here, since the root is the container itself. A root that is not a
            // LinearLayout throws ClassCastException rather than reporting a missing id.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.ll_wx;
            LinearLayout llWx = rootView.findViewById(id);
            if (llWx == null) {
                break missingId;
            }

            id = R.id.met_input_order;
            ClearEditText metInputOrder = rootView.findViewById(id);
            if (metInputOrder == null) {
                break missingId;
            }

            id = R.id.rl_show;
            RelativeLayout rlShow = rootView.findViewById(id);
            if (rlShow == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_center;
            TextView tvCenter = rootView.findViewById(id);
            if (tvCenter == null) {
                break missingId;
            }

            id = R.id.tv_modle;
            TextView tvModle = rootView.findViewById(id);
            if (tvModle == null) {
                break missingId;
            }

            id = R.id.tv_no_er;
            TextView tvNoEr = rootView.findViewById(id);
            if (tvNoEr == null) {
                break missingId;
            }

            id = R.id.tv_pricemantissa;
            TextView tvPricemantissa = rootView.findViewById(id);
            if (tvPricemantissa == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_save_ivientoty;
            LinearLayout tvSaveIvientoty = rootView.findViewById(id);
            if (tvSaveIvientoty == null) {
                break missingId;
            }

            id = R.id.tv_show;
            TextView tvShow = rootView.findViewById(id);
            if (tvShow == null) {
                break missingId;
            }

            id = R.id.tv_show2;
            TextView tvShow2 = rootView.findViewById(id);
            if (tvShow2 == null) {
                break missingId;
            }

            id = R.id.tv_wx;
            TextView tvWx = rootView.findViewById(id);
            if (tvWx == null) {
                break missingId;
            }

            // The root is cast again for the rootView field, so rootView and llRoot end up as the
            // same object.
            return new ActInputorderBinding((LinearLayout) rootView, llBack, llPricemantissa,
                    llRoot, llWx, metInputOrder, rlShow, toolbar, tvCenter, tvModle, tvNoEr,
                    tvPricemantissa, tvSave, tvSaveIvientoty, tvShow, tvShow2, tvWx);
        }
        // getResourceName turns the numeric id into its package:type/entry name, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
