/*
 * Binds the fragment's views from its inflated layout by resource id and connects six clickable
 * views to the fragment's handler methods. bind looks up each view with findRequiredView, casts it
 * to the field's type and assigns it. Clickable views get a DebouncingOnClickListener that calls
 * the matching fragment method, and InnerUnbinder keeps a reference to each of them.
 * InnerUnbinder.unbind clears the fields and removes those listeners, and a second unbind throws.
 */
package cn.dradafen.base.hd.order.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * The type parameter lets a subclass of the fragment reuse these bindings, since every field and
 * handler it touches is declared on GoodListPicOrderFrament.
 */
public class GoodListPicOrderFrament$$ViewBinder<T extends GoodListPicOrderFrament> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any view is bound so each clickable view can be stored on
        // it as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails at bind time if the id is absent from the layout, and castView
        // checks the view's type against the field, so a layout change shows up as an error here
        // rather than later.
        target.rl_goods = finder.castView(finder.findRequiredView(source, R.id.rl_goods, "field 'rl_goods'"), R.id.rl_goods, "field 'rl_goods'");
        target.metProductName = finder.castView(finder.findRequiredView(source, R.id.met_product_name, "field 'metProductName'"), R.id.met_product_name, "field 'metProductName'");
        target.metProductCostprice = finder.castView(finder.findRequiredView(source, R.id.met_product_costprice, "field 'metProductCostprice'"), R.id.met_product_costprice, "field 'metProductCostprice'");
        target.metProductNo = finder.castView(finder.findRequiredView(source, R.id.met_product_no, "field 'metProductNo'"), R.id.met_product_no, "field 'metProductNo'");
        target.metProductRetailprice = finder.castView(finder.findRequiredView(source, R.id.met_product_retailprice, "field 'metProductRetailprice'"), R.id.met_product_retailprice, "field 'metProductRetailprice'");
        target.tv_show_pic = finder.castView(finder.findRequiredView(source, R.id.tv_show_pic, "field 'tv_show_pic'"), R.id.tv_show_pic, "field 'tv_show_pic'");
        target.ivPicShow = finder.castView(finder.findRequiredView(source, R.id.iv_pic_show, "field 'ivPicShow'"), R.id.iv_pic_show, "field 'ivPicShow'");
        // One local is reused for every clickable view; each value is copied into its own unbinder
        // field before the local is overwritten.
        View view;
        view = finder.findRequiredView(source, R.id.tv_addgoods_more, "field 'tvAddgoodsMore' and method 'tv_addgoods_more'");
        target.tvAddgoodsMore = finder.castView(view, R.id.tv_addgoods_more, "field 'tvAddgoodsMore'");
        unbinder.tvAddgoodsMoreView = view;
        // The debouncing listener ignores rapid repeated clicks, so a handler such as
        // tv_addgoods_more runs once per tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_addgoods_more();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_addgoods, "field 'llAddgoods' and method 'll_addgoods'");
        target.llAddgoods = finder.castView(view, R.id.ll_addgoods, "field 'llAddgoods'");
        unbinder.llAddgoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_addgoods();
            }
        });
        target.tv_color = finder.castView(finder.findRequiredView(source, R.id.tv_color, "field 'tv_color'"), R.id.tv_color, "field 'tv_color'");
        target.tv_size = finder.castView(finder.findRequiredView(source, R.id.tv_size, "field 'tv_size'"), R.id.tv_size, "field 'tv_size'");
        // No cast here because the field is a plain View.
        target.view_addgoods = finder.findRequiredView(source, R.id.view_addgoods, "field 'view_addgoods'");
        target.ll_fragment_root = finder.castView(finder.findRequiredView(source, R.id.ll_fragment_root, "field 'll_fragment_root'"), R.id.ll_fragment_root, "field 'll_fragment_root'");
        // fl_pic and the three views after it have no fragment field; the unbinder's reference is
        // the only way unbind can reach them to drop their listeners.
        view = finder.findRequiredView(source, R.id.fl_pic, "method 'fl_pic'");
        unbinder.flPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fl_pic();
            }
        });
        view = finder.findRequiredView(source, R.id.fl_show_size, "method 'fl_show_size'");
        unbinder.flShowSizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fl_show_size();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_close, "method 'iv_close'");
        unbinder.ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_close();
            }
        });
        view = finder.findRequiredView(source, R.id.fl_show, "method 'fl_show'");
        unbinder.flShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fl_show();
            }
        });
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder can supply an unbinder that also clears its own
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and the clickable views between bind and unbind.
     */
    protected static class InnerUnbinder<T extends GoodListPicOrderFrament> implements Unbinder {
        private T target;

        View tvAddgoodsMoreView;
        View llAddgoodsView;
        View flPicView;
        View flShowSizeView;
        View ivCloseView;
        View flShowView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran; the exception makes a double unbind visible.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Clearing the target after the field reset is what makes the guard above trip on the
            // next call.
            this.target = null;
        }

        /**
         * Fields are nulled so the fragment stops holding views. Each listener is removed through
         * the view kept at bind time, because the fragment field for that view has just been
         * cleared or never existed.
         */
        protected void unbind(T target) {
            target.rl_goods = null;
            target.metProductName = null;
            target.metProductCostprice = null;
            target.metProductNo = null;
            target.metProductRetailprice = null;
            target.tv_show_pic = null;
            target.ivPicShow = null;
            tvAddgoodsMoreView.setOnClickListener(null);
            target.tvAddgoodsMore = null;
            llAddgoodsView.setOnClickListener(null);
            target.llAddgoods = null;
            target.tv_color = null;
            target.tv_size = null;
            target.view_addgoods = null;
            target.ll_fragment_root = null;
            flPicView.setOnClickListener(null);
            flShowSizeView.setOnClickListener(null);
            ivCloseView.setOnClickListener(null);
            flShowView.setOnClickListener(null);
        }
    }
}
