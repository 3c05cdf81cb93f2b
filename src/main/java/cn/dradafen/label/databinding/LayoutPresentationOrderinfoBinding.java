/*
 * Binds the layout_presentation_orderinfo layout, giving typed fields for eighteen views: a
 * LinearLayoutInScrollView, two LinearLayouts, a PinnedHeaderExpandableListView and fourteen
 * TextViews. inflate creates the tree and passes its root to bind, which looks up seventeen ids
 * one after another and stops at the first that is absent. llRoot is taken from the root itself
 * rather than by lookup, so it is the same object getRoot returns. The instance only stores
 * references; it keeps no other state and does not read or set text on any view.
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

import cn.dradafen.base.widget.listview.LinearLayoutInScrollView;
import cn.dradafen.base.widget.listview.PinnedHeaderExpandableListView;
import cn.dradafen.label.R;

public final class LayoutPresentationOrderinfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the custom LinearLayoutInScrollView, so the element with id ll_add_money must be
     * that class or a subclass.
     */
    @NonNull
    public final LinearLayoutInScrollView llAddMoney;

    @NonNull
    public final LinearLayout llIntegral;

    /**
     * Same instance as rootView; never null because bind casts the root instead of searching for
     * it.
     */
    @NonNull
    public final LinearLayout llRoot;

    /**
     * Custom list view type from the base widget listview package; the layout element must match
     * this class for the cast in bind.
     */
    @NonNull
    public final PinnedHeaderExpandableListView lvShow;

    @NonNull
    public final TextView tvActamount;

    @NonNull
    public final TextView tvCenter;

    @NonNull
    public final TextView tvCreator;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvIntegral;

    @NonNull
    public final TextView tvIntegralamount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOwing;

    @NonNull
    public final TextView tvPack;

    @NonNull
    public final TextView tvPayamount;

    @NonNull
    public final TextView tvRabate;

    @NonNull
    public final TextView tvShop;

    @NonNull
    public final TextView tvSmallamount;

    /**
     * Only bind calls this, after every view has been found, so each argument is non-null; the
     * parameters follow the order in which the fields are declared.
     */
    private LayoutPresentationOrderinfoBinding(@NonNull LinearLayout rootView,
                                               @NonNull LinearLayoutInScrollView llAddMoney, @NonNull LinearLayout llIntegral,
                                               @NonNull LinearLayout llRoot, @NonNull PinnedHeaderExpandableListView lvShow,
                                               @NonNull TextView tvActamount, @NonNull TextView tvCenter, @NonNull TextView tvCreator,
                                               @NonNull TextView tvDate, @NonNull TextView tvId, @NonNull TextView tvIntegral,
                                               @NonNull TextView tvIntegralamount, @NonNull TextView tvName, @NonNull TextView tvOwing,
                                               @NonNull TextView tvPack, @NonNull TextView tvPayamount, @NonNull TextView tvRabate,
                                               @NonNull TextView tvShop, @NonNull TextView tvSmallamount) {
        this.rootView = rootView;
        this.llAddMoney = llAddMoney;
        this.llIntegral = llIntegral;
        this.llRoot = llRoot;
        this.lvShow = lvShow;
        this.tvActamount = tvActamount;
        this.tvCenter = tvCenter;
        this.tvCreator = tvCreator;
        this.tvDate = tvDate;
        this.tvId = tvId;
        this.tvIntegral = tvIntegral;
        this.tvIntegralamount = tvIntegralamount;
        this.tvName = tvName;
        this.tvOwing = tvOwing;
        this.tvPack = tvPack;
        this.tvPayamount = tvPayamount;
        this.tvRabate = tvRabate;
        this.tvShop = tvShop;
        this.tvSmallamount = tvSmallamount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPresentationOrderinfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is neither attached nor given parent-based layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPresentationOrderinfoBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the inflated root; had it been true,
        // inflate would return the parent and bind would cast the parent instead.
        View root = inflater.inflate(R.layout.layout_presentation_orderinfo, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPresentationOrderinfoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each step sets id before its lookup, so at a break id names the view that was not found.
        missingId:
        {
            // Lookups run in a fixed order, so with several missing views only the first is
            // reported; if ll_add_money and tv_shop were both absent, the message would name
            // ll_add_money.
            id = R.id.ll_add_money;
            LinearLayoutInScrollView llAddMoney = (LinearLayoutInScrollView) rootView.findViewById(id);
            if (llAddMoney == null) {
                break missingId;
            }

            id = R.id.ll_integral;
            LinearLayout llIntegral = (LinearLayout) rootView.findViewById(id);
            if (llIntegral == null) {
                break missingId;
            }

            // No id check here: the root itself serves as llRoot, and the cast throws
            // ClassCastException rather than the missing-view error if the root is another type.
            LinearLayout llRoot = (LinearLayout) rootView;

            // Each lookup starts again from the root; findViewById walks the whole subtree, so the
            // nesting depth of these views does not matter.
            id = R.id.lv_show;
            PinnedHeaderExpandableListView lvShow = (PinnedHeaderExpandableListView) rootView.findViewById(id);
            if (lvShow == null) {
                break missingId;
            }

            id = R.id.tv_actamount;
            TextView tvActamount = (TextView) rootView.findViewById(id);
            if (tvActamount == null) {
                break missingId;
            }

            id = R.id.tv_center;
            TextView tvCenter = (TextView) rootView.findViewById(id);
            if (tvCenter == null) {
                break missingId;
            }

            id = R.id.tv_creator;
            TextView tvCreator = (TextView) rootView.findViewById(id);
            if (tvCreator == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = (TextView) rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextView tvId = (TextView) rootView.findViewById(id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tv_integral;
            TextView tvIntegral = (TextView) rootView.findViewById(id);
            if (tvIntegral == null) {
                break missingId;
            }

            id = R.id.tv_integralamount;
            TextView tvIntegralamount = (TextView) rootView.findViewById(id);
            if (tvIntegralamount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_owing;
            TextView tvOwing = (TextView) rootView.findViewById(id);
            if (tvOwing == null) {
                break missingId;
            }

            id = R.id.tv_pack;
            TextView tvPack = (TextView) rootView.findViewById(id);
            if (tvPack == null) {
                break missingId;
            }

            id = R.id.tv_payamount;
            TextView tvPayamount = (TextView) rootView.findViewById(id);
            if (tvPayamount == null) {
                break missingId;
            }

            id = R.id.tv_rabate;
            TextView tvRabate = (TextView) rootView.findViewById(id);
            if (tvRabate == null) {
                break missingId;
            }

            id = R.id.tv_shop;
            TextView tvShop = (TextView) rootView.findViewById(id);
            if (tvShop == null) {
                break missingId;
            }

            id = R.id.tv_smallamount;
            TextView tvSmallamount = (TextView) rootView.findViewById(id);
            if (tvSmallamount == null) {
                break missingId;
            }

            // The root is cast again for rootView; llRoot holds the same reference.
            return new LayoutPresentationOrderinfoBinding((LinearLayout) rootView, llAddMoney, llIntegral,
                    llRoot, lvShow, tvActamount, tvCenter, tvCreator, tvDate, tvId, tvIntegral,
                    tvIntegralamount, tvName, tvOwing, tvPack, tvPayamount, tvRabate, tvShop, tvSmallamount);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The layout must contain all seventeen looked-up ids; any absence ends here instead of
        // returning a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
