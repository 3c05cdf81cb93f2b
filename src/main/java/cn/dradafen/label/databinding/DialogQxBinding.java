/*
 * Binds the dialog_qx layout: a RelativeLayout root holding a ScrollView, three TextViews and two
 * views typed only as View. The inflate methods create the hierarchy and hand the root to bind.
 * bind finds the six children by ID in a fixed order, stops at the first one that is missing, and
 * reports it by resource name.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class DialogQxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView sc;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Declared as a plain View, as is view2, so the layout may use any view type for view_1 and
   * view_2 and the lookup can never fail on type, only on absence.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private DialogQxBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView sc,
      @NonNull TextView tvAgree, @NonNull TextView tvCancel, @NonNull TextView tvDialogTitle,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.sc = sc;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvDialogTitle = tvDialogTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params come solely from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here; this keeps the returned view
    // as the layout root for bind.
    View root = inflater.inflate(R.layout.dialog_qx, parent, false);
    // Attaching requires a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQxBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so when a lookup returns null and breaks out, the message
    // below names exactly that view. The remaining IDs are not checked.
    missingId: {
      id = R.id.sc;
      ScrollView sc = rootView.findViewById(id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws a ClassCastException if the layout's root has
      // another type.
      return new DialogQxBinding((RelativeLayout) rootView, sc, tvAgree, tvCancel, tvDialogTitle,
          view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
