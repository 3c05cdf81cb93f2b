/*
 * Holds typed references to the views of the act_saleorderhd layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each required id under that root in a fixed order, stops at the first one
 * absent and throws naming it, and otherwise hands every view to the private constructor. The two
 * included sub-layouts are wrapped in their own binding objects rather than stored as bare views.
 * Once built, an instance only stores these references and keeps no other state.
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

/**
 * Every field is final and set once from bind, so a constructed instance means every id lookup in
 * bind succeeded.
 */
public final class ActSaleorderhdBinding implements ViewBinding {
  /**
   * The layout's outer view, returned by getRoot. bind casts the passed root to RelativeLayout, so
   * a root of another type fails with ClassCastException in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditTextRed cetAddGoods;

  @NonNull
  public final ImageView ivSaomiao;

  /**
   * Typed ImageView despite its ll prefix; if the element under ll_back is not an ImageView, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView llBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCus;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final ImageView llRequstBlue;

  @NonNull
  public final ImageView llRequstBlue2;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object as rootView
   * and getRoot().
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final LinearLayout llSearchCus;

  @NonNull
  public final LinearLayout llSearchGoods;

  @NonNull
  public final LinearLayout llSelectCustemr;

  @NonNull
  public final RecyclerView lvShow;

  @NonNull
  public final RecyclerView lvisGoods;

  @NonNull
  public final RecyclerView lvisSupplier;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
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
  public final ClearEditTextRed tvCustomer2;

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
   * Wraps the view found under view_addgoods in its own binding, so the included layout's children
   * are reached through this object rather than through this class's fields; viewSupplier below
   * works the same way for view_supplier.
   */
  @NonNull
  public final FragmentAddGoodshdBinding viewAddgoods;

  @NonNull
  public final FragmentAddSupplierhdBinding viewSupplier;

