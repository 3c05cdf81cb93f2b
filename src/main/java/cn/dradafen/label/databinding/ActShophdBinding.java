/*
 * Gives typed access to the two frame containers of the act_shophd layout. inflate creates the
 * tree and hands its root to bind. bind looks up fl_layout_left then fl_layout_right, throws with
 * the first missing id's name, and otherwise wraps the root and both frames.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class ActShophdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLayoutLeft;

  @NonNull
  public final FrameLayout flLayoutRight;

  private ActShophdBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flLayoutLeft,
      @NonNull FrameLayout flLayoutRight) {
    this.rootView = rootView;
    this.flLayoutLeft = flLayoutLeft;
    this.flLayoutRight = flLayoutRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActShophdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; the root is added with addView after
   * inflating detached.
   */
  @NonNull
  public static ActShophdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_shophd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActShophdBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_layout_left;
      FrameLayout flLayoutLeft = rootView.findViewById(id);
      if (flLayoutLeft == null) {
        break missingId;
      }

      id = R.id.fl_layout_right;
      FrameLayout flLayoutRight = rootView.findViewById(id);
      if (flLayoutRight == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; here the root is
      // not also exposed as a separate field.
      return new ActShophdBinding((LinearLayout) rootView, flLayoutLeft, flLayoutRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
