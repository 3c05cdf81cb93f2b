/*
 * Wires a SaleOrderPicActivity's layout views to its fields and callbacks through ButterKnife,
 * then undoes that wiring on request. bind looks up each view by id in source, casts it and stores
 * it on the activity, and attaches a text watcher or a debounced click listener that forwards to
 * the activity's handlers. Nearly every click goes to onViewClicked; one goes to clickRecede. Each
 * listened view and each watcher is recorded on an InnerUnbinder, so that unbind can detach the
 * listeners and null the activity fields. bind must run before unbind, and unbind succeeds only
 * once per binding.
 */
package cn.dradafen.base.hd.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * Generic over T so that a subclass of the activity can reuse these bindings; all lookups happen
 * in one fixed order inside bind.
 */
public class SaleOrderPicActivity$$ViewBinder<T extends SaleOrderPicActivity> implements ViewBinder<T> {

  /**
   * Every lookup is required, so a layout that lacks any of these ids makes bind fail partway,
   * with the description string naming the affected field or method; views bound before the
   * failure keep their listeners.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each listener can be recorded on the unbinder as soon as it is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every lookup; each view stays here only until the next lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'tv_customeronTextChanged'");
    // castView converts the plain View to the field's declared type; a view of the wrong type
    // fails here, and the message names 'tvCustomer'.
    target.tvCustomer = finder.castView(view, R.id.tv_customer, "field 'tvCustomer'");
    // Kept on the unbinder so unbind can still reach this view after the activity field is nulled;
    // the watcher below is stored inline for the same reason, so removal gets the identical
    // instance.
    unbinder.tvCustomerView = view;
    ((TextView) view).addTextChangedListener(unbinder.tvCustomerViewTextWatcher = new TextWatcher() {
      // text is the whole current content, not the changed range, so typing "c" after "ab" passes
      // "abc" to the handler.
      @Override public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.tv_customeronTextChanged(text);
      }

      // Left empty because TextWatcher requires all three methods and only onTextChanged forwards.
      @Override public void afterTextChanged(Editable editable) {
      }

      @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }
    });
    // Unlike tvCustomer, this view gets a click listener; onViewClicked receives the clicked view
    // and must tell its many sources apart by that view.
    view = finder.findRequiredView(source, R.id.tv_customer_show, "field 'tvCustomerShow' and method 'onViewClicked'");
    target.tvCustomerShow = finder.castView(view, R.id.tv_customer_show, "field 'tvCustomerShow'");
    unbinder.tvCustomerShowView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier debounced click is still
    // pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same pattern as tvCustomer: each edit forwards the full text to cet_add_goodsTextChanged.
    view = finder.findRequiredView(source, R.id.cet_add_goods, "field 'cet_add_goods' and method 'cet_add_goodsTextChanged'");
    target.cet_add_goods = finder.castView(view, R.id.cet_add_goods, "field 'cet_add_goods'");
    unbinder.cetAddGoodsView = view;
    ((TextView) view).addTextChangedListener(unbinder.cetAddGoodsViewTextWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.cet_add_goodsTextChanged(text);
      }

      @Override public void afterTextChanged(Editable editable) {
      }

      @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }
    });
    // Field-only bindings like this one attach no listener, so the unbinder stores no view for
    // them and unbind only nulls the field.
    view = finder.findRequiredView(source, R.id.rlv_goodsdetail, "field 'lvShow'");
    target.lvShow = finder.castView(view, R.id.rlv_goodsdetail, "field 'lvShow'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view = finder.findRequiredView(source, R.id.right_keyboard, "field 'right_keyboard'");
    target.right_keyboard = finder.castView(view, R.id.right_keyboard, "field 'right_keyboard'");
    view = finder.findRequiredView(source, R.id.top_custlayout, "field 'top_custlayout'");
    target.top_custlayout = finder.castView(view, R.id.top_custlayout, "field 'top_custlayout'");
    // The next several views pair a field with a debounced click to onViewClicked, each recorded
    // for listener removal.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onViewClicked'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    unbinder.tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username' and method 'onViewClicked'");
    target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
    unbinder.tvUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_owing_balance, "field 'tv_owing_balance'");
    target.tv_owing_balance = finder.castView(view, R.id.tv_owing_balance, "field 'tv_owing_balance'");
    view = finder.findRequiredView(source, R.id.left_keyboard, "field 'left_keyboard'");
    target.left_keyboard = finder.castView(view, R.id.left_keyboard, "field 'left_keyboard'");
    // Same field-plus-click pattern; all of these share the one onViewClicked handler.
    view = finder.findRequiredView(source, R.id.iv_saomiao, "field 'ivSaomiao' and method 'onViewClicked'");
    target.ivSaomiao = finder.castView(view, R.id.iv_saomiao, "field 'ivSaomiao'");
    unbinder.ivSaomiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_owing, "field 'tv_owing' and method 'onViewClicked'");
    target.tv_owing = finder.castView(view, R.id.tv_owing, "field 'tv_owing'");
    unbinder.tvOwingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onViewClicked'");
    target.tv_share = finder.castView(view, R.id.tv_share, "field 'tv_share'");
    unbinder.tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onViewClicked'");
    target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    unbinder.tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_numjp, "field 'tv_numjp' and method 'onViewClicked'");
    target.tv_numjp = finder.castView(view, R.id.tv_numjp, "field 'tv_numjp'");
    unbinder.tvNumjpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_textchange, "field 'tv_textchange' and method 'onViewClicked'");
    target.tv_textchange = finder.castView(view, R.id.tv_textchange, "field 'tv_textchange'");
    unbinder.tvTextchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The view with id ll_recede is stored in the field cb_recede, and its clicks call clickRecede
    // with no argument, so that handler does not learn which view was clicked.
    view = finder.findRequiredView(source, R.id.ll_recede, "field 'cb_recede' and method 'clickRecede'");
    target.cb_recede = finder.castView(view, R.id.ll_recede, "field 'cb_recede'");
    unbinder.llRecedeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickRecede();
      }
    });
    // Field only; clearing it in unbind does not depend on ll_recede's listener.
    view = finder.findRequiredView(source, R.id.iv_recede, "field 'iv_recede'");
    target.iv_recede = finder.castView(view, R.id.iv_recede, "field 'iv_recede'");
    view = finder.findRequiredView(source, R.id.tv_orderdate, "field 'tv_orderdate' and method 'onViewClicked'");
    target.tv_orderdate = finder.castView(view, R.id.tv_orderdate, "field 'tv_orderdate'");
    unbinder.tvOrderdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on, views are bound only for their clicks: no activity field is set, so the
    // unbinder field is the only reference this class keeps, and unbind just clears their
    // listeners.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pic, "method 'onViewClicked'");
    unbinder.tvPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_print, "method 'onViewClicked'");
    unbinder.tvPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
    unbinder.tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_staylist, "method 'onViewClicked'");
    unbinder.tvStaylistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_neworder, "method 'onViewClicked'");
    unbinder.tvNeworderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    unbinder.tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
    unbinder.llRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center, "method 'onViewClicked'");
    unbinder.tvCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_stay, "method 'onViewClicked'");
    unbinder.tvStayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The returned unbinder holds every listener attached above; without it this class offers no
    // way to detach them.
    return unbinder;
  }

  /** Creates the unbinder to use. Override to return a custom implementation type. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    // An override must still return an InnerUnbinder, since bind writes that class's package-level
    // view and watcher fields directly.
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus one reference per listened view and per watcher; views without listeners
   * are not kept here.
   */
  protected static class InnerUnbinder<T extends SaleOrderPicActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind completes; null marks the binding as released.
     */
    private T target;

