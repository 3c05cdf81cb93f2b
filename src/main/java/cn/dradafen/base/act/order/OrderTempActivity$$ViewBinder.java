/*
 * Connects OrderTempActivity's layout views to its fields and click handling through Butter Knife.
 * bind looks up each required view by id and casts it into the matching activity field. For the
 * four clickable views it attaches a debouncing listener that forwards to the activity's
 * onViewClicked. The returned InnerUnbinder keeps those views, so unbind can detach their
 * listeners and null the fields in one pass.
 */
package cn.dradafen.base.act.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class OrderTempActivity$$ViewBinder<T extends OrderTempActivity> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be stored in it as soon as
        // the view is found.
        OrderTempActivity$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        target.tvCenter = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        // The save view is both a field and a click source. It is kept in the unbinder so its
        // listener can be removed later.
        View view = (View)finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = (TextView)finder.castView(view, R.id.tv_save, "field 'tvSave'");
        unbinder.viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_show = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rl_show, "field 'rl_show'"), R.id.rl_show, "field 'rl_show'");
        view = (View)finder.findRequiredView(source, R.id.ll_requst_yl, "field 'llRequstYl' and method 'onViewClicked'");
        target.llRequstYl = (TextView)finder.castView(view, R.id.ll_requst_yl, "field 'llRequstYl'");
        unbinder.viewRequstYl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.ll_requst_blue, "field 'llRequstBlue' and method 'onViewClicked'");
        target.llRequstBlue = (TextView)finder.castView(view, R.id.ll_requst_blue, "field 'llRequstBlue'");
        unbinder.viewRequstBlue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view has no activity field, only a listener. The unbinder's reference is the
        // only handle used to detach it.
        view = (View)finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        unbinder.viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    protected OrderTempActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new OrderTempActivity$$ViewBinder.InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and the clickable views between bind and unbind. A null target marks the
     * bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends OrderTempActivity> implements Unbinder {
        private T target;
        View viewBack;
        View viewRequstBlue;
        View viewRequstYl;
        View viewSave;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call finds target null and throws, so each binding can be cleared only once.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Clears every listener set in bind and nulls every field bind assigned. After this the
         * activity gets no clicks and holds no view references.
         */
        protected void unbind(T target) {
            target.tvCenter = null;
            this.viewSave.setOnClickListener(null);
            target.tvSave = null;
            target.rl_show = null;
            this.viewRequstYl.setOnClickListener(null);
            target.llRequstYl = null;
            this.viewRequstBlue.setOnClickListener(null);
            target.llRequstBlue = null;
            this.viewBack.setOnClickListener(null);
        }
    }
}
