/*
 * Binds the act_feelisthd layout. bind finds a RecyclerView, a SwipeRefreshLayout and six
 * TextViews under the given root. It passes them, with the root cast to LinearLayout, to the
 * private constructor. The two inflate methods differ only in whether a parent is supplied, and
 * both end in bind. Lookups stop at the first absent id, which is reported by resource name in a
 * NullPointerException, so a partially filled binding is never returned.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class ActFeelisthdBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as LinearLayout rather than
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final SwipeRefreshLayout swLayout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInAmount;

  @NonNull
  public final TextView tvOutAmount;

  @NonNull
  public final TextView tvType;

  /**
   * Reached only from bind after all eight lookups succeed, so no field is null.
   */
  private ActFeelisthdBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlList,
      @NonNull SwipeRefreshLayout swLayout, @NonNull TextView tvAccount,
      @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvInAmount,
      @NonNull TextView tvOutAmount, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.rlList = rlList;
    this.swLayout = swLayout;
    this.tvAccount = tvAccount;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvInAmount = tvInAmount;
    this.tvOutAmount = tvOutAmount;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFeelisthdBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFeelisthdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, then adds the view explicitly
    // below. This keeps the parent's layout params while letting bind receive the inflated root
    // itself.
    View root = inflater.inflate(R.layout.act_feelisthd, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFeelisthdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below sets id first, so a break out of this block leaves the missing id ready
    // for the message.
    missingId: {
      id = R.id.rl_list;
      RecyclerView rlList = rootView.findViewById(id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.sw_layout;
      SwipeRefreshLayout swLayout = rootView.findViewById(id);
      if (swLayout == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_in_amount;
      TextView tvInAmount = rootView.findViewById(id);
      if (tvInAmount == null) {
        break missingId;
      }

      id = R.id.tv_out_amount;
      TextView tvOutAmount = rootView.findViewById(id);
      if (tvOutAmount == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActFeelisthdBinding((LinearLayout) rootView, rlList, swLayout, tvAccount,
          tvAmount, tvDate, tvInAmount, tvOutAmount, tvType);
    }
    // For example, with tv_in_amount absent, the lookups stop there, tv_out_amount and tv_type are
    // never checked, and the message names tv_in_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
