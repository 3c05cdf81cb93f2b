/*
 * Connects GPCodeAddActivity's view fields and clicks to an inflated layout through ButterKnife's
 * Finder. bind finds each required view by id in source, casts it into target's field, and wires
 * ll_save and ll_back to target.onViewClicked. The returned InnerUnbinder keeps those two views;
 * its unbind nulls the fields, removes both listeners and works only once.
 */
package cn.dradafen.base.act.good;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class GPCodeAddActivity$$ViewBinder<T extends GPCodeAddActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView raises an error when the id is missing from source; the quoted text
        // names the field in that error.
        target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        target.metPrecode = finder.castView(finder.findRequiredView(source, R.id.met_precode, "field 'metPrecode'"), R.id.met_precode, "field 'metPrecode'");
        target.metCurrorder = finder.castView(finder.findRequiredView(source, R.id.met_currorder, "field 'metCurrorder'"), R.id.met_currorder, "field 'metCurrorder'");
        target.llContent = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
        target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        View view;
        // ll_save is both a field and a click target, so the looked-up view is reused for the
        // cast, the unbinder and the listener.
        view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
        target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
        unbinder.llSaveView = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap on save
        // does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_root = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
        // ll_back has no field; it is looked up only to attach the click listener.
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

    /**
     * Protected so a subclass of this binder can return its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends GPCodeAddActivity> implements Unbinder {
        private T target;

        View llSaveView;
        View llBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Nulls each field bind set and detaches both click listeners, so the views no longer call
         * back into the activity.
         */
        protected void unbind(T target) {
            target.tvCenter = null;
            target.metPrecode = null;
            target.metCurrorder = null;
            target.llContent = null;
            target.scrollView = null;
            llSaveView.setOnClickListener(null);
            target.llSave = null;
            target.ll_root = null;
            llBackView.setOnClickListener(null);
        }
    }
}
