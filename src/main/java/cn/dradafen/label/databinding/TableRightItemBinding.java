/*
 * Binds the table_right_item layout, whose root LinearLayout is also exposed as llItem, so both
 * fields hold the same view. The inflate overloads build the view tree and pass it to bind, which
 * only checks for null and casts, without looking up any children.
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

public final class TableRightItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  private TableRightItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem) {
    this.rootView = rootView;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; attaching happens below
    // only on request, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.table_right_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableRightItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    LinearLayout llItem = (LinearLayout) rootView;

    return new TableRightItemBinding((LinearLayout) rootView, llItem);
  }
}
