/*
 * Binds MainActivity's views in ButterKnife's view-binder form. bind fills the activity's rl_list
 * with the RecyclerView found by id rl_show. It also gives the tv_phone view a debounced click
 * listener that calls the activity's onViewClicked. The returned unbinder keeps the tv_phone view
 * so it can later clear that listener and null rl_list. unbind runs only once, because a second
 * call finds the target cleared.
 */
package cn.dradafen.base.act.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        MainActivity$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        // findRequiredView fails when the id is missing from the layout, and the quoted text names
        // the field in that failure message.
        target.rl_list = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rl_show, "field 'rl_list'"), R.id.rl_show, "field 'rl_list'");
        unbinder.tvPhone = (View)finder.findRequiredView(source, R.id.tv_phone, "method 'onViewClicked'");
        // The debouncing listener drops rapid repeat taps, so a double tap opens one dialog rather
        // than two.
        unbinder.tvPhone.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    protected MainActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new MainActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
        private T target;
        View tvPhone;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // The target is nulled after the first unbind, so a repeated call lands here instead
            // of clearing views twice.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.rl_list = null;
            this.tvPhone.setOnClickListener((View.OnClickListener)null);
        }
    }
}
