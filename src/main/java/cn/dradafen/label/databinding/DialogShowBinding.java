/*
 * Binds the dialog_show layout. inflate builds the tree and passes it to bind, which collects the
 * confirm button, the title text and the v_show view and wraps them with the LinearLayout root.
 * Unlike the other fields, llBack is not found by id but is the root itself, so getRoot and llBack
 * return the same object. A missing required id ends in a NullPointerException that names it.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class DialogShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogConfirm;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final View vShow;

  private DialogShowBinding(@NonNull LinearLayout rootView, @NonNull Button btnDialogConfirm,
      @NonNull LinearLayout llBack, @NonNull TextView tvDialogTitle, @NonNull View vShow) {
    this.rootView = rootView;
    this.btnDialogConfirm = btnDialogConfirm;
    this.llBack = llBack;
    this.tvDialogTitle = tvDialogTitle;
    this.vShow = vShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_dialog_confirm;
      Button btnDialogConfirm = rootView.findViewById(id);
      if (btnDialogConfirm == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so id is not updated and a later failure
      // still reports the right id. A root that is not a LinearLayout throws ClassCastException at
      // this line.
      LinearLayout llBack = (LinearLayout) rootView;

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.v_show;
      View vShow = rootView.findViewById(id);
      if (vShow == null) {
        break missingId;
      }

      return new DialogShowBinding((LinearLayout) rootView, btnDialogConfirm, llBack,
          tvDialogTitle, vShow);
    }
    // The message uses the resource name of the last id tried, which is the first one that came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
