/*
 * Binds the about screen's views to AboutActivity's fields and sends clicks from five of them to
 * the activity's one onViewClicked handler. bind looks up each view by id in source through the
 * Finder and casts it into the matching target field. For each clickable view it also stores the
 * View in the InnerUnbinder and attaches a debouncing listener. The returned unbinder is the only
 * object that keeps tv_xieyi and tv_ys, which get listeners but no field. Calling unbind once
 * removes every listener and nulls every field, and a second call throws.
 */
package cn.dradafen.base.act.setting;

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
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be stored in
        // it as soon as it is found; createUnbinder is the protected hook a subclass can override
        // to supply its own unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the field and the method that need this id, so a layout
        // without ll_back produces an error that says what was expected.
        view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
        // The raw View is kept apart from target.llBack so unbind can still reach it to clear the
        // listener, whatever happens to the activity field.
        unbinder.viewLlBack = view;
        // The debouncing listener drops taps that arrive before the previous one has been handled,
        // so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls this same handler, which tells the views apart by
                // view.getId().
                target.onViewClicked(v);
            }
        });
        // Views with no click handling are only found and cast; castView checks that the view's
        // type matches the field's declared type.
        target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.ivPic = finder.castView(finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'"), R.id.iv_pic, "field 'ivPic'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvCurrenver = finder.castView(finder.findRequiredView(source, R.id.tv_currenver, "field 'tvCurrenver'"), R.id.tv_currenver, "field 'tvCurrenver'");
        view = finder.findRequiredView(source, R.id.tv_ver, "field 'tvVer' and method 'onViewClicked'");
        target.tvVer = finder.castView(view, R.id.tv_ver, "field 'tvVer'");
        unbinder.viewTvVer = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onViewClicked'");
        target.llVideo = finder.castView(view, R.id.ll_video, "field 'llVideo'");
        unbinder.viewLlVideo = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCall = finder.castView(finder.findRequiredView(source, R.id.tv_call, "field 'tvCall'"), R.id.tv_call, "field 'tvCall'");
        // tv_xieyi has a click handler but no field, so this unbinder entry is the only reference
        // kept to it.
        view = finder.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
        unbinder.viewTvXieyi = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ys, "method 'onViewClicked'");
        unbinder.viewTvYs = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target together with each view that received a listener, so that unbinding can
     * reverse every step bind took.
     */
    protected static class InnerUnbinder<T extends AboutActivity> implements Unbinder {
        private T target;

        View viewLlBack;

        View viewTvVer;

        View viewLlVideo;

        View viewTvXieyi;

        View viewTvYs;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is null only after a completed unbind, so a repeated call fails here instead
            // of clearing the views twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Removing the listeners drops the views' references to the activity, and nulling the
         * fields drops the activity's references to the views.
         */
        protected void unbind(T target) {
            viewLlBack.setOnClickListener(null);
            target.llBack = null;
            target.tvCenter = null;
            target.toolbar = null;
            target.ivPic = null;
            target.tvName = null;
            target.tvCurrenver = null;
            viewTvVer.setOnClickListener(null);
            target.tvVer = null;
            viewLlVideo.setOnClickListener(null);
            target.llVideo = null;
            target.tvCall = null;
            viewTvXieyi.setOnClickListener(null);
            viewTvYs.setOnClickListener(null);
        }
    }
}
