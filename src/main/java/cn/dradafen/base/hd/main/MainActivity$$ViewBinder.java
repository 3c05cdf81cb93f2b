/*
 * Binds MainActivity's view fields to views looked up by resource id through ButterKnife, and
 * returns an unbinder that later clears those same fields. bind finds each required view in
 * source, casts it to the field's type and stores it on the target. The returned InnerUnbinder
 * keeps the target until unbind nulls every bound field, and it allows that only once.
 */
package cn.dradafen.base.hd.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.viewpager.NoSlideViewPager;
import cn.dradafen.label.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup and holds the target. createUnbinder is
        // protected, so a subclass can return its own unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each lookup is required. findRequiredView throws with the field name when the id is not
        // in the layout, and castView does the same when the view has another type.
        target.view_pager = (NoSlideViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'"), R.id.view_pager, "field 'view_pager'");
        target.rb_home = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_home, "field 'rb_home'"), R.id.rb_home, "field 'rb_home'");
        target.rb_good = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_good, "field 'rb_good'"), R.id.rb_good, "field 'rb_good'");
        target.rb_cus = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_cus, "field 'rb_cus'"), R.id.rb_cus, "field 'rb_cus'");
        target.rb_buy = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_buy, "field 'rb_buy'"), R.id.rb_buy, "field 'rb_buy'");
        target.rb_sale = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_sale, "field 'rb_sale'"), R.id.rb_sale, "field 'rb_sale'");
        target.rb_ware = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_ware, "field 'rb_ware'"), R.id.rb_ware, "field 'rb_ware'");
        target.rb_report = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_report, "field 'rb_report'"), R.id.rb_report, "field 'rb_report'");
        target.rb_money = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_money, "field 'rb_money'"), R.id.rb_money, "field 'rb_money'");
        target.rg_bottom = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_bottom, "field 'rg_bottom'"), R.id.rg_bottom, "field 'rg_bottom'");
        target.iv_show = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_show, "field 'iv_show'"), R.id.iv_show, "field 'iv_show'");
        target.iv_add = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_add, "field 'iv_add'"), R.id.iv_add, "field 'iv_add'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * The target field also marks the unbound state: once it is null, the bindings are gone.
     */
    protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Fields are cleared before target is dropped, so the overridable unbind(T) always
            // gets a non-null activity.
            unbind(target);
            target = null;
        }

        /**
         * Clears the same twelve fields that bind assigns. A field added to bind must also be
         * added here, or its view stays referenced after unbind.
         */
        protected void unbind(T target) {
            target.view_pager = null;
            target.rb_home = null;
            target.rb_good = null;
            target.rb_cus = null;
            target.rb_buy = null;
            target.rb_sale = null;
            target.rb_ware = null;
            target.rb_report = null;
            target.rb_money = null;
            target.rg_bottom = null;
            target.iv_show = null;
            target.iv_add = null;
        }
    }
}
