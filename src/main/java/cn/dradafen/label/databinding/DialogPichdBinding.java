/*
 * Wraps the dialog_pichd layout, a RelativeLayout root carrying an ImageView and a TextView that
 * are found by ID. The inflate overloads build the hierarchy and forward to bind. bind checks the
 * two looked-up children and throws with the missing view's resource name if either is absent.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class DialogPichdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final TextView tvName;

  private DialogPichdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivShow,
      @NonNull RelativeLayout llBack, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivShow = ivShow;
    this.llBack = llBack;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPichdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPichdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives correct layout params, while the return
    // value stays the layout's own root for bind.
    View root = inflater.inflate(R.layout.dialog_pichd, parent, false);
    // Requesting attachment with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPichdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only iv_show and tv_name can be reported missing; the third field needs no lookup.
      id = R.id.iv_show;
      ImageView ivShow = rootView.findViewById(id);
      if (ivShow == null) {
        break missingId;
      }

      // The root layout itself is the ll_back view
      RelativeLayout llBack = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // llBack and rootView are the same object, so getRoot() and llBack return one view. A root
      // that is not a RelativeLayout has already failed with a ClassCastException in the cast
      // above.
      return new DialogPichdBinding((RelativeLayout) rootView, ivShow, llBack, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
