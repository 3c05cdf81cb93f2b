/*
 * Binds the views of GoodsTypeSelectActivity by ID into its package-private fields and wires the
 * ll_back and ll_saomiao views to its onViewClicked handler. The returned unbinder keeps those two
 * views so it can detach their listeners, and it clears every bound field. It can be used once.
 */
package cn.dradafen.base.hd.good;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

public class GoodsTypeSelectActivity$$ViewBinder<T extends GoodsTypeSelectActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each findRequiredView fails with its quoted description if the ID is missing from the
        // inflated layout, and castView fails on a view of another type.
        target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.scrollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        target.gv_colors = (RecycleInScrollView) finder.castView((View) finder.findRequiredView(source, R.id.gv_colors, "field 'gv_colors'"), R.id.gv_colors, "field 'gv_colors'");
        target.gv_sizes = (RecycleInScrollView) finder.castView((View) finder.findRequiredView(source, R.id.gv_sizes, "field 'gv_sizes'"), R.id.gv_sizes, "field 'gv_sizes'");
        target.ll_size = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_size, "field 'll_size'"), R.id.ll_size, "field 'll_size'");
        View view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        unbinder.llBackView = view;
        // DebouncingOnClickListener ignores further clicks on any view that uses it until a reset
        // posted to the main thread has run, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both views call the same handler, which treats them alike.
        View view2 = (View) finder.findRequiredView(source, R.id.ll_saomiao, "method 'onViewClicked'");
        unbinder.llSaomiaoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends GoodsTypeSelectActivity> implements Unbinder {
        /**
         * Held only so unbind can remove the click listeners set in bind.
         */
        View llBackView;
        View llSaomiaoView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // target is nulled after the first unbind, so a repeated call ends here.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.tvCenter = null;
            target.toolbar = null;
            target.scrollView = null;
            target.gv_colors = null;
            target.gv_sizes = null;
            target.ll_size = null;
            // Removing the listeners drops the anonymous listeners that reference the target
            // activity.
            llBackView.setOnClickListener(null);
            llSaomiaoView.setOnClickListener(null);
        }
    }
}
