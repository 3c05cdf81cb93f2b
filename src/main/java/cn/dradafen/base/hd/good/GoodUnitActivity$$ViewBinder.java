/*
 * Wires GoodUnitActivity's views from its layout and detaches them again. bind finds each required
 * view by id, casts it into the matching field of the target, and gives the back button a
 * debounced click listener that forwards to onViewClicked. It returns an unbinder that holds the
 * target and the back view. Calling unbind once removes that listener and nulls the fields;
 * calling it a second time throws.
 */
package cn.dradafen.base.hd.good;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class GoodUnitActivity$$ViewBinder<T extends GoodUnitActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // A protected factory, so a subclass can supply its own unbinder type.
        GoodUnitActivity$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = (ImageView) finder.castView(view, R.id.ll_back, "field 'llBack'");
        // The view is kept here because unbind clears target.llBack before it could detach the
        // listener through that field.
        unbinder.llBackView = view;
        // The debouncing listener passes the view to onViewClicked, which tells buttons apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvCenter = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        target.gvStart = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.gv_start, "field 'gvStart'"), R.id.gv_start, "field 'gvStart'");
        target.tvShow = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_show, "field 'tvShow'"), R.id.tv_show, "field 'tvShow'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends GoodUnitActivity> implements Unbinder {
        private T target;
        View llBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // A null target marks bindings as already cleared, so a second unbind fails loudly
            // instead of running again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            // The listener is cleared first so the released view no longer refers back to the
            // activity.
            this.llBackView.setOnClickListener(null);
            target.llBack = null;
            target.tvCenter = null;
            target.gvStart = null;
            target.tvShow = null;
        }
    }
}
