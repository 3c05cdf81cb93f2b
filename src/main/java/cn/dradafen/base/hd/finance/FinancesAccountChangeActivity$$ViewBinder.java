/*
 * Wires the account-transfer form's views to the activity's fields and routes six clickable views
 * to its one onViewClicked method. bind finds each required view by id and casts it into the
 * target field. For each clickable view it keeps the raw view on the unbinder and attaches a
 * debouncing listener that forwards the click with the clicked view. The unbinder later detaches
 * those listeners through the kept views and nulls the fields, and a second unbind throws
 * IllegalStateException.
 */
package cn.dradafen.base.hd.finance;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class FinancesAccountChangeActivity$$ViewBinder<T extends FinancesAccountChangeActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);


        target.tvCenter = finder.castView((TextView)finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        // view is reused for each clickable lookup in turn, so it is copied to the unbinder before
        // the next lookup overwrites it.
        View view;
        // The description names both the field and the method so that a missing view's error says
        // what needed it.
        view = (View)finder.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onViewClicked'");
        target.tvOut = finder.castView(view, R.id.tv_out, "field 'tvOut'");
        // Kept here because unbind must remove the listener from the view itself after the
        // activity field is nulled.
        unbinder.tvOutView = view;
        // Each listener passes the view it received to onViewClicked, which tells the views apart
        // by getId.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tv_in, "field 'tvIn' and method 'onViewClicked'");
        target.tvIn = finder.castView(view, R.id.tv_in, "field 'tvIn'");
        unbinder.tvInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAmount = finder.castView((TextView)finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
        view = (View)finder.findRequiredView(source, R.id.met_amount, "field 'metAmount' and method 'onViewClicked'");
        target.metAmount = finder.castView(view, R.id.met_amount, "field 'metAmount'");
        unbinder.metAmountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etMemo = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_memo, "field 'etMemo'"), R.id.et_memo, "field 'etMemo'");
        view = (View)finder.findRequiredView(source, R.id.tv_bdate, "field 'tv_bdate' and method 'onViewClicked'");
        target.tv_bdate = finder.castView(view, R.id.tv_bdate, "field 'tv_bdate'");
        unbinder.tvBdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scrollView = finder.castView((ScrollView)finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        // ll_back and ll_save have no field on the activity, so only their click handling is bound
        // and the unbinder holds the only reference to them.
        view = (View)finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        unbinder.llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
        unbinder.llSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Stores the clickable views apart from the target so that their listeners can still be
     * reached during cleanup.
     */
    protected static class InnerUnbinder<T extends FinancesAccountChangeActivity> implements Unbinder {
        View tvOutView;
        View tvInView;
        View metAmountView;
        View tvBdateView;
        View llBackView;
        View llSaveView;

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the flag for whether the bindings are still live.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are set to null on the kept views so the views stop holding the anonymous
         * listeners, which capture target.
         */
        protected void unbind(T target) {


            target.tvCenter = null;
            tvOutView.setOnClickListener(null);
            target.tvOut = null;
            tvInView.setOnClickListener(null);
            target.tvIn = null;
            target.tvAmount = null;
            metAmountView.setOnClickListener(null);
            target.metAmount = null;
            target.etMemo = null;
            tvBdateView.setOnClickListener(null);
            target.tv_bdate = null;
            target.scrollView = null;
            llBackView.setOnClickListener(null);
            llSaveView.setOnClickListener(null);
        }
    }
}
