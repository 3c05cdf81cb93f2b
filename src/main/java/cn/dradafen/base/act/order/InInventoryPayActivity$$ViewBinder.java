/*
 * Binds the views of a layout to fields of InInventoryPayActivity and wires their listeners,
 * looking up each view by resource id through ButterKnife's Finder. bind writes each view it finds
 * into the matching activity field. It attaches debounced click listeners that all forward to the
 * activity's single onViewClicked, and a checked-change listener for tgbtn_addpay. Views that
 * carry a listener are also kept in the InnerUnbinder that bind returns, and calling its unbind
 * later removes those listeners and nulls every field bind set. The activity fields cannot be
 * private, because they are assigned directly from this class, and unbind works once per bind.
 */
package cn.dradafen.base.act.order;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * The bound T lets a subclass of InInventoryPayActivity reuse this binder, since every field and
 * handler used here is reached through T.
 */
public class InInventoryPayActivity$$ViewBinder<T extends InInventoryPayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each view that gets a listener can be
    // recorded in it as soon as it is found; createUnbinder is the hook a subclass binder can
    // override to supply a larger unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Scratch reference reused for each view that needs a field and a listener, or a listener
    // alone.
    View view;
    // findRequiredView throws IllegalStateException naming the quoted description when the id is
    // absent from source, and castView throws when the view cannot be cast to the field's type, so
    // a layout without tv_center fails here instead of leaving a null field.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    // The lookup result is kept in view because it is used three times: cast into the field,
    // stored in the unbinder, and given the click listener.
    view = finder.findRequiredView(source, R.id.tv_right_btn, "field 'tv_right_btn' and method 'onViewClicked'");
    target.tv_right_btn = finder.castView(view, R.id.tv_right_btn, "field 'tv_right_btn'");
    // Recording the view in the unbinder lets unbind detach the listener, even though the field on
    // target is cleared in the same pass.
    unbinder.tvRightBtnView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the main thread
    // re-enables clicks after the first, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every click handler here forwards to the same onViewClicked, so the activity must branch
        // on clickedView's id to tell the buttons apart.
        target.onViewClicked(clickedView);
      }
    });
    target.tv_pack = finder.castView(finder.findRequiredView(source, R.id.tv_pack, "field 'tv_pack'"), R.id.tv_pack, "field 'tv_pack'");
    target.tv_owing = finder.castView(finder.findRequiredView(source, R.id.tv_owing, "field 'tv_owing'"), R.id.tv_owing, "field 'tv_owing'");
    target.tv_owing_shop = finder.castView(finder.findRequiredView(source, R.id.tv_owing_shop, "field 'tv_owing_shop'"), R.id.tv_owing_shop, "field 'tv_owing_shop'");
    target.tv_owing2 = finder.castView(finder.findRequiredView(source, R.id.tv_owing2, "field 'tv_owing2'"), R.id.tv_owing2, "field 'tv_owing2'");
    target.ll_add_money = finder.castView(finder.findRequiredView(source, R.id.ll_add_money, "field 'll_add_money'"), R.id.ll_add_money, "field 'll_add_money'");
    target.tv_amount2 = finder.castView(finder.findRequiredView(source, R.id.tv_amount2, "field 'tv_amount2'"), R.id.tv_amount2, "field 'tv_amount2'");
    target.tv_owing_balance = finder.castView(finder.findRequiredView(source, R.id.tv_owing_balance, "field 'tv_owing_balance'"), R.id.tv_owing_balance, "field 'tv_owing_balance'");
    target.tv_owing_balance_shop = finder.castView(finder.findRequiredView(source, R.id.tv_owing_balance_shop, "field 'tv_owing_balance_shop'"), R.id.tv_owing_balance_shop, "field 'tv_owing_balance_shop'");
    // ll_save follows the same three steps as tv_right_btn: the field, the unbinder reference,
    // then a debounced click forwarded to onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    unbinder.llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_save_pending = finder.castView(finder.findRequiredView(source, R.id.ll_save_pending, "field 'll_save_pending'"), R.id.ll_save_pending, "field 'll_save_pending'");
    target.tv_name_amountall = finder.castView(finder.findRequiredView(source, R.id.tv_name_amountall, "field 'tv_name_amountall'"), R.id.tv_name_amountall, "field 'tv_name_amountall'");
    target.ll_custoemr = finder.castView(finder.findRequiredView(source, R.id.ll_custoemr, "field 'll_custoemr'"), R.id.ll_custoemr, "field 'll_custoemr'");
    target.tvRabate = finder.castView(finder.findRequiredView(source, R.id.tv_rabate, "field 'tvRabate'"), R.id.tv_rabate, "field 'tvRabate'");
    target.tvRabateAmount = finder.castView(finder.findRequiredView(source, R.id.tv_rabate_amount, "field 'tvRabateAmount'"), R.id.tv_rabate_amount, "field 'tvRabateAmount'");
    target.ll_moling = finder.castView(finder.findRequiredView(source, R.id.ll_moling, "field 'll_moling'"), R.id.ll_moling, "field 'll_moling'");
    target.tvSmallamount = finder.castView(finder.findRequiredView(source, R.id.tv_smallamount, "field 'tvSmallamount'"), R.id.tv_smallamount, "field 'tvSmallamount'");
    target.ll_act = finder.castView(finder.findRequiredView(source, R.id.ll_act, "field 'll_act'"), R.id.ll_act, "field 'll_act'");
    target.tv_shouamount = finder.castView(finder.findRequiredView(source, R.id.tv_shouamount, "field 'tv_shouamount'"), R.id.tv_shouamount, "field 'tv_shouamount'");
    target.tvActamount = finder.castView(finder.findRequiredView(source, R.id.tv_actamount, "field 'tvActamount'"), R.id.tv_actamount, "field 'tvActamount'");
    target.ll_act2 = finder.castView(finder.findRequiredView(source, R.id.ll_act2, "field 'll_act2'"), R.id.ll_act2, "field 'll_act2'");
    target.tv_shouamount2 = finder.castView(finder.findRequiredView(source, R.id.tv_shouamount2, "field 'tv_shouamount2'"), R.id.tv_shouamount2, "field 'tv_shouamount2'");
    target.tvActamount2 = finder.castView(finder.findRequiredView(source, R.id.tv_actamount2, "field 'tvActamount2'"), R.id.tv_actamount2, "field 'tvActamount2'");
    target.et_memo = finder.castView(finder.findRequiredView(source, R.id.et_memo, "field 'et_memo'"), R.id.et_memo, "field 'et_memo'");
    target.ll_root = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    target.ll_bottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
    target.tv_allintegral = finder.castView(finder.findRequiredView(source, R.id.tv_allintegral, "field 'tv_allintegral'"), R.id.tv_allintegral, "field 'tv_allintegral'");
    target.cet_consumptionintegral = finder.castView(finder.findRequiredView(source, R.id.cet_consumptionintegral, "field 'cet_consumptionintegral'"), R.id.cet_consumptionintegral, "field 'cet_consumptionintegral'");
    target.tv_allintegralamount = finder.castView(finder.findRequiredView(source, R.id.tv_allintegralamount, "field 'tv_allintegralamount'"), R.id.tv_allintegralamount, "field 'tv_allintegralamount'");
    target.tv_owingintegral = finder.castView(finder.findRequiredView(source, R.id.tv_owingintegral, "field 'tv_owingintegral'"), R.id.tv_owingintegral, "field 'tv_owingintegral'");
    target.llIntegral = finder.castView(finder.findRequiredView(source, R.id.ll_integral, "field 'llIntegral'"), R.id.ll_integral, "field 'llIntegral'");
    target.tv_smallamount2 = finder.castView(finder.findRequiredView(source, R.id.tv_smallamount2, "field 'tv_smallamount2'"), R.id.tv_smallamount2, "field 'tv_smallamount2'");
    target.sv_view = finder.castView(finder.findRequiredView(source, R.id.sv_view, "field 'sv_view'"), R.id.sv_view, "field 'sv_view'");
    target.ll_addpay = finder.castView(finder.findRequiredView(source, R.id.ll_addpay, "field 'll_addpay'"), R.id.ll_addpay, "field 'll_addpay'");
    // tgbtn_addpay gets a checked-change listener rather than a click listener, so every change of
    // its checked state reaches tgbtn_addpayOnCheckedChanged with the new isChecked value,
    // including changes made by setChecked in code.
    view = finder.findRequiredView(source, R.id.tgbtn_addpay, "field 'tgbtn_addpay' and method 'tgbtn_addpayOnCheckedChanged'");
    target.tgbtn_addpay = finder.castView(view, R.id.tgbtn_addpay, "field 'tgbtn_addpay'");
    // The cast below is a plain Java cast, so a layout where this id is not a CompoundButton fails
    // with ClassCastException rather than a described IllegalStateException.
    unbinder.tgbtnAddpayView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
          // This path has no debouncing; each state change is forwarded immediately.
          target.tgbtn_addpayOnCheckedChanged(button, isChecked);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_btn_del, "field 'ivBtnDel' and method 'onViewClicked'");
    target.ivBtnDel = finder.castView(view, R.id.iv_btn_del, "field 'ivBtnDel'");
    unbinder.ivBtnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_icon, "field 'tvSelectIcon' and method 'onViewClicked'");
    target.tvSelectIcon = finder.castView(view, R.id.tv_select_icon, "field 'tvSelectIcon'");
    unbinder.tvSelectIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_select_icon, "field 'ivSelectIcon' and method 'onViewClicked'");
    target.ivSelectIcon = finder.castView(view, R.id.iv_select_icon, "field 'ivSelectIcon'");
    unbinder.ivSelectIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ll_back and the three views after it have no field on target, so the unbinder's reference is
    // the only handle kept, and it is what lets their listeners be removed later.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_smallamount_onclick, "method 'onViewClicked'");
    unbinder.tvSmallamountOnclickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rabate_onclick, "method 'onViewClicked'");
    unbinder.tvRabateOnclickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_owingbalance, "method 'onViewClicked'");
    unbinder.llOwingbalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The caller must keep this Unbinder to release the bindings, because none of the listeners or
    // fields set above refer to it.
    return unbinder;
  }

  /**
   * Protected factory so that a binder for a subclass activity can return its own InnerUnbinder
   * subclass, which also clears that subclass's extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that received a listener, so that the bindings can be torn
   * down exactly once.
   */
  protected static class InnerUnbinder<T extends InInventoryPayActivity> implements Unbinder {
    /**
     * Set to null once unbind() completes; that null is how a second call is detected.
     */
    private T target;

    /**
     * Package-visible so that bind in the enclosing class can assign it directly.
     */
    View tvRightBtnView;

    View llSaveView;

    View tgbtnAddpayView;

    View ivBtnDelView;

    View tvSelectIconView;

    View ivSelectIconView;

    View llBackView;

    View tvSmallamountOnclickView;

    View tvRabateOnclickView;

    View llOwingbalanceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind() on the same instance throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overridable step runs first, and target is cleared only if it returns normally, so an
      // exception inside leaves target set.
      unbind(target);
      this.target = null;
    }

    /**
     * Detaches each listener before nulling the matching field, which drops the anonymous
     * listeners' captured reference to target so the views no longer keep the activity reachable;
     * an override should call super to keep this clearing.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      tvRightBtnView.setOnClickListener(null);
      target.tv_right_btn = null;
      target.tv_pack = null;
      target.tv_owing = null;
      target.tv_owing_shop = null;
      target.tv_owing2 = null;
      target.ll_add_money = null;
      target.tv_amount2 = null;
      target.tv_owing_balance = null;
      target.tv_owing_balance_shop = null;
      llSaveView.setOnClickListener(null);
      target.llSave = null;
      target.ll_save_pending = null;
      target.tv_name_amountall = null;
      target.ll_custoemr = null;
      target.tvRabate = null;
      target.tvRabateAmount = null;
      target.ll_moling = null;
      target.tvSmallamount = null;
      target.ll_act = null;
      target.tv_shouamount = null;
      target.tvActamount = null;
      target.ll_act2 = null;
      target.tv_shouamount2 = null;
      target.tvActamount2 = null;
      target.et_memo = null;
      target.ll_root = null;
      target.ll_bottom = null;
      target.tv_allintegral = null;
      target.cet_consumptionintegral = null;
      target.tv_allintegralamount = null;
      target.tv_owingintegral = null;
      target.llIntegral = null;
      target.tv_smallamount2 = null;
      target.sv_view = null;
      target.ll_addpay = null;
      ((CompoundButton) tgbtnAddpayView).setOnCheckedChangeListener(null);
      target.tgbtn_addpay = null;
      ivBtnDelView.setOnClickListener(null);
      target.ivBtnDel = null;
      tvSelectIconView.setOnClickListener(null);
      target.tvSelectIcon = null;
      ivSelectIconView.setOnClickListener(null);
      target.ivSelectIcon = null;
      // The four views with no target field only have their listeners removed.
      llBackView.setOnClickListener(null);
      tvSmallamountOnclickView.setOnClickListener(null);
      tvRabateOnclickView.setOnClickListener(null);
      llOwingbalanceView.setOnClickListener(null);
    }
  }
}
