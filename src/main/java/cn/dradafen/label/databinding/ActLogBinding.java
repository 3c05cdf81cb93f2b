/*
 * Binds R.layout.act_log to typed fields, among them a RecyclerView, a SwipeRefreshLayout, an
 * AndroidX Toolbar and two text views. inflate always inflates detached and hands the root to
 * bind. bind looks up six child ids in order and reuses the root as llRoot. It builds the object
 * only when all six are present, and otherwise throws with the missing id's resource name.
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

public final class ActLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView llBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rlView;

  @NonNull
  public final SwipeRefreshLayout swLayout;

  /**
   * A plain AndroidX Toolbar view, not a nested binding as in the order-template bindings that
   * bind the same toolbar id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBdate;

  @NonNull
  public final TextView tvEdate;

  private ActLogBinding(@NonNull LinearLayout rootView, @NonNull ImageView llBack,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView rlView,
      @NonNull SwipeRefreshLayout swLayout, @NonNull Toolbar toolbar, @NonNull TextView tvBdate,
      @NonNull TextView tvEdate) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llRoot = llRoot;
    this.rlView = rlView;
    this.swLayout = swLayout;
    this.toolbar = toolbar;
    this.tvBdate = tvBdate;
    this.tvEdate = tvEdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; parent, if given, only sizes it
    // until the optional addView below.
    View root = inflater.inflate(R.layout.act_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_back;
      ImageView llBack = (ImageView) rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      // The root doubles as llRoot, so it is passed to the constructor twice and is never looked
      // up by id.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rl_view;
      RecyclerView rlView = (RecyclerView) rootView.findViewById(id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.sw_layout;
      SwipeRefreshLayout swLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast throws ClassCastException if the view with this id is not an androidx.appcompat
      // Toolbar, for example an android.widget.Toolbar.
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bdate;
      TextView tvBdate = (TextView) rootView.findViewById(id);
      if (tvBdate == null) {
        break missingId;
      }

      id = R.id.tv_edate;
      TextView tvEdate = (TextView) rootView.findViewById(id);
      if (tvEdate == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is cast to LinearLayout for the
      // rootView field.
      return new ActLogBinding((LinearLayout) rootView, llBack, llRoot, rlView, swLayout, toolbar,
          tvBdate, tvEdate);
    }
    // Example: if sw_layout is missing, ll_back and rl_view pass, the block breaks with id set to
    // R.id.sw_layout, and toolbar, tv_bdate and tv_edate are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
