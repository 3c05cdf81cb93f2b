/*
 * Binds the views of BalanceFragment to its fields by resource id and routes every clickable view
 * to the fragment's single onViewClicked handler. bind looks up each view in source, casts it to
 * the field's type, and stores it on the target. Each clickable view is also kept in an
 * InnerUnbinder, so its listener can still be removed after the fragment's own field is cleared.
 * The unbinder returned by bind must be called exactly once; a second call throws
 * IllegalStateException because the target has already been cleared.
 */
package cn.dradafen.base.hd.finance.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

/**
 * Binds all fields and click handlers of one BalanceFragment, or of a subclass, in a single pass
 * of bind.
 */
public class  BalanceFragment$$ViewBinder<T extends BalanceFragment> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an exception carrying its description string when the id
   * is missing from source, so every id listed here must be present in the layout. The returned
   * unbinder owns the listeners attached here.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    // Reused for every view that needs a click listener, so that the same reference can be stored
    // both on the target and in the unbinder.
    View view;
    // tv_shop is both a field and a click source, so it is looked up once and then cast and
    // registered separately.
    view = (View) finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = (TextView) finder.castView(view, R.id.tv_shop, "field 'tvShop'");
    // Kept in the unbinder rather than read back from target.tvShop, because unbind nulls that
    // field before or alongside removing the listener.
    unbinder.tvShop = view;
    // DebouncingOnClickListener drops rapid repeat clicks, and only doClick forwards to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInamount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_inamount, "field 'tvInamount'"), R.id.tv_inamount, "field 'tvInamount'");
    target.tvCustomerowing = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_customerowing, "field 'tvCustomerowing'"), R.id.tv_customerowing, "field 'tvCustomerowing'");
    target.tvIn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_in, "field 'tvIn'"), R.id.tv_in, "field 'tvIn'");
    target.tv_inother = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_inother, "field 'tv_inother'"), R.id.tv_inother, "field 'tv_inother'");
    target.tv_inall = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_inall, "field 'tv_inall'"), R.id.tv_inall, "field 'tv_inall'");
    target.tvOutamount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_outamount, "field 'tvOutamount'"), R.id.tv_outamount, "field 'tvOutamount'");
    target.tvSupplierowing = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_supplierowing, "field 'tvSupplierowing'"), R.id.tv_supplierowing, "field 'tvSupplierowing'");
    target.tvOut = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_out, "field 'tvOut'"), R.id.tv_out, "field 'tvOut'");
    target.lvShow = (RecycleInScrollView) finder.castView((View) finder.findRequiredView(source, R.id.lv_show, "field 'lvShow'"), R.id.lv_show, "field 'lvShow'");
    // met_pettyamount is bound as a TextView, not an EditText, and it also opens the amount keypad
    // through onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.met_pettyamount, "field 'metPettyamount' and method 'onViewClicked'");
    target.metPettyamount = (TextView) finder.castView(view, R.id.met_pettyamount, "field 'metPettyamount'");
    unbinder.metPettyamount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.met_diffamount, "field 'metDiffamount' and method 'onViewClicked'");
    target.metDiffamount = (TextView) finder.castView(view, R.id.met_diffamount, "field 'metDiffamount'");
    unbinder.metDiffamount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_memo = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_memo, "field 'et_memo'"), R.id.et_memo, "field 'et_memo'");
    target.tv_save2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_save2, "field 'tv_save2'"), R.id.tv_save2, "field 'tv_save2'");
    // The save row is stored as llSave in the unbinder but as ll_save on the fragment; both names
    // refer to the same view.
    view = (View) finder.findRequiredView(source, R.id.ll_save, "field 'll_save' and method 'onViewClicked'");
    target.ll_save = (LinearLayout) finder.castView(view, R.id.ll_save, "field 'll_save'");
    unbinder.llSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_root = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    target.ll_shop = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_shop, "field 'll_shop'"), R.id.ll_shop, "field 'll_shop'");
    target.ll_integral = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_integral, "field 'll_integral'"), R.id.ll_integral, "field 'll_integral'");
    target.tv_increasingintegral = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_increasingintegral, "field 'tv_increasingintegral'"), R.id.tv_increasingintegral, "field 'tv_increasingintegral'");
    target.tv_consumptionintegral = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_consumptionintegral, "field 'tv_consumptionintegral'"), R.id.tv_consumptionintegral, "field 'tv_consumptionintegral'");
    target.tv_consumptionamount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_consumptionamount, "field 'tv_consumptionamount'"), R.id.tv_consumptionamount, "field 'tv_consumptionamount'");
    target.sw_layout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    target.ll_smallmoney = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_smallmoney, "field 'll_smallmoney'"), R.id.ll_smallmoney, "field 'll_smallmoney'");
    // From here on, the views have no fragment field; they exist only as click sources, so the
    // unbinder's reference is the only one held for them.
    view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lltv_inamount, "method 'onViewClicked'");
    unbinder.lltvInamount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lltv_outamount, "method 'onViewClicked'");
    unbinder.lltvOutamount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lltv_in, "method 'onViewClicked'");
    unbinder.lltvIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lltv_inother, "method 'onViewClicked'");
    unbinder.lltvInother = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lltv_supplierowing, "method 'onViewClicked'");
    unbinder.lltvSupplierowing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lltv_customerowing, "method 'onViewClicked'");
    unbinder.lltvCustomerowing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_increasingintegral, "method 'onViewClicked'");
    unbinder.llIncreasingintegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_consumptionintegral, "method 'onViewClicked'");
    unbinder.llConsumptionintegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_consumptionamount, "method 'onViewClicked'");
    unbinder.llConsumptionamount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same unbinder instance that the listeners were recorded into, so unbind can reach every
    // view registered above.
    return unbinder;
  }

  /**
   * Hook that lets a subclass supply its own InnerUnbinder, for example to clear extra fields of
   * its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that received a listener, so unbinding can detach the
   * listeners as well as clear the target's fields.
   */
  protected static class InnerUnbinder<T extends BalanceFragment> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards, and that null is what
     * marks the bindings as cleared.
     */
    private T target;

    /**
     * Each View field below mirrors one setOnClickListener call in bind and is used only to pass
     * null to it on unbind.
     */
    View tvShop;

    View metPettyamount;

    View metDiffamount;

    View llSave;

    View llBack;

    View lltvInamount;

    View lltvOutamount;

    View lltvIn;

    View lltvInother;

    View lltvSupplierowing;

    View lltvCustomerowing;

    View llIncreasingintegral;

    View llConsumptionintegral;

    View llConsumptionamount;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    /**
     * Nulls every field that bind assigned and detaches every listener that bind attached. The
     * clickable views are reached through this unbinder's own fields, so the order relative to
     * nulling the fragment's fields does not matter.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      tvShop.setOnClickListener(null);
      target.tvShop = null;
      target.tvInamount = null;
      target.tvCustomerowing = null;
      target.tvIn = null;
      target.tv_inother = null;
      target.tv_inall = null;
      target.tvOutamount = null;
      target.tvSupplierowing = null;
      target.tvOut = null;
      target.lvShow = null;
      metPettyamount.setOnClickListener(null);
      target.metPettyamount = null;
      metDiffamount.setOnClickListener(null);
      target.metDiffamount = null;
      target.et_memo = null;
      target.tv_save2 = null;
      llSave.setOnClickListener(null);
      target.ll_save = null;
      target.ll_root = null;
      target.ll_shop = null;
      target.ll_integral = null;
      target.tv_increasingintegral = null;
      target.tv_consumptionintegral = null;
      target.tv_consumptionamount = null;
      target.sw_layout = null;
      target.ll_smallmoney = null;
      llBack.setOnClickListener(null);
      lltvInamount.setOnClickListener(null);
      lltvOutamount.setOnClickListener(null);
      lltvIn.setOnClickListener(null);
      lltvInother.setOnClickListener(null);
      lltvSupplierowing.setOnClickListener(null);
      lltvCustomerowing.setOnClickListener(null);
      llIncreasingintegral.setOnClickListener(null);
      llConsumptionintegral.setOnClickListener(null);
      llConsumptionamount.setOnClickListener(null);
    }
  }
}
