/*
 * Binds the views of the activity_order_new_pichd layout to typed, final public fields. A caller
 * either inflates the layout through inflate, which passes the new root to bind, or calls bind on
 * an existing view. bind resolves the required ids under that view one by one, in the order
 * written. Only when every lookup succeeds does it call the private constructor, so every field of
 * an instance is non-null. The first id that cannot be found ends the lookups and is reported by
 * name in a NullPointerException, and no instance is created.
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
import cn.dradafen.label.R;

/**
 * A view binding for the layout {@code activity_order_new_pichd.xml}. The binding object contains
 * Java references to all views that have an {@code android:id} in the corresponding layout.
 */
@SuppressWarnings("all")
public final class ActivityOrderNewPichdBinding implements ViewBinding {
  /**
   * Unlike the fields below, the root is kept private and is reached only through getRoot. No
   * public field refers to the root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final ImageView llBack;

  @NonNull
  public final LinearLayout llRecede;

  /**
   * This field is declared as a TextView even though its name begins like the layout fields.
   * findViewById's result is cast to that type, so a view with this id that is not a TextView
   * raises ClassCastException in bind.
   */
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

  /**
   * The toolbar here is a plain RelativeLayout, not a Toolbar widget, so only RelativeLayout
   * methods are available on it.
   */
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
   * This field is typed as the ClearEditTextRed widget from the base module, not as a TextView
   * like the other tv fields. Code that reads it gets that widget's methods.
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

  @NonNull
  public final TextView tvZksx;

  /**
   * This constructor is reachable only from bind, which passes views it has already checked for
   * null. The argument order must match the order used in bind's final call, because many
   * parameters share a type and a swap would still compile.
   */
  private ActivityOrderNewPichdBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditTextRed cetAddGoods, @NonNull ImageView ivRecede,
      @NonNull ImageView ivRemarkpic, @NonNull ImageView ivSaomiao,
      @NonNull FrameLayout leftKeyboard, @NonNull ImageView llBack,
      @NonNull LinearLayout llRecede, @NonNull TextView llRemark, @NonNull LinearLayout llShow,
      @NonNull FrameLayout rightKeyboard, @NonNull FrameLayout rlGoodlist,
      @NonNull RecyclerView rlvGoodsdetail, @NonNull RelativeLayout toolbar,
      @NonNull FrameLayout topCustlayout, @NonNull TextView tvAll, @NonNull TextView tvCenter,
      @NonNull TextView tvChangshop, @NonNull TextView tvClearzero,
      @NonNull ClearEditTextRed tvCustomer, @NonNull TextView tvCustomerShow,
      @NonNull TextView tvDate, @NonNull TextView tvMore, @NonNull TextView tvNeworder,
      @NonNull TextView tvNumjp, @NonNull TextView tvOrderdate, @NonNull TextView tvOwing,
      @NonNull TextView tvOwingBalance, @NonNull TextView tvPay, @NonNull TextView tvPic,
      @NonNull TextView tvPrint, @NonNull TextView tvRefresh, @NonNull TextView tvRemark,
      @NonNull TextView tvShare, @NonNull TextView tvStay, @NonNull TextView tvStaylist,
      @NonNull TextView tvTextchange, @NonNull TextView tvUsername, @NonNull TextView tvZksx) {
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
    this.tvZksx = tvZksx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This returns the same RelativeLayout that bind received, so it is the view to pass to
    // setContentView or to add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityOrderNewPichdBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut passes no parent, so layout params declared on the root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderNewPichdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that inflate returns the layout's root view rather than
    // parent, which bind needs. parent is still used for layout params. When attachToParent is
    // true, parent must be non-null, or addView fails. The root is then added only after
    // inflation, so it is attached before bind runs.
    View root = inflater.inflate(R.layout.activity_order_new_pichd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderNewPichdBinding bind(@NonNull View rootView) {
    // Breaking out of the labelled block reports the id of the first missing view.
    int id;
    missingId: {
      // Each step first stores the id in the shared id variable and then searches the subtree of
      // rootView. Because of this, a break leaves id pointing at exactly the view that was
      // missing. For example, if cet_add_goods is present but iv_recede is absent, the loop exits
      // at the second step with id equal to R.id.iv_recede.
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

      id = R.id.rlv_goodsdetail;
      RecyclerView rlvGoodsdetail = rootView.findViewById(id);
      if (rlvGoodsdetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result of findViewById is cast to the declared local type. If the view with this id is
      // not a RelativeLayout, a ClassCastException is thrown instead of the missing-view
      // exception.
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
      // The lookup expects the base module's ClearEditTextRed widget at this id. A layout that
      // uses a different class here throws ClassCastException, not the NullPointerException used
      // for missing views.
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

      id = R.id.tv_zksx;
      TextView tvZksx = rootView.findViewById(id);
      if (tvZksx == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups succeed. So when a view is
      // missing, the NullPointerException is reported even if the root is also of the wrong type.
      // A successful bind with a non-RelativeLayout root throws ClassCastException here.
      return new ActivityOrderNewPichdBinding((RelativeLayout) rootView, cetAddGoods, ivRecede,
          ivRemarkpic, ivSaomiao, leftKeyboard, llBack, llRecede, llRemark, llShow, rightKeyboard,
          rlGoodlist, rlvGoodsdetail, toolbar, topCustlayout, tvAll, tvCenter, tvChangshop,
          tvClearzero, tvCustomer, tvCustomerShow, tvDate, tvMore, tvNeworder, tvNumjp, tvOrderdate,
          tvOwing, tvOwingBalance, tvPay, tvPic, tvPrint, tvRefresh, tvRemark, tvShare, tvStay,
          tvStaylist, tvTextchange, tvUsername, tvZksx);
    }
    // getResourceName turns the numeric id into a package:type/name string. It throws
    // Resources.NotFoundException if the id does not belong to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
