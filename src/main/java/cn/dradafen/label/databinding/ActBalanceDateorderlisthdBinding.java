/*
 * Holds typed references to the views of layout act_balance_dateorderlisthd, including a nested
 * binding for an included toolbar layout. inflate builds the tree unattached, optionally adds it
 * to a parent, and hands it to bind. bind checks eleven IDs in order and throws a
 * NullPointerException naming the first one missing. The toolbar ID is resolved to a plain View
 * and wrapped by its own binding class before the remaining lookups.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class ActBalanceDateorderlisthdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final SwipeRefreshLayout swLayout;

  /**
   * This field is a binding object, not a view; the included layout's views are reached through
   * its fields.
   */
  @NonNull
  public final IncludeToolbarTitleorder105hdBinding toolbar;

  @NonNull
  public final TextView tvActamount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvOwing;

  @NonNull
  public final TextView tvPurchaseDistribution;

  @NonNull
  public final TextView tvPurchaseOrder;

  @NonNull
  public final TextView tvQuantityShow;

  @NonNull
  public final TextView tvTotalamount;

  private ActBalanceDateorderlisthdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOrder, @NonNull RecyclerView rlList,
      @NonNull SwipeRefreshLayout swLayout,
      @NonNull IncludeToolbarTitleorder105hdBinding toolbar, @NonNull TextView tvActamount,
      @NonNull TextView tvCount, @NonNull TextView tvOwing,
      @NonNull TextView tvPurchaseDistribution, @NonNull TextView tvPurchaseOrder,
      @NonNull TextView tvQuantityShow, @NonNull TextView tvTotalamount) {
    this.rootView = rootView;
    this.llOrder = llOrder;
    this.rlList = rlList;
    this.swLayout = swLayout;
    this.toolbar = toolbar;
    this.tvActamount = tvActamount;
    this.tvCount = tvCount;
    this.tvOwing = tvOwing;
    this.tvPurchaseDistribution = tvPurchaseDistribution;
    this.tvPurchaseOrder = tvPurchaseOrder;
    this.tvQuantityShow = tvQuantityShow;
    this.tvTotalamount = tvTotalamount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBalanceDateorderlisthdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add the result to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBalanceDateorderlisthdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; a null parent is allowed unless attachToParent is
    // true, because addView below is called on it.
    View root = inflater.inflate(R.layout.act_balance_dateorderlisthd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBalanceDateorderlisthdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_order;
      LinearLayout llOrder = rootView.findViewById(id);
      if (llOrder == null) {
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
      // Looked up as a plain View because it is the root of an included layout; the search uses
      // the include's ID.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This binding is built before the later lookups, so an exception thrown by its bind leaves
      // this method before tv_actamount is checked.
      IncludeToolbarTitleorder105hdBinding binding_toolbar = IncludeToolbarTitleorder105hdBinding.bind(toolbar);

      id = R.id.tv_actamount;
      TextView tvActamount = rootView.findViewById(id);
      if (tvActamount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_owing;
      TextView tvOwing = rootView.findViewById(id);
      if (tvOwing == null) {
        break missingId;
      }

      id = R.id.tv_purchase_distribution;
      TextView tvPurchaseDistribution = rootView.findViewById(id);
      if (tvPurchaseDistribution == null) {
        break missingId;
      }

      id = R.id.tv_purchase_order;
      TextView tvPurchaseOrder = rootView.findViewById(id);
      if (tvPurchaseOrder == null) {
        break missingId;
      }

      id = R.id.tv_quantity_show;
      TextView tvQuantityShow = rootView.findViewById(id);
      if (tvQuantityShow == null) {
        break missingId;
      }

      id = R.id.tv_totalamount;
      TextView tvTotalamount = rootView.findViewById(id);
      if (tvTotalamount == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActBalanceDateorderlisthdBinding((LinearLayout) rootView, llOrder, rlList,
          swLayout, binding_toolbar, tvActamount, tvCount, tvOwing, tvPurchaseDistribution,
          tvPurchaseOrder, tvQuantityShow, tvTotalamount);
    }
    // Example: if tv_owing is missing, id equals R.id.tv_owing when the block is left, and
    // getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
