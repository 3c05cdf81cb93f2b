/*
 * Wires the birthday list screen's title, right button, RecyclerView and SwipeRefreshLayout into
 * BirthdayListActivity fields, and sends clicks on the right button and the back row to its
 * onViewClicked. bind finds each view by resource id and fails if the layout lacks one. The
 * returned InnerUnbinder keeps the two clickable views so unbind can detach their listeners and
 * null the activity's fields.
 */
package cn.dradafen.base.hd.customer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class BirthdayListActivity$$ViewBinder<T extends BirthdayListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created before any lookup so the clickable views can be recorded in it as they are
        // found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        // tv_right_btn is stored as a plain View, so no cast is needed; the same view also feeds
        // the unbinder and the listener.
        view = finder.findRequiredView(source, R.id.tv_right_btn, "field 'tv_right_btn' and method 'onViewClicked'");
        target.tv_right_btn = view;
        unbinder.tvRightBtnView = view;
        // Debounced, so quick repeated taps on the add button produce one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlList = finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rlList'"), R.id.rl_list, "field 'rlList'");
        target.swLayout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'swLayout'"), R.id.sw_layout, "field 'swLayout'");
        // Only the unbinder keeps ll_back, since the activity has no field for it.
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

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Simple unbinder that holds references to the views.
     */
    protected static class InnerUnbinder<T extends BirthdayListActivity> implements Unbinder {
        /**
         * Null after the first unbind; a second call then throws IllegalStateException.
         */
        private T target;

        View tvRightBtnView;

        View llBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Detaches both recorded listeners and nulls the four view fields, so the activity drops
         * its references to the layout.
         */
        protected void unbind(T target) {
            target.tvCenter = null;

            tvRightBtnView.setOnClickListener(null);
            target.tv_right_btn = null;
            target.rlList = null;
            target.swLayout = null;
            llBackView.setOnClickListener(null);

        }
    }
}
