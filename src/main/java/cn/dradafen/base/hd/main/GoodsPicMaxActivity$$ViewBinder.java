/*
 * Wires GoodsPicMaxActivity to its layout. bind looks up each view id in source, stores the four
 * field views on the target, attaches click listeners that forward to the activity's handler
 * methods, and returns an InnerUnbinder holding the clickable views. Calling unbind on that object
 * later clears the target's view fields and detaches the listener from all six clickable views. It
 * can succeed only once, since a second call throws. Subclasses can swap the unbinder through
 * createUnbinder.
 */
package cn.dradafen.base.hd.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class GoodsPicMaxActivity$$ViewBinder<T extends GoodsPicMaxActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as it is
        // found. unbind needs these references because iv_left, iv_right, tv_load and ll_back have
        // no field on the target.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws if the id is absent from source, and castView throws if the view
        // is not of the field's type, so a layout mismatch fails here rather than at first use.
        target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        target.main_viewpager = finder.castView(finder.findRequiredView(source, R.id.main_viewpager, "field 'main_viewpager'"), R.id.main_viewpager, "field 'main_viewpager'");
        target.main_linear = finder.castView(finder.findRequiredView(source, R.id.main_linear, "field 'main_linear'"), R.id.main_linear, "field 'main_linear'");
        View view;
        view = finder.findRequiredView(source, R.id.tv_shareinfo, "field 'tv_shareinfo' and method 'onShareViewClicked'");
        target.tv_shareinfo = finder.castView(view, R.id.tv_shareinfo, "field 'tv_shareinfo'");
        unbinder.tvShareinfoView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap calls onShareViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'ontv_saveViewClicked'");
        target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
        unbinder.tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontv_saveViewClicked();
            }
        });
        // For these four ids only the click is bound: the view is kept on the unbinder alone, not
        // on the target.
        view = finder.findRequiredView(source, R.id.iv_left, "method 'oniv_leftViewClicked'");
        unbinder.ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.oniv_leftViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_right, "method 'oniv_rightViewClicked'");
        unbinder.ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.oniv_rightViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_load, "method 'ontv_loadViewClicked'");
        unbinder.tvLoadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontv_loadViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        unbinder.llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        return unbinder;

    }

    /**
     * Returns the unbinder that bind fills in; overriding it lets a subclass supply an
     * InnerUnbinder subclass with extra cleanup in unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends GoodsPicMaxActivity> implements Unbinder {
        private T target;
        View tvShareinfoView;

        View tvSaveView;

        View ivLeftView;

        View ivRightView;

        View tvLoadView;

        View llBackView;


        protected InnerUnbinder(T target) {
            this.target = target;
        }
        /**
         * target is cleared after cleanup so a second call finds null and throws, which makes the
         * cleanup run at most once.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Mirrors bind: fields set there are nulled, and listeners are removed from the stored
         * views so they no longer reference the target.
         */
        protected void unbind(T target) {
            target.tvCenter = null;
            target.main_viewpager = null;
            target.main_linear = null;
            tvShareinfoView.setOnClickListener(null);
            target.tv_shareinfo = null;
            tvSaveView.setOnClickListener(null);
            target.tv_save = null;
            ivLeftView.setOnClickListener(null);
            ivRightView.setOnClickListener(null);
            tvLoadView.setOnClickListener(null);
            llBackView.setOnClickListener(null);
        }
    }
}
