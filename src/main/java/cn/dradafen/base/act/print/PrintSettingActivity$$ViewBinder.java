/*
 * Wires a PrintSettingActivity's view fields and click handlers to views looked up through the
 * Finder, and returns an InnerUnbinder that later undoes the wiring. bind finds each required view
 * and casts it into the target's field. For the two clickable views it also records the view on
 * the unbinder, so their listeners can be detached later. Both listeners forward to the target's
 * single onViewClicked, which tells them apart by view id.
 */
package cn.dradafen.base.act.print;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

public class PrintSettingActivity$$ViewBinder<T extends PrintSettingActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as it
        // is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.tv_center = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'"), R.id.tv_center, "field 'tv_center'");
        target.tvIp = finder.castView(finder.findRequiredView(source, R.id.tv_ip, "field 'tvIp'"), R.id.tv_ip, "field 'tvIp'");
        // Field ry_print is filled from the view with id rl_print, so renaming either one must
        // keep this pairing.
        target.ry_print = finder.castView(finder.findRequiredView(source, R.id.rl_print, "field 'ry_print'"), R.id.rl_print, "field 'ry_print'");
        target.sw_layout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
        View view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onViewClicked'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        unbinder.tvNameView = view;
        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread, so a fast double tap dispatches once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_back has no field on the target, so only the unbinder keeps a reference to it.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        unbinder.llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends PrintSettingActivity> implements Unbinder {
        private T target;

        /**
         * Kept only so their listeners can be removed on unbind; the plain view fields are cleared
         * on the target instead.
         */
        View tvNameView;

        View llBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Nulling target after the first call makes unbind single-use; a second call fails
            // here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears every field set by bind and detaches both listeners, so the activity stops
         * referencing its views.
         */
        protected void unbind(T target) {
            target.tv_center = null;
            target.tvIp = null;
            target.ry_print = null;
            target.sw_layout = null;
            tvNameView.setOnClickListener(null);
            target.tv_name = null;
            llBackView.setOnClickListener(null);
        }
    }
}
