/*
 * Holds six image views of the act_imageshow layout under a LinearLayout root. It is created by
 * inflate or by bind on an existing tree. bind looks up the six views in numbered order and throws
 * an exception naming the first missing one before building the instance.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class ActImageshowBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of six ImageView fields, filled in order from iv_show1 to iv_show6; bind fails on the
   * lowest-numbered one that is absent.
   */
  @NonNull
  public final ImageView ivShow1;

  @NonNull
  public final ImageView ivShow2;

  @NonNull
  public final ImageView ivShow3;

  @NonNull
  public final ImageView ivShow4;

  @NonNull
  public final ImageView ivShow5;

  @NonNull
  public final ImageView ivShow6;

  private ActImageshowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShow1,
      @NonNull ImageView ivShow2, @NonNull ImageView ivShow3, @NonNull ImageView ivShow4,
      @NonNull ImageView ivShow5, @NonNull ImageView ivShow6) {
    this.rootView = rootView;
    this.ivShow1 = ivShow1;
    this.ivShow2 = ivShow2;
    this.ivShow3 = ivShow3;
    this.ivShow4 = ivShow4;
    this.ivShow5 = ivShow5;
    this.ivShow6 = ivShow6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActImageshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActImageshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout's own LinearLayout. If attachToParent is true,
    // parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.act_imageshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActImageshowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: with iv_show1 to iv_show3 present and iv_show4 absent, the break leaves id at
    // R.id.iv_show4, iv_show5 and iv_show6 are never searched, and the exception names iv_show4.
    missingId: {
      id = R.id.iv_show1;
      ImageView ivShow1 = rootView.findViewById(id);
      if (ivShow1 == null) {
        break missingId;
      }

      id = R.id.iv_show2;
      ImageView ivShow2 = rootView.findViewById(id);
      if (ivShow2 == null) {
        break missingId;
      }

      id = R.id.iv_show3;
      ImageView ivShow3 = rootView.findViewById(id);
      if (ivShow3 == null) {
        break missingId;
      }

      id = R.id.iv_show4;
      ImageView ivShow4 = rootView.findViewById(id);
      if (ivShow4 == null) {
        break missingId;
      }

      id = R.id.iv_show5;
      ImageView ivShow5 = rootView.findViewById(id);
      if (ivShow5 == null) {
        break missingId;
      }

      id = R.id.iv_show6;
      ImageView ivShow6 = rootView.findViewById(id);
      if (ivShow6 == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new ActImageshowBinding((LinearLayout) rootView, ivShow1, ivShow2, ivShow3, ivShow4,
          ivShow5, ivShow6);
    }
    // getResourceName converts the numeric id left by the failed lookup into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
