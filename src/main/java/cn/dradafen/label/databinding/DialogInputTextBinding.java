/*
 * Exposes typed references to the dialog_input_text layout: a confirm button, size and text
 * ClearEditText fields, style and type Spinners, an inverse ToggleButton and the tvDb TextView,
 * all under a LinearLayout root. The inflate overloads inflate the layout and pass its root to
 * bind. bind checks each required id in sequence and only then runs the private constructor. A
 * missing id ends bind with a NullPointerException that carries that id's resource name.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.base.widget.edittext.ClearEditText;
import cn.dradafen.label.R;

public final class DialogInputTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRemarkDialogSure;

  @NonNull
  public final ClearEditText etDialogSize;

  @NonNull
  public final ClearEditText etDialogText;

  @NonNull
  public final Spinner spinnerStyle;

  @NonNull
  public final Spinner spinnerType;

  @NonNull
  public final ToggleButton tgIsInverse;

  @NonNull
  public final TextView tvDb;

  /**
   * Called only from bind after every lookup has returned a view, so no field is ever null.
   */
  private DialogInputTextBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRemarkDialogSure, @NonNull ClearEditText etDialogSize,
      @NonNull ClearEditText etDialogText, @NonNull Spinner spinnerStyle,
      @NonNull Spinner spinnerType, @NonNull ToggleButton tgIsInverse, @NonNull TextView tvDb) {
    this.rootView = rootView;
    this.btnRemarkDialogSure = btnRemarkDialogSure;
    this.etDialogSize = etDialogSize;
    this.etDialogText = etDialogText;
    this.spinnerStyle = spinnerStyle;
    this.spinnerType = spinnerType;
    this.tgIsInverse = tgIsInverse;
    this.tvDb = tvDb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied until the root is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflated root, not parent, comes back. parent only provides
    // layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_input_text, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputTextBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Checks run from btn_remark_dialog_sure to tv_db, so with several ids missing, the first in
    // that order is the one reported.
    missingId: {
      id = R.id.btn_remark_dialog_sure;
      Button btnRemarkDialogSure = rootView.findViewById(id);
      if (btnRemarkDialogSure == null) {
        break missingId;
      }

      id = R.id.et_dialog_size;
      ClearEditText etDialogSize = rootView.findViewById(id);
      if (etDialogSize == null) {
        break missingId;
      }

      id = R.id.et_dialog_text;
      ClearEditText etDialogText = rootView.findViewById(id);
      if (etDialogText == null) {
        break missingId;
      }

      id = R.id.spinner_style;
      // The generic lookup casts to Spinner at this assignment, so a non-Spinner view under
      // spinner_style throws ClassCastException.
      Spinner spinnerStyle = rootView.findViewById(id);
      if (spinnerStyle == null) {
        break missingId;
      }

      id = R.id.spinner_type;
      Spinner spinnerType = rootView.findViewById(id);
      if (spinnerType == null) {
        break missingId;
      }

      id = R.id.tg_isInverse;
      ToggleButton tgIsInverse = rootView.findViewById(id);
      if (tgIsInverse == null) {
        break missingId;
      }

      id = R.id.tv_db;
      TextView tvDb = rootView.findViewById(id);
      if (tvDb == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogInputTextBinding((LinearLayout) rootView, btnRemarkDialogSure, etDialogSize,
          etDialogText, spinnerStyle, spinnerType, tgIsInverse, tvDb);
    }
    // Turns the failed id into its full name, such as package:id/spinner_type, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
