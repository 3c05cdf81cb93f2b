/*
 * Gives typed references to the two buttons, three ClearEditText fields and two title TextViews of
 * the dialog_input_shape layout, whose root is a LinearLayout. Both inflate overloads funnel into
 * bind, and bind also accepts a view tree inflated elsewhere. bind looks up every required id in
 * turn and calls the private constructor only once all of them are found. If any id is absent, no
 * binding is created and a NullPointerException names the missing resource.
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

import cn.dradafen.base.widget.edittext.ClearEditText;
import cn.dradafen.label.R;

public final class DialogInputShapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRemark;

  @NonNull
  public final Button btnRemarkDialogSure;

  @NonNull
  public final ClearEditText etDialogHeight;

  @NonNull
  public final ClearEditText etDialogLine;

  @NonNull
  public final ClearEditText etDialogWidth;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvRemarkTitle2;

  /**
   * Only bind calls this, after checking every view, so each public field stays non-null for the
   * life of the binding.
   */
  private DialogInputShapeBinding(@NonNull LinearLayout rootView, @NonNull Button btnRemark,
      @NonNull Button btnRemarkDialogSure, @NonNull ClearEditText etDialogHeight,
      @NonNull ClearEditText etDialogLine, @NonNull ClearEditText etDialogWidth,
      @NonNull TextView tvRemarkTitle, @NonNull TextView tvRemarkTitle2) {
    this.rootView = rootView;
    this.btnRemark = btnRemark;
    this.btnRemarkDialogSure = btnRemarkDialogSure;
    this.etDialogHeight = etDialogHeight;
    this.etDialogLine = etDialogLine;
    this.etDialogWidth = etDialogWidth;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvRemarkTitle2 = tvRemarkTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputShapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into layout params
    // until the root is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than
    // parent. A non-null parent still supplies matching layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_input_shape, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputShapeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Lookups run in field order, so when several ids are missing, the earliest one (btn_remark
    // before btn_remark_dialog_sure, and so on) is reported.
    missingId: {
      id = R.id.btn_remark;
      Button btnRemark = rootView.findViewById(id);
      if (btnRemark == null) {
        break missingId;
      }

      id = R.id.btn_remark_dialog_sure;
      Button btnRemarkDialogSure = rootView.findViewById(id);
      if (btnRemarkDialogSure == null) {
        break missingId;
      }

      id = R.id.et_dialog_height;
      // findViewById casts to the assigned type, so a view under this id that is not a
      // ClearEditText throws ClassCastException rather than breaking out.
      ClearEditText etDialogHeight = rootView.findViewById(id);
      if (etDialogHeight == null) {
        break missingId;
      }

      id = R.id.et_dialog_line;
      ClearEditText etDialogLine = rootView.findViewById(id);
      if (etDialogLine == null) {
        break missingId;
      }

      id = R.id.et_dialog_width;
      ClearEditText etDialogWidth = rootView.findViewById(id);
      if (etDialogWidth == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = rootView.findViewById(id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark_title2;
      TextView tvRemarkTitle2 = rootView.findViewById(id);
      if (tvRemarkTitle2 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when every child was
      // found.
      return new DialogInputShapeBinding((LinearLayout) rootView, btnRemark, btnRemarkDialogSure,
          etDialogHeight, etDialogLine, etDialogWidth, tvRemarkTitle, tvRemarkTitle2);
    }
    // getResourceName gives the full name, such as package:id/et_dialog_line when that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
