/*
 * Binds GoodsTypeActivity's fl_layout field to the view with ID fl_layout_invent and returns an
 * unbinder that later clears it. bind needs the layout already inflated, and the unbinder can be
 * used once.
 */
package cn.dradafen.base.hd.good;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class GoodsTypeActivity$$ViewBinder<T extends GoodsTypeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the quoted field description if the ID is absent, and
        // castView fails if the view is not a FrameLayout.
        target.fl_layout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_layout_invent, "field 'fl_layout'"), R.id.fl_layout_invent, "field 'fl_layout'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends GoodsTypeActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // target is nulled after the first unbind, so a second call lands here.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.fl_layout = null;
        }
    }
}
