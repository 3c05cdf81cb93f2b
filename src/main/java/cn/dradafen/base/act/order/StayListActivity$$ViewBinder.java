/*
 * Binds StayListActivity's views by resource ID and wires two click targets, ll_back and
 * tv_right_btn, to the activity's onViewClicked. bind fills three activity fields, attaches
 * debounced listeners and returns an InnerUnbinder. That unbinder later nulls those fields and
 * detaches the listeners; it can be used only once.
 */
package cn.dradafen.base.act.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class StayListActivity$$ViewBinder<T extends StayListActivity> implements ViewBinder<T> {


    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first because it, not the activity, keeps the two clickable
        // views so their listeners can be removed later.
        InnerUnbinder<T> unbinder = this.createUnbinder(target);
        target.tvCenter = finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        target.rl_list = finder.castView((View) finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'"), R.id.rl_list, "field 'rl_list'");
        target.sw_layout = finder.castView((View) finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
        // ll_back and tv_right_btn are stored only on the unbinder; both call the same
        // onViewClicked, which tells them apart by view ID.
        unbinder.llBack = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        // ButterKnife's debouncing listener suppresses rapid repeated clicks before doClick runs.
        unbinder.llBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        unbinder.tvRightBtn = finder.findRequiredView(source, R.id.tv_right_btn, "method 'onViewClicked'");
        unbinder.tvRightBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    protected StayListActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new StayListActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends StayListActivity> implements Unbinder {
        private T target;
        View llBack;
        View tvRightBtn;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that has already run, so a second unbind throws
            // instead of touching cleared fields.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(target);
                this.target = null;
            }
        }

        /**
         * Clears the three activity view fields and detaches both listeners, so the clickable
         * views no longer hold anonymous classes that reference the activity.
         */
        protected void unbind(T target) {
            target.tvCenter = null;
            target.rl_list = null;
            target.sw_layout = null;
            this.llBack.setOnClickListener(null);
            this.tvRightBtn.setOnClickListener(null);
        }
    }
}
