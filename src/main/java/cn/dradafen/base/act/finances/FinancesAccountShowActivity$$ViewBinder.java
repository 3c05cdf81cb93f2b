/*
 * Connects the account screen's view fields and clicks to its layout. bind looks up each required
 * view by id through the Finder, casts it and stores it on the target. It gives three views
 * (ll_content, tv_flow, ll_back) a debouncing listener that forwards the click to
 * target.onViewClicked. Those three views are also recorded on a fresh InnerUnbinder, so a later
 * unbind can detach their listeners and clear the target's fields, once per binding.
 */
package cn.dradafen.base.act.finances;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class FinancesAccountShowActivity$$ViewBinder<T extends FinancesAccountShowActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as it is
        // bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.tvCenter = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tvName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        // line is stored as a plain View, so it is the one lookup here with no cast.
        target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.tvAmount = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
        target.tvStartAmount = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_start_amount, "field 'tvStartAmount'"), R.id.tv_start_amount, "field 'tvStartAmount'");
        target.tvShop = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop'"), R.id.tv_shop, "field 'tvShop'");
        target.tvAccountType = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_account_type, "field 'tvAccountType'"), R.id.tv_account_type, "field 'tvAccountType'");
        View view;
        // The description names both the field and the click method, so a failed lookup for this
        // id reports both uses.
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onViewClicked'");
        target.llContent = (RelativeLayout) finder.castView(view, R.id.ll_content, "field 'llContent'");
        // The raw view is kept here so unbind can still remove its listener after the target's
        // field is cleared.
        unbinder.llContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_flow, "field 'tvFlow' and method 'onViewClicked'");
        target.tvFlow = (TextView) finder.castView(view, R.id.tv_flow, "field 'tvFlow'");
        unbinder.tvFlowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_back gets only a listener and no target field, so the unbinder holds the only
        // reference kept to it here.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        unbinder.llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * This is protected so a subclass binder can return its own InnerUnbinder subclass that clears
     * extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FinancesAccountShowActivity> implements Unbinder {
        /**
         * This is set to null after the first unbind, and that null is what marks the bindings as
         * cleared.
         */
        private T target;

        View llContentView;

        View tvFlowView;

        View llBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws here instead of reaching unbind(T) with a null target.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Clears the fields in bind order and removes the three listeners, so those views no
         * longer hold listeners that capture the target.
         */
        protected void unbind(T target) {
            target.tvCenter = null;
            target.toolbar = null;
            target.tvName = null;
            target.line = null;
            target.tvAmount = null;
            target.tvStartAmount = null;
            target.tvShop = null;
            target.tvAccountType = null;
            llContentView.setOnClickListener(null);
            target.llContent = null;
            tvFlowView.setOnClickListener(null);
            target.tvFlow = null;
            llBackView.setOnClickListener(null);
        }
    }
}