    /**
     * Paired with tvCustomerViewTextWatcher; removal needs both the view and the exact watcher
     * instance.
     */
    View tvCustomerView;

    TextWatcher tvCustomerViewTextWatcher;

    View tvCustomerShowView;

    View cetAddGoodsView;

    TextWatcher cetAddGoodsViewTextWatcher;

    View tvDateView;

    View tvUsernameView;

    View ivSaomiaoView;

    View tvOwingView;

    View tvShareView;

    View tvPayView;

    View tvNumjpView;

    View tvTextchangeView;

    View llRecedeView;

    View tvOrderdateView;

    View llBackView;

    View tvPicView;

    View tvPrintView;

    View tvRefreshView;

    View tvStaylistView;

    View tvNeworderView;

    View tvMoreView;

    View llRemarkView;

    View tvCenterView;

    View tvStayView;

    /**
     * Only stores target; the view fields stay null until bind fills them, and unbind expects them
     * filled.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so that subclasses keep the released-check and extend the per-view work through
     * unbind(T) instead.
     */
    @Override public final void unbind() {
      // A local copy lets the check and the call below use one value.
      T target = this.target;
      // A second unbind call finds target null and throws here instead of clearing listeners
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so an exception inside leaves target set.
      this.target = null;
    }

    /**
     * Mirrors bind's order; each watcher is removed by the instance stored at bind time, and each
     * click listener is replaced with null.
     */
    protected void unbind(T target) {
      ((TextView) tvCustomerView).removeTextChangedListener(tvCustomerViewTextWatcher);
      // The watcher is detached before the field is nulled; this works because tvCustomerView
      // still holds the view.
      target.tvCustomer = null;

      tvCustomerShowView.setOnClickListener(null);
      target.tvCustomerShow = null;

      ((TextView) cetAddGoodsView).removeTextChangedListener(cetAddGoodsViewTextWatcher);
      target.cet_add_goods = null;

      // These four had no listeners, so nulling the activity fields is all that is needed.
      target.lvShow = null;
      target.tv_all = null;
      target.right_keyboard = null;
      target.top_custlayout = null;

      tvDateView.setOnClickListener(null);
      target.tv_date = null;

      tvUsernameView.setOnClickListener(null);
      target.tv_username = null;

      target.tv_owing_balance = null;
      target.left_keyboard = null;

      ivSaomiaoView.setOnClickListener(null);
      target.ivSaomiao = null;

      tvOwingView.setOnClickListener(null);
      target.tv_owing = null;

      tvShareView.setOnClickListener(null);
      target.tv_share = null;

      tvPayView.setOnClickListener(null);
      target.tv_pay = null;

      tvNumjpView.setOnClickListener(null);
      target.tv_numjp = null;

      tvTextchangeView.setOnClickListener(null);
      target.tv_textchange = null;

      // The listener is cleared through the stored ll_recede view, then both the cb_recede and
      // iv_recede fields are nulled.
      llRecedeView.setOnClickListener(null);
      target.cb_recede = null;
      target.iv_recede = null;

      tvOrderdateView.setOnClickListener(null);
      target.tv_orderdate = null;

      // Views bound only for clicks have no activity field, so clearing the listener is their
      // whole teardown.
      llBackView.setOnClickListener(null);

      tvPicView.setOnClickListener(null);

      tvPrintView.setOnClickListener(null);

      tvRefreshView.setOnClickListener(null);

      tvStaylistView.setOnClickListener(null);

      tvNeworderView.setOnClickListener(null);

      tvMoreView.setOnClickListener(null);

      llRemarkView.setOnClickListener(null);

      tvCenterView.setOnClickListener(null);

      // Last listener cleared; after this, target is nulled by unbind() and the unbinder cannot be
      // used again.
      tvStayView.setOnClickListener(null);
    }
  }
}
