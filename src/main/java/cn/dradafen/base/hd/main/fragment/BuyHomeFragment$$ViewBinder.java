/*
 * Connects BuyHomeFragment's view fields and click handling to a layout. bind looks up each
 * required view by resource id, casts it into the matching field on the target, and gives each
 * clickable view a debouncing listener. Every one of those listeners forwards the clicked view to
 * the single onViewClicked method. Each view that gets a listener is also kept on an
 * InnerUnbinder, which bind returns; a later unbind removes those listeners and nulls the
 * fragment's fields. A second unbind throws because the target has already been cleared. bind
 * needs the source view tree to exist, since a missing id makes the lookup throw instead of
 * leaving a null field.
 */
package cn.dradafen.base.hd.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * Generic over T so subclasses of BuyHomeFragment reuse the same bindings; fields are assigned on
 * target directly, so they must be visible from this package.
 */
public class BuyHomeFragment$$ViewBinder<T extends BuyHomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that gets a listener can be stored on it as soon
    // as it is bound; createUnbinder lets a subclass supply its own InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Shared holder for the view being bound; it has to be copied into the unbinder field before
    // the next lookup overwrites it.
    View view;
    // The description string only feeds the error message; if R.id.tv_day is absent from source,
    // the lookup throws here and none of the later fields are bound.
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tv_day' and method 'onViewClicked'");
    // castView converts the found view to the field's declared type, and a type mismatch fails
    // with a message naming the field.
    target.tv_day = finder.castView(view, R.id.tv_day, "field 'tv_day'");
    unbinder.tvDayView = view;
    // Each clickable view gets its own listener instance, but all of them call the same
    // onViewClicked(View), so that handler has to tell views apart by the view it receives, for
    // example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final and captured here, so the listener keeps the fragment reachable from the
        // view until unbind sets the listener to null.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_day1, "field 'tv_day1' and method 'onViewClicked'");
    target.tv_day1 = finder.castView(view, R.id.tv_day1, "field 'tv_day1'");
    unbinder.tvDay1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_goods, "field 'iv_goods' and method 'onViewClicked'");
    target.iv_goods = finder.castView(view, R.id.iv_goods, "field 'iv_goods'");
    unbinder.ivGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_iconsm, "field 'iv_iconsm' and method 'onViewClicked'");
    target.iv_iconsm = finder.castView(view, R.id.iv_iconsm, "field 'iv_iconsm'");
    unbinder.ivIconsmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_check, "field 'tv_all_check' and method 'onViewClicked'");
    target.tv_all_check = finder.castView(view, R.id.tv_all_check, "field 'tv_all_check'");
    unbinder.tvAllCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only binding: no listener is attached, so nothing is stored on the unbinder and unbind
    // only nulls the field.
    target.ll_staysearch = finder.castView(finder.findRequiredView(source, R.id.ll_staysearch, "field 'll_staysearch'"), R.id.ll_staysearch, "field 'll_staysearch'");
    view = finder.findRequiredView(source, R.id.tgbtn_stay, "field 'tgbtn_stay' and method 'onViewClicked'");
    target.tgbtn_stay = finder.castView(view, R.id.tgbtn_stay, "field 'tgbtn_stay'");
    unbinder.tgbtnStayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCenter and toolbar are field-only as well, so neither gets a slot on the unbinder.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_custmer, "field 'tv_custmer' and method 'onViewClicked'");
    target.tv_custmer = finder.castView(view, R.id.tv_custmer, "field 'tv_custmer'");
    unbinder.tvCustmerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_custmer1, "field 'tv_custmer1' and method 'onViewClicked'");
    target.tv_custmer1 = finder.castView(view, R.id.tv_custmer1, "field 'tv_custmer1'");
    unbinder.tvCustmer1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_order = finder.castView(finder.findRequiredView(source, R.id.ll_order, "field 'll_order'"), R.id.ll_order, "field 'll_order'");
    target.ll_stay = finder.castView(finder.findRequiredView(source, R.id.ll_stay, "field 'll_stay'"), R.id.ll_stay, "field 'll_stay'");
    target.ll_root = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'tv_shop' and method 'onViewClicked'");
    target.tv_shop = finder.castView(view, R.id.tv_shop, "field 'tv_shop'");
    unbinder.tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_paytype, "field 'tv_paytype' and method 'onViewClicked'");
    target.tv_paytype = finder.castView(view, R.id.tv_paytype, "field 'tv_paytype'");
    unbinder.tvPaytypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recedetype, "field 'tv_recedetype' and method 'onViewClicked'");
    target.tv_recedetype = finder.castView(view, R.id.tv_recedetype, "field 'tv_recedetype'");
    unbinder.tvRecedetypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_checktype, "field 'tv_checktype' and method 'onViewClicked'");
    target.tv_checktype = finder.castView(view, R.id.tv_checktype, "field 'tv_checktype'");
    unbinder.tvChecktypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_quantity = finder.castView(finder.findRequiredView(source, R.id.tv_quantity, "field 'tv_quantity'"), R.id.tv_quantity, "field 'tv_quantity'");
    target.tv_actamount = finder.castView(finder.findRequiredView(source, R.id.tv_actamount, "field 'tv_actamount'"), R.id.tv_actamount, "field 'tv_actamount'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    unbinder.tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    unbinder.tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the resource id: rl_list is filled from R.id.rl_view, so
    // renaming either side must keep this pairing.
    target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_view, "field 'rl_list'"), R.id.rl_view, "field 'rl_list'");
    target.sw_layout = finder.castView(finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'"), R.id.sw_layout, "field 'sw_layout'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onViewClicked'");
    target.iv_del = finder.castView(view, R.id.iv_del, "field 'iv_del'");
    unbinder.ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cet_text, "field 'cet_text' and method 'onViewClicked'");
    target.cet_text = finder.castView(view, R.id.cet_text, "field 'cet_text'");
    unbinder.cetTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_good = finder.castView(finder.findRequiredView(source, R.id.rl_good, "field 'rl_good'"), R.id.rl_good, "field 'rl_good'");
    target.tv_del = finder.castView(finder.findRequiredView(source, R.id.tv_del, "field 'tv_del'"), R.id.tv_del, "field 'tv_del'");
    target.tv_orderno = finder.castView(finder.findRequiredView(source, R.id.tv_orderno, "field 'tv_orderno'"), R.id.tv_orderno, "field 'tv_orderno'");
    view = finder.findRequiredView(source, R.id.tv_zdy, "field 'tv_zdy' and method 'onViewClicked'");
    target.tv_zdy = finder.castView(view, R.id.tv_zdy, "field 'tv_zdy'");
    unbinder.tvZdyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ktxd, "field 'tv_ktxd' and method 'onViewClicked'");
    target.tv_ktxd = finder.castView(view, R.id.tv_ktxd, "field 'tv_ktxd'");
    unbinder.tvKtxdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // In the same way, iv_search2 is filled from R.id.iv_search, and the stored view goes to
    // ivSearchView.
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search2' and method 'onViewClicked'");
    target.iv_search2 = finder.castView(view, R.id.iv_search, "field 'iv_search2'");
    unbinder.ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Method-only binding: the fragment has no field for ll_search, so the unbinder holds the only
    // reference it needs to detach the listener.
    view = finder.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    unbinder.llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also method-only; clicks reach onViewClicked, but no fragment field is assigned.
    view = finder.findRequiredView(source, R.id.ll_add, "method 'onViewClicked'");
    unbinder.llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last method-only view; it is handled like ll_search and ll_add.
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    unbinder.ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must keep this object to release the bindings later; bind itself keeps no
    // reference to it.
    return unbinder;
  }

  /**
   * Protected hook called once at the start of bind; an override must return an unbinder whose
   * view fields bind can fill.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that received a listener; its View fields are package-private
   * so bind in the outer class can set them directly.
   */
  protected static class InnerUnbinder<T extends BuyHomeFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind completes; null means the bindings are already
     * cleared.
     */
    private T target;

    /**
     * One field per clickable view, set in bind; field-only views have no slot here because
     * nothing has to be detached from them.
     */
    View tvDayView;

    View tvDay1View;

    View llBackView;

    View ivGoodsView;

    View ivIconsmView;

    View tvAllCheckView;

    View tgbtnStayView;

    View tvCustmerView;

    View tvCustmer1View;

    View tvShopView;

    View tvPaytypeView;

    View tvRecedetypeView;

    View tvChecktypeView;

    View tvLeftView;

    View tvRightView;

    View ivDelView;

    View cetTextView;

    View tvZdyView;

    View tvKtxdView;

    View ivSearchView;

    View llSearchView;

    View llAddView;

    View ivAddView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds the target already null and throws IllegalStateException instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so if clearing throws, the target stays set.
      this.target = null;
    }

    /**
     * Removes each listener before nulling the matching field, in the same order as bind; it
     * relies on bind having completed, because every stored view is dereferenced here.
     */
    protected void unbind(T target) {
      tvDayView.setOnClickListener(null);
      target.tv_day = null;
      tvDay1View.setOnClickListener(null);
      target.tv_day1 = null;
      llBackView.setOnClickListener(null);
      target.llBack = null;
      ivGoodsView.setOnClickListener(null);
      target.iv_goods = null;
      ivIconsmView.setOnClickListener(null);
      target.iv_iconsm = null;
      tvAllCheckView.setOnClickListener(null);
      target.tv_all_check = null;
      // Field-only views are simply nulled, since they never got a listener.
      target.ll_staysearch = null;
      tgbtnStayView.setOnClickListener(null);
      target.tgbtn_stay = null;
      target.tvCenter = null;
      target.toolbar = null;
      tvCustmerView.setOnClickListener(null);
      target.tv_custmer = null;
      tvCustmer1View.setOnClickListener(null);
      target.tv_custmer1 = null;
      target.ll_order = null;
      target.ll_stay = null;
      target.ll_root = null;
      tvShopView.setOnClickListener(null);
      target.tv_shop = null;
      tvPaytypeView.setOnClickListener(null);
      target.tv_paytype = null;
      tvRecedetypeView.setOnClickListener(null);
      target.tv_recedetype = null;
      tvChecktypeView.setOnClickListener(null);
      target.tv_checktype = null;
      target.tv_quantity = null;
      target.tv_actamount = null;
      tvLeftView.setOnClickListener(null);
      target.tvLeft = null;
      tvRightView.setOnClickListener(null);
      target.tvRight = null;
      target.rl_list = null;
      target.sw_layout = null;
      ivDelView.setOnClickListener(null);
      target.iv_del = null;
      cetTextView.setOnClickListener(null);
      target.cet_text = null;
      target.rl_good = null;
      target.tv_del = null;
      target.tv_orderno = null;
      tvZdyView.setOnClickListener(null);
      target.tv_zdy = null;
      tvKtxdView.setOnClickListener(null);
      target.tv_ktxd = null;
      ivSearchView.setOnClickListener(null);
      target.iv_search2 = null;
      // These three views have no fragment field, so only their listeners are removed.
      llSearchView.setOnClickListener(null);
      llAddView.setOnClickListener(null);
      ivAddView.setOnClickListener(null);
    }
  }
}
