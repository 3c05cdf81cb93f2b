/*
 * Binds the views of the dialog_setting layout into one object. inflate builds the view tree from
 * that layout and hands its root to bind, which looks up each required child by id and passes them
 * all to the private constructor. Callers then reach the edit fields, toggle, linear layouts and
 * text views through public final fields, and the RelativeLayout root through getRoot. No state is
 * shared between instances; each inflate or bind call yields a new binding over the given views,
 * and bind fails fast with a NullPointerException naming the first id it cannot find.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.base.widget.edittext.ClearEditText;
import cn.dradafen.label.R;

/**
 * Holds references only and never reads or changes the views' contents, so all behaviour lives in
 * the code that uses these fields.
 */
public final class DialogSettingBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to RelativeLayout, so a root of any other type
   * fails in bind with ClassCastException and never reaches this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDialogCancle;

  @NonNull
  public final TextView btnDialogConfirm;

  @NonNull
  public final ClearEditText cetHeight;

  @NonNull
  public final ClearEditText cetLinum;

  @NonNull
  public final ClearEditText cetName;

  @NonNull
  public final ClearEditText cetSpace;

  @NonNull
  public final ClearEditText cetTh;

  @NonNull
  public final ClearEditText cetWidth;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as plain View, so bind accepts whatever view carries this id, and callers must cast it
   * themselves before using subclass methods.
   */
  @NonNull
  public final View ivSelect;

  @NonNull
  public final LinearLayout llAddNum;

  @NonNull
  public final LinearLayout llAddSpace;

  @NonNull
  public final LinearLayout llAddTh;

  @NonNull
  public final LinearLayout llRecedeNum;

  @NonNull
  public final LinearLayout llRecedeSpace;

  @NonNull
  public final LinearLayout llRecedeTh;

  /**
   * Also plain View: bind only checks that the id exists, not which widget class it is.
   */
  @NonNull
  public final View spinnerType;

  @NonNull
  public final ToggleButton tgIscmd;

  @NonNull
  public final TextView tvOr1;

  @NonNull
  public final TextView tvOr2;

  @NonNull
  public final TextView tvType;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null; the constructor itself just stores references and validates nothing.
   */
  private DialogSettingBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDialogCancle,
      @NonNull TextView btnDialogConfirm, @NonNull ClearEditText cetHeight,
      @NonNull ClearEditText cetLinum, @NonNull ClearEditText cetName,
      @NonNull ClearEditText cetSpace, @NonNull ClearEditText cetTh, @NonNull ClearEditText cetWidth,
      @NonNull ImageView ivClose, @NonNull View ivSelect, @NonNull LinearLayout llAddNum,
      @NonNull LinearLayout llAddSpace, @NonNull LinearLayout llAddTh,
      @NonNull LinearLayout llRecedeNum, @NonNull LinearLayout llRecedeSpace,
      @NonNull LinearLayout llRecedeTh, @NonNull View spinnerType, @NonNull ToggleButton tgIscmd,
      @NonNull TextView tvOr1, @NonNull TextView tvOr2, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnDialogCancle = btnDialogCancle;
    this.btnDialogConfirm = btnDialogConfirm;
    this.cetHeight = cetHeight;
    this.cetLinum = cetLinum;
    this.cetName = cetName;
    this.cetSpace = cetSpace;
    this.cetTh = cetTh;
    this.cetWidth = cetWidth;
    this.ivClose = ivClose;
    this.ivSelect = ivSelect;
    this.llAddNum = llAddNum;
    this.llAddSpace = llAddSpace;
    this.llAddTh = llAddTh;
    this.llRecedeNum = llRecedeNum;
    this.llRecedeSpace = llRecedeSpace;
    this.llRecedeTh = llRecedeTh;
    this.spinnerType = spinnerType;
    this.tgIscmd = tgIscmd;
    this.tvOr1 = tvOr1;
    this.tvOr2 = tvOr2;
    this.tvType = tvType;
  }

  /**
   * Returns the same root object bind received rather than a copy, so moving or detaching it
   * affects every holder of this binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_* attributes are not
   * resolved against any container.
   */
  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout parameters for that container,
   * while attachToRoot is always false. Attaching happens here through addView, so parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in field order; on the first null it breaks out of the labelled block, and
   * because id still holds that lookup's resource id, the error names exactly the absent view. For
   * example, if cet_name is missing, btn_dialog_cancle through cet_linum succeed, id is left at
   * R.id.cet_name, and the message ends with that id's resource name.
   */
  @NonNull
  public static DialogSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break and can be reported
    // below.
    int id;
    missingId: {
      id = R.id.btn_dialog_cancle;
      TextView btnDialogCancle = rootView.findViewById(id);
      if (btnDialogCancle == null) {
        break missingId;
      }

      id = R.id.btn_dialog_confirm;
      TextView btnDialogConfirm = rootView.findViewById(id);
      if (btnDialogConfirm == null) {
        break missingId;
      }

      id = R.id.cet_height;
      ClearEditText cetHeight = rootView.findViewById(id);
      if (cetHeight == null) {
        break missingId;
      }

      id = R.id.cet_linum;
      ClearEditText cetLinum = rootView.findViewById(id);
      if (cetLinum == null) {
        break missingId;
      }

      id = R.id.cet_name;
      ClearEditText cetName = rootView.findViewById(id);
      if (cetName == null) {
        break missingId;
      }

      id = R.id.cet_space;
      ClearEditText cetSpace = rootView.findViewById(id);
      if (cetSpace == null) {
        break missingId;
      }

      id = R.id.cet_th;
      ClearEditText cetTh = rootView.findViewById(id);
      if (cetTh == null) {
        break missingId;
      }

      id = R.id.cet_width;
      ClearEditText cetWidth = rootView.findViewById(id);
      if (cetWidth == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_select;
      View ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_add_num;
      LinearLayout llAddNum = rootView.findViewById(id);
      if (llAddNum == null) {
        break missingId;
      }

      id = R.id.ll_add_space;
      LinearLayout llAddSpace = rootView.findViewById(id);
      if (llAddSpace == null) {
        break missingId;
      }

      id = R.id.ll_add_th;
      LinearLayout llAddTh = rootView.findViewById(id);
      if (llAddTh == null) {
        break missingId;
      }

      id = R.id.ll_recede_num;
      LinearLayout llRecedeNum = rootView.findViewById(id);
      if (llRecedeNum == null) {
        break missingId;
      }

      id = R.id.ll_recede_space;
      LinearLayout llRecedeSpace = rootView.findViewById(id);
      if (llRecedeSpace == null) {
        break missingId;
      }

      id = R.id.ll_recede_th;
      LinearLayout llRecedeTh = rootView.findViewById(id);
      if (llRecedeTh == null) {
        break missingId;
      }

      id = R.id.spinner_type;
      View spinnerType = rootView.findViewById(id);
      if (spinnerType == null) {
        break missingId;
      }

      id = R.id.tg_iscmd;
      ToggleButton tgIscmd = rootView.findViewById(id);
      if (tgIscmd == null) {
        break missingId;
      }

      id = R.id.tv_or1;
      TextView tvOr1 = rootView.findViewById(id);
      if (tvOr1 == null) {
        break missingId;
      }

      id = R.id.tv_or2;
      TextView tvOr2 = rootView.findViewById(id);
      if (tvOr2 == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Runs only once all 21 child lookups have succeeded; the root cast can still throw
      // ClassCastException at this point if the view is not a RelativeLayout.
      return new DialogSettingBinding((RelativeLayout) rootView, btnDialogCancle, btnDialogConfirm,
          cetHeight, cetLinum, cetName, cetSpace, cetTh, cetWidth, ivClose, ivSelect, llAddNum,
          llAddSpace, llAddTh, llRecedeNum, llRecedeSpace, llRecedeTh, spinnerType, tgIscmd, tvOr1,
          tvOr2, tvType);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
