/*
 * Binds the views of the fragment_goodshd layout to 38 typed public fields: a ClearEditTextRed, a
 * group of ImageViews, many LinearLayouts and TextViews, a RecyclerView, a SwipeRefreshLayout and
 * a Toolbar. Both inflate methods build the tree from R.layout.fragment_goodshd and hand it to
 * bind, which can also take a tree inflated elsewhere. bind walks the IDs one at a time, takes the
 * root itself as llRoot, and constructs the binding only after every lookup has succeeded. The
 * first null lookup ends the walk with a NullPointerException naming that ID, so the later lookups
 * never run.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.base.widget.edittext.ClearEditTextRed;
import cn.dradafen.label.R;

public final class FragmentGoodshdBinding implements ViewBinding {
  /**
   * Refers to the same LinearLayout as llRoot; getRoot returns this reference.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ClearEditTextRed, so the view under et_goods must be that class or a subclass,
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ClearEditTextRed etGoods;

  @NonNull
  public final ImageView ivSaomiao;

  /**
   * The six ivSort* images are looked up back to back in bind, each under its own iv_sort* ID, and
   * each must be present.
   */
  @NonNull
  public final ImageView ivSortcreatetime;

  @NonNull
  public final ImageView ivSortlastselltime;

  @NonNull
  public final ImageView ivSortname;

  @NonNull
  public final ImageView ivSortno;

  @NonNull
  public final ImageView ivSortnum;

  @NonNull
  public final ImageView ivSortuptime;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llAmount;

  /**
   * An ImageView despite the ll prefix; bind reads ll_back as an ImageView, so changing its view
   * type in the layout also means changing this field and the matching variable in bind.
   */
  @NonNull
  public final ImageView llBack;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final RecyclerView rlView;

  @NonNull
  public final SwipeRefreshLayout swLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvGoodAmout;

  @NonNull
  public final TextView tvGoodCprice;

  /**
   * The tvGood* fields are mixed: some are TextViews and some, like this one, LinearLayouts; each
   * type must match the variable bind assigns it to.
   */
  @NonNull
  public final LinearLayout tvGoodCreatetime;

  @NonNull
  public final LinearLayout tvGoodLastselltime;

  @NonNull
  public final LinearLayout tvGoodNo;

  @NonNull
  public final LinearLayout tvGoodNum;

  @NonNull
  public final TextView tvGoodSupplier;

  @NonNull
  public final TextView tvGoodTprice;

  @NonNull
  public final LinearLayout tvGoodUptime;

  @NonNull
  public final LinearLayout tvGoodname;

  @NonNull
  public final TextView tvLbms;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPl;

  @NonNull
  public final TextView tvProper;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvZdy;

  /**
   * Many parameters share a type, so two swapped arguments would still compile and silently mix up
   * fields; the argument order in bind's final call must follow this list exactly.
   */
  private FragmentGoodshdBinding(@NonNull LinearLayout rootView, @NonNull ClearEditTextRed etGoods,
      @NonNull ImageView ivSaomiao, @NonNull ImageView ivSortcreatetime,
      @NonNull ImageView ivSortlastselltime, @NonNull ImageView ivSortname,
      @NonNull ImageView ivSortno, @NonNull ImageView ivSortnum, @NonNull ImageView ivSortuptime,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llAmount, @NonNull ImageView llBack,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llNum, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llTitle, @NonNull LinearLayout llTotal,
      @NonNull RecyclerView rlView, @NonNull SwipeRefreshLayout swLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvAmount, @NonNull TextView tvCenter, @NonNull TextView tvGoodAmout,
      @NonNull TextView tvGoodCprice, @NonNull LinearLayout tvGoodCreatetime,
      @NonNull LinearLayout tvGoodLastselltime, @NonNull LinearLayout tvGoodNo,
      @NonNull LinearLayout tvGoodNum, @NonNull TextView tvGoodSupplier,
      @NonNull TextView tvGoodTprice, @NonNull LinearLayout tvGoodUptime,
      @NonNull LinearLayout tvGoodname, @NonNull TextView tvLbms, @NonNull TextView tvNum,
      @NonNull TextView tvPl, @NonNull TextView tvProper, @NonNull TextView tvType,
      @NonNull TextView tvZdy) {
    this.rootView = rootView;
    this.etGoods = etGoods;
    this.ivSaomiao = ivSaomiao;
    this.ivSortcreatetime = ivSortcreatetime;
    this.ivSortlastselltime = ivSortlastselltime;
    this.ivSortname = ivSortname;
    this.ivSortno = ivSortno;
    this.ivSortnum = ivSortnum;
    this.ivSortuptime = ivSortuptime;
    this.llAdd = llAdd;
    this.llAmount = llAmount;
    this.llBack = llBack;
    this.llMore = llMore;
    this.llNum = llNum;
    this.llRoot = llRoot;
    this.llSearch = llSearch;
    this.llTitle = llTitle;
    this.llTotal = llTotal;
    this.rlView = rlView;
    this.swLayout = swLayout;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvCenter = tvCenter;
    this.tvGoodAmout = tvGoodAmout;
    this.tvGoodCprice = tvGoodCprice;
    this.tvGoodCreatetime = tvGoodCreatetime;
    this.tvGoodLastselltime = tvGoodLastselltime;
    this.tvGoodNo = tvGoodNo;
    this.tvGoodNum = tvGoodNum;
    this.tvGoodSupplier = tvGoodSupplier;
    this.tvGoodTprice = tvGoodTprice;
    this.tvGoodUptime = tvGoodUptime;
    this.tvGoodname = tvGoodname;
    this.tvLbms = tvLbms;
    this.tvNum = tvNum;
    this.tvPl = tvPl;
    this.tvProper = tvProper;
    this.tvType = tvType;
    this.tvZdy = tvZdy;
  }

  /**
   * Returns the same instance on every call; the LinearLayout return type lets callers use the
   * root as a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodshdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodshdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so the inflater returns the layout root itself, which bind needs;
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_goodshd, parent, false);
    if (attachToParent) {
      // The root is added to parent before bind runs; bind never looks at parent, so attaching or
      // not gives the same binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodshdBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is overwritten before every findViewById, so a break leaves it pointing at the lookup
    // that failed; nothing after that lookup is searched.
    missingId: {
      id = R.id.et_goods;
      ClearEditTextRed etGoods = rootView.findViewById(id);
      if (etGoods == null) {
        break missingId;
      }

      id = R.id.iv_saomiao;
      ImageView ivSaomiao = rootView.findViewById(id);
      if (ivSaomiao == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants and returns the first match it reaches,
      // so if an ID repeats in the tree, only that first view is bound.
      id = R.id.iv_sortcreatetime;
      ImageView ivSortcreatetime = rootView.findViewById(id);
      if (ivSortcreatetime == null) {
        break missingId;
      }

      id = R.id.iv_sortlastselltime;
      ImageView ivSortlastselltime = rootView.findViewById(id);
      if (ivSortlastselltime == null) {
        break missingId;
      }

      id = R.id.iv_sortname;
      ImageView ivSortname = rootView.findViewById(id);
      if (ivSortname == null) {
        break missingId;
      }

      id = R.id.iv_sortno;
      ImageView ivSortno = rootView.findViewById(id);
      if (ivSortno == null) {
        break missingId;
      }

      id = R.id.iv_sortnum;
      ImageView ivSortnum = rootView.findViewById(id);
      if (ivSortnum == null) {
        break missingId;
      }

      id = R.id.iv_sortuptime;
      ImageView ivSortuptime = rootView.findViewById(id);
      if (ivSortuptime == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = rootView.findViewById(id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_back;
      ImageView llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      // No lookup and no change to id: the root view is used directly, so a root that is not a
      // LinearLayout fails here with ClassCastException instead of the missing-view exception.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = rootView.findViewById(id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RecyclerView rlView = rootView.findViewById(id);
      if (rlView == null) {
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

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_good_amout;
      TextView tvGoodAmout = rootView.findViewById(id);
      if (tvGoodAmout == null) {
        break missingId;
      }

      id = R.id.tv_good_cprice;
      TextView tvGoodCprice = rootView.findViewById(id);
      if (tvGoodCprice == null) {
        break missingId;
      }

      id = R.id.tv_good_createtime;
      // findViewById is generic, so the cast to LinearLayout happens at this assignment; a
      // TextView under tv_good_createtime would throw ClassCastException here rather than break
      // out.
      LinearLayout tvGoodCreatetime = rootView.findViewById(id);
      if (tvGoodCreatetime == null) {
        break missingId;
      }

      id = R.id.tv_good_lastselltime;
      LinearLayout tvGoodLastselltime = rootView.findViewById(id);
      if (tvGoodLastselltime == null) {
        break missingId;
      }

      id = R.id.tv_good_no;
      LinearLayout tvGoodNo = rootView.findViewById(id);
      if (tvGoodNo == null) {
        break missingId;
      }

      id = R.id.tv_good_num;
      LinearLayout tvGoodNum = rootView.findViewById(id);
      if (tvGoodNum == null) {
        break missingId;
      }

      id = R.id.tv_good_supplier;
      TextView tvGoodSupplier = rootView.findViewById(id);
      if (tvGoodSupplier == null) {
        break missingId;
      }

      id = R.id.tv_good_tprice;
      TextView tvGoodTprice = rootView.findViewById(id);
      if (tvGoodTprice == null) {
        break missingId;
      }

      id = R.id.tv_good_uptime;
      LinearLayout tvGoodUptime = rootView.findViewById(id);
      if (tvGoodUptime == null) {
        break missingId;
      }

      id = R.id.tv_goodname;
      LinearLayout tvGoodname = rootView.findViewById(id);
      if (tvGoodname == null) {
        break missingId;
      }

      id = R.id.tv_lbms;
      TextView tvLbms = rootView.findViewById(id);
      if (tvLbms == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_pl;
      TextView tvPl = rootView.findViewById(id);
      if (tvPl == null) {
        break missingId;
      }

      id = R.id.tv_proper;
      TextView tvProper = rootView.findViewById(id);
      if (tvProper == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_zdy;
      TextView tvZdy = rootView.findViewById(id);
      if (tvZdy == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, which is what allows every constructor
      // parameter to be non-null.
      return new FragmentGoodshdBinding((LinearLayout) rootView, etGoods, ivSaomiao,
          ivSortcreatetime, ivSortlastselltime, ivSortname, ivSortno, ivSortnum, ivSortuptime,
          llAdd, llAmount, llBack, llMore, llNum, llRoot, llSearch, llTitle, llTotal, rlView,
          swLayout, toolbar, tvAmount, tvCenter, tvGoodAmout, tvGoodCprice, tvGoodCreatetime,
          tvGoodLastselltime, tvGoodNo, tvGoodNum, tvGoodSupplier, tvGoodTprice, tvGoodUptime,
          tvGoodname, tvLbms, tvNum, tvPl, tvProper, tvType, tvZdy);
    }
    // Reached only through a break; getResourceName turns the integer into its package:type/entry
    // name, so a failure at the last lookup is reported with a name ending in ":id/tv_zdy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
