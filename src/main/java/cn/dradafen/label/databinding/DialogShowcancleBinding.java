/*
 * Binds the dialog_showcancle layout. inflate builds the tree and hands its root to bind, which
 * finds two buttons, a frame layout, an image view, a title text and the v_show view by id, and
 * wraps them with the LinearLayout root. Six of these are required, and bind throws a
 * NullPointerException naming the first one that is absent. ckDialog is the exception: it is
 * fetched without a check, so the binding is still built when the layout has no ck_dialog view.
 * That null case is the only difference in behaviour from DialogShowcanclehdBinding, which uses a
 * different layout.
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

public final class DialogShowcancleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogCancle;

  @NonNull
  public final Button btnDialogConfirm;

  // Optional in this layout, may be null
  @Nullable
  public final CheckBox ckDialog;

  @NonNull
  public final FrameLayout flDialogTitle;

  @NonNull
  public final ImageView ivRemarkDialogCancer;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final View vShow;

  private DialogShowcancleBinding(@NonNull LinearLayout rootView, @NonNull Button btnDialogCancle,
      @NonNull Button btnDialogConfirm, @Nullable CheckBox ckDialog,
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
  public static DialogShowcancleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowcancleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the dialog_showcancle resource; attachToParent true needs a non-null parent because
    // attaching goes through addView.
    View root = inflater.inflate(R.layout.dialog_showcancle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required lookup sets id first, so after a break the error path knows which id failed. For
   * example, a missing fl_dialog_title leaves id at R.id.fl_dialog_title, even though the
   * ck_dialog lookup ran just before it.
   */
  @NonNull
  public static DialogShowcancleBinding bind(@NonNull View rootView) {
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

      // Looked up without assigning id and without a null check, so a missing checkbox just leaves
      // ckDialog null. If a later lookup fails, the error still names that later id, never
      // ck_dialog.
      CheckBox ckDialog = rootView.findViewById(R.id.ck_dialog);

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

      // ckDialog may be null here while every other argument has passed its null check, so the
      // constructor's @NonNull parameters hold for all the others.
      return new DialogShowcancleBinding((LinearLayout) rootView, btnDialogCancle, btnDialogConfirm,
          ckDialog, flDialogTitle, ivRemarkDialogCancer, tvDialogTitle, vShow);
    }
    // Only the required lookups can lead here, so the resource name is always one of the six
    // checked ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
