/*
 * Binds the views of a PrintErcodeActivity to its fields and sends clicks on six views to its
 * onViewClicked method, following the Butter Knife ViewBinder contract. bind looks each view up in
 * the source by id and casts it to the field's type. Where a view gets a click listener, it also
 * stores that view in an InnerUnbinder. The returned unbinder later removes those listeners and
 * nulls the same fields, so it must be kept by the caller and unbound once.
 */
package cn.dradafen.base.act.print;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * T is bounded by PrintErcodeActivity so the fields and onViewClicked can be reached directly;
 * they are package-private there, which is why this class shares its package.
 */
public class PrintErcodeActivity$$ViewBinder<T extends PrintErcodeActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so each view that gets a listener can be
        // recorded in it as soon as it is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is absent from the source; the description string only
        // names the field and method in that failure message.
        view = (View) finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = (ImageView) finder.castView(view, R.id.ll_back, "field 'llBack'");
        unbinder.llBackView = view;
        // The debouncing listener collapses rapid repeated taps into one call; the anonymous class
        // keeps a reference to target until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are bound as fields only; the toggle buttons get their change listeners from
        // the activity itself, not here.
        target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tgbtn_needleprinttableline = (ToggleButton) finder.castView((View) finder.findRequiredView(source, R.id.tgbtn_needleprinttableline, "field 'tgbtn_needleprinttableline'"), R.id.tgbtn_needleprinttableline, "field 'tgbtn_needleprinttableline'");
        target.tgbtn_twodimension = (ToggleButton) finder.castView((View) finder.findRequiredView(source, R.id.tgbtn_twodimension, "field 'tgbtn_twodimension'"), R.id.tgbtn_twodimension, "field 'tgbtn_twodimension'");
        target.tgbtn_tdzerofill = (ToggleButton) finder.castView((View) finder.findRequiredView(source, R.id.tgbtn_tdzerofill, "field 'tgbtn_tdzerofill'"), R.id.tgbtn_tdzerofill, "field 'tgbtn_tdzerofill'");
        view = (View) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum' and method 'onViewClicked'");
        target.tvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'tvNum'");
        unbinder.tvNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tgbtn_wxqrcode = (ToggleButton) finder.castView((View) finder.findRequiredView(source, R.id.tgbtn_wxqrcode, "field 'tgbtn_wxqrcode'"), R.id.tgbtn_wxqrcode, "field 'tgbtn_wxqrcode'");
        // The row containers have no field on the activity, so the unbinder's own reference is the
        // only way to reach them later and clear their listeners.
        view = (View) finder.findRequiredView(source, R.id.lltgbtn_needleprinttableline, "method 'onViewClicked'");
        unbinder.needleprinttablelineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lltgbtn_wxqrcode, "method 'onViewClicked'");
        unbinder.wxqrcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lltgbtn_twodimension, "method 'onViewClicked'");
        unbinder.twodimensionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lltgbtn_tdzerofill, "method 'onViewClicked'");
        unbinder.tdzerofillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * Hook that lets a subclass binder supply its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PrintErcodeActivity> implements Unbinder {

        /**
         * Nulled after the first unbind; a null value marks the bindings as already cleared.
         */
        private T target;

        /**
         * Each of these views holds a click listener that captures the target, which is why they
         * must be kept until unbind.
         */
        View llBackView;
        View needleprinttablelineView;
        View twodimensionView;

        View tdzerofillView;
        View tvNumView;
        View wxqrcodeView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws instead of touching views that were already cleared.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Removing the listeners drops the views' last references to the activity; nulling the
         * fields stops the activity from holding the views after unbind.
         */
        protected void unbind(final T target) {
            llBackView.setOnClickListener(null);
            target.llBack = null;
            target.tvCenter = null;
            target.toolbar = null;
            target.tgbtn_needleprinttableline = null;
            target.tgbtn_twodimension = null;
            target.tgbtn_tdzerofill = null;
            tvNumView.setOnClickListener(null);
            target.tvNum = null;
            target.tgbtn_wxqrcode = null;
            needleprinttablelineView.setOnClickListener(null);
            wxqrcodeView.setOnClickListener(null);
            twodimensionView.setOnClickListener(null);
            tdzerofillView.setOnClickListener(null);
        }
    }
}
