/*
 * Binds the act_saleorder layout, whose RelativeLayout root carries typed child views plus two
 * nested bindings built from child views, so callers reach everything through one object. inflate
 * builds the tree and passes it to bind. bind runs twenty-nine id lookups in a fixed order, reuses
 * the root itself as llRoot, and wraps the views at view_addgoods and view_supplier in
 * FragmentAddGoodsBinding and FragmentAddSupplierBinding. The first missing id aborts with an
 * exception naming it, and only a complete tree reaches the private constructor.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.base.widget.edittext.ClearEditTextRed;
import cn.dradafen.base.widget.recycler.groupedadapter.widget.StickyHeaderLayout;
import cn.dradafen.label.R;

public final class ActSaleorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditTextRed cetAddGoods;

  @NonNull
  public final ImageView ivSaomiao;

  @NonNull
  public final ImageView llBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCus;

  @NonNull
  public final LinearLayout llDetail;

  /**
   * Not looked up by id: bind assigns the root view itself here, so llRoot and getRoot() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final LinearLayout llSearchGoods;

  @NonNull
  public final RecyclerView lvShow;

  @NonNull
  public final RecyclerView lvisGoods;

  @NonNull
  public final RecyclerView lvisSupplier;

  /**
   * Declared as a plain View, so bind only checks that some view with id rl_detail exists,
   * whatever its class.
   */
  @NonNull
  public final View rlDetail;

  @NonNull
  public final RelativeLayout rlGoods;

  @NonNull
  public final LinearLayout rlShow;

  @NonNull
  public final LinearLayout rlSpplier;

  @NonNull
  public final StickyHeaderLayout stickyLayout;

  @NonNull
  public final SwipeRefreshLayout swLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddGoods;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final ClearEditTextRed tvCustomer;

  @NonNull
  public final TextView tvCustomerShow;

  @NonNull
  public final TextView tvPack;

  @NonNull
  public final ImageView tvRightBtn;

  @NonNull
  public final TextView tvSaveOwing;

  @NonNull
  public final TextView tvSavePay;

  @NonNull
  public final TextView tvSavePending;

  @NonNull
  public final TextView txRequstBlue;

  /**
   * These two fields are bindings, not views. The children under view_addgoods and view_supplier
   * are reached through the fields of these nested objects.
   */
  @NonNull
  public final FragmentAddGoodsBinding viewAddgoods;

  @NonNull
  public final FragmentAddSupplierBinding viewSupplier;

  /**
   * Private, with bind as the only caller. The rootView and llRoot arguments are the same object.
   */
  private ActSaleorderBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditTextRed cetAddGoods, @NonNull ImageView ivSaomiao,
      @NonNull ImageView llBack, @NonNull LinearLayout llBottom, @NonNull LinearLayout llCus,
      @NonNull LinearLayout llDetail, @NonNull RelativeLayout llRoot,
      @NonNull LinearLayout llSearchGoods, @NonNull RecyclerView lvShow,
      @NonNull RecyclerView lvisGoods, @NonNull RecyclerView lvisSupplier, @NonNull View rlDetail,
      @NonNull RelativeLayout rlGoods, @NonNull LinearLayout rlShow, @NonNull LinearLayout rlSpplier,
      @NonNull StickyHeaderLayout stickyLayout, @NonNull SwipeRefreshLayout swLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddGoods, @NonNull TextView tvCenter,
      @NonNull ClearEditTextRed tvCustomer, @NonNull TextView tvCustomerShow,
      @NonNull TextView tvPack, @NonNull ImageView tvRightBtn, @NonNull TextView tvSaveOwing,
      @NonNull TextView tvSavePay, @NonNull TextView tvSavePending,
      @NonNull TextView txRequstBlue, @NonNull FragmentAddGoodsBinding viewAddgoods,
      @NonNull FragmentAddSupplierBinding viewSupplier) {
    this.rootView = rootView;
    this.cetAddGoods = cetAddGoods;
    this.ivSaomiao = ivSaomiao;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.llCus = llCus;
    this.llDetail = llDetail;
    this.llRoot = llRoot;
    this.llSearchGoods = llSearchGoods;
    this.lvShow = lvShow;
    this.lvisGoods = lvisGoods;
    this.lvisSupplier = lvisSupplier;
    this.rlDetail = rlDetail;
    this.rlGoods = rlGoods;
    this.rlShow = rlShow;
    this.rlSpplier = rlSpplier;
    this.stickyLayout = stickyLayout;
    this.swLayout = swLayout;
    this.toolbar = toolbar;
    this.tvAddGoods = tvAddGoods;
    this.tvCenter = tvCenter;
    this.tvCustomer = tvCustomer;
    this.tvCustomerShow = tvCustomerShow;
    this.tvPack = tvPack;
    this.tvRightBtn = tvRightBtn;
    this.tvSaveOwing = tvSaveOwing;
    this.tvSavePay = tvSavePay;
    this.tvSavePending = tvSavePending;
    this.txRequstBlue = txRequstBlue;
    this.viewAddgoods = viewAddgoods;
    this.viewSupplier = viewSupplier;
  }

  /**
   * Returns the RelativeLayout that bind received, identical to llRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSaleorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSaleorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Passing false keeps the return value
    // the inflated root rather than the parent, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.act_saleorder, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null because addView
      // is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSaleorderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every break below jumps past the constructor call to the exception code. Because the block's
    // last statement returns, control reaches the code after the block only through a break.
    missingId: {
      id = R.id.cet_add_goods;
      ClearEditTextRed cetAddGoods = rootView.findViewById(id);
      if (cetAddGoods == null) {
        break missingId;
      }

      id = R.id.iv_saomiao;
      ImageView ivSaomiao = rootView.findViewById(id);
      if (ivSaomiao == null) {
        break missingId;
      }

      id = R.id.ll_back;
      ImageView llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_cus;
      LinearLayout llCus = rootView.findViewById(id);
      if (llCus == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      // This cast runs after the first six lookups and before the rest. A root that is not a
      // RelativeLayout therefore throws ClassCastException here, even if later ids are also
      // missing, while any earlier missing id is still reported first. No id is recorded for this
      // step.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.ll_search_goods;
      LinearLayout llSearchGoods = rootView.findViewById(id);
      if (llSearchGoods == null) {
        break missingId;
      }

      id = R.id.lv_show;
      RecyclerView lvShow = rootView.findViewById(id);
      if (lvShow == null) {
        break missingId;
      }

      id = R.id.lvis_goods;
      RecyclerView lvisGoods = rootView.findViewById(id);
      if (lvisGoods == null) {
        break missingId;
      }

      id = R.id.lvis_supplier;
      RecyclerView lvisSupplier = rootView.findViewById(id);
      if (lvisSupplier == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      View rlDetail = rootView.findViewById(id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.rl_goods;
      RelativeLayout rlGoods = rootView.findViewById(id);
      if (rlGoods == null) {
        break missingId;
      }

      id = R.id.rl_show;
      LinearLayout rlShow = rootView.findViewById(id);
      if (rlShow == null) {
        break missingId;
      }

      id = R.id.rl_spplier;
      LinearLayout rlSpplier = rootView.findViewById(id);
      if (rlSpplier == null) {
        break missingId;
      }

      id = R.id.sticky_layout;
      StickyHeaderLayout stickyLayout = rootView.findViewById(id);
      if (stickyLayout == null) {
        break missingId;
      }

      id = R.id.sw_layout;
      SwipeRefreshLayout swLayout = rootView.findViewById(id);
      if (swLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_goods;
      TextView tvAddGoods = rootView.findViewById(id);
      if (tvAddGoods == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      ClearEditTextRed tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_customer_show;
      TextView tvCustomerShow = rootView.findViewById(id);
      if (tvCustomerShow == null) {
        break missingId;
      }

      id = R.id.tv_pack;
      TextView tvPack = rootView.findViewById(id);
      if (tvPack == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      ImageView tvRightBtn = rootView.findViewById(id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_save_owing;
      TextView tvSaveOwing = rootView.findViewById(id);
      if (tvSaveOwing == null) {
        break missingId;
      }

      id = R.id.tv_save_pay;
      TextView tvSavePay = rootView.findViewById(id);
      if (tvSavePay == null) {
        break missingId;
      }

      id = R.id.tv_save_pending;
      TextView tvSavePending = rootView.findViewById(id);
      if (tvSavePending == null) {
        break missingId;
      }

      id = R.id.tx_requst_blue;
      TextView txRequstBlue = rootView.findViewById(id);
      if (txRequstBlue == null) {
        break missingId;
      }

      id = R.id.view_addgoods;
      // Fetched as a plain View first, so a missing view_addgoods is reported through the usual id
      // message before any nested binding is attempted.
      View viewAddgoods = rootView.findViewById(id);
      if (viewAddgoods == null) {
        break missingId;
      }
      // Nothing here catches an exception from FragmentAddGoodsBinding.bind, so any exception it
      // throws leaves this method directly and bypasses the missingId message below.
      FragmentAddGoodsBinding binding_viewAddgoods = FragmentAddGoodsBinding.bind(viewAddgoods);

      id = R.id.view_supplier;
      // Reached only after the add-goods nested binding has returned, so the supplier tree is not
      // examined before that point.
      View viewSupplier = rootView.findViewById(id);
      if (viewSupplier == null) {
        break missingId;
      }
      FragmentAddSupplierBinding binding_viewSupplier = FragmentAddSupplierBinding.bind(viewSupplier);

      // The root is passed twice, once cast for the private root field and once as llRoot, both
      // the same object. The two nested bindings take the place of the raw views found at
      // view_addgoods and view_supplier.
      return new ActSaleorderBinding((RelativeLayout) rootView, cetAddGoods, ivSaomiao, llBack,
          llBottom, llCus, llDetail, llRoot, llSearchGoods, lvShow, lvisGoods, lvisSupplier,
          rlDetail, rlGoods, rlShow, rlSpplier, stickyLayout, swLayout, toolbar, tvAddGoods,
          tvCenter, tvCustomer, tvCustomerShow, tvPack, tvRightBtn, tvSaveOwing, tvSavePay,
          tvSavePending, txRequstBlue, binding_viewAddgoods, binding_viewSupplier);
    }
    // Example: if every id up to tv_customer is present but tv_customer_show is absent, id was
    // last set to R.id.tv_customer_show. The thrown message then ends with a name of the form
    // package:id/tv_customer_show, and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
