/*
 * Wraps the LinearLayout root inflated from activity_launcherhd; it exposes no child views, so
 * bind does no ID lookups and only checks and casts the root.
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

/**
 * A view binding class for the layout file {@code activity_launcherhd.xml}
 * Required root view: {@link android.widget.LinearLayout}
 */
public final class ActivityLauncherhdBinding implements ViewBinding {
  /**
   * The only state: the root view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  private ActivityLauncherhdBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherhdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_launcherhd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherhdBinding bind(@NonNull View rootView) {
    // With no children to find, this null check is the only validation, and a null root fails here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ActivityLauncherhdBinding((LinearLayout) rootView);
  }
}