  /**
   * Private so that instances come only from bind, after every lookup has passed; it stores each
   * argument as given.
   */
  private ActSaleorderhdBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditTextRed cetAddGoods, @NonNull ImageView ivSaomiao,
      @NonNull ImageView llBack, @NonNull LinearLayout llBottom, @NonNull LinearLayout llCus,
      @NonNull LinearLayout llDetail, @NonNull ImageView llRequstBlue,
      @NonNull ImageView llRequstBlue2, @NonNull RelativeLayout llRoot,
      @NonNull LinearLayout llSearchCus, @NonNull LinearLayout llSearchGoods,
      @NonNull LinearLayout llSelectCustemr, @NonNull RecyclerView lvShow,
      @NonNull RecyclerView lvisGoods, @NonNull RecyclerView lvisSupplier, @NonNull View rlDetail,
      @NonNull RelativeLayout rlGoods, @NonNull LinearLayout rlShow,
      @NonNull LinearLayout rlSpplier, @NonNull StickyHeaderLayout stickyLayout,
      @NonNull SwipeRefreshLayout swLayout, @NonNull Toolbar toolbar, @NonNull TextView tvAddGoods,
      @NonNull TextView tvCenter, @NonNull ClearEditTextRed tvCustomer,
      @NonNull ClearEditTextRed tvCustomer2, @NonNull TextView tvCustomerShow,
      @NonNull TextView tvPack, @NonNull ImageView tvRightBtn, @NonNull TextView tvSaveOwing,
      @NonNull TextView tvSavePay, @NonNull TextView tvSavePending, @NonNull TextView txRequstBlue,
      @NonNull FragmentAddGoodshdBinding viewAddgoods,
      @NonNull FragmentAddSupplierhdBinding viewSupplier) {
    this.rootView = rootView;
    this.cetAddGoods = cetAddGoods;
    this.ivSaomiao = ivSaomiao;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.llCus = llCus;
    this.llDetail = llDetail;
    this.llRequstBlue = llRequstBlue;
    this.llRequstBlue2 = llRequstBlue2;
    this.llRoot = llRoot;
    this.llSearchCus = llSearchCus;
    this.llSearchGoods = llSearchGoods;
    this.llSelectCustemr = llSelectCustemr;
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
    this.tvCustomer2 = tvCustomer2;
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
   * Returns the same root that bind received, which is also llRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * unattached; the caller must add it to a window or view itself, for example with
   * setContentView.
   */
  @NonNull
  public static ActSaleorderhdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used twice: as the source of layout params during inflation, and as the target of
   * addView when attachToParent is true. With attachToParent true, parent must be non-null or
   * addView throws NullPointerException.
   */
  @NonNull
  public static ActSaleorderhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the returned value
    // equal to the layout's own root; with attach true, inflate would return parent instead and
    // bind would search from the wrong view.
    View root = inflater.inflate(R.layout.act_saleorderhd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree holding these ids, not only one made by inflate; lookups search the
   * subtree of rootView, including rootView itself. If two descendants share an id, the one the
   * depth-first search reaches first is bound.
   */
  @NonNull
  public static ActSaleorderhdBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A labeled block: break jumps past the return to the throw below, with id left holding the
    // failing lookup. Example: if tv_center and tv_pack are both absent, the tv_center check runs
    // first, so the exception names tv_center and tv_pack is never looked up.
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

      id = R.id.ll_requst_blue;
      ImageView llRequstBlue = rootView.findViewById(id);
      if (llRequstBlue == null) {
        break missingId;
      }

      id = R.id.ll_requst_blue2;
      ImageView llRequstBlue2 = rootView.findViewById(id);
      if (llRequstBlue2 == null) {
        break missingId;
      }

      // The root is taken by cast rather than lookup, so id is not reassigned here; a
      // non-RelativeLayout root throws ClassCastException instead of the missing-view error.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.ll_search_cus;
      LinearLayout llSearchCus = rootView.findViewById(id);
      if (llSearchCus == null) {
        break missingId;
      }

      id = R.id.ll_search_goods;
      LinearLayout llSearchGoods = rootView.findViewById(id);
      if (llSearchGoods == null) {
        break missingId;
      }

      id = R.id.ll_select_custemr;
      LinearLayout llSelectCustemr = rootView.findViewById(id);
      if (llSelectCustemr == null) {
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

      id = R.id.tv_customer2;
      ClearEditTextRed tvCustomer2 = rootView.findViewById(id);
      if (tvCustomer2 == null) {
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
      View viewAddgoods = rootView.findViewById(id);
      if (viewAddgoods == null) {
        break missingId;
      }
      // The included view is passed to its own binding's bind, which resolves that layout's
      // children within viewAddgoods. This happens before view_supplier is checked, so the goods
      // include is processed even when the supplier include turns out to be absent.
      FragmentAddGoodshdBinding binding_viewAddgoods = FragmentAddGoodshdBinding.bind(viewAddgoods);

      id = R.id.view_supplier;
      View viewSupplier = rootView.findViewById(id);
      if (viewSupplier == null) {
        break missingId;
      }
      FragmentAddSupplierhdBinding binding_viewSupplier = FragmentAddSupplierhdBinding.bind(viewSupplier);

      // Reached only when every check above passed; the two include views go in as their binding
      // objects, and rootView is cast again to fill the private root field.
      return new ActSaleorderhdBinding((RelativeLayout) rootView, cetAddGoods, ivSaomiao, llBack,
          llBottom, llCus, llDetail, llRequstBlue, llRequstBlue2, llRoot, llSearchCus,
          llSearchGoods, llSelectCustemr, lvShow, lvisGoods, lvisSupplier, rlDetail, rlGoods,
          rlShow, rlSpplier, stickyLayout, swLayout, toolbar, tvAddGoods, tvCenter, tvCustomer,
          tvCustomer2, tvCustomerShow, tvPack, tvRightBtn, tvSaveOwing, tvSavePay, tvSavePending,
          txRequstBlue, binding_viewAddgoods, binding_viewSupplier);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // tv_center yields a message ending in :id/tv_center.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
