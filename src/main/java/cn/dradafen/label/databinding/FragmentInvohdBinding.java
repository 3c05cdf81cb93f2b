/*
 * Binds the views of the fragment_invohd layout, whose root is a RelativeLayout, to final fields,
 * and checks each one before returning. Both inflate methods inflate the layout and then run bind
 * on the root. bind looks up 17 views by id in a fixed order. For the view with id toolbar, it
 * builds a nested IncludeToolbarTitleorderhdBinding and stores that binding, not the raw view. If
 * any lookup returns null, bind throws with the name of that id; otherwise it builds an instance
 * whose getRoot returns the RelativeLayout.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.base.widget.SyncHorizontalScrollView;
import cn.dradafen.label.R;

/**
 * All fields are final and set once in the private constructor, which only bind calls after every
 * lookup succeeds.
 */
public final class FragmentInvohdBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, because bind casts the root view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cetText;

  @NonNull
  public final SyncHorizontalScrollView contentHorsv;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final CoordinatorLayout llRoot;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout llShop;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llZdy;

  @NonNull
  public final LinearLayout rightTitleBottom;

  @NonNull
  public final LinearLayout rightTitleContainer;

  @NonNull
  public final RecyclerView rlView;

  @NonNull
  public final SwipeRefreshLayout swLayout;

  @NonNull
  public final SyncHorizontalScrollView titleHorsv;

  @NonNull
  public final SyncHorizontalScrollView titleHorsvtotle;

  /**
   * Holds a nested binding rather than a view. Callers reach the included layout's views through
   * this object.
   */
  @NonNull
  public final IncludeToolbarTitleorderhdBinding toolbar;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvShop;

  private FragmentInvohdBinding(@NonNull RelativeLayout rootView, @NonNull TextView cetText,
      @NonNull SyncHorizontalScrollView contentHorsv, @NonNull ImageView ivDel,
      @NonNull CoordinatorLayout llRoot, @NonNull LinearLayout llSearch,
      @NonNull RelativeLayout llShop, @NonNull LinearLayout llTop, @NonNull LinearLayout llZdy,
      @NonNull LinearLayout rightTitleBottom, @NonNull LinearLayout rightTitleContainer,
      @NonNull RecyclerView rlView, @NonNull SwipeRefreshLayout swLayout,
      @NonNull SyncHorizontalScrollView titleHorsv,
      @NonNull SyncHorizontalScrollView titleHorsvtotle,
      @NonNull IncludeToolbarTitleorderhdBinding toolbar, @NonNull TextView tvDay,
      @NonNull TextView tvShop) {
    this.rootView = rootView;
    this.cetText = cetText;
    this.contentHorsv = contentHorsv;
    this.ivDel = ivDel;
    this.llRoot = llRoot;
    this.llSearch = llSearch;
    this.llShop = llShop;
    this.llTop = llTop;
    this.llZdy = llZdy;
    this.rightTitleBottom = rightTitleBottom;
    this.rightTitleContainer = rightTitleContainer;
    this.rlView = rlView;
    this.swLayout = swLayout;
    this.titleHorsv = titleHorsv;
    this.titleHorsvtotle = titleHorsvtotle;
    this.toolbar = toolbar;
    this.tvDay = tvDay;
    this.tvShop = tvShop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvohdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both overloads end in bind, so the missing-view check runs whether or not the root is
   * attached.
   */
  @NonNull
  public static FragmentInvohdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_invohd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvohdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Each lookup sets id before searching, so the throw after this block always names the lookup
    // that returned null.
    missingId: {
      id = R.id.cet_text;
      TextView cetText = rootView.findViewById(id);
      if (cetText == null) {
        break missingId;
      }

      id = R.id.content_horsv;
      // The lookup's result is assigned to SyncHorizontalScrollView. A view with this id of
      // another class fails with ClassCastException rather than the missing-view message.
      SyncHorizontalScrollView contentHorsv = rootView.findViewById(id);
      if (contentHorsv == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ll_root;
      CoordinatorLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_shop;
      RelativeLayout llShop = rootView.findViewById(id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_zdy;
      LinearLayout llZdy = rootView.findViewById(id);
      if (llZdy == null) {
        break missingId;
      }

      id = R.id.right_title_bottom;
      LinearLayout rightTitleBottom = rootView.findViewById(id);
      if (rightTitleBottom == null) {
        break missingId;
      }

      id = R.id.right_title_container;
      LinearLayout rightTitleContainer = rootView.findViewById(id);
      if (rightTitleContainer == null) {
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

      id = R.id.title_horsv;
      SyncHorizontalScrollView titleHorsv = rootView.findViewById(id);
      if (titleHorsv == null) {
        break missingId;
      }

      id = R.id.title_horsvtotle;
      SyncHorizontalScrollView titleHorsvtotle = rootView.findViewById(id);
      if (titleHorsvtotle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the field does not store it directly. It is only checked
      // for null before being handed to the nested binding.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before tv_day and tv_shop are looked up. Any exception it raises
      // therefore comes out of this bind before those two views are checked.
      IncludeToolbarTitleorderhdBinding binding_toolbar = IncludeToolbarTitleorderhdBinding.bind(toolbar);

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = rootView.findViewById(id);
      if (tvShop == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded and the nested binding has been built. The
      // cast requires the layout's outer element to be a RelativeLayout.
      return new FragmentInvohdBinding((RelativeLayout) rootView, cetText, contentHorsv, ivDel,
          llRoot, llSearch, llShop, llTop, llZdy, rightTitleBottom, rightTitleContainer, rlView,
          swLayout, titleHorsv, titleHorsvtotle, binding_toolbar, tvDay, tvShop);
    }
    // getResourceName yields the package:id/entry form. For example, if tv_shop is the first view
    // absent, the message ends in id/tv_shop.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout that lacks any of these ids fails at bind time
    // instead of leaving a null field for later code to trip on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
