/*
 * Connects PDFConfigActivity to its layout: it looks up each view by id, stores it in the
 * activity's fields and routes clicks to the activity's onViewClicked. bind does all the lookups
 * at once and returns an InnerUnbinder. That unbinder keeps every view that got a click listener,
 * because several of those views are never stored on the activity. Calling unbind later removes
 * those listeners and nulls the activity's view fields. It may be called only once per bind.
 */
package cn.dradafen.base.hd.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * Bound to PDFConfigActivity or a subclass of it, so the same lookups work for any subtype that
 * keeps these fields and onViewClicked.
 */
public class PDFConfigActivity$$ViewBinder<T extends PDFConfigActivity> implements ViewBinder<T> {
  /**
   * Fills the target's fields and wires click listeners in one pass over the layout rooted at
   * source. The returned Unbinder is the only handle that can undo this pass.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so each view that gets a click listener can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at once if the id is missing from the inflated layout; the quoted
    // text names the field or method in that failure message.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'");
    target.tv_center = finder.castView(view, R.id.tv_center, "field 'tv_center'");
    view = finder.findRequiredView(source, R.id.tv_sumtype0, "field 'tv_sumtype0' and method 'onViewClicked'");
    target.tv_sumtype0 = finder.castView(view, R.id.tv_sumtype0, "field 'tv_sumtype0'");
    // Recorded so that unbind can detach the listener again without looking the view up a second
    // time.
    unbinder.tvSumtype0View = view;
    // The debouncing listener collapses rapid repeat taps, so a double tap does not run
    // onViewClicked twice in a row. Every clickable id in this method goes to the same
    // onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sumtype1, "field 'tv_sumtype1' and method 'onViewClicked'");
    target.tv_sumtype1 = finder.castView(view, R.id.tv_sumtype1, "field 'tv_sumtype1'");
    unbinder.tvSumtype1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sumtype2, "field 'tv_sumtype2' and method 'onViewClicked'");
    target.tv_sumtype2 = finder.castView(view, R.id.tv_sumtype2, "field 'tv_sumtype2'");
    unbinder.tvSumtype2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toggle buttons get fields but no click listener here; the activity attaches its own
    // checked-change listeners to them after binding.
    view = finder.findRequiredView(source, R.id.tgbtn_remark, "field 'tgbtnRemark'");
    target.tgbtnRemark = finder.castView(view, R.id.tgbtn_remark, "field 'tgbtnRemark'");
    view = finder.findRequiredView(source, R.id.tgbtn_orderdate, "field 'tgbtnOrderdate'");
    target.tgbtnOrderdate = finder.castView(view, R.id.tgbtn_orderdate, "field 'tgbtnOrderdate'");
    view = finder.findRequiredView(source, R.id.tgbtn_orderno, "field 'tgbtnOrderno'");
    target.tgbtnOrderno = finder.castView(view, R.id.tgbtn_orderno, "field 'tgbtnOrderno'");
    view = finder.findRequiredView(source, R.id.tgbtn_itemno, "field 'tgbtnItemno'");
    target.tgbtnItemno = finder.castView(view, R.id.tgbtn_itemno, "field 'tgbtnItemno'");
    view = finder.findRequiredView(source, R.id.tgbtn_productname, "field 'tgbtnProductname'");
    target.tgbtnProductname = finder.castView(view, R.id.tgbtn_productname, "field 'tgbtnProductname'");
    view = finder.findRequiredView(source, R.id.tgbtn_originprice, "field 'tgbtnOriginprice'");
    target.tgbtnOriginprice = finder.castView(view, R.id.tgbtn_originprice, "field 'tgbtnOriginprice'");
    view = finder.findRequiredView(source, R.id.tgbtn_rebate, "field 'tgbtnRebate'");
    target.tgbtnRebate = finder.castView(view, R.id.tgbtn_rebate, "field 'tgbtnRebate'");
    view = finder.findRequiredView(source, R.id.tgbtn_price, "field 'tgbtnPrice'");
    target.tgbtnPrice = finder.castView(view, R.id.tgbtn_price, "field 'tgbtnPrice'");
    view = finder.findRequiredView(source, R.id.tgbtn_quantity, "field 'tgbtnQuantity'");
    target.tgbtnQuantity = finder.castView(view, R.id.tgbtn_quantity, "field 'tgbtnQuantity'");
    view = finder.findRequiredView(source, R.id.tgbtn_amount, "field 'tgbtnAmount'");
    target.tgbtnAmount = finder.castView(view, R.id.tgbtn_amount, "field 'tgbtnAmount'");
    view = finder.findRequiredView(source, R.id.tgbtn_ordername, "field 'tgbtnOrdername'");
    target.tgbtnOrdername = finder.castView(view, R.id.tgbtn_ordername, "field 'tgbtnOrdername'");
    view = finder.findRequiredView(source, R.id.tgbtn_sellname, "field 'tgbtnSellname'");
    target.tgbtnSellname = finder.castView(view, R.id.tgbtn_sellname, "field 'tgbtnSellname'");
    view = finder.findRequiredView(source, R.id.tgbtn_shop, "field 'tgbtnShop'");
    target.tgbtnShop = finder.castView(view, R.id.tgbtn_shop, "field 'tgbtnShop'");
    view = finder.findRequiredView(source, R.id.tv_clientname, "field 'tvClientname'");
    target.tvClientname = finder.castView(view, R.id.tv_clientname, "field 'tvClientname'");
    view = finder.findRequiredView(source, R.id.tgbtn_clientname, "field 'tgbtnClientname'");
    target.tgbtnClientname = finder.castView(view, R.id.tgbtn_clientname, "field 'tgbtnClientname'");
    view = finder.findRequiredView(source, R.id.tgbtn_picture, "field 'tgbtn_picture'");
    target.tgbtn_picture = finder.castView(view, R.id.tgbtn_picture, "field 'tgbtn_picture'");
    view = finder.findRequiredView(source, R.id.tgbtn_special, "field 'tgbtn_special'");
    target.tgbtn_special = finder.castView(view, R.id.tgbtn_special, "field 'tgbtn_special'");
    // This row is both stored as a field, since the activity shows or hides it, and made
    // clickable, so it needs a field and an unbinder slot.
    view = finder.findRequiredView(source, R.id.lltgbtn_picture, "field 'lltgbtn_picture' and method 'onViewClicked'");
    target.lltgbtn_picture = finder.castView(view, R.id.lltgbtn_picture, "field 'lltgbtn_picture'");
    unbinder.lltgbtnPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The content container and the scroll view are only stored, with no listener, so unbind just
    // nulls them.
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // The save control is stored as a field and also routed to onViewClicked, where it starts the
    // upload of the configuration.
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    unbinder.llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the rows are bound for clicks only: the activity has no field for them, so the
    // unbinder holds the only reference kept by this binding.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_remrk, "method 'onViewClicked'");
    unbinder.llRemrkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_orderdate, "method 'onViewClicked'");
    unbinder.llOrderdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_orderno, "method 'onViewClicked'");
    unbinder.llOrdernoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_itemno, "method 'onViewClicked'");
    unbinder.llItemnoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_productname, "method 'onViewClicked'");
    unbinder.lltgbtnProductnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_originprice, "method 'onViewClicked'");
    unbinder.lltgbtnOriginpriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_rebate, "method 'onViewClicked'");
    unbinder.lltgbtnRebateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_price, "method 'onViewClicked'");
    unbinder.lltgbtnPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_quantity, "method 'onViewClicked'");
    unbinder.lltgbtnQuantityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_amount, "method 'onViewClicked'");
    unbinder.lltgbtnAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_ordername, "method 'onViewClicked'");
    unbinder.lltgbtnOrdernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_sellname, "method 'onViewClicked'");
    unbinder.lltgbtnSellnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_shop, "method 'onViewClicked'");
    unbinder.lltgbtnShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_clientname, "method 'onViewClicked'");
    unbinder.lltgbtnClientnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_special, "method 'onViewClicked'");
    unbinder.lltgbtnSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Returned only after every lookup has succeeded. If any lookup fails, the exception escapes
    // and no unbinder reaches the caller.
    return unbinder;
  }

  /**
   * A protected hook, so a binder for a subclass can return its own unbinder type while reusing
   * bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus every view that received a click listener. A null target marks the
   * bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends PDFConfigActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is what makes a second unbind call detectable.
     */
    private T target;

