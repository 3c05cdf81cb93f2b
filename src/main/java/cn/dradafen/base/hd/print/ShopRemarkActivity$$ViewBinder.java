/*
 * Connects ShopRemarkActivity's view fields and click handling to its layout by view ID, and
 * returns an Unbinder that can later undo that work. bind finds each required view in source and
 * casts it into the matching activity field. For each clickable view, it attaches a debouncing
 * listener that forwards to target.onViewClicked and records that view in the InnerUnbinder. The
 * unbinder keeps the target and those recorded views, so unbind can remove every listener and null
 * every field that bind set. It must be called once, after bind has returned. createUnbinder is
 * the single point that decides which unbinder class is used.
 */
package cn.dradafen.base.hd.print;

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
 * Generic in T so the same binding code serves ShopRemarkActivity or a subclass; every field
 * written below must be non-private on the activity for these direct assignments to compile.
 */
public class ShopRemarkActivity$$ViewBinder<T extends ShopRemarkActivity> implements ViewBinder<T> {
  /**
   * Runs once per bind; the returned Unbinder is the only handle for reversing what is done here.
   * A missing view or a view of the wrong type makes the Finder throw, with the description string
   * naming the field or method, so a layout change that drops one of these IDs fails at bind time
   * instead of leaving a null field.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded in it as soon as its listener is
    // attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused holder for views that need both a field and a listener, or only a listener;
    // field-only views are looked up inline.
    View view;
    // The description names both the field and the method because this view serves both; the text
    // only shows up in the exception message.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    // castView checks the view against the field's declared type, ImageView for llBack, and its
    // generic return lets the assignment compile without an explicit cast.
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // Kept so unbind can detach the listener even though the activity field pointing at the same
    // view is nulled there.
    unbinder.llBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // debounced click has been released, so a rapid double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler in this binder forwards to the same onViewClicked, which tells views apart
        // by getId().
        target.onViewClicked(p0);
      }
    });
    // Field-only binding: lookup and cast happen in one expression, with no listener and no
    // unbinder entry, so unbind only has to null this field.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    // Toggles are cast to ToggleButton; if the layout used a different widget class under this ID,
    // castView would throw here.
    target.tgbtnClient = finder.castView(finder.findRequiredView(source, R.id.tgbtn_client, "field 'tgbtnClient'"), R.id.tgbtn_client, "field 'tgbtnClient'");
    target.tgbtn_boldclient = finder.castView(finder.findRequiredView(source, R.id.tgbtn_boldclient, "field 'tgbtn_boldclient'"), R.id.tgbtn_boldclient, "field 'tgbtn_boldclient'");
    target.tgbtnShopremark = finder.castView(finder.findRequiredView(source, R.id.tgbtn_shopremark, "field 'tgbtnShopremark'"), R.id.tgbtn_shopremark, "field 'tgbtnShopremark'");
    target.tgbtn_orderusername = finder.castView(finder.findRequiredView(source, R.id.tgbtn_orderusername, "field 'tgbtn_orderusername'"), R.id.tgbtn_orderusername, "field 'tgbtn_orderusername'");
    target.tgbtn_sellusername = finder.castView(finder.findRequiredView(source, R.id.tgbtn_sellusername, "field 'tgbtn_sellusername'"), R.id.tgbtn_sellusername, "field 'tgbtn_sellusername'");
    target.tgbtn_originprice = finder.castView(finder.findRequiredView(source, R.id.tgbtn_originprice, "field 'tgbtn_originprice'"), R.id.tgbtn_originprice, "field 'tgbtn_originprice'");
    target.tgbtn_rebate = finder.castView(finder.findRequiredView(source, R.id.tgbtn_rebate, "field 'tgbtn_rebate'"), R.id.tgbtn_rebate, "field 'tgbtn_rebate'");
    target.tgbtn_price = finder.castView(finder.findRequiredView(source, R.id.tgbtn_price, "field 'tgbtn_price'"), R.id.tgbtn_price, "field 'tgbtn_price'");
    target.tgbtn_rebateprice = finder.castView(finder.findRequiredView(source, R.id.tgbtn_rebateprice, "field 'tgbtn_rebateprice'"), R.id.tgbtn_rebateprice, "field 'tgbtn_rebateprice'");
    target.tgbtn_amount = finder.castView(finder.findRequiredView(source, R.id.tgbtn_amount, "field 'tgbtn_amount'"), R.id.tgbtn_amount, "field 'tgbtn_amount'");
    target.tgbtn_notdeliveprice = finder.castView(finder.findRequiredView(source, R.id.tgbtn_notdeliveprice, "field 'tgbtn_notdeliveprice'"), R.id.tgbtn_notdeliveprice, "field 'tgbtn_notdeliveprice'");
    target.tgbtn_unit = finder.castView(finder.findRequiredView(source, R.id.tgbtn_unit, "field 'tgbtn_unit'"), R.id.tgbtn_unit, "field 'tgbtn_unit'");
    target.tgbtn_notpname = finder.castView(finder.findRequiredView(source, R.id.tgbtn_notpname, "field 'tgbtn_notpname'"), R.id.tgbtn_notpname, "field 'tgbtn_notpname'");
    target.tgbtn_notitemno = finder.castView(finder.findRequiredView(source, R.id.tgbtn_notitemno, "field 'tgbtn_notitemno'"), R.id.tgbtn_notitemno, "field 'tgbtn_notitemno'");
    target.tgbtn_notdetailno = finder.castView(finder.findRequiredView(source, R.id.tgbtn_notdetailno, "field 'tgbtn_notdetailno'"), R.id.tgbtn_notdetailno, "field 'tgbtn_notdetailno'");
    target.tgbtn_notsellqty = finder.castView(finder.findRequiredView(source, R.id.tgbtn_notsellqty, "field 'tgbtn_notsellqty'"), R.id.tgbtn_notsellqty, "field 'tgbtn_notsellqty'");
    target.tgbtn_notunqty = finder.castView(finder.findRequiredView(source, R.id.tgbtn_notunqty, "field 'tgbtn_notunqty'"), R.id.tgbtn_notunqty, "field 'tgbtn_notunqty'");
    target.tgbtn_balance = finder.castView(finder.findRequiredView(source, R.id.tgbtn_balance, "field 'tgbtn_balance'"), R.id.tgbtn_balance, "field 'tgbtn_balance'");
    target.tgbtn_boldbalance = finder.castView(finder.findRequiredView(source, R.id.tgbtn_boldbalance, "field 'tgbtn_boldbalance'"), R.id.tgbtn_boldbalance, "field 'tgbtn_boldbalance'");
    target.tgbtn_integral = finder.castView(finder.findRequiredView(source, R.id.tgbtn_integral, "field 'tgbtn_integral'"), R.id.tgbtn_integral, "field 'tgbtn_integral'");
    target.tgbtnOrder = finder.castView(finder.findRequiredView(source, R.id.tgbtn_order, "field 'tgbtnOrder'"), R.id.tgbtn_order, "field 'tgbtnOrder'");
    // Same pattern as the back view: field, unbinder entry and debounced listener.
    view = finder.findRequiredView(source, R.id.ll_erwei, "field 'llErwei' and method 'onViewClicked'");
    target.llErwei = finder.castView(view, R.id.ll_erwei, "field 'llErwei'");
    unbinder.llErweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // In the activity this row opens the other-settings screen; the listener still only forwards
    // to onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_qita, "field 'llQita' and method 'onViewClicked'");
    target.llQita = finder.castView(view, R.id.ll_qita, "field 'llQita'");
    unbinder.llQitaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound after ll_qita rather than with the other toggles; order is irrelevant because each
    // lookup is independent.
    target.tgbtn_notprintshopname = finder.castView(finder.findRequiredView(source, R.id.tgbtn_notprintshopname, "field 'tgbtn_notprintshopname'"), R.id.tgbtn_notprintshopname, "field 'tgbtn_notprintshopname'");
    target.tgbtn_notprintpackage = finder.castView(finder.findRequiredView(source, R.id.tgbtn_notprintpackage, "field 'tgbtn_notprintpackage'"), R.id.tgbtn_notprintpackage, "field 'tgbtn_notprintpackage'");
    // Listener-only binding: save has no activity field, so the unbinder reference is the only way
    // to detach its listener.
    view = finder.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lltgbtn_* row gets only a listener; onViewClicked maps each of these IDs to one toggle
    // field and flips it.
    view = finder.findRequiredView(source, R.id.lltgbtn_client, "method 'onViewClicked'");
    unbinder.lltgbtnClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_boldclient, "method 'onViewClicked'");
    unbinder.lltgbtnBoldclientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_shopremark, "method 'onViewClicked'");
    unbinder.lltgbtnShopremarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_notprintshopname, "method 'onViewClicked'");
    unbinder.lltgbtnNotprintshopnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_orderusername, "method 'onViewClicked'");
    unbinder.lltgbtnOrderusernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_sellusername, "method 'onViewClicked'");
    unbinder.lltgbtnSellusernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_notpname, "method 'onViewClicked'");
    unbinder.lltgbtnNotpnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_notitemno, "method 'onViewClicked'");
    unbinder.lltgbtnNotitemnoView = view;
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
    view = finder.findRequiredView(source, R.id.lltgbtn_rebateprice, "method 'onViewClicked'");
    unbinder.lltgbtnRebatepriceView = view;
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
    view = finder.findRequiredView(source, R.id.lltgbtn_unit, "method 'onViewClicked'");
    unbinder.lltgbtnUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_order, "method 'onViewClicked'");
    unbinder.lltgbtnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_notdetailno, "method 'onViewClicked'");
    unbinder.lltgbtnNotdetailnoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_notsellqty, "method 'onViewClicked'");
    unbinder.lltgbtnNotsellqtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_notunqty, "method 'onViewClicked'");
    unbinder.lltgbtnNotunqtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_notdeliveprice, "method 'onViewClicked'");
    unbinder.lltgbtnNotdelivepriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_notprintpackage, "method 'onViewClicked'");
    unbinder.lltgbtnNotprintpackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_balance, "method 'onViewClicked'");
    unbinder.lltgbtnBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_boldbalance, "method 'onViewClicked'");
    unbinder.lltgbtnBoldbalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltgbtn_integral, "method 'onViewClicked'");
    unbinder.lltgbtnIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must keep this and call unbind once to release the views and listeners.
    return unbinder;
  }

  /**
   * Overridable factory so a subclass binder can return its own InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that received a click listener, so unbinding can reverse both
   * the field assignments and the listeners.
   */
  protected static class InnerUnbinder<T extends ShopRemarkActivity> implements Unbinder {
    /**
     * Becomes null after the first unbind and doubles as the already-cleared flag.
     */
    private T target;

