/*
 * Binds the layout's views to the list screen's fields and wires three clickable views to its
 * single onViewClicked handler. It then returns an unbinder that undoes that wiring. bind() looks
 * up each id in source and casts it into the matching target field. For tv_purchase_order,
 * tv_purchase_distribution and ll_back it also keeps the view inside the InnerUnbinder, so the
 * listener can be removed later. Unbinding must come after bind() and works only once: it nulls
 * the fields, clears the three listeners and then drops the target.
 */
package cn.dradafen.base.hd.finance;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class BalanceDateOrderListActivity$$ViewBinder<T extends BalanceDateOrderListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // bound. createUnbinder is a protected hook, so a subclass can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, so a layout missing any of these
    // ids fails at bind time instead of leaving a null field. The quoted text only names the
    // member in that error message.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'");
    target.rl_list = finder.castView(view, R.id.rl_list, "field 'rl_list'");
    view = finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'");
    target.sw_layout = finder.castView(view, R.id.sw_layout, "field 'sw_layout'");
    view = finder.findRequiredView(source, R.id.tv_purchase_order, "field 'tvPurchaseOrder' and method 'onViewClicked'");
    target.tvPurchaseOrder = finder.castView(view, R.id.tv_purchase_order, "field 'tvPurchaseOrder'");
    unbinder.tvPurchaseOrderView = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_purchase_distribution, "field 'tvPurchaseDistribution' and method 'onViewClicked'");
    target.tvPurchaseDistribution = finder.castView(view, R.id.tv_purchase_distribution, "field 'tvPurchaseDistribution'");
    unbinder.tvPurchaseDistributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.tv_totalamount, "field 'tv_totalamount'");
    target.tv_totalamount = finder.castView(view, R.id.tv_totalamount, "field 'tv_totalamount'");
    view = finder.findRequiredView(source, R.id.tv_actamount, "field 'tv_actamount'");
    target.tv_actamount = finder.castView(view, R.id.tv_actamount, "field 'tv_actamount'");
    view = finder.findRequiredView(source, R.id.tv_owing, "field 'tv_owing'");
    target.tv_owing = finder.castView(view, R.id.tv_owing, "field 'tv_owing'");
    view = finder.findRequiredView(source, R.id.tv_quantity_show, "field 'tv_quantity_show'");
    target.tv_quantity_show = finder.castView(view, R.id.tv_quantity_show, "field 'tv_quantity_show'");
    // ll_back is bound only for its click and no field receives it, so unbind can only clear its
    // listener.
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
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the three views that received listeners, because one of them has no
   * target field through which it could be reached again.
   */
  protected static class InnerUnbinder<T extends BalanceDateOrderListActivity> implements Unbinder {
    private T target;

    View tvPurchaseOrderView;

    View tvPurchaseDistributionView;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Since target is nulled after the first call, this check rejects any second unbind with an
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenter = null;
      target.tvSave = null;
      target.toolbar = null;
      target.rl_list = null;
      target.sw_layout = null;
      // Listeners are removed through the stored views rather than the target fields, because
      // ll_back has no field and the fields are being nulled here.
      tvPurchaseOrderView.setOnClickListener(null);
      target.tvPurchaseOrder = null;
      tvPurchaseDistributionView.setOnClickListener(null);
      target.tvPurchaseDistribution = null;
      target.tv_count = null;
      target.tv_totalamount = null;
      target.tv_actamount = null;
      target.tv_owing = null;
      target.tv_quantity_show = null;
      llBackView.setOnClickListener(null);
    }
  }
}
