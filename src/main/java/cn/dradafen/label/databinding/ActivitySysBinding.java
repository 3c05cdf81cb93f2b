/*
 * Wraps the activity_sys layout in a typed holder that keeps direct references to its views, so
 * callers do not repeat ID lookups. inflate turns the layout resource into a view tree and passes
 * it to bind. bind finds the one required child, ll_add, and takes the root LinearLayout as both
 * getRoot() and llRoot. If ll_add is absent, bind throws NullPointerException naming the ID
 * instead of returning a half-filled holder.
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

public final class ActivitySysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llRoot;

  private ActivitySysBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so a non-null parent only supplies layout params; attaching is done
    // by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      // No lookup or null check here: llRoot is the root view itself, so llRoot and getRoot()
      // return the same object.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new ActivitySysBinding((LinearLayout) rootView, llAdd, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
