/*
 * Binds ZdyLbActivity's views and click handlers from a source view hierarchy through
 * ButterKnife's Finder, and returns an Unbinder that reverses the binding. bind looks up each
 * required view by id and assigns three of them to the activity's fields. It attaches debounced
 * click listeners to the back and require views, which call the activity's handlers. Those two
 * clicked views are kept in the unbinder rather than the activity, so unbind can detach their
 * listeners later.
 */
package cn.dradafen.base.hd.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class ZdyLbActivity$$ViewBinder<T extends ZdyLbActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so the clicked views can be stored in it as soon as they
        // are found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        target.tv_right_search = finder.findRequiredView(source, R.id.tv_right_search, "field 'tv_right_search'");
        target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'"), R.id.rl_list, "field 'rl_list'");
        unbinder.viewLlBack = finder.findRequiredView(source, R.id.ll_back, "method 'll_backClick'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap on back runs ll_backClick once.
        unbinder.viewLlBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ll_backClick();
            }
        });
        unbinder.viewBtnRequire = finder.findRequiredView(source, R.id.btn_require, "method 'btn_requireClick'");
        unbinder.viewBtnRequire.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btn_requireClick();
            }
        });
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass can return its own InnerUnbinder that clears extra
     * bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ZdyLbActivity> implements Unbinder {
        private T target;

        View viewLlBack;

        View viewBtnRequire;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks the bindings as already cleared, so a second unbind call throws
            // instead of touching stale views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.tvCenter = null;
            target.tv_right_search = null;
            target.rl_list = null;
            // The click targets are read from the unbinder's own fields because the activity holds
            // no reference to them.
            viewLlBack.setOnClickListener(null);
            viewBtnRequire.setOnClickListener(null);
        }
    }
}
