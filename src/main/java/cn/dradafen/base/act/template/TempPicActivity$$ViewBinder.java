/*
 * Binds TempPicActivity's views once its layout is inflated. bind looks up five views by id, casts
 * each to its field's type and stores it on the activity, then routes the back area's click to
 * onViewClicked. It returns an InnerUnbinder that keeps the clickable view, so unbind can later
 * null the fields and detach that listener; unbind works once per bind.
 */
package cn.dradafen.base.act.template;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class TempPicActivity$$ViewBinder<T extends TempPicActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so the clickable view can be stored on it during binding.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted description if the id is absent, so the inflated
        // layout must contain every id used here.
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = (TextView) finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.ls_main_parent, "field 'lvMain'");
        target.lvMain = (RecyclerView) finder.castView(view, R.id.ls_main_parent, "field 'lvMain'");
        view = finder.findRequiredView(source, R.id.ls_main_title, "field 'lvMainTitle'");
        target.lvMainTitle = (RecyclerView) finder.castView(view, R.id.ls_main_title, "field 'lvMainTitle'");
        view = finder.findRequiredView(source, R.id.gl_main, "field 'rl_list'");
        target.rl_list = (RecyclerView) finder.castView(view, R.id.gl_main, "field 'rl_list'");
        // ll_back has no field on the activity; only its click is bound, and the unbinder is the
        // only holder of the view.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        unbinder.llBack = view;
        // The debouncing listener drops a tap that arrives before the previous click has been
        // handled, so a quick double tap finishes the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends TempPicActivity> implements Unbinder {
        private T target;

        View llBack;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // target is nulled at the end of the first unbind, so a second call throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Nulls each field set in bind and removes the back listener, so the views no longer call
         * into the activity.
         */
        protected void unbind(T target) {
            target.tvCenter = null;
            target.toolbar = null;
            target.lvMain = null;
            target.lvMainTitle = null;
            target.rl_list = null;
            llBack.setOnClickListener(null);
        }
    }
}
