/*
 * Binds the dialog_show_order layout to typed fields. inflate parses the layout and passes its
 * root to bind, which looks up two buttons, two image views, two linear layouts and a
 * RecycleInScrollView by id. It then hands them to the private constructor together with the
 * LinearLayout root. Every field is required, so an instance exists only when all seven views were
 * found; otherwise bind throws a NullPointerException naming the first absent id. The field set
 * matches DialogShowOrderhdBinding but reads a different layout resource.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

public final class DialogShowOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogCancle;

  @NonNull
  public final Button btnDialogConfirm;

  @NonNull
  public final ImageView ivEr;

  @NonNull
  public final ImageView ivRemarkDialogCancer;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llErweima;

  /**
   * Declared as the project's RecycleInScrollView, so the view with id rl_show must be that class
   * or a subclass, or the assignment from the generic findViewById fails with ClassCastException.
   */
  @NonNull
  public final RecycleInScrollView rlShow;

  private DialogShowOrderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogCancle, @NonNull Button btnDialogConfirm, @NonNull ImageView ivEr,
      @NonNull ImageView ivRemarkDialogCancer, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llErweima, @NonNull RecycleInScrollView rlShow) {
    this.rootView = rootView;
    this.btnDialogCancle = btnDialogCancle;
    this.btnDialogConfirm = btnDialogConfirm;
    this.ivEr = ivEr;
    this.ivRemarkDialogCancer = ivRemarkDialogCancer;
    this.llBottom = llBottom;
    this.llErweima = llErweima;
    this.rlShow = rlShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates dialog_show_order; only this resource id sets it apart from
    // DialogShowOrderhdBinding.inflate.
    View root = inflater.inflate(R.layout.dialog_show_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowOrderBinding bind(@NonNull View rootView) {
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

      id = R.id.iv_er;
      ImageView ivEr = rootView.findViewById(id);
      if (ivEr == null) {
        break missingId;
      }

      id = R.id.iv_remark_dialog_cancer;
      ImageView ivRemarkDialogCancer = rootView.findViewById(id);
      if (ivRemarkDialogCancer == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_erweima;
      LinearLayout llErweima = rootView.findViewById(id);
      if (llErweima == null) {
        break missingId;
      }

      id = R.id.rl_show;
      RecycleInScrollView rlShow = rootView.findViewById(id);
      if (rlShow == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a non-LinearLayout root fails
      // here with ClassCastException, not with the missing-id message.
      return new DialogShowOrderBinding((LinearLayout) rootView, btnDialogCancle, btnDialogConfirm,
          ivEr, ivRemarkDialogCancer, llBottom, llErweima, rlShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
