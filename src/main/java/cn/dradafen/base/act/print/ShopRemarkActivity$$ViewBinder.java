/*
 * Wires the views of ShopRemarkActivity for the Butter Knife library. bind looks up each required
 * view by resource id in the source, casts it into the activity field of the same name, and gives
 * each clickable view a debouncing click listener that forwards to target.onViewClicked. Every
 * view that gets a listener is also stored in an InnerUnbinder, which bind returns. Calling that
 * unbinder's unbind later removes those listeners and nulls the activity's view fields. bind must
 * run before the activity reads any bound field, and unbind may run only once, because a second
 * call throws.
 */
package cn.dradafen.base.act.print;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * T is bounded by ShopRemarkActivity, so every field assignment and every onViewClicked call below
 * resolves against that class or a subclass of it.
 */
public class ShopRemarkActivity$$ViewBinder<T extends ShopRemarkActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view with a listener can be recorded in it as
    // soon as it is found; a subclass can supply its own unbinder by overriding createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every lookup; it only carries the latest view from the find step through the cast
    // and the listener step.
    View view;
    // findRequiredView is the library's required lookup and fails when the id is missing from the
    // layout; the quoted text names the field and method so the error tells which binding broke.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    // castView converts the found view to the field's declared type (ImageView here), so a layout
    // view of another type fails at bind time, not later at use.
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // Kept so unbind can later remove the listener from this exact view.
    unbinder.llBackView = view;
    // The debouncing listener suppresses clicks fired in quick succession, so a fast double tap
    // reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share this single handler; onViewClicked tells them apart by
        // view.getId().
        target.onViewClicked(v);
      }
    });
    // tvCenter and toolbar only get fields and no listener, so the unbinder needs no reference to
    // them.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The toggle buttons are bound as fields only; their checked-change listeners are attached by
    // the activity itself once its config has loaded, not here.
    view = finder.findRequiredView(source, R.id.tgbtn_client, "field 'tgbtnClient'");
    target.tgbtnClient = finder.castView(view, R.id.tgbtn_client, "field 'tgbtnClient'");
    // Field names mix styles, such as tgbtnClient next to tgbtn_boldclient; each assignment must
    // use the activity's field name exactly as declared.
    view = finder.findRequiredView(source, R.id.tgbtn_boldclient, "field 'tgbtn_boldclient'");
    target.tgbtn_boldclient = finder.castView(view, R.id.tgbtn_boldclient, "field 'tgbtn_boldclient'");
    view = finder.findRequiredView(source, R.id.tgbtn_shopremark, "field 'tgbtnShopremark'");
    target.tgbtnShopremark = finder.castView(view, R.id.tgbtn_shopremark, "field 'tgbtnShopremark'");
    view = finder.findRequiredView(source, R.id.tgbtn_orderusername, "field 'tgbtn_orderusername'");
    target.tgbtn_orderusername = finder.castView(view, R.id.tgbtn_orderusername, "field 'tgbtn_orderusername'");
    view = finder.findRequiredView(source, R.id.tgbtn_sellusername, "field 'tgbtn_sellusername'");
    target.tgbtn_sellusername = finder.castView(view, R.id.tgbtn_sellusername, "field 'tgbtn_sellusername'");
    view = finder.findRequiredView(source, R.id.tgbtn_originprice, "field 'tgbtn_originprice'");
    target.tgbtn_originprice = finder.castView(view, R.id.tgbtn_originprice, "field 'tgbtn_originprice'");
    view = finder.findRequiredView(source, R.id.tgbtn_rebate, "field 'tgbtn_rebate'");
    target.tgbtn_rebate = finder.castView(view, R.id.tgbtn_rebate, "field 'tgbtn_rebate'");
    view = finder.findRequiredView(source, R.id.tgbtn_price, "field 'tgbtn_price'");
    target.tgbtn_price = finder.castView(view, R.id.tgbtn_price, "field 'tgbtn_price'");
    view = finder.findRequiredView(source, R.id.tgbtn_amount, "field 'tgbtn_amount'");
    target.tgbtn_amount = finder.castView(view, R.id.tgbtn_amount, "field 'tgbtn_amount'");
    view = finder.findRequiredView(source, R.id.tgbtn_unit, "field 'tgbtn_unit'");
    target.tgbtn_unit = finder.castView(view, R.id.tgbtn_unit, "field 'tgbtn_unit'");
    view = finder.findRequiredView(source, R.id.tgbtn_notpname, "field 'tgbtn_notpname'");
    target.tgbtn_notpname = finder.castView(view, R.id.tgbtn_notpname, "field 'tgbtn_notpname'");
    view = finder.findRequiredView(source, R.id.tgbtn_notitemno, "field 'tgbtn_notitemno'");
    target.tgbtn_notitemno = finder.castView(view, R.id.tgbtn_notitemno, "field 'tgbtn_notitemno'");
    view = finder.findRequiredView(source, R.id.tgbtn_notdetailno, "field 'tgbtn_notdetailno'");
    target.tgbtn_notdetailno = finder.castView(view, R.id.tgbtn_notdetailno, "field 'tgbtn_notdetailno'");
    view = finder.findRequiredView(source, R.id.tgbtn_notsellqty, "field 'tgbtn_notsellqty'");
    target.tgbtn_notsellqty = finder.castView(view, R.id.tgbtn_notsellqty, "field 'tgbtn_notsellqty'");
    view = finder.findRequiredView(source, R.id.tgbtn_notunqty, "field 'tgbtn_notunqty'");
    target.tgbtn_notunqty = finder.castView(view, R.id.tgbtn_notunqty, "field 'tgbtn_notunqty'");
    view = finder.findRequiredView(source, R.id.tgbtn_balance, "field 'tgbtn_balance'");
    target.tgbtn_balance = finder.castView(view, R.id.tgbtn_balance, "field 'tgbtn_balance'");
    view = finder.findRequiredView(source, R.id.tgbtn_boldbalance, "field 'tgbtn_boldbalance'");
    target.tgbtn_boldbalance = finder.castView(view, R.id.tgbtn_boldbalance, "field 'tgbtn_boldbalance'");
    view = finder.findRequiredView(source, R.id.tgbtn_integral, "field 'tgbtn_integral'");
    target.tgbtn_integral = finder.castView(view, R.id.tgbtn_integral, "field 'tgbtn_integral'");
    // tgbtn_order is bound to the field tgbtnOrder, while its row lltgbtn_order is bound further
    // down as a click target only.
    view = finder.findRequiredView(source, R.id.tgbtn_order, "field 'tgbtnOrder'");
    target.tgbtnOrder = finder.castView(view, R.id.tgbtn_order, "field 'tgbtnOrder'");
    // Like ll_back, ll_erwei and ll_qita are both a field and a click target, so each is cast,
    // stored in the unbinder and given a listener.
    view = finder.findRequiredView(source, R.id.ll_erwei, "field 'llErwei' and method 'onViewClicked'");
    target.llErwei = finder.castView(view, R.id.ll_erwei, "field 'llErwei'");
    unbinder.llErweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qita, "field 'llQita' and method 'onViewClicked'");
    target.llQita = finder.castView(view, R.id.ll_qita, "field 'llQita'");
    unbinder.llQitaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last two toggle fields; after them, only views that are click targets remain.
    view = finder.findRequiredView(source, R.id.tgbtn_notprintshopname, "field 'tgbtn_notprintshopname'");
    target.tgbtn_notprintshopname = finder.castView(view, R.id.tgbtn_notprintshopname, "field 'tgbtn_notprintshopname'");
    view = finder.findRequiredView(source, R.id.tgbtn_notprintpackage, "field 'tgbtn_notprintpackage'");
    target.tgbtn_notprintpackage = finder.castView(view, R.id.tgbtn_notprintpackage, "field 'tgbtn_notprintpackage'");
    // From here on the views get no activity field, so the unbinder's reference is the only one
    // this binder keeps for them; save's click triggers the config upload in onViewClicked.
    view = finder.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lltgbtn_ view is a clickable row around a toggle; onViewClicked reacts to a row click
    // by setting the matching toggle's checked state.
    view = finder.findRequiredView(source, R.id.lltgbtn_client, "method 'onViewClicked'");
    unbinder.lltgbtnClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_boldclient, "method 'onViewClicked'");
    unbinder.lltgbtnBoldclientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_shopremark, "method 'onViewClicked'");
    unbinder.lltgbtnShopremarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_notprintshopname, "method 'onViewClicked'");
    unbinder.lltgbtnNotprintshopnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_orderusername, "method 'onViewClicked'");
    unbinder.lltgbtnOrderusernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_sellusername, "method 'onViewClicked'");
    unbinder.lltgbtnSellusernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_notpname, "method 'onViewClicked'");
    unbinder.lltgbtnNotpnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_notitemno, "method 'onViewClicked'");
    unbinder.lltgbtnNotitemnoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_originprice, "method 'onViewClicked'");
    unbinder.lltgbtnOriginpriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_rebate, "method 'onViewClicked'");
    unbinder.lltgbtnRebateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_price, "method 'onViewClicked'");
    unbinder.lltgbtnPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_amount, "method 'onViewClicked'");
    unbinder.lltgbtnAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_unit, "method 'onViewClicked'");
    unbinder.lltgbtnUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lookups are independent of each other, so their order here does not affect the result.
    view = finder.findRequiredView(source, R.id.lltgbtn_order, "method 'onViewClicked'");
    unbinder.lltgbtnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_notdetailno, "method 'onViewClicked'");
    unbinder.lltgbtnNotdetailnoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_notsellqty, "method 'onViewClicked'");
    unbinder.lltgbtnNotsellqtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_notunqty, "method 'onViewClicked'");
    unbinder.lltgbtnNotunqtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_notprintpackage, "method 'onViewClicked'");
    unbinder.lltgbtnNotprintpackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_balance, "method 'onViewClicked'");
    unbinder.lltgbtnBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_boldbalance, "method 'onViewClicked'");
    unbinder.lltgbtnBoldbalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_integral, "method 'onViewClicked'");
    unbinder.lltgbtnIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The returned unbinder holds the target and every listener view until unbind is called.
    return unbinder;
  }

  /**
   * Subclass hook; the default unbinder keeps a strong reference to target until it is unbound.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Remembers the target and each view that got a click listener in bind, because most of those
   * views have no activity field through which they could be reached again.
   */
  protected static class InnerUnbinder<T extends ShopRemarkActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null marks the bindings as already
     * cleared.
     */
    private T target;

    /**
     * One field per view given a listener in bind. Every one of them must be filled there, since
     * unbind dereferences each without a null check.
     */
    View llBackView;

    View llErweiView;

    View llQitaView;

    /**
     * saveView and the lltgbtn fields below hold views that the activity has no field for.
     */
    View saveView;

    View lltgbtnClientView;

    View lltgbtnBoldclientView;

    View lltgbtnShopremarkView;

    View lltgbtnNotprintshopnameView;

    View lltgbtnOrderusernameView;

    View lltgbtnSellusernameView;

    View lltgbtnNotpnameView;

    View lltgbtnNotitemnoView;

    View lltgbtnOriginpriceView;

    View lltgbtnRebateView;

    View lltgbtnPriceView;

    View lltgbtnAmountView;

    View lltgbtnUnitView;

    View lltgbtnOrderView;

    View lltgbtnNotdetailnoView;

    View lltgbtnNotsellqtyView;

    View lltgbtnNotunqtyView;

    View lltgbtnNotprintpackageView;

    View lltgbtnBalanceView;

    View lltgbtnBoldbalanceView;

    View lltgbtnIntegralView;

    /**
     * Holds the same target that bind filled in, so unbind clears exactly that instance.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Copied to a local so the checked value is the one passed on, even though the field is
      // cleared right after.
      T target = this.target;
      // A repeated unbind fails loudly instead of silently clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The per-view cleanup runs while the target is still set, so a subclass override of
      // unbind(T) sees a live target.
      unbind(target);
      // Cleared last, so this unbinder no longer keeps the activity reachable.
      this.target = null;
    }

    /**
     * Removes each stored listener and nulls each bound field, following the order of bind.
     */
    protected void unbind(T target) {
      // Each anonymous listener captured target, so clearing it breaks the reference path from the
      // view back to the activity.
      this.llBackView.setOnClickListener(null);
      target.llBack = null;
      // Views without listeners only need their fields nulled.
      target.tvCenter = null;
      target.toolbar = null;
      target.tgbtnClient = null;
      target.tgbtn_boldclient = null;
      target.tgbtnShopremark = null;
      target.tgbtn_orderusername = null;
      target.tgbtn_sellusername = null;
      target.tgbtn_originprice = null;
      target.tgbtn_rebate = null;
      target.tgbtn_price = null;
      target.tgbtn_amount = null;
      target.tgbtn_unit = null;
      target.tgbtn_notpname = null;
      target.tgbtn_notitemno = null;
      target.tgbtn_notdetailno = null;
      target.tgbtn_notsellqty = null;
      target.tgbtn_notunqty = null;
      target.tgbtn_balance = null;
      target.tgbtn_boldbalance = null;
      target.tgbtn_integral = null;
      target.tgbtnOrder = null;
      this.llErweiView.setOnClickListener(null);
      target.llErwei = null;
      this.llQitaView.setOnClickListener(null);
      target.llQita = null;
      target.tgbtn_notprintshopname = null;
      target.tgbtn_notprintpackage = null;
      // The remaining views were never assigned to activity fields, so only their listeners are
      // removed.
      this.saveView.setOnClickListener(null);
      this.lltgbtnClientView.setOnClickListener(null);
      this.lltgbtnBoldclientView.setOnClickListener(null);
      this.lltgbtnShopremarkView.setOnClickListener(null);
      this.lltgbtnNotprintshopnameView.setOnClickListener(null);
      this.lltgbtnOrderusernameView.setOnClickListener(null);
      this.lltgbtnSellusernameView.setOnClickListener(null);
      this.lltgbtnNotpnameView.setOnClickListener(null);
      this.lltgbtnNotitemnoView.setOnClickListener(null);
      this.lltgbtnOriginpriceView.setOnClickListener(null);
      this.lltgbtnRebateView.setOnClickListener(null);
      this.lltgbtnPriceView.setOnClickListener(null);
      this.lltgbtnAmountView.setOnClickListener(null);
      this.lltgbtnUnitView.setOnClickListener(null);
      this.lltgbtnOrderView.setOnClickListener(null);
      this.lltgbtnNotdetailnoView.setOnClickListener(null);
      this.lltgbtnNotsellqtyView.setOnClickListener(null);
      this.lltgbtnNotunqtyView.setOnClickListener(null);
      this.lltgbtnNotprintpackageView.setOnClickListener(null);
      this.lltgbtnBalanceView.setOnClickListener(null);
      this.lltgbtnBoldbalanceView.setOnClickListener(null);
      this.lltgbtnIntegralView.setOnClickListener(null);
    }
  }
}
