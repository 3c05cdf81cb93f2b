/*
 * Holds typed references to the views of the fragment_customerhd layout, whose root must be a
 * LinearLayout. Callers get an instance from inflate, which builds the layout from the resource
 * and hands the root to bind, or from bind alone when the view tree already exists. bind looks up
 * every required child by id in a fixed order and stops at the first one that is absent. All
 * references are final, are set once in the private constructor and stay tied to that one view
 * tree.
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

public final class FragmentCustomerhdBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind. getRoot returns it, and bind stores the same object in
   * llRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found at R.id.et_customer. Its type comes from the base widget package, so the layout must
   * declare that class there, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ClearEditTextRed etCustomer;

  /**
   * Typed as LinearLayout. The view at R.id.iv_add must be a LinearLayout, and the same holds for
   * ivSearch.
   */
  @NonNull
  public final LinearLayout ivAdd;

  @NonNull
  public final ImageView ivCurramount;

  @NonNull
  public final ImageView ivCurrcount;

  @NonNull
  public final ImageView ivCustomerAmount;

  @NonNull
  public final ImageView ivCustomerName;

  @NonNull
  public final ImageView ivLasttime;

  @NonNull
  public final LinearLayout ivSearch;

  @NonNull
  public final ImageView ivSort1;

  @NonNull
  public final ImageView ivSort2;

  @NonNull
  public final ImageView ivTotalamount;

  @NonNull
  public final ImageView ivTotalcount;

  /**
   * Typed as ImageView, so the layout must declare an ImageView at R.id.ll_back.
   */
  @NonNull
  public final ImageView llBack;

  /**
   * Not looked up by id. bind fills it with the root view itself, so this field and getRoot() are
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout rlSort;

  @NonNull
  public final RecyclerView rlView;

  @NonNull
  public final SwipeRefreshLayout swLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * tvAmount, tvCurramount, tvCurrcount, tvCustomerName, tvLasttime, tvTotalamount and
   * tvTotalcount are LinearLayout containers. Only the tv fields typed TextView are text views.
   */
  @NonNull
  public final LinearLayout tvAmount;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final LinearLayout tvCurramount;

  @NonNull
  public final LinearLayout tvCurrcount;

  @NonNull
  public final LinearLayout tvCustomerName;

  @NonNull
  public final LinearLayout tvLasttime;

  @NonNull
  public final TextView tvLevelname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRebate;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final LinearLayout tvTotalamount;

  @NonNull
  public final LinearLayout tvTotalcount;

  @NonNull
  public final TextView tvZdy;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * present. The constructor only stores its arguments and checks none of them.
   */
  private FragmentCustomerhdBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditTextRed etCustomer, @NonNull LinearLayout ivAdd,
      @NonNull ImageView ivCurramount, @NonNull ImageView ivCurrcount,
      @NonNull ImageView ivCustomerAmount, @NonNull ImageView ivCustomerName,
      @NonNull ImageView ivLasttime, @NonNull LinearLayout ivSearch, @NonNull ImageView ivSort1,
      @NonNull ImageView ivSort2, @NonNull ImageView ivTotalamount, @NonNull ImageView ivTotalcount,
      @NonNull ImageView llBack, @NonNull LinearLayout llRoot, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSort, @NonNull LinearLayout llTitle, @NonNull LinearLayout rlSort,
      @NonNull RecyclerView rlView, @NonNull SwipeRefreshLayout swLayout,
      @NonNull Toolbar toolbar, @NonNull LinearLayout tvAmount, @NonNull TextView tvBind,
      @NonNull TextView tvCenter, @NonNull LinearLayout tvCurramount,
      @NonNull LinearLayout tvCurrcount, @NonNull LinearLayout tvCustomerName,
      @NonNull LinearLayout tvLasttime, @NonNull TextView tvLevelname, @NonNull TextView tvPhone,
      @NonNull TextView tvRebate, @NonNull TextView tvSort, @NonNull LinearLayout tvTotalamount,
      @NonNull LinearLayout tvTotalcount, @NonNull TextView tvZdy) {
    this.rootView = rootView;
    this.etCustomer = etCustomer;
    this.ivAdd = ivAdd;
    this.ivCurramount = ivCurramount;
    this.ivCurrcount = ivCurrcount;
    this.ivCustomerAmount = ivCustomerAmount;
    this.ivCustomerName = ivCustomerName;
    this.ivLasttime = ivLasttime;
    this.ivSearch = ivSearch;
    this.ivSort1 = ivSort1;
    this.ivSort2 = ivSort2;
    this.ivTotalamount = ivTotalamount;
    this.ivTotalcount = ivTotalcount;
    this.llBack = llBack;
    this.llRoot = llRoot;
    this.llSearch = llSearch;
    this.llSort = llSort;
    this.llTitle = llTitle;
    this.rlSort = rlSort;
    this.rlView = rlView;
    this.swLayout = swLayout;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvBind = tvBind;
    this.tvCenter = tvCenter;
    this.tvCurramount = tvCurramount;
    this.tvCurrcount = tvCurrcount;
    this.tvCustomerName = tvCustomerName;
    this.tvLasttime = tvLasttime;
    this.tvLevelname = tvLevelname;
    this.tvPhone = tvPhone;
    this.tvRebate = tvRebate;
    this.tvSort = tvSort;
    this.tvTotalamount = tvTotalamount;
    this.tvTotalcount = tvTotalcount;
    this.tvZdy = tvZdy;
  }

  /**
   * Satisfies ViewBinding by returning the outermost LinearLayout, the same object as llRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root's layout params are not resolved against any container and nothing is
   * attached.
   */
  @NonNull
  public static FragmentCustomerhdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A parent, if given, only supplies layout params for the
    // root. Attaching is done separately below because inflating with attachToRoot true would
    // return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_customerhd, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root that has every listed id somewhere in its tree. The checks run in
   * the order written, so the error names the first missing id. For example, if et_customer is
   * found but iv_add is not, id still holds R.id.iv_add when the break fires, and that is the name
   * that ends up in the message.
   */
  @NonNull
  public static FragmentCustomerhdBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // A break jumps past the return to the throw below. Only a block that runs to its end produces
    // a binding.
    missingId: {
      id = R.id.et_customer;
      // findViewById searches the root and its descendants. The result is cast to the local
      // variable's type, so a view of the wrong class throws ClassCastException here rather than
      // yielding null.
      ClearEditTextRed etCustomer = rootView.findViewById(id);
      if (etCustomer == null) {
        break missingId;
      }

      id = R.id.iv_add;
      LinearLayout ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_curramount;
      ImageView ivCurramount = rootView.findViewById(id);
      if (ivCurramount == null) {
        break missingId;
      }

      id = R.id.iv_currcount;
      ImageView ivCurrcount = rootView.findViewById(id);
      if (ivCurrcount == null) {
        break missingId;
      }

      id = R.id.iv_customer_amount;
      ImageView ivCustomerAmount = rootView.findViewById(id);
      if (ivCustomerAmount == null) {
        break missingId;
      }

      id = R.id.iv_customer_name;
      ImageView ivCustomerName = rootView.findViewById(id);
      if (ivCustomerName == null) {
        break missingId;
      }

      id = R.id.iv_lasttime;
      ImageView ivLasttime = rootView.findViewById(id);
      if (ivLasttime == null) {
        break missingId;
      }

      id = R.id.iv_search;
      LinearLayout ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_sort1;
      ImageView ivSort1 = rootView.findViewById(id);
      if (ivSort1 == null) {
        break missingId;
      }

      id = R.id.iv_sort2;
      ImageView ivSort2 = rootView.findViewById(id);
      if (ivSort2 == null) {
        break missingId;
      }

      id = R.id.iv_totalamount;
      ImageView ivTotalamount = rootView.findViewById(id);
      if (ivTotalamount == null) {
        break missingId;
      }

      id = R.id.iv_totalcount;
      ImageView ivTotalcount = rootView.findViewById(id);
      if (ivTotalcount == null) {
        break missingId;
      }

      id = R.id.ll_back;
      ImageView llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself serves as ll_root. A root that is not a
      // LinearLayout throws ClassCastException at this cast.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = rootView.findViewById(id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_sort;
      LinearLayout rlSort = rootView.findViewById(id);
      if (rlSort == null) {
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
      LinearLayout tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_curramount;
      LinearLayout tvCurramount = rootView.findViewById(id);
      if (tvCurramount == null) {
        break missingId;
      }

      id = R.id.tv_currcount;
      LinearLayout tvCurrcount = rootView.findViewById(id);
      if (tvCurrcount == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      LinearLayout tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_lasttime;
      LinearLayout tvLasttime = rootView.findViewById(id);
      if (tvLasttime == null) {
        break missingId;
      }

      id = R.id.tv_levelname;
      TextView tvLevelname = rootView.findViewById(id);
      if (tvLevelname == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_rebate;
      TextView tvRebate = rootView.findViewById(id);
      if (tvRebate == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_totalamount;
      LinearLayout tvTotalamount = rootView.findViewById(id);
      if (tvTotalamount == null) {
        break missingId;
      }

      id = R.id.tv_totalcount;
      LinearLayout tvTotalcount = rootView.findViewById(id);
      if (tvTotalcount == null) {
        break missingId;
      }

      id = R.id.tv_zdy;
      TextView tvZdy = rootView.findViewById(id);
      if (tvZdy == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded. The root is cast again for the private
      // rootView field.
      return new FragmentCustomerhdBinding((LinearLayout) rootView, etCustomer, ivAdd, ivCurramount,
          ivCurrcount, ivCustomerAmount, ivCustomerName, ivLasttime, ivSearch, ivSort1, ivSort2,
          ivTotalamount, ivTotalcount, llBack, llRoot, llSearch, llSort, llTitle, rlSort, rlView,
          swLayout, toolbar, tvAmount, tvBind, tvCenter, tvCurramount, tvCurrcount, tvCustomerName,
          tvLasttime, tvLevelname, tvPhone, tvRebate, tvSort, tvTotalamount, tvTotalcount, tvZdy);
    }
    // id holds the first absent view's id. getResourceName turns it into a readable
    // package:type/entry string, such as one ending in id/iv_add.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of both inflate overloads as well as out of
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
