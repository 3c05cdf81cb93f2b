/*
 * Wires FeeForCustomerActivity to its layout: each view is looked up by resource id, cast, and
 * stored in the matching activity field. Eight views also get a debouncing click listener that
 * forwards to the activity's single onViewClicked handler. The InnerUnbinder returned from bind
 * keeps references to those clickable views. Its unbind call later detaches their listeners and
 * nulls every field that bind filled. The unbinder may be cleared only once.
 */
package cn.dradafen.base.hd.customer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * Binder for FeeForCustomerActivity and its subclasses; T is the concrete activity type whose
 * package-visible fields are assigned directly.
 */
public class FeeForCustomerActivity$$ViewBinder<T extends cn.dradafen.base.hd.customer.FeeForCustomerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A single local is reused for each view that needs both a field and a listener, so the same
    // instance is stored, cast and given a click handler.
    View view;
    // findRequiredView fails with an exception naming the description string when the id is absent
    // from source, so a layout missing any of these ids stops binding at that view.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tvCustmer = finder.castView(finder.findRequiredView(source, R.id.tv_custmer, "field 'tvCustmer'"), R.id.tv_custmer, "field 'tvCustmer'");
    target.tvBalance = finder.castView(finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'"), R.id.tv_balance, "field 'tvBalance'");
    // The description names both the field and the handler method, so a lookup failure reports
    // both uses of the view.
    view = finder.findRequiredView(source, R.id.tv_selectorder, "field 'tvSelectorder' and method 'onViewClicked'");
    target.tvSelectorder = finder.castView(view, R.id.tv_selectorder, "field 'tvSelectorder'");
    // Stored so unbind can remove this exact view's listener even after the activity field has
    // been nulled.
    unbinder.tvSelectorderView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // dispatched, so rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All handlers share one target method; the activity tells them apart by the clicked
        // view's id.
        target.onViewClicked(v);
      }
    });
    target.llSelectorder = finder.castView(finder.findRequiredView(source, R.id.ll_selectorder, "field 'llSelectorder'"), R.id.ll_selectorder, "field 'llSelectorder'");
    target.ll_actamount = finder.castView(finder.findRequiredView(source, R.id.ll_actamount, "field 'll_actamount'"), R.id.ll_actamount, "field 'll_actamount'");
    view = finder.findRequiredView(source, R.id.met_smallamount, "field 'metSmallamount' and method 'onViewClicked'");
    target.metSmallamount = finder.castView(view, R.id.met_smallamount, "field 'metSmallamount'");
    unbinder.metSmallamountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvActamount = finder.castView(finder.findRequiredView(source, R.id.tv_actamount, "field 'tvActamount'"), R.id.tv_actamount, "field 'tvActamount'");
    view = finder.findRequiredView(source, R.id.tv_payamount, "field 'tvPayamount' and method 'onViewClicked'");
    target.tvPayamount = finder.castView(view, R.id.tv_payamount, "field 'tvPayamount'");
    unbinder.tvPayamountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvActamount1 = finder.castView(finder.findRequiredView(source, R.id.tv_actamount1, "field 'tvActamount1'"), R.id.tv_actamount1, "field 'tvActamount1'");
    target.tvPayamount1 = finder.castView(finder.findRequiredView(source, R.id.tv_payamount1, "field 'tvPayamount1'"), R.id.tv_payamount1, "field 'tvPayamount1'");
    target.tvOwing = finder.castView(finder.findRequiredView(source, R.id.tv_owing, "field 'tvOwing'"), R.id.tv_owing, "field 'tvOwing'");
    view = finder.findRequiredView(source, R.id.tv_bdate, "field 'tvBdate' and method 'onViewClicked'");
    target.tvBdate = finder.castView(view, R.id.tv_bdate, "field 'tvBdate'");
    unbinder.tvBdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCustmerName = finder.castView(finder.findRequiredView(source, R.id.tv_custmer_name, "field 'tvCustmerName'"), R.id.tv_custmer_name, "field 'tvCustmerName'");
    target.etMemo = finder.castView(finder.findRequiredView(source, R.id.et_memo, "field 'etMemo'"), R.id.et_memo, "field 'etMemo'");
    view = finder.findRequiredView(source, R.id.tv_shippermobile, "field 'tv_shippermobile' and method 'onViewClicked'");
    target.tv_shippermobile = finder.castView(view, R.id.tv_shippermobile, "field 'tv_shippermobile'");
    unbinder.tvShippermobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_shippername = finder.castView(finder.findRequiredView(source, R.id.tv_shippername, "field 'tv_shippername'"), R.id.tv_shippername, "field 'tv_shippername'");
    target.ll_shipper = finder.castView(finder.findRequiredView(source, R.id.ll_shipper, "field 'll_shipper'"), R.id.ll_shipper, "field 'll_shipper'");
    target.ll_root = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    // ll_back, ll_order and ll_save have no activity field, only a click handler, so the unbinder
    // field is the sole reference kept to them.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    unbinder.llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    unbinder.llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The caller must keep this unbinder and call unbind once to release the activity's views.
    return unbinder;
  }

  /**
   * Overridable hook so a binder for a subclass can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity plus the eight views that received listeners in bind, which are the ones
   * whose listeners must be removed later.
   */
  protected static class InnerUnbinder<T extends cn.dradafen.base.hd.customer.FeeForCustomerActivity> implements Unbinder {
    View llBackView;

    View llOrderView;

    View llSaveView;

    View metSmallamountView;

    View tvBdateView;

    View tvPayamountView;

    View tvSelectorderView;

    View tvShippermobileView;

    /**
     * Set to null after the first unbind; that null is what the guard in unbind() checks.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of silently running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target lets the activity be collected even if this unbinder is still
      // referenced elsewhere.
      target = null;
    }

    /**
     * Mirrors bind: each listener is removed before the field that pointed to the same view is
     * nulled. Overriders should call this to keep the base fields cleared.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      target.tvCustmer = null;
      target.tvBalance = null;
      // setOnClickListener(null) breaks the reference from the view back to the anonymous
      // listener, which captured target.
      tvSelectorderView.setOnClickListener(null);
      target.tvSelectorder = null;
      target.llSelectorder = null;
      target.ll_actamount = null;
      metSmallamountView.setOnClickListener(null);
      target.metSmallamount = null;
      target.tvActamount = null;
      tvPayamountView.setOnClickListener(null);
      target.tvPayamount = null;
      target.tvActamount1 = null;
      target.tvPayamount1 = null;
      target.tvOwing = null;
      tvBdateView.setOnClickListener(null);
      target.tvBdate = null;
      target.tvCustmerName = null;
      target.etMemo = null;
      tvShippermobileView.setOnClickListener(null);
      target.tv_shippermobile = null;
      target.tv_shippername = null;
      target.ll_shipper = null;
      target.ll_root = null;
      target.scrollView = null;
      // The last three views were bound only for clicks, so removing their listeners is all that
      // is needed.
      llBackView.setOnClickListener(null);
      llOrderView.setOnClickListener(null);
      llSaveView.setOnClickListener(null);
    }
  }
}
