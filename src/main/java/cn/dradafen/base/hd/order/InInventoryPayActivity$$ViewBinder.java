/*
 * Connects an InInventoryPayActivity to the views of its layout and later removes that link. bind
 * looks up each view in source by resource id, casts it to the type of the matching activity field
 * and stores it there. Views that react to taps get a debounced click listener that forwards to
 * the activity's single onViewClicked method, and the add-pay toggle forwards check changes to
 * tgbtn_addpayOnCheckedChanged. bind returns an InnerUnbinder that keeps its own reference to
 * every view carrying a listener. Calling unbind on it once detaches those listeners and sets the
 * activity's bound fields back to null; a second call throws.
 */
package cn.dradafen.base.hd.order;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * T is bounded by InInventoryPayActivity so subclasses of the activity can reuse these bindings;
 * every field written here must exist on that class with a type that castView can produce from the
 * looked-up view.
 */
public class InInventoryPayActivity$$ViewBinder<T extends InInventoryPayActivity> implements ViewBinder<T> {
  /**
   * source is the object the finder searches for views in. Every lookup is required, so bind fails
   * at the first id absent from the layout, leaves the fields already set before it in place, and
   * returns no unbinder.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each listener-bearing view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // view holds the current lookup result only where it is needed more than once: for the field
    // cast, for attaching a listener and for saving it on the unbinder.
    View view;
    // The description string appears only in the error raised when the id is missing or the view
    // cannot be cast to the field's type, which is why it names the field rather than the id.
    target.tvCenter = finder.castView(finder.<View>findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toolbar = finder.castView(finder.<View>findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tv_pack = finder.castView(finder.<View>findRequiredView(source, R.id.tv_pack, "field 'tv_pack'"), R.id.tv_pack, "field 'tv_pack'");
    target.tv_owing = finder.castView(finder.<View>findRequiredView(source, R.id.tv_owing, "field 'tv_owing'"), R.id.tv_owing, "field 'tv_owing'");
    target.tv_owing_shop = finder.castView(finder.<View>findRequiredView(source, R.id.tv_owing_shop, "field 'tv_owing_shop'"), R.id.tv_owing_shop, "field 'tv_owing_shop'");
    target.tv_owing2 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_owing2, "field 'tv_owing2'"), R.id.tv_owing2, "field 'tv_owing2'");
    target.ll_add_money = finder.castView(finder.<View>findRequiredView(source, R.id.ll_add_money, "field 'll_add_money'"), R.id.ll_add_money, "field 'll_add_money'");
    target.tv_amount2 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_amount2, "field 'tv_amount2'"), R.id.tv_amount2, "field 'tv_amount2'");
    target.tv_owing_balance = finder.castView(finder.<View>findRequiredView(source, R.id.tv_owing_balance, "field 'tv_owing_balance'"), R.id.tv_owing_balance, "field 'tv_owing_balance'");
    target.tv_owing_balance_shop = finder.castView(finder.<View>findRequiredView(source, R.id.tv_owing_balance_shop, "field 'tv_owing_balance_shop'"), R.id.tv_owing_balance_shop, "field 'tv_owing_balance_shop'");
    // The description mentions both the field and the method because a missing ll_save view breaks
    // both bindings at once; the raw View, not the cast field, is what the unbinder keeps.
    view = finder.<View>findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    // Kept on the unbinder so unbind can remove the listener from the view directly, whatever
    // target.llSave holds by then.
    unbinder.llSaveView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a click on
    // this or any other debounced view, further clicks are dropped until the main thread runs the
    // re-enable it posts, so a rapid double tap on save calls onViewClicked only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every clickable view funnels into this same onViewClicked, which must tell them apart by
        // the passed view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.ll_save_pending = finder.castView(finder.<View>findRequiredView(source, R.id.ll_save_pending, "field 'll_save_pending'"), R.id.ll_save_pending, "field 'll_save_pending'");
    target.ll_payline = finder.castView(finder.<View>findRequiredView(source, R.id.ll_payline, "field 'll_payline'"), R.id.ll_payline, "field 'll_payline'");
    target.tv_name_amountall = finder.castView(finder.<View>findRequiredView(source, R.id.tv_name_amountall, "field 'tv_name_amountall'"), R.id.tv_name_amountall, "field 'tv_name_amountall'");
    target.ll_custoemr = finder.castView(finder.<View>findRequiredView(source, R.id.ll_custoemr, "field 'll_custoemr'"), R.id.ll_custoemr, "field 'll_custoemr'");
    // tv_rabate is both a field and a click source, like ll_save; tv_rabate_onclick further down
    // is a separate view with its own listener.
    view = finder.<View>findRequiredView(source, R.id.tv_rabate, "field 'tvRabate' and method 'onViewClicked'");
    target.tvRabate = finder.castView(view, R.id.tv_rabate, "field 'tvRabate'");
    unbinder.tvRabateView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_rabate2 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_rabate2, "field 'tv_rabate2'"), R.id.tv_rabate2, "field 'tv_rabate2'");
    target.tvRabateAmount = finder.castView(finder.<View>findRequiredView(source, R.id.tv_rabate_amount, "field 'tvRabateAmount'"), R.id.tv_rabate_amount, "field 'tvRabateAmount'");
    target.ll_moling = finder.castView(finder.<View>findRequiredView(source, R.id.ll_moling, "field 'll_moling'"), R.id.ll_moling, "field 'll_moling'");
    view = finder.<View>findRequiredView(source, R.id.tv_smallamount, "field 'tvSmallamount' and method 'onViewClicked'");
    target.tvSmallamount = finder.castView(view, R.id.tv_smallamount, "field 'tvSmallamount'");
    unbinder.tvSmallamountView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_textshow = finder.castView(finder.<View>findRequiredView(source, R.id.tv_textshow, "field 'tv_textshow'"), R.id.tv_textshow, "field 'tv_textshow'");
    target.ll_act = finder.castView(finder.<View>findRequiredView(source, R.id.ll_act, "field 'll_act'"), R.id.ll_act, "field 'll_act'");
    target.tv_shouamount = finder.castView(finder.<View>findRequiredView(source, R.id.tv_shouamount, "field 'tv_shouamount'"), R.id.tv_shouamount, "field 'tv_shouamount'");
    target.tvActamount = finder.castView(finder.<View>findRequiredView(source, R.id.tv_actamount, "field 'tvActamount'"), R.id.tv_actamount, "field 'tvActamount'");
    // The activity field keeps the underscore name tv_yedkshow while the unbinder field is
    // tvYedkshowView; both refer to the same view object.
    view = finder.<View>findRequiredView(source, R.id.tv_yedkshow, "field 'tv_yedkshow' and method 'onViewClicked'");
    target.tv_yedkshow = finder.castView(view, R.id.tv_yedkshow, "field 'tv_yedkshow'");
    unbinder.tvYedkshowView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.tvyeamout, "field 'tvyeamout' and method 'onViewClicked'");
    target.tvyeamout = finder.castView(view, R.id.tvyeamout, "field 'tvyeamout'");
    unbinder.tvyeamoutView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_yedk = finder.castView(finder.<View>findRequiredView(source, R.id.ll_yedk, "field 'll_yedk'"), R.id.ll_yedk, "field 'll_yedk'");
    view = finder.<View>findRequiredView(source, R.id.tv_dkrecede, "field 'tv_dkrecede' and method 'onViewClicked'");
    target.tv_dkrecede = finder.castView(view, R.id.tv_dkrecede, "field 'tv_dkrecede'");
    unbinder.tvDkrecedeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_act2 = finder.castView(finder.<View>findRequiredView(source, R.id.ll_act2, "field 'll_act2'"), R.id.ll_act2, "field 'll_act2'");
    target.ll_molshow = finder.castView(finder.<View>findRequiredView(source, R.id.ll_molshow, "field 'll_molshow'"), R.id.ll_molshow, "field 'll_molshow'");
    target.tv_shouamount2 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_shouamount2, "field 'tv_shouamount2'"), R.id.tv_shouamount2, "field 'tv_shouamount2'");
    target.tvActamount2 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_actamount2, "field 'tvActamount2'"), R.id.tv_actamount2, "field 'tvActamount2'");
    target.et_memo = finder.castView(finder.<View>findRequiredView(source, R.id.et_memo, "field 'et_memo'"), R.id.et_memo, "field 'et_memo'");
    target.ll_root = finder.castView(finder.<View>findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    target.ll_bottom = finder.castView(finder.<View>findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
    target.tv_allintegral = finder.castView(finder.<View>findRequiredView(source, R.id.tv_allintegral, "field 'tv_allintegral'"), R.id.tv_allintegral, "field 'tv_allintegral'");
    target.cet_consumptionintegral = finder.castView(finder.<View>findRequiredView(source, R.id.cet_consumptionintegral, "field 'cet_consumptionintegral'"), R.id.cet_consumptionintegral, "field 'cet_consumptionintegral'");
    target.tv_allintegralamount = finder.castView(finder.<View>findRequiredView(source, R.id.tv_allintegralamount, "field 'tv_allintegralamount'"), R.id.tv_allintegralamount, "field 'tv_allintegralamount'");
    target.tv_owingintegral = finder.castView(finder.<View>findRequiredView(source, R.id.tv_owingintegral, "field 'tv_owingintegral'"), R.id.tv_owingintegral, "field 'tv_owingintegral'");
    target.llIntegral = finder.castView(finder.<View>findRequiredView(source, R.id.ll_integral, "field 'llIntegral'"), R.id.ll_integral, "field 'llIntegral'");
    target.tv_smallamount2 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_smallamount2, "field 'tv_smallamount2'"), R.id.tv_smallamount2, "field 'tv_smallamount2'");
    target.sv_view = finder.castView(finder.<View>findRequiredView(source, R.id.sv_view, "field 'sv_view'"), R.id.sv_view, "field 'sv_view'");
    target.ll_addpay2 = finder.castView(finder.<View>findRequiredView(source, R.id.ll_addpay2, "field 'll_addpay2'"), R.id.ll_addpay2, "field 'll_addpay2'");
    // The toggle is bound through its checked state rather than clicks, so the view with this id
    // must be a CompoundButton for the explicit cast below to succeed.
    view = finder.<View>findRequiredView(source, R.id.tgbtn_addpay, "field 'tgbtn_addpay' and method 'tgbtn_addpayOnCheckedChanged'");
    target.tgbtn_addpay = finder.castView(view, R.id.tgbtn_addpay, "field 'tgbtn_addpay'");
    unbinder.tgbtnAddpayView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // This listener is not debounced. Android calls it on every change of the checked state,
      // including changes made with setChecked from code, so the activity's handler also sees
      // toggles made in code.
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 is the new checked state, passed through unchanged.
        target.tgbtn_addpayOnCheckedChanged(p0, p1);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.iv_btn_del, "field 'ivBtnDel' and method 'onViewClicked'");
    target.ivBtnDel = finder.castView(view, R.id.iv_btn_del, "field 'ivBtnDel'");
    unbinder.ivBtnDelView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.tv_select_icon, "field 'tvSelectIcon' and method 'onViewClicked'");
    target.tvSelectIcon = finder.castView(view, R.id.tv_select_icon, "field 'tvSelectIcon'");
    unbinder.tvSelectIconView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.iv_select_icon, "field 'ivSelectIcon' and method 'onViewClicked'");
    target.ivSelectIcon = finder.castView(view, R.id.iv_select_icon, "field 'ivSelectIcon'");
    unbinder.ivSelectIconView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_ywy = finder.castView(finder.<View>findRequiredView(source, R.id.rl_ywy, "field 'rl_ywy'"), R.id.rl_ywy, "field 'rl_ywy'");
    // The field ll_pic is filled from the view with id ll_remark, so renaming either the field or
    // that layout id needs this line and the matching line in unbind kept in step.
    target.ll_pic = finder.castView(finder.<View>findRequiredView(source, R.id.ll_remark, "field 'll_pic'"), R.id.ll_remark, "field 'll_pic'");
    view = finder.<View>findRequiredView(source, R.id.tv_rabate_onclick, "field 'tv_rabate_onclick' and method 'onViewClicked'");
    target.tv_rabate_onclick = finder.castView(view, R.id.tv_rabate_onclick, "field 'tv_rabate_onclick'");
    unbinder.tvRabateOnclickView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are bound only to the click method and have no activity field; the
    // unbinder field is the sole reference later used to detach their listeners.
    view = finder.<View>findRequiredView(source, R.id.tv_right_btn, "method 'onViewClicked'");
    unbinder.tvRightBtnView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.tv_smallamount_onclick, "method 'onViewClicked'");
    unbinder.tvSmallamountOnclickView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.ll_owingbalance, "method 'onViewClicked'");
    unbinder.llOwingbalanceView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.tv_cz, "method 'onViewClicked'");
    unbinder.tvCzView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.iv_sdmf, "method 'onViewClicked'");
    unbinder.ivSdmfView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must hold on to this and call unbind once when the views are no longer to be
    // used.
    return unbinder;
  }

  /** Creates a unbinder bound to the specified {@code target}. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    // The same target given to bind is passed here so the unbinder can clear its fields later; a
    // subclass binder can override this method to return an InnerUnbinder subtype.
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and one View per listener-bearing binding, seventeen in all, so the listeners
   * can be removed even for views that have no field on the activity.
   */
  protected static class InnerUnbinder<T extends InInventoryPayActivity> implements Unbinder {
    /**
     * Set to null by unbind; that null is the marker that makes a second unbind throw.
     */
    private T target;

