/*
 * Binds the item_lbtemplatelisthd layout, with the same views as the template list row. A
 * LinearLayout root is reused as rlItem and holds iv_select and tv_name. Both inflate overloads
 * inflate the layout and delegate to bind. bind finds the two children around an unchecked cast of
 * the root and throws with the first missing id's resource name.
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
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class ItemLbtemplatelisthdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Refers to the root view; it and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rlItem;

  @NonNull
  public final TextView tvName;

  private ItemLbtemplatelisthdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull LinearLayout rlItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.rlItem = rlItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLbtemplatelisthdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLbtemplatelisthdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params, so the root is returned unattached and can
    // be bound.
    View root = inflater.inflate(R.layout.item_lbtemplatelisthd, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLbtemplatelisthdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // Because this cast sits after the iv_select check, the error a caller sees depends on
      // order: an absent iv_select is reported first, and a non-LinearLayout root is reported only
      // when iv_select exists.
      LinearLayout rlItem = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached with both lookups non-null.
      return new ItemLbtemplatelisthdBinding((LinearLayout) rootView, ivSelect, rlItem, tvName);
    }
    // Turns the failing id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