    /**
     * Each of these View fields mirrors one listener set in bind and must be filled before unbind
     * runs, since unbind dereferences them without a null check.
     */
    View tvSumtype0View;

    View tvSumtype1View;

    View tvSumtype2View;

    View lltgbtnPictureView;

    View llSaveView;

    View llBackView;

    View llRemrkView;

    View llOrderdateView;

    View llOrdernoView;

    View llItemnoView;

    View lltgbtnProductnameView;

    View lltgbtnOriginpriceView;

    View lltgbtnRebateView;

    View lltgbtnPriceView;

    View lltgbtnQuantityView;

    View lltgbtnAmountView;

    View lltgbtnOrdernameView;

    View lltgbtnSellnameView;

    View lltgbtnShopView;

    View lltgbtnClientnameView;

    View lltgbtnSpecialView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the once-only guard and the clearing of target cannot be bypassed by a subclass;
     * subclasses extend unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // Calling unbind twice throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Runs the per-field clearing while target is still set, then drops the reference so the
      // activity is no longer reachable from this object.
      unbind(target);
      this.target = null;
    }

    /**
     * Reverses bind: it removes each click listener and nulls each activity field that bind
     * assigned.
     */
    protected void unbind(T target) {
      target.tv_center = null;
      // The listener is removed before the field is nulled; the stored View here is the same
      // object that the target field points to.
      tvSumtype0View.setOnClickListener(null);
      target.tv_sumtype0 = null;
      tvSumtype1View.setOnClickListener(null);
      target.tv_sumtype1 = null;
      tvSumtype2View.setOnClickListener(null);
      target.tv_sumtype2 = null;
      target.tgbtnRemark = null;
      target.tgbtnOrderdate = null;
      target.tgbtnOrderno = null;
      target.tgbtnItemno = null;
      target.tgbtnProductname = null;
      target.tgbtnOriginprice = null;
      target.tgbtnRebate = null;
      target.tgbtnPrice = null;
      target.tgbtnQuantity = null;
      target.tgbtnAmount = null;
      target.tgbtnOrdername = null;
      target.tgbtnSellname = null;
      target.tgbtnShop = null;
      target.tvClientname = null;
      target.tgbtnClientname = null;
      target.tgbtn_picture = null;
      target.tgbtn_special = null;
      lltgbtnPictureView.setOnClickListener(null);
      target.lltgbtn_picture = null;
      target.llContent = null;
      target.scrollView = null;
      llSaveView.setOnClickListener(null);
      target.llSave = null;
      // These rows were never stored on the activity, so only their listeners are removed; no
      // target field exists to null.
      llBackView.setOnClickListener(null);
      llRemrkView.setOnClickListener(null);
      llOrderdateView.setOnClickListener(null);
      llOrdernoView.setOnClickListener(null);
      llItemnoView.setOnClickListener(null);
      lltgbtnProductnameView.setOnClickListener(null);
      lltgbtnOriginpriceView.setOnClickListener(null);
      lltgbtnRebateView.setOnClickListener(null);
      lltgbtnPriceView.setOnClickListener(null);
      lltgbtnQuantityView.setOnClickListener(null);
      lltgbtnAmountView.setOnClickListener(null);
      lltgbtnOrdernameView.setOnClickListener(null);
      lltgbtnSellnameView.setOnClickListener(null);
      lltgbtnShopView.setOnClickListener(null);
      lltgbtnClientnameView.setOnClickListener(null);
      lltgbtnSpecialView.setOnClickListener(null);
    }
  }
}
