/*
 * Binds the dialog_print_newhd layout: a LinearLayout root with a ClearEditText, three
 * LinearLayouts, two CheckBoxes and four TextViews. It uses the same R.id constants and field set
 * as the dialog_print_new binding, and only the inflated layout resource differs. Inflation always
 * passes through bind, which finds each view in turn. bind fails fast with the first missing ID,
 * so a returned instance has every field set.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.base.widget.edittext.ClearEditText;
import cn.dradafen.label.R;

public final class DialogPrintNewhdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etDialogRemark;

  @NonNull
  public final LinearLayout llAll;

  /**
   * Held as a CheckBox, as is llNetprint; the layout must declare these two IDs with CheckBox
   * types, or the typed lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final CheckBox llBlprint;

  @NonNull
  public final LinearLayout llBluetooth;

  @NonNull
  public final LinearLayout llNet;

  @NonNull
  public final CheckBox llNetprint;

  @NonNull
  public final TextView tvBluetooth;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchip;

  private DialogPrintNewhdBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etDialogRemark, @NonNull LinearLayout llAll,
      @NonNull CheckBox llBlprint, @NonNull LinearLayout llBluetooth, @NonNull LinearLayout llNet,
      @NonNull CheckBox llNetprint, @NonNull TextView tvBluetooth, @NonNull TextView tvSave,
      @NonNull TextView tvSearch, @NonNull TextView tvSearchip) {
    this.rootView = rootView;
    this.etDialogRemark = etDialogRemark;
    this.llAll = llAll;
    this.llBlprint = llBlprint;
    this.llBluetooth = llBluetooth;
    this.llNet = llNet;
    this.llNetprint = llNetprint;
    this.tvBluetooth = tvBluetooth;
    this.tvSave = tvSave;
    this.tvSearch = tvSearch;
    this.tvSearchip = tvSearchip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintNewhdBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintNewhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params here; the optional addView below does the
    // attaching, and the inflated root goes on to bind.
    View root = inflater.inflate(R.layout.dialog_print_newhd, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintNewhdBinding bind(@NonNull View rootView) {
    int id;
    // Each step first stores the ID in id and then looks it up. A null result breaks out of the
    // block with id naming the failed view, and the views after it are never searched.
    missingId: {
      id = R.id.et_dialog_remark;
      ClearEditText etDialogRemark = rootView.findViewById(id);
      if (etDialogRemark == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = rootView.findViewById(id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_blprint;
      CheckBox llBlprint = rootView.findViewById(id);
      if (llBlprint == null) {
        break missingId;
      }

      id = R.id.ll_bluetooth;
      LinearLayout llBluetooth = rootView.findViewById(id);
      if (llBluetooth == null) {
        break missingId;
      }

      id = R.id.ll_net;
      LinearLayout llNet = rootView.findViewById(id);
      if (llNet == null) {
        break missingId;
      }

      id = R.id.ll_netprint;
      CheckBox llNetprint = rootView.findViewById(id);
      if (llNetprint == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth;
      TextView tvBluetooth = rootView.findViewById(id);
      if (tvBluetooth == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_searchip;
      TextView tvSearchip = rootView.findViewById(id);
      if (tvSearchip == null) {
        break missingId;
      }

      // Assumes the root view is a LinearLayout; otherwise this cast throws a ClassCastException.
      return new DialogPrintNewhdBinding((LinearLayout) rootView, etDialogRemark, llAll, llBlprint,
          llBluetooth, llNet, llNetprint, tvBluetooth, tvSave, tvSearch, tvSearchip);
    }
    // Only a failed lookup reaches this line. The numeric ID is turned into its resource name and
    // thrown inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
