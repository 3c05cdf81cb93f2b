/*
 * Connects CodeInfoListActivty's view fields and click handling to an inflated layout through
 * ButterKnife's Finder. bind looks up each required view by id in source and casts it into the
 * matching field of target. It wires the three clickable views to target.onViewClicked and returns
 * an InnerUnbinder that holds those clickable views. Calling unbind on that object later nulls the
 * fields and detaches the listeners, and it may run only once.
 */
package cn.dradafen.base.act.good;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.listview.GridViewInListView;
import cn.dradafen.label.R;

public class CodeInfoListActivty$$ViewBinder<T extends CodeInfoListActivty> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made first so each clickable view can be stored in it as soon as it is
        // found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView raises an error when the id is absent from source; the quoted text
        // names the field in that error.
        target.tv_center = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'"), R.id.tv_center, "field 'tv_center'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        View view;
        // This view is both a field and a click target, so it is kept in a local and reused for
        // the cast, the unbinder and the listener.
        view = finder.findRequiredView(source, R.id.iv_oval, "field 'ivOval' and method 'onViewClicked'");
        target.ivOval = finder.castView(view, R.id.iv_oval, "field 'ivOval'");
        unbinder.ivOvalView = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap does not
        // reach onViewClicked twice. All three click views route to that one method, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.gv_pro = finder.castView(finder.findRequiredView(source, R.id.gv_pro, "field 'gv_pro'"), R.id.gv_pro, "field 'gv_pro'");
        target.ll_source = finder.castView(finder.findRequiredView(source, R.id.ll_source, "field 'll_source'"), R.id.ll_source, "field 'll_source'");
        target.ll_bottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
        target.ll_root = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
        // ll_back and tv_requst_blue have no field; they are looked up only to attach the click
        // listener.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        unbinder.llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_requst_blue, "method 'onViewClicked'");
        unbinder.tvRequstBlueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected so a subclass of this binder can supply its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends CodeInfoListActivty> implements Unbinder {
        private T target;

        /**
         * These views are kept only so unbind can remove the listeners attached in bind.
         */
        View ivOvalView;
        View llBackView;

        View tvRequstBlueView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the bound flag: it is null after the first unbind, so a second
            // call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Clears every field bind set and detaches all three listeners, so the views no longer
         * call back into the activity.
         */
        protected void unbind(T target) {
            target.tv_center = null;
            target.toolbar = null;
            ivOvalView.setOnClickListener(null);
            target.ivOval = null;
            target.tvName = null;
            target.gv_pro = null;
            target.ll_source = null;
            target.ll_bottom = null;
            target.ll_root = null;
            llBackView.setOnClickListener(null);
            tvRequstBlueView.setOnClickListener(null);
        }
    }
}
