/*
 * Binds the dialog_select_payhd layout, a LinearLayout root with one Button, three ImageViews,
 * three LinearLayouts and three TextViews. It shares its first seven IDs with the
 * dialog_select_pay binding and adds ll_pay, tv_baseprice and tv_typename. Both inflate overloads
 * route the inflated root to bind. bind looks up all ten views in a fixed order and returns an
 * instance only when none is missing.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class DialogSelectPayhdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogConfirm;

  @NonNull
  public final ImageView ivCheckWx;

  @NonNull
  public final ImageView ivCheckZfb;

  @NonNull
  public final ImageView ivClose;

  /**
   * Bound from R.id.ll_pay, one of the three views that the dialog_select_pay binding does not
   * hold, along with tvBaseprice and tvTypename.
   */
  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final LinearLayout llZfb;

  @NonNull
  public final TextView tvBaseprice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTypename;

  private DialogSelectPayhdBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogConfirm, @NonNull ImageView ivCheckWx,
      @NonNull ImageView ivCheckZfb, @NonNull ImageView ivClose, @NonNull LinearLayout llPay,
      @NonNull LinearLayout llWx, @NonNull LinearLayout llZfb, @NonNull TextView tvBaseprice,
      @NonNull TextView tvPrice, @NonNull TextView tvTypename) {
    this.rootView = rootView;
    this.btnDialogConfirm = btnDialogConfirm;
    this.ivCheckWx = ivCheckWx;
    this.ivCheckZfb = ivCheckZfb;
    this.ivClose = ivClose;
    this.llPay = llPay;
    this.llWx = llWx;
    this.llZfb = llZfb;
    this.tvBaseprice = tvBaseprice;
    this.tvPrice = tvPrice;
    this.tvTypename = tvTypename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPayhdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root keeps only the layout params declared in
    // its layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPayhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching happens afterwards, so the
    // returned view is this layout's root.
    View root = inflater.inflate(R.layout.dialog_select_payhd, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPayhdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id. The first null result breaks out with that ID, so
    // the error names the earliest missing view in this order and later views are not searched.
    missingId: {
      id = R.id.btn_dialog_confirm;
      Button btnDialogConfirm = rootView.findViewById(id);
      if (btnDialogConfirm == null) {
        break missingId;
      }

      id = R.id.iv_check_wx;
      ImageView ivCheckWx = rootView.findViewById(id);
      if (ivCheckWx == null) {
        break missingId;
      }

      id = R.id.iv_check_zfb;
      ImageView ivCheckZfb = rootView.findViewById(id);
      if (ivCheckZfb == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = rootView.findViewById(id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.ll_zfb;
      LinearLayout llZfb = rootView.findViewById(id);
      if (llZfb == null) {
        break missingId;
      }

      id = R.id.tv_baseprice;
      TextView tvBaseprice = rootView.findViewById(id);
      if (tvBaseprice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_typename;
      TextView tvTypename = rootView.findViewById(id);
      if (tvTypename == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown here.
      return new DialogSelectPayhdBinding((LinearLayout) rootView, btnDialogConfirm, ivCheckWx,
          ivCheckZfb, ivClose, llPay, llWx, llZfb, tvBaseprice, tvPrice, tvTypename);
    }
    // Reached only after a failed lookup; getResourceName gives a readable name for the numeric ID
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
