/*
 * Gives typed access to the dialog_select_pay layout: a LinearLayout root with one Button, three
 * ImageViews, two LinearLayouts and one TextView. Inflating through either overload leads to bind,
 * and bind can also wrap a view inflated elsewhere. bind resolves the seven children in a fixed
 * order and throws on the first one that is missing, so a returned instance has no null fields.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class DialogSelectPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogConfirm;

  @NonNull
  public final ImageView ivCheckWx;

  @NonNull
  public final ImageView ivCheckZfb;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final LinearLayout llZfb;

  @NonNull
  public final TextView tvPrice;

  private DialogSelectPayBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogConfirm, @NonNull ImageView ivCheckWx,
      @NonNull ImageView ivCheckZfb, @NonNull ImageView ivClose, @NonNull LinearLayout llWx,
      @NonNull LinearLayout llZfb, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnDialogConfirm = btnDialogConfirm;
    this.ivCheckWx = ivCheckWx;
    this.ivCheckZfb = ivCheckZfb;
    this.ivClose = ivClose;
    this.llWx = llWx;
    this.llZfb = llZfb;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflate call so the inflater returns the layout root rather
    // than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.dialog_select_pay, parent, false);
    // With this flag set, a null parent leads to a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPayBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup the ID is stored in id. A null result breaks to the throw below with id
    // identifying the missing view; for example, if only iv_close is absent, it is the one named.
    missingId: {
      id = R.id.btn_dialog_confirm;
      Button btnDialogConfirm = rootView.findViewById(id);
      if (btnDialogConfirm == null) {
        break missingId;
      }

      id = R.id.iv_check_wx;
      ImageView ivCheckWx = rootView.findViewById(id);
      if (ivCheckWx == null) {
        break missingId;
      }

      id = R.id.iv_check_zfb;
      ImageView ivCheckZfb = rootView.findViewById(id);
      if (ivCheckZfb == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.ll_zfb;
      LinearLayout llZfb = rootView.findViewById(id);
      if (llZfb == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new DialogSelectPayBinding((LinearLayout) rootView, btnDialogConfirm, ivCheckWx,
          ivCheckZfb, ivClose, llWx, llZfb, tvPrice);
    }
    // Only reachable through a break; the numeric ID is converted to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
