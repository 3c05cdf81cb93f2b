/*
 * Wires the views of a SaleOrderActivity layout into the activity's fields and event handlers, and
 * later undoes that wiring. bind looks up each required view by id through the Finder and stores
 * it on the target, usually cast to the field's type with castView. Where a view has a handler,
 * bind attaches a listener that forwards to the target's onViewClicked, onCustomerFocusChange,
 * tv_customeronTextChanged or et_search_goods_infoonTextChanged. Each view that gets a listener is
 * also recorded on the returned InnerUnbinder, along with both TextWatchers, so that unbind can
 * detach exactly those listeners and null the target's fields.
 */
package cn.dradafen.base.act.order;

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
 * ButterKnife ViewBinder for SaleOrderActivity; the generic bound lets the same binder serve any
 * subclass of that activity.
 */
public class SaleOrderActivity$$ViewBinder<T extends SaleOrderActivity> implements ViewBinder<T> {
  /**
   * Binds views in a fixed order, one per id. If any lookup or cast fails, the ButterKnife Finder
   * throws part way through. Fields assigned before the failure stay set, listeners already
   * attached stay attached, and no unbinder is returned to clear them.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each view can be recorded on it as soon as
    // it receives a listener.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup, so each block must finish with its view before the
    // next findRequiredView overwrites it.
    View view;
    // The description string is only used in the exception message when the id is missing or the
    // cast fails; it names the field and methods that needed this view.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter' and method 'onViewClicked'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    // The view itself is kept on the unbinder because unbind detaches listeners through this
    // reference, not through the target field it nulls alongside.
    unbinder.tvCenterView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled. Every button here routes to the same onViewClicked, so the target must tell
    // the sources apart by the view passed in as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right_btn, "field 'tv_right_btn' and method 'onViewClicked'");
    target.tv_right_btn = finder.castView(view, R.id.tv_right_btn, "field 'tv_right_btn'");
    unbinder.tvRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a handler are not recorded on the unbinder; unbind only sets their
    // target fields back to null.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_pack, "field 'tvPack'");
    target.tvPack = finder.castView(view, R.id.tv_pack, "field 'tvPack'");
    view = finder.findRequiredView(source, R.id.lv_show, "field 'lvShow'");
    target.lvShow = finder.castView(view, R.id.lv_show, "field 'lvShow'");
    view = finder.findRequiredView(source, R.id.sticky_layout, "field 'stickyLayout'");
    target.stickyLayout = finder.castView(view, R.id.sticky_layout, "field 'stickyLayout'");
    view = finder.findRequiredView(source, R.id.tv_save_owing, "field 'tv_save_owing' and method 'onViewClicked'");
    target.tv_save_owing = finder.castView(view, R.id.tv_save_owing, "field 'tv_save_owing'");
    unbinder.tvSaveOwingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save_pending, "field 'tv_save_pending' and method 'onViewClicked'");
    target.tv_save_pending = finder.castView(view, R.id.tv_save_pending, "field 'tv_save_pending'");
    unbinder.tvSavePendingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save_pay, "field 'tv_save_pay' and method 'onViewClicked'");
    target.tv_save_pay = finder.castView(view, R.id.tv_save_pay, "field 'tv_save_pay'");
    unbinder.tvSavePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'll_detail'");
    target.ll_detail = finder.castView(view, R.id.ll_detail, "field 'll_detail'");
    view = finder.findRequiredView(source, R.id.rl_detail, "field 'rl_detail'");
    // Stored with no castView call, so rl_detail holds the plain View returned by the finder.
    target.rl_detail = view;
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.ll_search_goods, "field 'll_search_goods'");
    target.ll_search_goods = finder.castView(view, R.id.ll_search_goods, "field 'll_search_goods'");
    // tv_customer is the one view here that gets both a focus listener and a text watcher, so both
    // must be removed separately in unbind.
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer', method 'onCustomerFocusChange', and method 'tv_customeronTextChanged'");
    target.tvCustomer = finder.castView(view, R.id.tv_customer, "field 'tvCustomer'");
    unbinder.tvCustomerView = view;
    // The focus listener is a plain listener with no debouncing, so every focus gain and loss
    // reaches onCustomerFocusChange, with p1 true on gain.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCustomerFocusChange(p0, p1);
      }
    });
    ((TextView) view).addTextChangedListener(unbinder.tvCustomerViewTextWatcher = new TextWatcher() {
      // The watcher is stored on the unbinder in the same expression that registers it, because
      // removeTextChangedListener needs the very same instance. Only onTextChanged does anything;
      // the before and after callbacks are empty.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only the new text p0 is forwarded; start, before and count are dropped. Android calls
        // watchers on setText too, so setting tv_customer's text in code also reaches
        // tv_customeronTextChanged.
        target.tv_customeronTextChanged(p0);
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer_show, "field 'tvCustomerShow' and method 'onViewClicked'");
    target.tvCustomerShow = finder.castView(view, R.id.tv_customer_show, "field 'tvCustomerShow'");
    unbinder.tvCustomerShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.met_customer_name, "field 'met_customer_name'");
    target.met_customer_name = finder.castView(view, R.id.met_customer_name, "field 'met_customer_name'");
    view = finder.findRequiredView(source, R.id.met_customer_mobile, "field 'met_customer_mobile'");
    target.met_customer_mobile = finder.castView(view, R.id.met_customer_mobile, "field 'met_customer_mobile'");
    view = finder.findRequiredView(source, R.id.tv_addsupplier_more, "field 'tv_addsupplier_more' and method 'onViewClicked'");
    target.tv_addsupplier_more = finder.castView(view, R.id.tv_addsupplier_more, "field 'tv_addsupplier_more'");
    unbinder.tvAddsupplierMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_addsupplier, "field 'llAddsupplier' and method 'onViewClicked'");
    target.llAddsupplier = finder.castView(view, R.id.ll_addsupplier, "field 'llAddsupplier'");
    unbinder.llAddsupplierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lvis_supplier, "field 'lvis_supplier'");
    target.lvis_supplier = finder.castView(view, R.id.lvis_supplier, "field 'lvis_supplier'");
    view = finder.findRequiredView(source, R.id.view_supplier, "field 'view_supplier'");
    target.view_supplier = view;
    view = finder.findRequiredView(source, R.id.rl_spplier, "field 'rl_spplier' and method 'onViewClicked'");
    target.rl_spplier = finder.castView(view, R.id.rl_spplier, "field 'rl_spplier'");
    unbinder.rlSpplierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_saomiao, "field 'ivSaomiao' and method 'onViewClicked'");
    target.ivSaomiao = finder.castView(view, R.id.iv_saomiao, "field 'ivSaomiao'");
    unbinder.ivSaomiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cet_add_goods takes both a debounced click handler and a text watcher, and unbind removes
    // both.
    view = finder.findRequiredView(source, R.id.cet_add_goods, "field 'cet_add_goods', method 'onViewClicked', and method 'et_search_goods_infoonTextChanged'");
    target.cet_add_goods = finder.castView(view, R.id.cet_add_goods, "field 'cet_add_goods'");
    unbinder.cetAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ((TextView) view).addTextChangedListener(unbinder.cetAddGoodsViewTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Passes the full current text on every change, including changes made in code, so
        // et_search_goods_infoonTextChanged sees each intermediate value while the user types.
        target.et_search_goods_infoonTextChanged(p0);
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.met_product_name, "field 'metProductName'");
    target.metProductName = finder.castView(view, R.id.met_product_name, "field 'metProductName'");
    view = finder.findRequiredView(source, R.id.met_product_costprice, "field 'metProductCostprice'");
    target.metProductCostprice = finder.castView(view, R.id.met_product_costprice, "field 'metProductCostprice'");
    view = finder.findRequiredView(source, R.id.met_product_no, "field 'metProductNo'");
    target.metProductNo = finder.castView(view, R.id.met_product_no, "field 'metProductNo'");
    view = finder.findRequiredView(source, R.id.met_product_retailprice, "field 'metProductRetailprice'");
    target.metProductRetailprice = finder.castView(view, R.id.met_product_retailprice, "field 'metProductRetailprice'");
    view = finder.findRequiredView(source, R.id.tv_show_pic, "field 'tv_show_pic'");
    target.tv_show_pic = finder.castView(view, R.id.tv_show_pic, "field 'tv_show_pic'");
    view = finder.findRequiredView(source, R.id.iv_pic_show, "field 'ivPicShow'");
    target.ivPicShow = finder.castView(view, R.id.iv_pic_show, "field 'ivPicShow'");
    view = finder.findRequiredView(source, R.id.tv_addgoods_more, "field 'tvAddgoodsMore' and method 'onViewClicked'");
    target.tvAddgoodsMore = finder.castView(view, R.id.tv_addgoods_more, "field 'tvAddgoodsMore'");
    unbinder.tvAddgoodsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_addgoods, "field 'llAddgoods' and method 'onViewClicked'");
    target.llAddgoods = finder.castView(view, R.id.ll_addgoods, "field 'llAddgoods'");
    unbinder.llAddgoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lvis_goods, "field 'lvis_goods'");
    target.lvis_goods = finder.castView(view, R.id.lvis_goods, "field 'lvis_goods'");
    view = finder.findRequiredView(source, R.id.sw_layout, "field 'sw_layout'");
    target.sw_layout = finder.castView(view, R.id.sw_layout, "field 'sw_layout'");
    view = finder.findRequiredView(source, R.id.view_addgoods, "field 'view_addgoods'");
    target.view_addgoods = view;
    view = finder.findRequiredView(source, R.id.rl_goods, "field 'rl_goods'");
    target.rl_goods = finder.castView(view, R.id.rl_goods, "field 'rl_goods'");
    view = finder.findRequiredView(source, R.id.rl_show, "field 'rl_show'");
    target.rl_show = finder.castView(view, R.id.rl_show, "field 'rl_show'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
    view = finder.findRequiredView(source, R.id.tx_requst_blue, "field 'tx_requst_blue' and method 'onViewClicked'");
    target.tx_requst_blue = finder.castView(view, R.id.tx_requst_blue, "field 'tx_requst_blue'");
    unbinder.txRequstBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get a click handler but no target field. findRequiredView still throws if
    // any of them is missing from the layout.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_pic, "method 'onViewClicked'");
    unbinder.flPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_show, "method 'onViewClicked'");
    unbinder.flShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_show_size, "method 'onViewClicked'");
    unbinder.flShowSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The returned unbinder is the only handle that can later detach these listeners; the target
    // holds no reference to it.
    return unbinder;
  }

  /**
   * A protected hook, so a subclass can return its own InnerUnbinder subclass that clears extra
   * state in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the views that received listeners, and the two watchers, so that they can be detached
   * later. The target reference doubles as the record of whether unbind has already run.
   */
  protected static class InnerUnbinder<T extends SaleOrderActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind call completes; null means the bindings
     * were already cleared.
     */
    private T target;

