/*
 * Binds the toast_regist layout, a LinearLayout root containing the TextView with id tv_show that
 * callers reach through tvShow. Both inflate overloads end in bind, which looks up that TextView
 * and throws NullPointerException with its resource name if it is missing, so a returned binding
 * always holds a non-null tvShow.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class ToastRegistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShow;

  private ToastRegistBinding(@NonNull LinearLayout rootView, @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastRegistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False defers attaching so parent only supplies layout params; a null parent with
    // attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.toast_regist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastRegistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.tv_show;
      TextView tvShow = rootView.findViewById(id);
      if (tvShow == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a non-LinearLayout root throws
      // ClassCastException rather than the missing-view error.
      return new ToastRegistBinding((LinearLayout) rootView, tvShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
