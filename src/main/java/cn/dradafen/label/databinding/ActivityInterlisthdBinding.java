/*
 * Wraps the LinearLayout tree inflated from activity_interlisthd and exposes six child views found
 * by ID, plus the root itself as llRoot, as final fields. Both inflate overloads end in bind. bind
 * looks up each child in a fixed order and builds the instance only when every lookup succeeds;
 * otherwise it throws a NullPointerException that names the first missing ID. The private
 * constructor sets every field once, so a binding stays tied to the one view tree it was built
 * from.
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

/**
 * A view binding class for the layout file {@code activity_interlisthd.xml}
 * Required root view: {@link android.widget.LinearLayout}
 */
public final class ActivityInterlisthdBinding implements ViewBinding {
  /**
   * The view corresponding to R.id.ll_back.
   */
  @NonNull
  public final ImageView llBack;

  /**
   * bind does not look this up by ID; it sets it to the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * The view corresponding to R.id.rl_list.
   */
  @NonNull
  public final RecyclerView rlList;

  /**
   * The view corresponding to R.id.sw_layout.
   */
  @NonNull
  public final SwipeRefreshLayout swLayout;

  /**
   * The view corresponding to R.id.toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The view corresponding to R.id.tv_center.
   */
  @NonNull
  public final TextView tvCenter;

  /**
   * The view corresponding to R.id.tv_right_search.
   */
  @NonNull
  public final LinearLayout tvRightSearch;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityInterlisthdBinding(@NonNull LinearLayout rootView, @NonNull ImageView llBack,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView rlList,
      @NonNull SwipeRefreshLayout swLayout, @NonNull Toolbar toolbar, @NonNull TextView tvCenter,
      @NonNull LinearLayout tvRightSearch) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llRoot = llRoot;
    this.rlList = rlList;
    this.swLayout = swLayout;
    this.toolbar = toolbar;
    this.tvCenter = tvCenter;
    this.tvRightSearch = tvRightSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Holds the top-level view passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static ActivityInterlisthdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterlisthdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false, so the inflater can build layout params for the
    // root; attaching is left to the addView below. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_interlisthd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterlisthdBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the first ID not
    // found; e.g. a missing rl_list leaves id at R.id.rl_list, and the later lookups never run.
    missingId: {
      id = R.id.ll_back;
      ImageView llBack = (ImageView) rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs before
      // the remaining lookups.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rl_list;
      RecyclerView rlList = (RecyclerView) rootView.findViewById(id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.sw_layout;
      SwipeRefreshLayout swLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = (TextView) rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_right_search;
      LinearLayout tvRightSearch = (LinearLayout) rootView.findViewById(id);
      if (tvRightSearch == null) {
        break missingId;
      }

      return new ActivityInterlisthdBinding((LinearLayout) rootView, llBack, llRoot, rlList,
          swLayout, toolbar, tvCenter, tvRightSearch);
    }
    // Reached only through a break; getResourceName turns the integer ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
