/*
 * Binds the view_line layout, exposing only its LinearLayout root through getRoot. The inflate
 * overloads build the tree and pass it to bind, which rejects null and casts the root.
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

public final class ViewLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, which runs only when attachToParent is
    // true and throws if parent is null.
    View root = inflater.inflate(R.layout.view_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The binding keeps only the root; a view that is not a LinearLayout throws ClassCastException
    // here.
    return new ViewLineBinding((LinearLayout) rootView);
  }
}