    /**
     * One field per view that bind gave a listener; each is written there and read only in
     * unbind(T).
     */
    View llBackView;

    View llErweiView;

    View llQitaView;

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

    View lltgbtnRebatepriceView;

    View lltgbtnAmountView;

    View lltgbtnUnitView;

    View lltgbtnOrderView;

    View lltgbtnNotdetailnoView;

    View lltgbtnNotsellqtyView;

    View lltgbtnNotunqtyView;

    View lltgbtnNotdelivepriceView;

    View lltgbtnNotprintpackageView;

    View lltgbtnBalanceView;

    View lltgbtnBoldbalanceView;

    View lltgbtnIntegralView;

    /**
     * Only the target is set here; bind fills the view fields afterwards.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the guard and the clearing of target always run; subclasses extend unbind(T)
     * instead.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target null and throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the per-field work, so an exception inside unbind(T) leaves target set.
      this.target = null;
    }

    /**
     * Reverses bind in the same order that it ran: listeners are removed through the recorded
     * views, and activity fields are set to null. It relies on bind having completed, because
     * every recorded view field is dereferenced without a check.
     */
    protected void unbind(T target) {
      // Uses the recorded view, not target.llBack, which is nulled on the next line.
      llBackView.setOnClickListener(null);
      target.llBack = null;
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
      target.tgbtn_rebateprice = null;
      target.tgbtn_amount = null;
      target.tgbtn_notdeliveprice = null;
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
      llErweiView.setOnClickListener(null);
      target.llErwei = null;
      llQitaView.setOnClickListener(null);
      target.llQita = null;
      target.tgbtn_notprintshopname = null;
      target.tgbtn_notprintpackage = null;
      // From here on only listeners are removed, because these views were never stored in activity
      // fields.
      saveView.setOnClickListener(null);
      lltgbtnClientView.setOnClickListener(null);
      lltgbtnBoldclientView.setOnClickListener(null);
      lltgbtnShopremarkView.setOnClickListener(null);
      lltgbtnNotprintshopnameView.setOnClickListener(null);
      lltgbtnOrderusernameView.setOnClickListener(null);
      lltgbtnSellusernameView.setOnClickListener(null);
      lltgbtnNotpnameView.setOnClickListener(null);
      lltgbtnNotitemnoView.setOnClickListener(null);
      lltgbtnOriginpriceView.setOnClickListener(null);
      lltgbtnRebateView.setOnClickListener(null);
      lltgbtnPriceView.setOnClickListener(null);
      lltgbtnRebatepriceView.setOnClickListener(null);
      lltgbtnAmountView.setOnClickListener(null);
      lltgbtnUnitView.setOnClickListener(null);
      lltgbtnOrderView.setOnClickListener(null);
      lltgbtnNotdetailnoView.setOnClickListener(null);
      lltgbtnNotsellqtyView.setOnClickListener(null);
      lltgbtnNotunqtyView.setOnClickListener(null);
      lltgbtnNotdelivepriceView.setOnClickListener(null);
      lltgbtnNotprintpackageView.setOnClickListener(null);
      lltgbtnBalanceView.setOnClickListener(null);
      lltgbtnBoldbalanceView.setOnClickListener(null);
      lltgbtnIntegralView.setOnClickListener(null);
    }
  }
}
