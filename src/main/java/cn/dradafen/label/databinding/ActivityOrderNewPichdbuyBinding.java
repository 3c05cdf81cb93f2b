/*
 * Binds the activity_order_new_pichdbuy layout to typed fields so callers reach its views without
 * repeated lookups. Callers get an instance from one of the inflate overloads, which inflate the
 * layout and pass its root to bind, or they call bind directly on a root that is already inflated.
 * bind looks up 38 required child views by id in a fixed order, stops at the first one that is
 * absent, and throws with that id's resource name. Only when every lookup succeeds does it call
 * the private constructor, whose final fields never change afterwards.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.base.widget.edittext.ClearEditTextRed;
import cn.dradafen.base.widget.recycler.groupedadapter.widget.StickyHeaderLayout;
import cn.dradafen.label.R;

/**
 * Implements ViewBinding and narrows the getRoot return type from View to RelativeLayout.
 */
public final class ActivityOrderNewPichdbuyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the view found under the matching R.id in bind, and none is null
   * on a constructed instance, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ClearEditTextRed cetAddGoods;

  @NonNull
  public final ImageView ivRecede;

  @NonNull
  public final ImageView ivRemarkpic;

  @NonNull
  public final ImageView ivSaomiao;

  @NonNull
  public final FrameLayout leftKeyboard;

  /**
   * Typed as ImageView, so the view with id ll_back must be an ImageView or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final ImageView llBack;

  @NonNull
  public final LinearLayout llRecede;

  @NonNull
  public final TextView llRemark;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final FrameLayout rightKeyboard;

  @NonNull
  public final FrameLayout rlGoodlist;

  @NonNull
  public final RecyclerView rlvGoodsdetail;

  @NonNull
  public final StickyHeaderLayout stickyLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final FrameLayout topCustlayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvChangshop;

  @NonNull
  public final TextView tvClearzero;

  /**
   * Held as ClearEditTextRed, like cetAddGoods, so the view under tv_customer must be that widget
   * type or a subclass of it.
   */
  @NonNull
  public final ClearEditTextRed tvCustomer;

  @NonNull
  public final TextView tvCustomerShow;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNeworder;

  @NonNull
  public final TextView tvNumjp;

  @NonNull
  public final TextView tvOrderdate;

  @NonNull
  public final TextView tvOwing;

  @NonNull
  public final TextView tvOwingBalance;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStay;

  @NonNull
  public final TextView tvStaylist;

  @NonNull
  public final TextView tvTextchange;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private so that instances come only from bind, which ensures every argument is non-null; the
   * parameter order must match the argument list at the end of bind.
   */
  private ActivityOrderNewPichdbuyBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditTextRed cetAddGoods, @NonNull ImageView ivRecede,
      @NonNull ImageView ivRemarkpic, @NonNull ImageView ivSaomiao,
      @NonNull FrameLayout leftKeyboard, @NonNull ImageView llBack,
      @NonNull LinearLayout llRecede, @NonNull TextView llRemark, @NonNull LinearLayout llShow,
      @NonNull FrameLayout rightKeyboard, @NonNull FrameLayout rlGoodlist,
      @NonNull RecyclerView rlvGoodsdetail, @NonNull StickyHeaderLayout stickyLayout,
      @NonNull RelativeLayout toolbar, @NonNull FrameLayout topCustlayout, @NonNull TextView tvAll,
      @NonNull TextView tvCenter, @NonNull TextView tvChangshop, @NonNull TextView tvClearzero,
      @NonNull ClearEditTextRed tvCustomer, @NonNull TextView tvCustomerShow,
      @NonNull TextView tvDate, @NonNull TextView tvMore, @NonNull TextView tvNeworder,
      @NonNull TextView tvNumjp, @NonNull TextView tvOrderdate, @NonNull TextView tvOwing,
      @NonNull TextView tvOwingBalance, @NonNull TextView tvPay, @NonNull TextView tvPic,
      @NonNull TextView tvPrint, @NonNull TextView tvRefresh, @NonNull TextView tvRemark,
      @NonNull TextView tvShare, @NonNull TextView tvStay, @NonNull TextView tvStaylist,
      @NonNull TextView tvTextchange, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.cetAddGoods = cetAddGoods;
    this.ivRecede = ivRecede;
    this.ivRemarkpic = ivRemarkpic;
    this.ivSaomiao = ivSaomiao;
    this.leftKeyboard = leftKeyboard;
    this.llBack = llBack;
    this.llRecede = llRecede;
    this.llRemark = llRemark;
    this.llShow = llShow;
    this.rightKeyboard = rightKeyboard;
    this.rlGoodlist = rlGoodlist;
    this.rlvGoodsdetail = rlvGoodsdetail;
    this.stickyLayout = stickyLayout;
    this.toolbar = toolbar;
    this.topCustlayout = topCustlayout;
    this.tvAll = tvAll;
    this.tvCenter = tvCenter;
    this.tvChangshop = tvChangshop;
    this.tvClearzero = tvClearzero;
    this.tvCustomer = tvCustomer;
    this.tvCustomerShow = tvCustomerShow;
    this.tvDate = tvDate;
    this.tvMore = tvMore;
    this.tvNeworder = tvNeworder;
    this.tvNumjp = tvNumjp;
    this.tvOrderdate = tvOrderdate;
    this.tvOwing = tvOwing;
    this.tvOwingBalance = tvOwingBalance;
    this.tvPay = tvPay;
    this.tvPic = tvPic;
    this.tvPrint = tvPrint;
    this.tvRefresh = tvRefresh;
    this.tvRemark = tvRemark;
    this.tvShare = tvShare;
    this.tvStay = tvStay;
    this.tvStaylist = tvStaylist;
    this.tvTextchange = tvTextchange;
    this.tvUsername = tvUsername;
  }

  /**
   * Returns the RelativeLayout root, which is the freshly inflated view for the inflate overloads
   * and the caller's view for a direct bind call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderNewPichdbuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderNewPichdbuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the returned root is
    // the inflated layout itself rather than the parent, while passing parent still lets its
    // layout params be built.
    View root = inflater.inflate(R.layout.activity_order_new_pichdbuy, parent, false);
    // When attachToParent is true, parent is dereferenced, so callers must supply a non-null
    // parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that contains all 38 ids. findViewById searches the view and
   * its descendants, and its generic result is cast to each local's declared type.
   */
  @NonNull
  public static ActivityOrderNewPichdbuyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets every failed lookup jump past the return to the error path, with id
    // still holding the failing resource id. For example, if tv_date is absent, the lookups from
    // cet_add_goods through tv_customer_show succeed, id is set to R.id.tv_date, and the break
    // skips the remaining sixteen lookups.
    missingId: {
      // The order of lookups decides which id is reported when several are missing: the earliest
      // one in this sequence wins.
      id = R.id.cet_add_goods;
      ClearEditTextRed cetAddGoods = rootView.findViewById(id);
      if (cetAddGoods == null) {
        break missingId;
      }

      id = R.id.iv_recede;
      ImageView ivRecede = rootView.findViewById(id);
      if (ivRecede == null) {
        break missingId;
      }

      id = R.id.iv_remarkpic;
      ImageView ivRemarkpic = rootView.findViewById(id);
      if (ivRemarkpic == null) {
        break missingId;
      }

      id = R.id.iv_saomiao;
      ImageView ivSaomiao = rootView.findViewById(id);
      if (ivSaomiao == null) {
        break missingId;
      }

      id = R.id.left_keyboard;
      FrameLayout leftKeyboard = rootView.findViewById(id);
      if (leftKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_back;
      ImageView llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_recede;
      LinearLayout llRecede = rootView.findViewById(id);
      if (llRecede == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      TextView llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_show;
      LinearLayout llShow = rootView.findViewById(id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.right_keyboard;
      FrameLayout rightKeyboard = rootView.findViewById(id);
      if (rightKeyboard == null) {
        break missingId;
      }

      id = R.id.rl_goodlist;
      FrameLayout rlGoodlist = rootView.findViewById(id);
      if (rlGoodlist == null) {
        break missingId;
      }

      // bind only finds this RecyclerView and sets no adapter or layout manager on it.
      id = R.id.rlv_goodsdetail;
      RecyclerView rlvGoodsdetail = rootView.findViewById(id);
      if (rlvGoodsdetail == null) {
        break missingId;
      }

      id = R.id.sticky_layout;
      StickyHeaderLayout stickyLayout = rootView.findViewById(id);
      if (stickyLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_custlayout;
      FrameLayout topCustlayout = rootView.findViewById(id);
      if (topCustlayout == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_changshop;
      TextView tvChangshop = rootView.findViewById(id);
      if (tvChangshop == null) {
        break missingId;
      }

      id = R.id.tv_clearzero;
      TextView tvClearzero = rootView.findViewById(id);
      if (tvClearzero == null) {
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

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_neworder;
      TextView tvNeworder = rootView.findViewById(id);
      if (tvNeworder == null) {
        break missingId;
      }

      id = R.id.tv_numjp;
      TextView tvNumjp = rootView.findViewById(id);
      if (tvNumjp == null) {
        break missingId;
      }

      id = R.id.tv_orderdate;
      TextView tvOrderdate = rootView.findViewById(id);
      if (tvOrderdate == null) {
        break missingId;
      }

      id = R.id.tv_owing;
      TextView tvOwing = rootView.findViewById(id);
      if (tvOwing == null) {
        break missingId;
      }

      id = R.id.tv_owing_balance;
      TextView tvOwingBalance = rootView.findViewById(id);
      if (tvOwingBalance == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      TextView tvPic = rootView.findViewById(id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = rootView.findViewById(id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_stay;
      TextView tvStay = rootView.findViewById(id);
      if (tvStay == null) {
        break missingId;
      }

      id = R.id.tv_staylist;
      TextView tvStaylist = rootView.findViewById(id);
      if (tvStaylist == null) {
        break missingId;
      }

      id = R.id.tv_textchange;
      TextView tvTextchange = rootView.findViewById(id);
      if (tvTextchange == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to RelativeLayout runs
      // last, so a root of another type fails with ClassCastException only after all child views
      // were found.
      return new ActivityOrderNewPichdbuyBinding((RelativeLayout) rootView, cetAddGoods, ivRecede,
          ivRemarkpic, ivSaomiao, leftKeyboard, llBack, llRecede, llRemark, llShow, rightKeyboard,
          rlGoodlist, rlvGoodsdetail, stickyLayout, toolbar, topCustlayout, tvAll, tvCenter,
          tvChangshop, tvClearzero, tvCustomer, tvCustomerShow, tvDate, tvMore, tvNeworder, tvNumjp,
          tvOrderdate, tvOwing, tvOwingBalance, tvPay, tvPic, tvPrint, tvRefresh, tvRemark, tvShare,
          tvStay, tvStaylist, tvTextchange, tvUsername);
    }
    // Converts the numeric id into its full resource name in the package:type/entry form, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding instance is created on this path, so a caller gets either a fully populated
    // object or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
