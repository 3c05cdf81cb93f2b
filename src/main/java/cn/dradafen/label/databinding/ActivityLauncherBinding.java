/*
 * Wraps the RelativeLayout tree inflated from activity_launcher and exposes its one child view,
 * ivLogo; bind throws a NullPointerException naming iv_logo if that view is absent.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

/**
 * A view binding class for the layout file {@code activity_launcher.xml}
 * Required root view: {@link android.widget.RelativeLayout}
 */
public final class ActivityLauncherBinding implements ViewBinding {
  /**
   * The root that was inflated or passed in, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view corresponding to R.id.iv_logo.
   */
  @NonNull
  public final ImageView ivLogo;

  private ActivityLauncherBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; addView does the attaching when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so the exception below can name it if the break is taken.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityLauncherBinding((RelativeLayout) rootView, ivLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
