/*
 * Wires a TemplateInfoActivity to its layout through ButterKnife. bind looks up each required view
 * in source, casts it to the type of the target field and assigns it; for clickable views it also
 * installs a DebouncingOnClickListener that forwards to target.onViewClicked. Clickable views are
 * kept in an InnerUnbinder so that unbind can later remove their listeners and null the target's
 * fields. bind must run before the activity touches those fields, and the returned Unbinder works
 * only once.
 */
package cn.dradafen.base.hd.lblabel;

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

/**
 * Every binding goes through target, so the type parameter lets a subclass of TemplateInfoActivity
 * reuse this binder.
 */
public class TemplateInfoActivity$$ViewBinder<T extends TemplateInfoActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so each click view can be recorded on it as it is bound.
        // createUnbinder is the hook where a subclass can supply its own InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws, with a message built from the description string, if source has
        // no view with this id. A layout missing any of these ids therefore stops binding at that
        // view.
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = (TextView) finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.ll_topalp, "field 'll_topalp'");
        target.ll_topalp = (LinearLayout) finder.castView(view, R.id.ll_topalp, "field 'll_topalp'");
        // The description names both the field and the method because this view is also a click
        // target. The same view object is stored on the unbinder so its listener can be cleared
        // later.
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
        target.tv_save = (TextView) finder.castView(view, R.id.tv_save, "field 'tv_save'");
        unbinder.tvSave = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click target shares onViewClicked, which has to tell them apart by the
                // view's id.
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
        // Field-only bindings like this one get no listener and are not kept on the unbinder;
        // unbind just nulls the field.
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
        view = finder.findRequiredView(source, R.id.sc, "field 'sc'");
        target.sc = (ScaleView) finder.castView(view, R.id.sc, "field 'sc'");
        view = finder.findRequiredView(source, R.id.scv, "field 'scv'");
        target.scv = (ScaleViewVertical) finder.castView(view, R.id.scv, "field 'scv'");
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
        view = finder.findRequiredView(source, R.id.viewpager, "field 'view_pager'");
        target.view_pager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'view_pager'");
        // From here on the views are click targets with no field on the activity. The unbinder
        // holds the only reference that is used to clear their listeners.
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
        // Holding this Unbinder is the only way to release these bindings later.
        return unbinder;
    }

    /**
     * Overridable, so a subclass binder can return an InnerUnbinder subclass that clears extra
     * bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and every click view so that unbind can reverse bind. A null target marks
     * the bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends TemplateInfoActivity> implements Unbinder {
        private T target;

                /**
                 * One field per click target, each set in bind before its listener is installed.
                 * unbind calls setOnClickListener on all of them, so bind has to have completed.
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

        /**
         * Marked final so the single-use check cannot be bypassed. A second call throws
         * IllegalStateException because target was set to null after the first call.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The protected overload does the actual work, which lets a subclass add its own
            // clearing.
            unbind(target);
            this.target = null;
        }

                /**
                 * Nulls every bound field on the target and removes each click listener, in bind
                 * order. Dropping the listeners also ends the views' hold on the target, which
                 * each anonymous listener references.
                 */
                protected void unbind(T target) {
            target.tvCenter = null;
            target.toolbar = null;
            target.ll_topalp = null;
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
            target.sc = null;
            target.scv = null;
            target.ll_show = null;
            ivDownup.setOnClickListener(null);
            target.iv_downup = null;
            target.view_pager = null;
            // These click-only views have no target field, so only their listeners are cleared.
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
