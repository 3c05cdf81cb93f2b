/*
 * Binds the views of CompanyUpdateActivity and clears them again. bind looks up each required view
 * by id, casts it into the matching field of the activity, and for three views attaches a
 * debouncing click listener that forwards to onViewClicked. It returns an InnerUnbinder that
 * remembers those three clickable views. Calling unbind on it removes their listeners and nulls
 * every field that bind set. The unbinder works once only.
 */
package cn.dradafen.base.hd.company;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.RadiuImageView;
import cn.dradafen.label.R;

public class CompanyUpdateActivity$$ViewBinder<T extends CompanyUpdateActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each clickable view can be stored on it as soon as
        // it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names both the field and the method, so a lookup failure message
        // mentions both uses of this view.
        view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
        // The raw view is kept on the unbinder so its click listener can be removed later without
        // going through the activity field.
        unbinder.llBackView = view;
        // DebouncingOnClickListener passes a click on to doClick. The logo and add-picture views
        // get the same handler below, and onViewClicked tells the three apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");

        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
        target.tv_jf = finder.castView(finder.findRequiredView(source, R.id.tv_jf, "field 'tv_jf'"), R.id.tv_jf, "field 'tv_jf'");
        target.tvAddress2 = finder.castView(finder.findRequiredView(source, R.id.tv_address2, "field 'tvAddress2'"), R.id.tv_address2, "field 'tvAddress2'");
        view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
        target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
        unbinder.ivLogoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        view = finder.findRequiredView(source, R.id.tv_addpic, "field 'tvAddpic' and method 'onViewClicked'");
        target.tvAddpic = finder.castView(view, R.id.tv_addpic, "field 'tvAddpic'");
        unbinder.tvAddpicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });

        target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        return unbinder;
    }

    /**
     * The unbinder is created through this overridable factory, so a subclass can return its own
     * InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target
        );
    }

    /**
     * Holds the target and the three clickable views until unbind. The target is null after the
     * first unbind.
     */
    protected static class InnerUnbinder<T extends CompanyUpdateActivity> implements Unbinder {
        private T target;
        View llBackView;
        View ivLogoView;
        View tvAddpicView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind finds the target already null and throws instead of running the
            // clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbind(target);

            // The target is cleared after the fields so that any later unbind call fails through
            // the check above.
            this.target = null;
        }

        /**
         * Each listener is removed before the field of the same view is nulled, following the
         * order in which bind set them up.
         */
        protected void unbind(T target) {
            llBackView.setOnClickListener(null);
            target.llBack = null;
            target.tvCenter = null;
            target.toolbar = null;
            target.tvName = null;
            target.tvPhone = null;
            target.tv_jf = null;
            target.tvAddress2 = null;
            ivLogoView.setOnClickListener(null);
            target.ivLogo = null;
            tvAddpicView.setOnClickListener(null);
            target.tvAddpic = null;

            target.scrollView = null;
        }
    }
}
