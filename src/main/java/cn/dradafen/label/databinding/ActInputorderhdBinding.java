/*
 * Gives typed access to the act_inputorderhd layout. It covers the ClearEditText order input, text
 * views, containers and an included toolbar that is exposed as its own nested binding. Both
 * inflate methods inflate the layout and pass it to bind. bind resolves each child id in turn,
 * reuses the root as llRoot and hands the toolbar include to
 * IncludeToolbarTitleorderhdBinding.bind. A missing id stops bind with a NullPointerException
 * naming that id. Otherwise the private constructor stores every reference in a final field, and
 * getRoot returns the top LinearLayout.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.base.widget.edittext.ClearEditText;
import cn.dradafen.label.R;

public final class ActInputorderhdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llPricemantissa;

    /**
     * Same object as rootView; bind casts the root rather than searching for a child.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout llWx;

    @NonNull
    public final ClearEditText metInputOrder;

    @NonNull
    public final RelativeLayout rlShow;

    /**
     * A nested binding over the included toolbar rather than a raw view, so its inner views are
     * reached through this field's own fields.
     */
    @NonNull
    public final IncludeToolbarTitleorderhdBinding toolbar;

    @NonNull
    public final TextView tvModle;

    @NonNull
    public final TextView tvNoEr;

    @NonNull
    public final TextView tvPricemantissa;

    @NonNull
    public final LinearLayout tvSaveIvientoty;

    @NonNull
    public final TextView tvShow;

    @NonNull
    public final TextView tvShow2;

    @NonNull
    public final TextView tvWx;

    private ActInputorderhdBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llPricemantissa, @NonNull LinearLayout llRoot,
            @NonNull LinearLayout llWx, @NonNull ClearEditText metInputOrder,
            @NonNull RelativeLayout rlShow, @NonNull IncludeToolbarTitleorderhdBinding toolbar,
            @NonNull TextView tvModle, @NonNull TextView tvNoEr, @NonNull TextView tvPricemantissa,
            @NonNull LinearLayout tvSaveIvientoty, @NonNull TextView tvShow,
            @NonNull TextView tvShow2, @NonNull TextView tvWx) {
        this.rootView = rootView;
        this.llPricemantissa = llPricemantissa;
        this.llRoot = llRoot;
        this.llWx = llWx;
        this.metInputOrder = metInputOrder;
        this.rlShow = rlShow;
        this.toolbar = toolbar;
        this.tvModle = tvModle;
        this.tvNoEr = tvNoEr;
        this.tvPricemantissa = tvPricemantissa;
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
    public static ActInputorderhdBinding inflate(@NonNull LayoutInflater inflater) {
        // No container is given, so the root stays detached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActInputorderhdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching happens only through addView below. That
        // branch needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.act_inputorderhd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActInputorderhdBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Lookups run in a fixed order, and the first null breaks out with id still naming it. For
        // example, a layout missing met_input_order leaves id at R.id.met_input_order, even if
        // later views are absent too.
        missingId: {
            id = R.id.ll_pricemantissa;
            LinearLayout llPricemantissa = rootView.findViewById(id);
            if (llPricemantissa == null) {
                break missingId;
            }

            // Not a lookup: a root that is not a LinearLayout fails here with ClassCastException
            // rather than a missing-id message.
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
            // Found as a plain View because the id marks an included layout whose root type is
            // left to the nested binding.
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // The include's root is wrapped in its own binding, and that object, not the raw view,
            // is what the constructor receives.
            IncludeToolbarTitleorderhdBinding binding_toolbar = IncludeToolbarTitleorderhdBinding.bind(toolbar);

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

            // The root is cast again for rootView, so rootView and llRoot refer to the same
            // object.
            return new ActInputorderhdBinding((LinearLayout) rootView, llPricemantissa, llRoot,
                    llWx, metInputOrder, rlShow, binding_toolbar, tvModle, tvNoEr, tvPricemantissa,
                    tvSaveIvientoty, tvShow, tvShow2, tvWx);
        }
        // Reached only via break, so id names the view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
