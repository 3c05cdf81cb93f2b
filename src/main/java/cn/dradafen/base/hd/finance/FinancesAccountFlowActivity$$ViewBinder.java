/*
 * Looks up the views of a FinancesAccountFlowActivity by id through a Finder, stores them in the
 * activity's fields, and routes clicks on the search and back views to the activity's
 * onViewClicked through debouncing listeners. bind returns an InnerUnbinder that keeps the two
 * clickable views so that unbind can detach their listeners and null the activity's fields.
 * Unbinding works once; a second call throws.
 */
package cn.dradafen.base.hd.finance;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class FinancesAccountFlowActivity$$ViewBinder<T extends FinancesAccountFlowActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as it
        // is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field or method in that failure; castView then checks the view against
        // the field's type.
        target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_right_search, "field 'tv_right_search' and method 'onViewClicked'");
        target.tv_right_search = view;
        unbinder.tvRightSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rl_list = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'"), R.id.rl_list, "field 'rl_list'");
        target.sw_layout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");






        target.tvAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
        target.tv_init_amount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_init_amount, "field 'tv_init_amount'"), R.id.tv_init_amount, "field 'tv_init_amount'");
        target.tvInAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_in_amount, "field 'tvInAmount'"), R.id.tv_in_amount, "field 'tvInAmount'");
        target.tvOutAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_out_amount, "field 'tvOutAmount'"), R.id.tv_out_amount, "field 'tvOutAmount'");
        // The back view gets a listener but no activity field, so only the unbinder keeps a
        // reference to it for later detaching.
        view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        unbinder.llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    /**
     * Protected so a subclass can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends FinancesAccountFlowActivity> implements Unbinder {
        /**
         * Set to null once unbinding is done; a null value is what marks the bindings as cleared.
         */
        private T target;
        View tvRightSearchView;
        View llBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws instead of clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Clears each field that bind assigned and removes both click listeners, using the views
         * the unbinder kept, because the activity holds no field for the back view.
         */
        protected void unbind(T target) {
            target.tvCenter = null;
            tvRightSearchView.setOnClickListener(null);
            target.tv_right_search = null;
            target.rl_list = null;
            target.sw_layout = null;




            target.tvAmount = null;
            target.tv_init_amount = null;
            target.tvInAmount = null;
            target.tvOutAmount = null;
            llBackView.setOnClickListener(null);
        }
    }
}
