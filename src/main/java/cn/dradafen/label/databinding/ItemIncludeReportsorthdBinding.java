/*
 * Binds the item_include_reportsorthd layout, which uses the same ids as the report sort row but
 * holds ll_sort as a LinearLayout under a RelativeLayout root. inflate builds the view tree and
 * hands its root to bind. bind resolves iv_sort, ll_sort and tv_table_title_0 in that order and
 * stores them in final fields. If any of them is missing, it throws with that view's resource
 * name.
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
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class ItemIncludeReportsorthdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final TextView tvTableTitle0;

  private ItemIncludeReportsorthdBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSort, @NonNull LinearLayout llSort, @NonNull TextView tvTableTitle0) {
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
  public static ItemIncludeReportsorthdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncludeReportsorthdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params while still
    // returning the root itself.
    View root = inflater.inflate(R.layout.item_include_reportsorthd, parent, false);
    if (attachToParent) {
      // Adds the root by hand only on request; parent may be null only when attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncludeReportsorthdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // When a lookup breaks out, id still holds the id of the view that was not found, so a missing
    // tv_table_title_0 is named in the message even though the two earlier lookups succeeded.
    missingId: {
      id = R.id.iv_sort;
      ImageView ivSort = rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      // The generic findViewById result is cast to LinearLayout on assignment, so an ll_sort of
      // another view class throws ClassCastException here.
      LinearLayout llSort = rootView.findViewById(id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.tv_table_title_0;
      TextView tvTableTitle0 = rootView.findViewById(id);
      if (tvTableTitle0 == null) {
        break missingId;
      }

      return new ItemIncludeReportsorthdBinding((RelativeLayout) rootView, ivSort, llSort,
          tvTableTitle0);
    }
    // Runs only after a break; the thrown NullPointerException carries the full resource name of
    // the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
