/*
 * Wires AboutActivity's views and click handlers for ButterKnife. bind looks up each required view
 * in source, casts it into the matching activity field, and attaches a debouncing click listener
 * for the six clickable ids, each forwarding to onViewClicked. Views that carry a listener are
 * also kept on the InnerUnbinder that bind returns. Calling its unbind later removes those
 * listeners and nulls the activity fields. The tv_xieyi and tv_ys links get a listener but no
 * field.
 */
package cn.dradafen.base.hd.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so each clickable view can be saved on it right after it
        // is bound.
        AboutActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View vll_back;
        // findRequiredView fails when the id is absent from the layout, and the description string
        // names the field and method for that error.
        vll_back = (View) finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = (ImageView) finder.castView(vll_back, R.id.ll_back, "field 'llBack'");
        unbinder.llBackView = vll_back;
        // Every listener forwards to the same onViewClicked, which branches on the view id.
        vll_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View vtv_center;
        vtv_center = (View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = (TextView) finder.castView(vtv_center, R.id.tv_center, "field 'tvCenter'");
        // The toolbar, picture and text views are bound without listeners, so the unbinder does
        // not keep them.
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.ivPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'"), R.id.iv_pic, "field 'ivPic'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvCurrenver = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_currenver, "field 'tvCurrenver'"), R.id.tv_currenver, "field 'tvCurrenver'");
        View vtv_ver;
        vtv_ver = (View) finder.findRequiredView(source, R.id.tv_ver, "field 'tvVer' and method 'onViewClicked'");
        target.tvVer = (TextView) finder.castView(vtv_ver, R.id.tv_ver, "field 'tvVer'");
        unbinder.tvVerView = vtv_ver;
        vtv_ver.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View vll_video;
        vll_video = (View) finder.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onViewClicked'");
        target.llVideo = (LinearLayout) finder.castView(vll_video, R.id.ll_video, "field 'llVideo'");
        unbinder.llVideoView = vll_video;
        vll_video.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View vtv_call;
        vtv_call = (View) finder.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
        target.tvCall = (TextView) finder.castView(vtv_call, R.id.tv_call, "field 'tvCall'");
        unbinder.tvCallView = vtv_call;
        vtv_call.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View vtv_xieyi;
        // tv_xieyi is bound for its click only: it has no activity field, and only the unbinder
        // keeps the view.
        vtv_xieyi = (View) finder.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
        unbinder.tvXieyiView = vtv_xieyi;
        vtv_xieyi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View vtv_ys;
        // tv_ys is handled the same way as tv_xieyi, with a click handler and no field.
        vtv_ys = (View) finder.findRequiredView(source, R.id.tv_ys, "method 'onViewClicked'");
        unbinder.tvYsView = vtv_ys;
        vtv_ys.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    /**
     * Subclasses can override this to supply their own unbinder with extra cleanup.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and every view that carries a listener, so unbind can detach listeners even
     * for views that have no activity field.
     */
    protected static class InnerUnbinder<T extends AboutActivity> implements Unbinder {
        private T target;

        View llBackView;

        View tvVerView;

        View llVideoView;

        View tvCallView;

        View tvXieyiView;

        View tvYsView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The target is nulled after the first unbind, so a second call throws instead of
            // running the cleanup twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The cleanup runs before the target reference is dropped, because it needs the target
            // to null its fields.
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            // Listeners are detached through the saved views. This releases the anonymous
            // listeners, each of which holds the target.
            llBackView.setOnClickListener(null);
            target.llBack = null;

            target.tvCenter = null;
            target.toolbar = null;
            target.ivPic = null;
            target.tvName = null;
            target.tvCurrenver = null;
            tvVerView.setOnClickListener(null);
            target.tvVer = null;

            llVideoView.setOnClickListener(null);
            target.llVideo = null;

            tvCallView.setOnClickListener(null);
            target.tvCall = null;

            // The two protocol links have only a listener to remove and no field to clear.
            tvXieyiView.setOnClickListener(null);

            tvYsView.setOnClickListener(null);

        }
    }
}
