/*
 * Connects CustomerOrderPicFrament's view fields and click handlers to its layout through
 * ButterKnife, and returns an unbinder that undoes the connections. bind looks up each required
 * view by id and casts it into the target's field. Each of the four clickable views gets a
 * debouncing listener that calls the matching target method. Those views are also kept in the
 * unbinder so their listeners can be removed later. unbind works once: it clears the target's
 * fields and listeners, then drops the target so a second call throws.
 */
package cn.dradafen.base.hd.order.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class CustomerOrderPicFrament$$ViewBinder<T extends CustomerOrderPicFrament> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CustomerOrderPicFrament$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout.
    // Renaming a layout id or a field therefore means changing both sides.
    target.rl_customer = finder.castView(finder.findRequiredView(source, R.id.rl_customer, "field 'rl_customer'"), R.id.rl_customer, "field 'rl_customer'");
    target.met_customer_name = finder.castView(finder.findRequiredView(source, R.id.met_customer_name, "field 'met_customer_name'"), R.id.met_customer_name, "field 'met_customer_name'");
    target.met_customer_mobile = finder.castView(finder.findRequiredView(source, R.id.met_customer_mobile, "field 'met_customer_mobile'"), R.id.met_customer_mobile, "field 'met_customer_mobile'");
    view = finder.findRequiredView(source, R.id.tv_addsupplier_more, "field 'tv_addsupplier_more' and method 'addSupplierMore'");
    target.tv_addsupplier_more = finder.castView(view, R.id.tv_addsupplier_more, "field 'tv_addsupplier_more'");
    // The view is stored in the unbinder because unbind clears the target's field before the
    // listener would otherwise be reachable.
    unbinder.tvAddsupplierMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addSupplierMore();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_addsupplier, "field 'llAddsupplier' and method 'll_addsupplierClick'");
    target.llAddsupplier = finder.castView(view, R.id.ll_addsupplier, "field 'llAddsupplier'");
    unbinder.llAddsupplierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_addsupplierClick();
      }
    });
    target.view_supplier = finder.findRequiredView(source, R.id.view_supplier, "field 'view_supplier'");
    target.v_top_shape = finder.findRequiredView(source, R.id.v_top_shape, "field 'v_top_shape'");
    // The root and close views get only click handlers and no target field. That is why unbind
    // removes their listeners but clears no field for them.
    view = finder.findRequiredView(source, R.id.ll_fragment_root, "method 'closefragment'");
    unbinder.llFragmentRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closefragment();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "method 'iv_close'");
    unbinder.ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_close();
      }
    });
    return unbinder;
  }

  protected CustomerOrderPicFrament$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CustomerOrderPicFrament$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus every view that received a listener, so unbind can detach the listeners
   * without going through the target's fields.
   */
  protected static class InnerUnbinder<T extends CustomerOrderPicFrament> implements Unbinder {
    private T target;

    View tvAddsupplierMoreView;

    View llAddsupplierView;

    View llFragmentRootView;

    View ivCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared. unbind(target) runs before the
      // reference is dropped, so subclasses overriding the hook still get the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rl_customer = null;
      target.met_customer_name = null;
      target.met_customer_mobile = null;
      tvAddsupplierMoreView.setOnClickListener(null);
      target.tv_addsupplier_more = null;
      llAddsupplierView.setOnClickListener(null);
      target.llAddsupplier = null;
      target.view_supplier = null;
      target.v_top_shape = null;
      llFragmentRootView.setOnClickListener(null);
      ivCloseView.setOnClickListener(null);
    }
  }
}
