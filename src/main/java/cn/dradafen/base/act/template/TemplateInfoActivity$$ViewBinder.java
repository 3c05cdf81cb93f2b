/*
 * Binds TemplateInfoActivity's views once its layout is inflated. bind looks up each view by id,
 * casts it to its field's type and stores it on the activity. Views that take clicks, with or
 * without a field, are kept on an InnerUnbinder and routed to the activity's single
 * onViewClicked(View), which receives the tapped view and so can tell the buttons apart. unbind
 * reverses this once: it nulls the fields and detaches every listener, and a second call throws.
 */
package cn.dradafen.base.act.template;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.canvas.CanvasView;
import cn.dradafen.base.widget.canvas.view.ScaleView;
import cn.dradafen.base.widget.canvas.view.ScaleViewVertical;
import cn.dradafen.label.R;

public class TemplateInfoActivity$$ViewBinder<T extends TemplateInfoActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be stored on it as
        // soon as its listener is set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted description when an id is missing, so the layout
        // must contain every id listed here.
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = (TextView) finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.ll_topalp, "field 'll_topalp'");
        target.ll_topalp = (LinearLayout) finder.castView(view, R.id.ll_topalp, "field 'll_topalp'");
        // A view with both a field and a click binding gets a description naming both, so a failed
        // lookup reports both uses.
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
        // castView checks the found view against the field's type and fails with the description
        // on a mismatch.
        target.tv_save = (TextView) finder.castView(view, R.id.tv_save, "field 'tv_save'");
        // The view is kept here so unbind can remove this listener even after the activity's field
        // has been nulled.
        unbinder.tvSave = view;
        // Each listener is debouncing: a tap that arrives before the previous click has been
        // handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view, which is how onViewClicked tells this button from the
                // others sharing the method.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_savetemp, "field 'tv_savetemp' and method 'onViewClicked'");
        target.tv_savetemp = (TextView) finder.castView(view, R.id.tv_savetemp, "field 'tv_savetemp'");
        unbinder.tvSavetemp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_selectprint, "field 'tv_selectprint' and method 'onViewClicked'");
        target.tv_selectprint = (TextView) finder.castView(view, R.id.tv_selectprint, "field 'tv_selectprint'");
        unbinder.tvSelectprint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_print, "field 'tv_print' and method 'onViewClicked'");
        target.tv_print = (TextView) finder.castView(view, R.id.tv_print, "field 'tv_print'");
        unbinder.tvPrint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The drawing area and its container only get fields; they have no click binding.
        view = finder.findRequiredView(source, R.id.ac_canvasView, "field 'mCanvasView'");
        target.mCanvasView = (CanvasView) finder.castView(view, R.id.ac_canvasView, "field 'mCanvasView'");
        view = finder.findRequiredView(source, R.id.ll_canvas, "field 'll_canvas'");
        target.ll_canvas = (LinearLayout) finder.castView(view, R.id.ll_canvas, "field 'll_canvas'");
        view = finder.findRequiredView(source, R.id.tv_insert, "field 'tvInsert' and method 'onViewClicked'");
        target.tvInsert = (TextView) finder.castView(view, R.id.tv_insert, "field 'tvInsert'");
        unbinder.tvInsert = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_caozuo, "field 'tvCaozuo' and method 'onViewClicked'");
        target.tvCaozuo = (TextView) finder.castView(view, R.id.tv_caozuo, "field 'tvCaozuo'");
        unbinder.tvCaozuo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
        target.tvSetting = (TextView) finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
        unbinder.tvSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field names differ from the ids: id sc fills scaleView and id scv fills
        // scaleViewVertical, while the descriptions quote the id-style names.
        view = finder.findRequiredView(source, R.id.sc, "field 'sc'");
        target.scaleView = (ScaleView) finder.castView(view, R.id.sc, "field 'sc'");
        view = finder.findRequiredView(source, R.id.scv, "field 'scv'");
        target.scaleViewVertical = (ScaleViewVertical) finder.castView(view, R.id.scv, "field 'scv'");
        view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
        target.ll_show = (LinearLayout) finder.castView(view, R.id.ll_show, "field 'll_show'");
        view = finder.findRequiredView(source, R.id.iv_downup, "field 'iv_downup' and method 'onViewClicked'");
        target.iv_downup = (ImageView) finder.castView(view, R.id.iv_downup, "field 'iv_downup'");
        unbinder.ivDownup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id viewpager fills the field view_pager.
        view = finder.findRequiredView(source, R.id.viewpager, "field 'view_pager'");
        target.view_pager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'view_pager'");
        // From here on the views have no field on the activity; only the unbinder holds them, so
        // their listeners can be removed later.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        unbinder.llBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_edit, "method 'onViewClicked'");
        unbinder.ivEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_del, "method 'onViewClicked'");
        unbinder.ivDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_big, "method 'onViewClicked'");
        unbinder.ivBig = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_small, "method 'onViewClicked'");
        unbinder.ivSmall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_rote, "method 'onViewClicked'");
        unbinder.ivRote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_setting2, "method 'onViewClicked'");
        unbinder.tvSetting2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Returned so the bindings can be undone through unbind.
        return unbinder;
    }

    /**
     * Overridable, so a subclass binder can supply an InnerUnbinder subclass that clears more
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends TemplateInfoActivity> implements Unbinder {
        private T target;

        /**
         * Each view that got a click listener, fifteen in all, seven of which have no field on the
         * activity.
         */
        View tvSave;
        View tvSavetemp;
        View tvSelectprint;
        View tvPrint;
        View tvInsert;
        View tvCaozuo;
        View tvSetting;
        View ivDownup;
        View llBack;
        View ivEdit;
        View ivDel;
        View ivBig;
        View ivSmall;
        View ivRote;
        View tvSetting2;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // target is nulled after the first unbind, so a second call fails here instead of
            // touching the views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // target is cleared only after unbind(target) returns, so an exception inside it
            // leaves the unbinder still bound.
            this.target = null;
        }

        /**
         * Every field assigned in bind is set to null and every stored view loses its listener, so
         * the views no longer call into the activity.
         */
        protected void unbind(T target) {
            target.tvCenter = null;
            target.toolbar = null;
            target.ll_topalp = null;
            // The listener is detached through the stored view rather than the field, because the
            // field is nulled on the next line.
            tvSave.setOnClickListener(null);
            target.tv_save = null;
            tvSavetemp.setOnClickListener(null);
            target.tv_savetemp = null;
            tvSelectprint.setOnClickListener(null);
            target.tv_selectprint = null;
            tvPrint.setOnClickListener(null);
            target.tv_print = null;
            target.mCanvasView = null;
            target.ll_canvas = null;
            tvInsert.setOnClickListener(null);
            target.tvInsert = null;
            tvCaozuo.setOnClickListener(null);
            target.tvCaozuo = null;
            tvSetting.setOnClickListener(null);
            target.tvSetting = null;
            target.scaleView = null;
            target.scaleViewVertical = null;
            target.ll_show = null;
            ivDownup.setOnClickListener(null);
            target.iv_downup = null;
            target.view_pager = null;
            // The last seven views have no fields, so only their listeners are removed.
            llBack.setOnClickListener(null);
            ivEdit.setOnClickListener(null);
            ivDel.setOnClickListener(null);
            ivBig.setOnClickListener(null);
            ivSmall.setOnClickListener(null);
            ivRote.setOnClickListener(null);
            tvSetting2.setOnClickListener(null);
        }
    }
}
