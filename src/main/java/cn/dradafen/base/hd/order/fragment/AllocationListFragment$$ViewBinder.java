/*
 * Binds AllocationListFragment's layout to its fields and click handling. bind looks up each
 * required view in source by resource id, casts it and stores it on the target. Clickable views
 * also get a DebouncingOnClickListener that forwards to target.onViewClicked. Each clickable view
 * is recorded on the InnerUnbinder that bind returns. Calling unbind on it clears the target's
 * fields and detaches those listeners, and a second call throws because the first one drops the
 * target reference.
 */
package cn.dradafen.base.hd.order.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * Assigns the fragment's package-private fields directly, which works only because this class is
 * declared in the same package as AllocationListFragment.
 */
public class AllocationListFragment$$ViewBinder<T extends AllocationListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found; createUnbinder is the hook a subclass can override to supply its own
    // unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted description when the id is missing from source, and
    // castView then checks the view type, so a layout without one of these ids fails at bind time
    // rather than later with a null field.
    target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.rl_list = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rl_list, "field 'rl_list'"), R.id.rl_list, "field 'rl_list'");
    target.sw_layout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    target.tv_orderno = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderno, "field 'tv_orderno'"), R.id.tv_orderno, "field 'tv_orderno'");
    // One local is reused for every clickable view. Each block finds the view, stores the typed
    // field, records the raw view on the unbinder so its listener can be removed later, and then
    // attaches the listener.
    View view2;
    view2 = (View) finder.findRequiredView(source, R.id.tv_purchase_out, "field 'tv_purchase_out' and method 'onViewClicked'");
    target.tv_purchase_out = (TextView) finder.castView(view2, R.id.tv_purchase_out, "field 'tv_purchase_out'");
    unbinder.tvPurchaseOutView = view2;
    // The debouncing listener drops a click that follows too quickly after the one it just
    // handled, so a fast double tap reaches onViewClicked once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view funnels into the same target method, which tells the views apart by
        // their id.
        target.onViewClicked(p0);
      }
    });
    view2 = (View) finder.findRequiredView(source, R.id.tv_purchase_in, "field 'tv_purchase_in' and method 'onViewClicked'");
    target.tv_purchase_in = (TextView) finder.castView(view2, R.id.tv_purchase_in, "field 'tv_purchase_in'");
    unbinder.tvPurchaseInView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = (View) finder.findRequiredView(source, R.id.tv_purchase_order, "field 'tvPurchaseOrder' and method 'onViewClicked'");
    target.tvPurchaseOrder = (TextView) finder.castView(view2, R.id.tv_purchase_order, "field 'tvPurchaseOrder'");
    unbinder.tvPurchaseOrderView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = (View) finder.findRequiredView(source, R.id.tv_purchase_distribution, "field 'tvPurchaseDistribution' and method 'onViewClicked'");
    target.tvPurchaseDistribution = (TextView) finder.castView(view2, R.id.tv_purchase_distribution, "field 'tvPurchaseDistribution'");
    unbinder.tvPurchaseDistributionView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = (View) finder.findRequiredView(source, R.id.tv_purchase_cancle, "field 'tvPurchaseCancle' and method 'onViewClicked'");
    target.tvPurchaseCancle = (TextView) finder.castView(view2, R.id.tv_purchase_cancle, "field 'tvPurchaseCancle'");
    unbinder.tvPurchaseCancleView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = (View) finder.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onViewClicked'");
    target.iv_search = (LinearLayout) finder.castView(view2, R.id.iv_search, "field 'iv_search'");
    unbinder.ivSearchView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = (View) finder.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
    target.iv_add = (LinearLayout) finder.castView(view2, R.id.iv_add, "field 'iv_add'");
    unbinder.ivAddView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    // ll_back, ll_add and ll_search get a click handler but no field on the target; the unbinder
    // is the only place they are kept, so that their listeners can be cleared.
    view2 = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = (View) finder.findRequiredView(source, R.id.ll_add, "method 'onViewClicked'");
    unbinder.llAddView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = (View) finder.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    unbinder.llSearchView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The returned unbinder must be kept by the caller; it is the only holder of the clickable
    // views needed to remove their listeners.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * The target field doubles as the already-unbound flag: it is non-null between bind and the
   * first unbind.
   */
  protected static class InnerUnbinder<T extends AllocationListFragment> implements Unbinder {
    private T target;

    View tvPurchaseOutView;

    View tvPurchaseInView;

    View tvPurchaseOrderView;

    View tvPurchaseDistributionView;

    View tvPurchaseCancleView;

    View ivSearchView;

    View ivAddView;

    View llBackView;

    View llAddView;

    View llSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind lands here, because the first call left target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared through the overridable unbind(T) before the reference is dropped, so
      // an override still receives the live target.
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every field that bind set and removes each listener it attached. It relies on bind
     * having filled all ten view fields, since each one is dereferenced without a check.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.rl_list = null;
      target.sw_layout = null;
      target.tv_orderno = null;
      tvPurchaseOutView.setOnClickListener(null);
      target.tv_purchase_out = null;
      tvPurchaseInView.setOnClickListener(null);
      target.tv_purchase_in = null;
      tvPurchaseOrderView.setOnClickListener(null);
      target.tvPurchaseOrder = null;
      tvPurchaseDistributionView.setOnClickListener(null);
      target.tvPurchaseDistribution = null;
      tvPurchaseCancleView.setOnClickListener(null);
      target.tvPurchaseCancle = null;
      ivSearchView.setOnClickListener(null);
      target.iv_search = null;
      ivAddView.setOnClickListener(null);
      target.iv_add = null;
      target.toolbar = null;
      llBackView.setOnClickListener(null);
      llAddView.setOnClickListener(null);
      llSearchView.setOnClickListener(null);
    }
  }
}
