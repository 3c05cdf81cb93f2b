/*
 * Looks up the fee-list screen's title, list, swipe layout, name label and time icon by id and
 * assigns them to the activity's fields, then routes clicks on the back row to onViewClicked. bind
 * returns an InnerUnbinder holding the target and the back view, and its unbind nulls the same
 * fields and removes that listener. Each lookup is required, so a layout lacking any of these ids
 * fails at bind time.
 */
package cn.dradafen.base.hd.finance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class BalanceDateClientFeeListActivity$$ViewBinder<T extends BalanceDateClientFeeListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'"), R.id.rl_list, "field 'rl_list'");
        target.sw_layout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");

        target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.iv_optiontime = finder.castView(finder.findRequiredView(source, R.id.iv_optiontime, "field 'iv_optiontime'"), R.id.iv_optiontime, "field 'iv_optiontime'");

        View view;
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        // Kept on the unbinder so unbind can detach the listener later, since the activity has no
        // field for this view.
        unbinder.llBackView = view;
        // The debouncing listener drops clicks that arrive right after one already handled, so a
        // quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        return unbinder;
    }


    /**
     * Subclasses may override this to supply an InnerUnbinder subclass with extra cleanup.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends BalanceDateClientFeeListActivity> implements Unbinder {
        private T target;
        View llBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Nulling target after the first unbind turns any second call into this exception.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.tvCenter = null;
            target.rl_list = null;
            target.sw_layout = null;

            target.tv_name = null;
            target.iv_optiontime = null;
            llBackView.setOnClickListener(null);
        }
    }
}
