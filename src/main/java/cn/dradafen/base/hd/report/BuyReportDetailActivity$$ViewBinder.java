/*
 * Connects BuyReportDetailActivity's fields to its layout by view id. bind looks up each required
 * view, casts it into the matching target field, and attaches a debounced click handler to
 * ll_back. The returned InnerUnbinder keeps the ll_back view so that unbind can detach that
 * listener before it nulls the bound fields. unbind clears its target reference after the first
 * run, so a second call throws IllegalStateException.
 */
package cn.dradafen.base.hd.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class BuyReportDetailActivity$$ViewBinder<T extends BuyReportDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is not in the layout, and the description string
        // names the field and methods that needed that view.
        view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack', method 'onViewClicked', and method 'onViewClicked'");
        target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
        unbinder.llBackView = view;
        // Each debounced click calls onViewClicked(View) and then onViewClicked(). Both of these
        // end by finishing the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        view = finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'");
        target.rl_list = finder.castView(view, R.id.rl_list, "field 'rl_list'");
        view = finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'");
        target.sw_layout = finder.castView(view, R.id.sw_layout, "field 'sw_layout'");
        view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
        target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
        return unbinder;
    }

    /**
     * Kept as a separate method so that a subclass binder can supply its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends BuyReportDetailActivity> implements Unbinder {
        private T target;
        View llBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(target);
                this.target = null;
            }
        }

        /**
         * The listener is cleared first, then all five fields, so after unbind the activity holds
         * no references to the bound views.
         */
        protected void unbind(T target) {
            llBackView.setOnClickListener(null);
            target.llBack = null;
            target.tvCenter = null;
            target.rl_list = null;
            target.sw_layout = null;
            target.llRoot = null;
        }
    }
}
