/*
 * Binds the table_right_itemhd layout: both inflate overloads build its view tree and pass it to
 * bind, which finds the LinearLayout with id ll_item under the root and keeps it next to the root.
 * If that view is absent, bind throws a NullPointerException naming the id, so a returned binding
 * never has a null llItem.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class TableRightItemhdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  private TableRightItemhdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem) {
    this.rootView = rootView;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableRightItemhdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableRightItemhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching while still using parent for layout params;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.table_right_itemhd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableRightItemhdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.ll_item;
      // findViewById checks the root as well as its descendants, so a root with id ll_item would
      // be bound as llItem.
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      return new TableRightItemhdBinding((LinearLayout) rootView, llItem);
    }
    // getResourceName turns the int id into its package:type/entry form, ending in id/ll_item
    // here, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
