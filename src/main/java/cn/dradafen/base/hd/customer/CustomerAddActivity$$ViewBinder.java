/*
 * Connects CustomerAddActivity's annotated fields and click handlers to views found through a
 * Finder, and returns an unbinder that undoes the work. bind looks up each required view by
 * resource id and casts it into the matching target field. For clickable views it also attaches a
 * DebouncingOnClickListener that forwards to onViewClicked or onRebateClick. Each view that
 * receives a listener is also recorded on the InnerUnbinder, so unbind can detach it later. bind
 * must run before the activity reads any bound field, and each returned unbinder can be released
 * only once.
 */
package cn.dradafen.base.hd.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * Binder for CustomerAddActivity or a subclass of it. The Finder decides how views are looked up,
 * and source is the object searched, passed through unchanged to every lookup.
 */
public class CustomerAddActivity$$ViewBinder<T extends cn.dradafen.base.hd.customer.CustomerAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each listener view can be stored on it as soon as it
    // is bound. createUnbinder is a protected hook, so a subclass binder can return its own
    // InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws instead of returning null when the id is missing from the layout.
    // The description string names the field and the method, and it appears in that failure
    // message, which makes a layout mismatch show up when the screen binds.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    unbinder.tvSaveView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap on this view reaches
    // onViewClicked once. The handler receives the clicked view, and onViewClicked branches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A view without a click handler is cast and assigned in one expression and is not kept on the
    // unbinder. unbind only has to null the target field for it.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.metCustomerName = finder.castView(finder.findRequiredView(source, R.id.met_customer_name, "field 'metCustomerName'"), R.id.met_customer_name, "field 'metCustomerName'");
    target.metCustomerPhone = finder.castView(finder.findRequiredView(source, R.id.met_customer_phone, "field 'metCustomerPhone'"), R.id.met_customer_phone, "field 'metCustomerPhone'");
    view = finder.findRequiredView(source, R.id.tv_customer_type, "field 'tvCustomerType' and method 'onViewClicked'");
    target.tvCustomerType = finder.castView(view, R.id.tv_customer_type, "field 'tvCustomerType'");
    unbinder.tvCustomerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view routes to onRebateClick, which takes no View argument. The other clickable views
    // share onViewClicked.
    view = finder.findRequiredView(source, R.id.met_customer_rebate, "field 'metCustomerRebate' and method 'onRebateClick'");
    target.metCustomerRebate = finder.castView(view, R.id.met_customer_rebate, "field 'metCustomerRebate'");
    unbinder.metCustomerRebateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRebateClick();
      }
    });
    target.metCustomerLinkman = finder.castView(finder.findRequiredView(source, R.id.met_customer_linkman, "field 'metCustomerLinkman'"), R.id.met_customer_linkman, "field 'metCustomerLinkman'");
    target.met_customer_linkmanmobile = finder.castView(finder.findRequiredView(source, R.id.met_customer_linkmanmobile, "field 'met_customer_linkmanmobile'"), R.id.met_customer_linkmanmobile, "field 'met_customer_linkmanmobile'");
    target.metCustomerTel = finder.castView(finder.findRequiredView(source, R.id.met_customer_tel, "field 'metCustomerTel'"), R.id.met_customer_tel, "field 'metCustomerTel'");
    view = finder.findRequiredView(source, R.id.tv_customer_province, "field 'tvCustomerProvince' and method 'onViewClicked'");
    target.tvCustomerProvince = finder.castView(view, R.id.tv_customer_province, "field 'tvCustomerProvince'");
    unbinder.tvCustomerProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.metCustomerRow = finder.castView(finder.findRequiredView(source, R.id.met_customer_row, "field 'metCustomerRow'"), R.id.met_customer_row, "field 'metCustomerRow'");
    target.etMemo = finder.castView(finder.findRequiredView(source, R.id.et_memo, "field 'etMemo'"), R.id.et_memo, "field 'etMemo'");
    target.llCustomerAddMore = finder.castView(finder.findRequiredView(source, R.id.ll_customer_add_more, "field 'llCustomerAddMore'"), R.id.ll_customer_add_more, "field 'llCustomerAddMore'");
    view = finder.findRequiredView(source, R.id.ll_customer_more, "field 'llCustomerMore' and method 'onViewClicked'");
    target.llCustomerMore = finder.castView(view, R.id.ll_customer_more, "field 'llCustomerMore'");
    unbinder.llCustomerMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_balance = finder.castView(finder.findRequiredView(source, R.id.ll_balance, "field 'll_balance'"), R.id.ll_balance, "field 'll_balance'");
    view = finder.findRequiredView(source, R.id.met_balance, "field 'met_balance' and method 'onViewClicked'");
    target.met_balance = finder.castView(view, R.id.met_balance, "field 'met_balance'");
    unbinder.metBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.met_integral, "field 'met_integral' and method 'onViewClicked'");
    target.met_integral = finder.castView(view, R.id.met_integral, "field 'met_integral'");
    unbinder.metIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_integral = finder.castView(finder.findRequiredView(source, R.id.ll_integral, "field 'll_integral'"), R.id.ll_integral, "field 'll_integral'");
    view = finder.findRequiredView(source, R.id.ll_saveadd, "field 'll_saveadd' and method 'onViewClicked'");
    target.ll_saveadd = finder.castView(view, R.id.ll_saveadd, "field 'll_saveadd'");
    unbinder.llSaveaddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_save, "field 'll_save' and method 'onViewClicked'");
    target.ll_save = finder.castView(view, R.id.ll_save, "field 'll_save'");
    unbinder.llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    target.ll_root = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    target.ll_bottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
    target.tvUptime = finder.castView(finder.findRequiredView(source, R.id.tv_uptime, "field 'tvUptime'"), R.id.tv_uptime, "field 'tvUptime'");
    target.llUptime = finder.castView(finder.findRequiredView(source, R.id.ll_uptime, "field 'llUptime'"), R.id.ll_uptime, "field 'llUptime'");
    target.ll_supplier_no = finder.castView(finder.findRequiredView(source, R.id.ll_supplier_no, "field 'll_supplier_no'"), R.id.ll_supplier_no, "field 'll_supplier_no'");
    target.ll_birthday = finder.castView(finder.findRequiredView(source, R.id.ll_birthday, "field 'll_birthday'"), R.id.ll_birthday, "field 'll_birthday'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'onViewClicked'");
    target.tv_birthday = finder.castView(view, R.id.tv_birthday, "field 'tv_birthday'");
    unbinder.tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_back binds only a click method and has no field on the target. Its view is therefore held
    // only on the unbinder, so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The unbinder keeps strong references to the target and to every listener view until unbind
    // runs.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the views that received click listeners. Each view field is set during
   * bind, and unbind(T) dereferences all of them without null checks, so it requires a completed
   * bind.
   */
  protected static class InnerUnbinder<T extends cn.dradafen.base.hd.customer.CustomerAddActivity> implements Unbinder {
    private T target;

    View tvSaveView;

    View tvCustomerTypeView;

    View metCustomerRebateView;

    View tvCustomerProvinceView;

    View llCustomerMoreView;

    View metBalanceView;

    View metIntegralView;

    View llSaveaddView;

    View llSaveView;

    View tvBirthdayView;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws. Each unbinder can therefore be
      // released once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target reference is cleared only after unbind(target) returns. If that call throws, a
      // later unbind call will run it again.
      unbind(target);
      this.target = null;
    }

    /**
     * Each click listener is detached before its matching field is nulled, so no click can reach
     * the activity after its fields are gone. The view references held on this unbinder itself are
     * not cleared.
     */
    protected void unbind(T target) {
      tvSaveView.setOnClickListener(null);
      target.tv_save = null;
      target.tvCenter = null;
      target.metCustomerName = null;
      target.metCustomerPhone = null;
      tvCustomerTypeView.setOnClickListener(null);
      target.tvCustomerType = null;
      metCustomerRebateView.setOnClickListener(null);
      target.metCustomerRebate = null;
      target.metCustomerLinkman = null;
      target.met_customer_linkmanmobile = null;
      target.metCustomerTel = null;
      tvCustomerProvinceView.setOnClickListener(null);
      target.tvCustomerProvince = null;
      target.metCustomerRow = null;
      target.etMemo = null;
      target.llCustomerAddMore = null;
      llCustomerMoreView.setOnClickListener(null);
      target.llCustomerMore = null;
      target.ll_balance = null;
      metBalanceView.setOnClickListener(null);
      target.met_balance = null;
      metIntegralView.setOnClickListener(null);
      target.met_integral = null;
      target.ll_integral = null;
      llSaveaddView.setOnClickListener(null);
      target.ll_saveadd = null;
      llSaveView.setOnClickListener(null);
      target.ll_save = null;
      target.scrollView = null;
      target.ll_root = null;
      target.ll_bottom = null;
      target.tvUptime = null;
      target.llUptime = null;
      target.ll_supplier_no = null;
      target.ll_birthday = null;
      tvBirthdayView.setOnClickListener(null);
      target.tv_birthday = null;
      // ll_back has no target field, so only its listener is removed.
      llBackView.setOnClickListener(null);
    }
  }
}