    /**
     * These fields are package-private and written by bind right after each lookup. unbind
     * dereferences all of them, which only works when bind ran to completion.
     */
    View llSaveView;

    View tvRabateView;

    View tvSmallamountView;

    View tvYedkshowView;

    View tvyeamoutView;

    View tvDkrecedeView;

    View tgbtnAddpayView;

    View ivBtnDelView;

    View tvSelectIconView;

    View ivSelectIconView;

    View tvRabateOnclickView;

    /**
     * This field and the five after it belong to views that have only a click binding and no
     * activity field.
     */
    View tvRightBtnView;

    View llBackView;

    View tvSmallamountOnclickView;

    View llOwingbalanceView;

    View tvCzView;

    View ivSdmfView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Being final, this method keeps the once-only check and the clearing of target out of
     * subclasses' reach; they customise teardown through unbind(T) instead.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // target is cleared only after unbind(T) returns, so if that call throws, the unbinder still
      // holds the target and unbind can be called again.
      unbind(target);
      target = null;
    }

    /**
     * The anonymous listeners capture target, so detaching them drops the views' references back
     * to the activity. Nulling the fields drops the activity's references to the views, and the
     * two together let either side be collected independently of the other.
     */
    protected void unbind(T target) {
      target.tvCenter = null;
      target.toolbar = null;
      target.tv_pack = null;
      target.tv_owing = null;
      target.tv_owing_shop = null;
      target.tv_owing2 = null;
      target.ll_add_money = null;
      target.tv_amount2 = null;
      target.tv_owing_balance = null;
      target.tv_owing_balance_shop = null;
      // Listeners are removed through the unbinder's own view reference, before the matching
      // activity field is cleared.
      llSaveView.setOnClickListener(null);
      target.llSave = null;
      target.ll_save_pending = null;
      target.ll_payline = null;
      target.tv_name_amountall = null;
      target.ll_custoemr = null;
      tvRabateView.setOnClickListener(null);
      target.tvRabate = null;
      target.tv_rabate2 = null;
      target.tvRabateAmount = null;
      target.ll_moling = null;
      tvSmallamountView.setOnClickListener(null);
      target.tvSmallamount = null;
      target.tv_textshow = null;
      target.ll_act = null;
      target.tv_shouamount = null;
      target.tvActamount = null;
      tvYedkshowView.setOnClickListener(null);
      target.tv_yedkshow = null;
      tvyeamoutView.setOnClickListener(null);
      target.tvyeamout = null;
      target.ll_yedk = null;
      tvDkrecedeView.setOnClickListener(null);
      target.tv_dkrecede = null;
      target.ll_act2 = null;
      target.ll_molshow = null;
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
      target.ll_addpay2 = null;
      ((CompoundButton) tgbtnAddpayView).setOnCheckedChangeListener(null);
      // The toggle's listener was removed on the line above with setOnCheckedChangeListener(null)
      // rather than setOnClickListener, matching how bind attached it.
      target.tgbtn_addpay = null;
      ivBtnDelView.setOnClickListener(null);
      target.ivBtnDel = null;
      tvSelectIconView.setOnClickListener(null);
      target.tvSelectIcon = null;
      ivSelectIconView.setOnClickListener(null);
      target.ivSelectIcon = null;
      target.rl_ywy = null;
      target.ll_pic = null;
      tvRabateOnclickView.setOnClickListener(null);
      target.tv_rabate_onclick = null;
      // Click-only views have no activity field to clear, so removing the listener is their whole
      // teardown; the unbinder's own view fields stay set after unbind.
      tvRightBtnView.setOnClickListener(null);
      llBackView.setOnClickListener(null);
      tvSmallamountOnclickView.setOnClickListener(null);
      llOwingbalanceView.setOnClickListener(null);
      tvCzView.setOnClickListener(null);
      ivSdmfView.setOnClickListener(null);
    }
  }
}
