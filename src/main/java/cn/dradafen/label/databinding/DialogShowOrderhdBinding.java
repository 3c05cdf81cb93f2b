/*
 * Binds the dialog_show_orderhd layout. inflate creates the view tree and passes its root to bind,
 * which fetches seven required children by id: two buttons, two image views, two linear layouts
 * and a RecycleInScrollView. It then stores them, with the LinearLayout root, in public final
 * fields. Its fields and lookup order are the same as DialogShowOrderBinding; only the layout
 * resource differs. If any id is absent, bind throws a NullPointerException carrying that id's
 * resource name instead of returning a partial binding.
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

public final class DialogShowOrderhdBinding implements ViewBinding {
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
   * Must be a RecycleInScrollView or subclass in the layout; any other class under rl_show makes
   * the generic findViewById assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RecycleInScrollView rlShow;

  private DialogShowOrderhdBinding(@NonNull LinearLayout rootView,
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
  public static DialogShowOrderhdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowOrderhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then calls addView itself when asked, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_show_orderhd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block turns each null lookup into a jump to the error path, and id keeps the last
   * id tried. For example, with iv_er missing, both button lookups pass, id stays R.id.iv_er, and
   * the exception names it.
   */
  @NonNull
  public static DialogShowOrderhdBinding bind(@NonNull View rootView) {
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

      // Reached only when all seven lookups returned non-null; the cast of rootView still requires
      // a LinearLayout root.
      return new DialogShowOrderhdBinding((LinearLayout) rootView, btnDialogCancle,
          btnDialogConfirm, ivEr, ivRemarkDialogCancer, llBottom, llErweima, rlShow);
    }
    // Converts the failed numeric id into its package:type/entry resource name so the exception
    // says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
