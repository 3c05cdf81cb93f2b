/*
 * Binds the views of the fragment_goods layout to typed public fields, so callers reach them
 * without repeated lookups. Both inflate methods build the tree from R.layout.fragment_goods and
 * end in bind; bind can also be given a tree inflated elsewhere. bind looks up nine child views by
 * ID, uses the root itself as llRoot, and passes everything to the private constructor. The first
 * lookup that returns null stops the process with a NullPointerException naming that ID.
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

import cn.dradafen.base.widget.edittext.ClearEditText;
import cn.dradafen.label.R;

public final class FragmentGoodsBinding implements ViewBinding {
  /**
   * Same object as llRoot; kept separately so getRoot can return it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etGoods;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSaomiao;

  @NonNull
  public final ImageView llBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rlView;

  @NonNull
  public final SwipeRefreshLayout swLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView tvRightSearch;

  @NonNull
  public final TextView tvSort;

  /**
   * Private, so bind is the only way to get an instance, and every field it sets has already been
   * checked as non-null.
   */
  private FragmentGoodsBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etGoods,
      @NonNull ImageView ivAdd, @NonNull ImageView ivSaomiao, @NonNull ImageView llBack,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView rlView,
      @NonNull SwipeRefreshLayout swLayout, @NonNull Toolbar toolbar,
      @NonNull ImageView tvRightSearch, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.etGoods = etGoods;
    this.ivAdd = ivAdd;
    this.ivSaomiao = ivSaomiao;
    this.llBack = llBack;
    this.llRoot = llRoot;
    this.rlView = rlView;
    this.swLayout = swLayout;
    this.toolbar = toolbar;
    this.tvRightSearch = tvRightSearch;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params; attach is always
    // false because with true the inflater would return parent instead of the layout root, and
    // bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each step writes its ID into id before searching, so when a null result breaks out of this
    // block, id still holds the ID that failed.
    missingId: {
      id = R.id.et_goods;
      ClearEditText etGoods = rootView.findViewById(id);
      if (etGoods == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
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

      // Not looked up, and id is not changed: the root itself is this view, so a root that is not
      // a LinearLayout throws ClassCastException here rather than the missing-view exception.
      LinearLayout llRoot = (LinearLayout) rootView;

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

      id = R.id.tv_right_search;
      ImageView tvRightSearch = rootView.findViewById(id);
      if (tvRightSearch == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      return new FragmentGoodsBinding((LinearLayout) rootView, etGoods, ivAdd, ivSaomiao, llBack,
          llRoot, rlView, swLayout, toolbar, tvRightSearch, tvSort);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form, so a
    // missing tv_sort is reported with a name ending in ":id/tv_sort".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
