/*
 * Gives typed access to the ten views of the dialog_print_new layout under its LinearLayout root:
 * one ClearEditText, three LinearLayouts, two CheckBoxes and four TextViews. Both inflate
 * overloads create the hierarchy and then call bind, which is also the entry point when the layout
 * was inflated elsewhere. bind resolves the views one at a time in a fixed order. It either
 * returns a fully populated instance or throws, so no field of a constructed instance is null.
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

public final class DialogPrintNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etDialogRemark;

  @NonNull
  public final LinearLayout llAll;

  /**
   * Typed as CheckBox, like llNetprint, so the view with ID ll_blprint in the layout must be a
   * CheckBox. Otherwise the assignment in bind fails with a ClassCastException.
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

  private DialogPrintNewBinding(@NonNull LinearLayout rootView,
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
  public static DialogPrintNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets only the layout params defined in the
    // layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, because with attachment it would return the
    // parent instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.dialog_print_new, parent, false);
    // If this is true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left only by break when a lookup returns null. id then still holds the
    // ID of that failed lookup, so the exception names the first missing view in the order below.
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

      // The root is cast to LinearLayout; a layout whose root is of another type throws a
      // ClassCastException here.
      return new DialogPrintNewBinding((LinearLayout) rootView, etDialogRemark, llAll, llBlprint,
          llBluetooth, llNet, llNetprint, tvBluetooth, tvSave, tvSearch, tvSearchip);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable;
    // this line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
