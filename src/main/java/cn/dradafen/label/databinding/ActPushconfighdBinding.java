/*
 * Wraps the views of the act_pushconfighd layout so callers get typed references instead of
 * repeated id lookups. Both inflate methods build the view tree and end in bind, and callers may
 * also call bind on a tree they already have. bind looks up nineteen required ids in a fixed order
 * and throws at the first one it cannot find. When all nineteen are found, it hands them to the
 * private constructor, so every field of the result is final and set exactly once.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class ActPushconfighdBinding implements ViewBinding {
  /**
   * The top-level view of the layout. It is kept private and reached only through getRoot, while
   * each child view below it has a public final field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view that bind found under the matching snake_case id, for example
   * ivPushbirth from R.id.iv_pushbirth. None can be null once construction succeeds.
   */
  @NonNull
  public final ImageView ivPushbirth;

  @NonNull
  public final ImageView ivPushdeposit;

  @NonNull
  public final ImageView ivPushfee;

  @NonNull
  public final ImageView ivPushorder;

  @NonNull
  public final ImageView ivPushshipper;

  @NonNull
  public final ImageView ivSyncbalance;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llPushbirth;

  @NonNull
  public final LinearLayout llPushdeposit;

  @NonNull
  public final LinearLayout llPushfee;

  @NonNull
  public final LinearLayout llPushorder;

  @NonNull
  public final LinearLayout llPushshipper;

  @NonNull
  public final LinearLayout llSyncbalance;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final LinearLayout rlShow;

  @NonNull
  public final TextView tvSavePay;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvUbing;

  /**
   * Private, so bind is the only route to an instance, and every argument has already passed its
   * null check there.
   */
  private ActPushconfighdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPushbirth,
      @NonNull ImageView ivPushdeposit, @NonNull ImageView ivPushfee, @NonNull ImageView ivPushorder,
      @NonNull ImageView ivPushshipper, @NonNull ImageView ivSyncbalance,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCustomer,
      @NonNull LinearLayout llPushbirth, @NonNull LinearLayout llPushdeposit,
      @NonNull LinearLayout llPushfee, @NonNull LinearLayout llPushorder,
      @NonNull LinearLayout llPushshipper, @NonNull LinearLayout llSyncbalance,
      @NonNull LinearLayout llWx, @NonNull LinearLayout rlShow, @NonNull TextView tvSavePay,
      @NonNull TextView tvShow, @NonNull TextView tvUbing) {
    this.rootView = rootView;
    this.ivPushbirth = ivPushbirth;
    this.ivPushdeposit = ivPushdeposit;
    this.ivPushfee = ivPushfee;
    this.ivPushorder = ivPushorder;
    this.ivPushshipper = ivPushshipper;
    this.ivSyncbalance = ivSyncbalance;
    this.llBottom = llBottom;
    this.llCustomer = llCustomer;
    this.llPushbirth = llPushbirth;
    this.llPushdeposit = llPushdeposit;
    this.llPushfee = llPushfee;
    this.llPushorder = llPushorder;
    this.llPushshipper = llPushshipper;
    this.llSyncbalance = llSyncbalance;
    this.llWx = llWx;
    this.rlShow = rlShow;
    this.tvSavePay = tvSavePay;
    this.tvShow = tvShow;
    this.tvUbing = tvUbing;
  }

  /**
   * Satisfies ViewBinding by returning the same LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and gets no layout params derived from a
   * container.
   */
  @NonNull
  public static ActPushconfighdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPushconfighdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root rather than the
    // parent. Any given parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.act_pushconfighd, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPushconfighdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each null result leaves this labeled block through break. The block ends in a return, so the
    // code after it runs only when a view is missing.
    missingId: {
      id = R.id.iv_pushbirth;
      ImageView ivPushbirth = rootView.findViewById(id);
      if (ivPushbirth == null) {
        break missingId;
      }

      id = R.id.iv_pushdeposit;
      ImageView ivPushdeposit = rootView.findViewById(id);
      if (ivPushdeposit == null) {
        break missingId;
      }

      id = R.id.iv_pushfee;
      ImageView ivPushfee = rootView.findViewById(id);
      if (ivPushfee == null) {
        break missingId;
      }

      id = R.id.iv_pushorder;
      ImageView ivPushorder = rootView.findViewById(id);
      if (ivPushorder == null) {
        break missingId;
      }

      id = R.id.iv_pushshipper;
      ImageView ivPushshipper = rootView.findViewById(id);
      if (ivPushshipper == null) {
        break missingId;
      }

      id = R.id.iv_syncbalance;
      ImageView ivSyncbalance = rootView.findViewById(id);
      if (ivSyncbalance == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_customer;
      LinearLayout llCustomer = rootView.findViewById(id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_pushbirth;
      LinearLayout llPushbirth = rootView.findViewById(id);
      if (llPushbirth == null) {
        break missingId;
      }

      id = R.id.ll_pushdeposit;
      LinearLayout llPushdeposit = rootView.findViewById(id);
      if (llPushdeposit == null) {
        break missingId;
      }

      id = R.id.ll_pushfee;
      LinearLayout llPushfee = rootView.findViewById(id);
      if (llPushfee == null) {
        break missingId;
      }

      id = R.id.ll_pushorder;
      LinearLayout llPushorder = rootView.findViewById(id);
      if (llPushorder == null) {
        break missingId;
      }

      id = R.id.ll_pushshipper;
      LinearLayout llPushshipper = rootView.findViewById(id);
      if (llPushshipper == null) {
        break missingId;
      }

      id = R.id.ll_syncbalance;
      LinearLayout llSyncbalance = rootView.findViewById(id);
      if (llSyncbalance == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.rl_show;
      LinearLayout rlShow = rootView.findViewById(id);
      if (rlShow == null) {
        break missingId;
      }

      id = R.id.tv_save_pay;
      TextView tvSavePay = rootView.findViewById(id);
      if (tvSavePay == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = rootView.findViewById(id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_ubing;
      TextView tvUbing = rootView.findViewById(id);
      if (tvUbing == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; any other root fails this cast with
      // ClassCastException, even after every child was found.
      return new ActPushconfighdBinding((LinearLayout) rootView, ivPushbirth, ivPushdeposit,
          ivPushfee, ivPushorder, ivPushshipper, ivSyncbalance, llBottom, llCustomer, llPushbirth,
          llPushdeposit, llPushfee, llPushorder, llPushshipper, llSyncbalance, llWx, rlShow,
          tvSavePay, tvShow, tvUbing);
    }
    // Turns the id recorded by the failing lookup into its resource name. For example, if every
    // view before ll_wx exists but ll_wx does not, id still holds R.id.ll_wx, and the message ends
    // in a name of the form package:id/ll_wx. Only the first missing id in lookup order is ever
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on bind for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