    /**
     * These View fields are package-private and filled in by bind. unbind reads them but never
     * nulls them, so the views stay referenced for as long as this unbinder does.
     */
    View tvCenterView;

    View tvRightBtnView;

    View tvSaveOwingView;

    View tvSavePendingView;

    View tvSavePayView;

    View tvCustomerView;

    /**
     * Kept so that unbind can pass this exact instance to removeTextChangedListener; a new watcher
     * object would not match and nothing would be removed.
     */
    TextWatcher tvCustomerViewTextWatcher;

    View tvCustomerShowView;

    View tvAddsupplierMoreView;

    View llAddsupplierView;

    View rlSpplierView;

    View ivSaomiaoView;

    View cetAddGoodsView;

    TextWatcher cetAddGoodsViewTextWatcher;

    View tvAddgoodsMoreView;

    View llAddgoodsView;

    View txRequstBlueView;

    View llBackView;

    View flPicView;

    View flShowView;

    View flShowSizeView;

    /**
     * Takes the target that bind is filling; bind passes it in through createUnbinder.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final entry point: it checks the guard, delegates to the overridable unbind(T), then marks
     * the unbinder as cleared.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second call always throws, so a caller must unbind each returned unbinder only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so if that throws, the target is still set and
      // the guard will not report the bindings as cleared.
      this.target = null;
    }

    /**
     * Reverses bind in the same order. For each recorded view it removes the listener and then
     * nulls the matching target field. Every recorded View must be non-null here, which holds when
     * bind ran to completion.
     */
    protected void unbind(T target) {
      tvCenterView.setOnClickListener(null);
      target.tvCenter = null;
      tvRightBtnView.setOnClickListener(null);
      target.tv_right_btn = null;
      target.toolbar = null;
      target.tvPack = null;
      target.lvShow = null;
      target.stickyLayout = null;
      tvSaveOwingView.setOnClickListener(null);
      target.tv_save_owing = null;
      tvSavePendingView.setOnClickListener(null);
      target.tv_save_pending = null;
      tvSavePayView.setOnClickListener(null);
      target.tv_save_pay = null;
      target.ll_detail = null;
      target.rl_detail = null;
      target.ll_bottom = null;
      target.ll_search_goods = null;
      // Both of tv_customer's listeners are removed: the focus listener by passing null, and the
      // watcher by handing back the stored instance.
      tvCustomerView.setOnFocusChangeListener(null);
      ((TextView) tvCustomerView).removeTextChangedListener(tvCustomerViewTextWatcher);
      // Once the watcher is removed, the reference is dropped so the unbinder no longer keeps the
      // anonymous watcher and its captured target alive.
      tvCustomerViewTextWatcher = null;
      target.tvCustomer = null;
      tvCustomerShowView.setOnClickListener(null);
      target.tvCustomerShow = null;
      target.met_customer_name = null;
      target.met_customer_mobile = null;
      tvAddsupplierMoreView.setOnClickListener(null);
      target.tv_addsupplier_more = null;
      llAddsupplierView.setOnClickListener(null);
      target.llAddsupplier = null;
      target.lvis_supplier = null;
      target.view_supplier = null;
      rlSpplierView.setOnClickListener(null);
      target.rl_spplier = null;
      ivSaomiaoView.setOnClickListener(null);
      target.ivSaomiao = null;
      cetAddGoodsView.setOnClickListener(null);
      ((TextView) cetAddGoodsView).removeTextChangedListener(cetAddGoodsViewTextWatcher);
      cetAddGoodsViewTextWatcher = null;
      target.cet_add_goods = null;
      target.metProductName = null;
      target.metProductCostprice = null;
      target.metProductNo = null;
      target.metProductRetailprice = null;
      target.tv_show_pic = null;
      target.ivPicShow = null;
      tvAddgoodsMoreView.setOnClickListener(null);
      target.tvAddgoodsMore = null;
      llAddgoodsView.setOnClickListener(null);
      target.llAddgoods = null;
      target.lvis_goods = null;
      target.sw_layout = null;
      target.view_addgoods = null;
      target.rl_goods = null;
      target.rl_show = null;
      target.ll_root = null;
      txRequstBlueView.setOnClickListener(null);
      target.tx_requst_blue = null;
      // These four click-only views have no target field, so only their listeners are cleared.
      llBackView.setOnClickListener(null);
      flPicView.setOnClickListener(null);
      flShowView.setOnClickListener(null);
      flShowSizeView.setOnClickListener(null);
    }
  }
}
