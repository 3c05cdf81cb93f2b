/*
 * Binds ImportNumberActivity's list by id into listView and sends clicks on the back area to
 * onViewClicked through a debouncing listener. The returned InnerUnbinder keeps the target and the
 * back view; unbind nulls listView and removes the listener, and a second unbind throws
 * IllegalStateException.
 */
package cn.dradafen.base.hd.importorder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class ImportNumberActivity$$ViewBinder<T extends ImportNumberActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        target.listView = finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'listView'"), R.id.rl_list, "field 'listView'");
        unbinder.llBackView = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        unbinder.llBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked here takes no argument, so the clicked view is dropped.
                target.onViewClicked();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ImportNumberActivity> implements Unbinder {
        private T target;
        View llBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, which is what makes a repeated call fail.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(final T target) {
            target.listView = null;

            llBackView.setOnClickListener(null);
        }
    }
}
