/*
 * Binds the view_line layout variant view_line5, whose root must be a LinearLayout with no child
 * views exposed. Both inflate overloads inflate it and pass the tree to bind, which checks for
 * null and wraps the root.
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

public final class ViewLine5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewLine5Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLine5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLine5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching needs attachToParent true and a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_line5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLine5Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup takes place; a root of any other type throws ClassCastException on this
    // cast.
    return new ViewLine5Binding((LinearLayout) rootView);
  }
}
