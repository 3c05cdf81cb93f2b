/*
 * Binds the item_include_reportsort layout: a RelativeLayout root holding an ImageView, a
 * RelativeLayout and a TextView, each found by id. Both inflate overloads end in bind, and bind
 * can also take a view that is already inflated. bind checks the child views in a fixed order and
 * stops at the first one it cannot find. Because the constructor is private and only bind calls
 * it, every instance has all fields set.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class ItemIncludeReportsortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final RelativeLayout llSort;

  @NonNull
  public final TextView tvTableTitle0;

  private ItemIncludeReportsortBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSort,
      @NonNull RelativeLayout llSort, @NonNull TextView tvTableTitle0) {
    this.rootView = rootView;
    this.ivSort = ivSort;
    this.llSort = llSort;
    this.tvTableTitle0 = tvTableTitle0;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncludeReportsortBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncludeReportsortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root, but false keeps
    // inflate returning the layout root rather than the parent, which bind needs; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.item_include_reportsort, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncludeReportsortBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The checks stop at the first failure, so if both iv_sort and ll_sort are absent only iv_sort
    // is reported.
    missingId: {
      id = R.id.iv_sort;
      ImageView ivSort = rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      RelativeLayout llSort = rootView.findViewById(id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.tv_table_title_0;
      TextView tvTableTitle0 = rootView.findViewById(id);
      if (tvTableTitle0 == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException, not the missing-view error, when the root is
      // not a RelativeLayout.
      return new ItemIncludeReportsortBinding((RelativeLayout) rootView, ivSort, llSort,
          tvTableTitle0);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
