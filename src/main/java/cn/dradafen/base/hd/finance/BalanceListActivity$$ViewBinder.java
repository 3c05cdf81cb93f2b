/*
 * Binds the balance-list screen's frame container to its activity field and returns an unbinder
 * that clears it again. bind creates the unbinder first, then finds the required view by id, casts
 * it to FrameLayout and stores it on the target. The unbinder keeps the target until unbind runs,
 * and a second unbind call throws.
 */
package cn.dradafen.base.hd.finance;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class BalanceListActivity$$ViewBinder<T extends BalanceListActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.fl_layout = (FrameLayout)finder.castView((View) finder.findRequiredView(source, R.id.fl_layout_invent, "field 'fl_layout'"), R.id.fl_layout_invent, "field 'fl_layout'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends BalanceListActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // A null target means unbind already ran; it is set to null only after the fields are
            // cleared.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.fl_layout = null;
        }
    }
}
