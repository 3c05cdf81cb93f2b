/*
 * Binds the customer edit screen's views to the fields of a CustomerAddActivity instance and
 * returns an object that later undoes that binding. bind looks up each required view by id in the
 * source, casts it to the field's widget type and assigns it to the target. Seven of those views
 * also get a click listener that forwards to target.onViewClicked. The returned InnerUnbinder
 * keeps those seven views, so unbind can detach their listeners and then null every field that
 * bind assigned. A second unbind call fails rather than running twice.
 */
package cn.dradafen.base.act.cus;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * Binder for one activity type; the type bound lets the same binder serve subclasses of
 * CustomerAddActivity, whose fields it writes directly.
 */
public class CustomerAddActivity$$ViewBinder<T extends CustomerAddActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each view given a click listener can
        // be recorded on it as soon as it is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from the source, and the description string
        // names the field and method that needed it. A layout that drops this id therefore fails
        // at bind time rather than later with a null field.
        view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
        // castView checks that the found view really is a TextView; a layout that changes the
        // widget type fails here with the same description.
        target.tv_save = (TextView) finder.castView(view, R.id.tv_save, "field 'tv_save'");
        // The view is kept on the unbinder only so that unbind can remove the listener installed
        // below.
        unbinder.tvSaveView = view;
        // The Butter Knife debouncing listener collapses rapid repeated taps, so one tap runs
        // onViewClicked once; the clicked view is passed on, and the activity tells the buttons
        // apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are only assigned to the target field and are not recorded
        // on the unbinder.
        view = (View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = (TextView) finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        view = (View) finder.findRequiredView(source, R.id.met_customer_name, "field 'metCustomerName'");
        target.metCustomerName = (EditText) finder.castView(view, R.id.met_customer_name, "field 'metCustomerName'");
        view = (View) finder.findRequiredView(source, R.id.met_customer_phone, "field 'metCustomerPhone'");
        target.metCustomerPhone = (EditText) finder.castView(view, R.id.met_customer_phone, "field 'metCustomerPhone'");
        view = (View) finder.findRequiredView(source, R.id.tv_customer_type, "field 'tvCustomerType' and method 'onViewClicked'");
        target.tvCustomerType = (TextView) finder.castView(view, R.id.tv_customer_type, "field 'tvCustomerType'");
        unbinder.tvCustomerTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.met_customer_rebate, "field 'metCustomerRebate'");
        target.metCustomerRebate = (EditText) finder.castView(view, R.id.met_customer_rebate, "field 'metCustomerRebate'");
        view = (View) finder.findRequiredView(source, R.id.met_customer_linkman, "field 'metCustomerLinkman'");
        target.metCustomerLinkman = (EditText) finder.castView(view, R.id.met_customer_linkman, "field 'metCustomerLinkman'");
        view = (View) finder.findRequiredView(source, R.id.met_customer_linkmanmobile, "field 'met_customer_linkmanmobile'");
        target.met_customer_linkmanmobile = (EditText) finder.castView(view, R.id.met_customer_linkmanmobile, "field 'met_customer_linkmanmobile'");
        view = (View) finder.findRequiredView(source, R.id.met_customer_tel, "field 'metCustomerTel'");
        target.metCustomerTel = (EditText) finder.castView(view, R.id.met_customer_tel, "field 'metCustomerTel'");
        view = (View) finder.findRequiredView(source, R.id.tv_customer_province, "field 'tvCustomerProvince' and method 'onViewClicked'");
        target.tvCustomerProvince = (TextView) finder.castView(view, R.id.tv_customer_province, "field 'tvCustomerProvince'");
        unbinder.tvCustomerProvinceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.met_customer_row, "field 'metCustomerRow'");
        target.metCustomerRow = (EditText) finder.castView(view, R.id.met_customer_row, "field 'metCustomerRow'");
        view = (View) finder.findRequiredView(source, R.id.et_memo, "field 'etMemo'");
        target.etMemo = (EditText) finder.castView(view, R.id.et_memo, "field 'etMemo'");
        view = (View) finder.findRequiredView(source, R.id.ll_balance, "field 'll_balance'");
        // The cast type must match the widget in the layout; here the view is a RelativeLayout,
        // not a LinearLayout like the other ll_ views.
        target.ll_balance = (RelativeLayout) finder.castView(view, R.id.ll_balance, "field 'll_balance'");
        view = (View) finder.findRequiredView(source, R.id.met_balance, "field 'met_balance' and method 'onViewClicked'");
        target.met_balance = (TextView) finder.castView(view, R.id.met_balance, "field 'met_balance'");
        unbinder.metBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_saveadd, "field 'll_saveadd' and method 'onViewClicked'");
        // ll_saveadd and ll_save are cast to TextView, so whatever the prefix suggests, they must
        // be TextViews in the layout.
        target.ll_saveadd = (TextView) finder.castView(view, R.id.ll_saveadd, "field 'll_saveadd'");
        unbinder.llSaveAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_save, "field 'll_save' and method 'onViewClicked'");
        target.ll_save = (TextView) finder.castView(view, R.id.ll_save, "field 'll_save'");
        unbinder.llSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = (View) finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
        target.ll_root = (LinearLayout) finder.castView(view, R.id.ll_root, "field 'll_root'");
        view = (View) finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
        target.ll_bottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
        view = (View) finder.findRequiredView(source, R.id.tv_uptime, "field 'tvUptime'");
        target.tvUptime = (TextView) finder.castView(view, R.id.tv_uptime, "field 'tvUptime'");
        view = (View) finder.findRequiredView(source, R.id.ll_uptime, "field 'llUptime'");
        target.llUptime = (LinearLayout) finder.castView(view, R.id.ll_uptime, "field 'llUptime'");
        view = (View) finder.findRequiredView(source, R.id.ll_supplier_no, "field 'll_supplier_no'");
        target.ll_supplier_no = (LinearLayout) finder.castView(view, R.id.ll_supplier_no, "field 'll_supplier_no'");
        view = (View) finder.findRequiredView(source, R.id.ll_rebate, "field 'll_rebate'");
        target.ll_rebate = (RelativeLayout) finder.castView(view, R.id.ll_rebate, "field 'll_rebate'");
        // ll_back gets no field on the target; it is looked up only to install its click listener,
        // and only the unbinder keeps a reference to it.
        view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        unbinder.llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The caller must keep this unbinder and call unbind when the views go away, so that the
        // listeners and fields stop holding views.
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder can return its own unbinder that clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the seven views that carry listeners; its state is set once by bind and
     * cleared by unbind.
     */
    protected static class InnerUnbinder<T extends CustomerAddActivity> implements Unbinder {
        /**
         * Nulled by unbind; a null value marks the bindings as already cleared.
         */
        private T target;

        View tvSaveView;

        View tvCustomerTypeView;

        View tvCustomerProvinceView;

        View metBalanceView;

        View llSaveAddView;

        View llSaveView;

        View llBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Calling unbind a second time throws instead of touching views that were already
            // released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // The target is dropped only after the fields are cleared, so the unbinder no longer
            // keeps the activity reachable.
            target = null;
        }

        /**
         * Clears every field that bind assigned and removes each listener bind installed,
         * including the one on ll_back, which has no field. The order does not matter because no
         * step reads a value cleared by another.
         */
        protected void unbind(T target) {
            tvSaveView.setOnClickListener(null);
            target.tv_save = null;
            target.tvCenter = null;
            target.metCustomerName = null;
            target.metCustomerPhone = null;
            tvCustomerTypeView.setOnClickListener(null);
            target.tvCustomerType = null;
            target.metCustomerRebate = null;
            target.metCustomerLinkman = null;
            target.met_customer_linkmanmobile = null;
            target.metCustomerTel = null;
            tvCustomerProvinceView.setOnClickListener(null);
            target.tvCustomerProvince = null;
            target.metCustomerRow = null;
            target.etMemo = null;
            target.ll_balance = null;
            metBalanceView.setOnClickListener(null);
            target.met_balance = null;
            llSaveAddView.setOnClickListener(null);
            target.ll_saveadd = null;
            llSaveView.setOnClickListener(null);
            target.ll_save = null;
            target.scrollView = null;
            target.ll_root = null;
            target.ll_bottom = null;
            target.tvUptime = null;
            target.llUptime = null;
            target.ll_supplier_no = null;
            target.ll_rebate = null;
            llBackView.setOnClickListener(null);
        }
    }
}
