/*
 * Wraps the dialog_intimate layout: a RelativeLayout root holding a ScrollView, four TextViews
 * (tv_1, agree, cancel, title) and two plain Views. Both inflate overloads inflate the layout and
 * pass the root to bind, which can also wrap an existing tree. bind looks up each id in order and
 * creates the binding only if all are found. Otherwise it throws, naming the first missing id.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class DialogIntimateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView sc;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held only as View, so a view of any type under view_1 satisfies the lookup and never fails a
   * cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Only bind calls this, after confirming every view exists, so all fields are non-null.
   */
  private DialogIntimateBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView sc,
      @NonNull TextView tv1, @NonNull TextView tvAgree, @NonNull TextView tvCancel,
      @NonNull TextView tvTitle, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.sc = sc;
    this.tv1 = tv1;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntimateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied until the root is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the layout root instead of parent;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_intimate, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntimateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Ids are checked from sc through view_2, so with several missing, the earliest in this order
    // is the one named.
    missingId: {
      id = R.id.sc;
      ScrollView sc = rootView.findViewById(id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new DialogIntimateBinding((RelativeLayout) rootView, sc, tv1, tvAgree, tvCancel,
          tvTitle, view1, view2);
    }
    // For example, a missing tv_agree yields a message ending in package:id/tv_agree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
