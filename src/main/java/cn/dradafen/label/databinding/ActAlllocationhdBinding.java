/*
 * Binds the views of layout act_alllocationhd into typed final fields, so callers reach them
 * without repeated lookups. inflate creates the view tree and passes it to bind. bind looks up
 * every required ID in a fixed order, stops at the first one missing, and reports that ID by
 * resource name in a NullPointerException. Only when all sixteen views are found is the root,
 * which must be a LinearLayout, wrapped in a new instance. The constructor is private, so every
 * instance comes from bind.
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

import cn.dradafen.label.R;

public final class ActAlllocationhdBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; unlike the child views, it is kept private.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ivAdd;

  @NonNull
  public final LinearLayout ivSearch;

  @NonNull
  public final LinearLayout llAdd;

  /**
   * Declared as ImageView, so the view with ID ll_back must be an ImageView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView llBack;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final SwipeRefreshLayout swLayout;

  /**
   * This is the androidx Toolbar type, so a platform Toolbar with this ID would not pass the
   * assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvOrderno;

  @NonNull
  public final TextView tvPurchaseCancle;

  @NonNull
  public final TextView tvPurchaseDistribution;

  @NonNull
  public final TextView tvPurchaseIn;

  @NonNull
  public final TextView tvPurchaseOrder;

  @NonNull
  public final TextView tvPurchaseOut;

  private ActAlllocationhdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivAdd,
      @NonNull LinearLayout ivSearch, @NonNull LinearLayout llAdd, @NonNull ImageView llBack,
      @NonNull LinearLayout llOrder, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rlList, @NonNull SwipeRefreshLayout swLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvCenter, @NonNull TextView tvOrderno,
      @NonNull TextView tvPurchaseCancle, @NonNull TextView tvPurchaseDistribution,
      @NonNull TextView tvPurchaseIn, @NonNull TextView tvPurchaseOrder,
      @NonNull TextView tvPurchaseOut) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivSearch = ivSearch;
    this.llAdd = llAdd;
    this.llBack = llBack;
    this.llOrder = llOrder;
    this.llSearch = llSearch;
    this.rlList = rlList;
    this.swLayout = swLayout;
    this.toolbar = toolbar;
    this.tvCenter = tvCenter;
    this.tvOrderno = tvOrderno;
    this.tvPurchaseCancle = tvPurchaseCancle;
    this.tvPurchaseDistribution = tvPurchaseDistribution;
    this.tvPurchaseIn = tvPurchaseIn;
    this.tvPurchaseOrder = tvPurchaseOrder;
    this.tvPurchaseOut = tvPurchaseOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAlllocationhdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes that need a parent to build
    // layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAlllocationhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root itself when asked. parent must be non-null
    // whenever attachToParent is true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.act_alllocationhd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAlllocationhdBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the view that was not
    // found.
    int id;
    // Each break leaves this labelled block early, skips the constructor and falls through to the
    // exception below.
    missingId: {
      id = R.id.iv_add;
      LinearLayout ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_search;
      LinearLayout ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_back;
      ImageView llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = rootView.findViewById(id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RecyclerView rlList = rootView.findViewById(id);
      if (rlList == null) {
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

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_orderno;
      TextView tvOrderno = rootView.findViewById(id);
      if (tvOrderno == null) {
        break missingId;
      }

      id = R.id.tv_purchase_cancle;
      TextView tvPurchaseCancle = rootView.findViewById(id);
      if (tvPurchaseCancle == null) {
        break missingId;
      }

      id = R.id.tv_purchase_distribution;
      TextView tvPurchaseDistribution = rootView.findViewById(id);
      if (tvPurchaseDistribution == null) {
        break missingId;
      }

      id = R.id.tv_purchase_in;
      TextView tvPurchaseIn = rootView.findViewById(id);
      if (tvPurchaseIn == null) {
        break missingId;
      }

      id = R.id.tv_purchase_order;
      TextView tvPurchaseOrder = rootView.findViewById(id);
      if (tvPurchaseOrder == null) {
        break missingId;
      }

      id = R.id.tv_purchase_out;
      TextView tvPurchaseOut = rootView.findViewById(id);
      if (tvPurchaseOut == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ActAlllocationhdBinding((LinearLayout) rootView, ivAdd, ivSearch, llAdd, llBack,
          llOrder, llSearch, rlList, swLayout, toolbar, tvCenter, tvOrderno, tvPurchaseCancle,
          tvPurchaseDistribution, tvPurchaseIn, tvPurchaseOrder, tvPurchaseOut);
    }
    // Example: if ll_back is absent, the first four lookups succeed and id is R.id.ll_back at the
    // break. The message then ends with that view's full resource name in package:id/ll_back form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
