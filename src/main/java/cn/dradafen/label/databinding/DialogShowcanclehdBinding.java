/*
 * Binds the dialog_showcanclehd layout. inflate creates the view tree and passes the root to bind,
 * which looks up all seven children by id: two buttons, a checkbox, a frame layout, an image view,
 * a title text and the v_show view. It then stores them with the LinearLayout root in public final
 * fields. Unlike DialogShowcancleBinding, ckDialog is required here, so a layout without ck_dialog
 * makes bind throw instead of yielding a null field. Any missing id produces a
 * NullPointerException naming that id, and no partial binding is returned.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class DialogShowcanclehdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogCancle;

  @NonNull
  public final Button btnDialogConfirm;

  /**
   * Non-null by construction, because bind aborts when ck_dialog is missing; callers need no null
   * check, unlike the same field in DialogShowcancleBinding.
   */
  @NonNull
  public final CheckBox ckDialog;

  @NonNull
  public final FrameLayout flDialogTitle;

  @NonNull
  public final ImageView ivRemarkDialogCancer;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final View vShow;

  private DialogShowcanclehdBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogCancle, @NonNull Button btnDialogConfirm, @NonNull CheckBox ckDialog,
      @NonNull FrameLayout flDialogTitle, @NonNull ImageView ivRemarkDialogCancer,
      @NonNull TextView tvDialogTitle, @NonNull View vShow) {
    this.rootView = rootView;
    this.btnDialogCancle = btnDialogCancle;
    this.btnDialogConfirm = btnDialogConfirm;
    this.ckDialog = ckDialog;
    this.flDialogTitle = flDialogTitle;
    this.ivRemarkDialogCancer = ivRemarkDialogCancer;
    this.tvDialogTitle = tvDialogTitle;
    this.vShow = vShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowcanclehdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowcanclehdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates dialog_showcanclehd without attaching; when attachToParent is true, the method adds
    // the root to parent itself and so needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_showcanclehd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the seven ids in field order; the first null lookup breaks out with id still set to it.
   * For example, with tv_dialog_title missing, the first five lookups pass and the exception names
   * tv_dialog_title.
   */
  @NonNull
  public static DialogShowcanclehdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_dialog_cancle;
      Button btnDialogCancle = rootView.findViewById(id);
      if (btnDialogCancle == null) {
        break missingId;
      }

      id = R.id.btn_dialog_confirm;
      Button btnDialogConfirm = rootView.findViewById(id);
      if (btnDialogConfirm == null) {
        break missingId;
      }

      // Required here, with id assigned before the lookup, so a layout lacking ck_dialog fails
      // with that id in the message.
      id = R.id.ck_dialog;
      CheckBox ckDialog = rootView.findViewById(id);
      if (ckDialog == null) {
        break missingId;
      }

      id = R.id.fl_dialog_title;
      FrameLayout flDialogTitle = rootView.findViewById(id);
      if (flDialogTitle == null) {
        break missingId;
      }

      id = R.id.iv_remark_dialog_cancer;
      ImageView ivRemarkDialogCancer = rootView.findViewById(id);
      if (ivRemarkDialogCancer == null) {
        break missingId;
      }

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

      // Every argument has been null-checked by this point; only the root cast can still fail,
      // with ClassCastException, if the view is not a LinearLayout.
      return new DialogShowcanclehdBinding((LinearLayout) rootView, btnDialogCancle,
          btnDialogConfirm, ckDialog, flDialogTitle, ivRemarkDialogCancer, tvDialogTitle, vShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
