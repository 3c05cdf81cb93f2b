/*
 * Binds the item_intehd layout, a LinearLayout root reused as rlItem around five TextViews:
 * tv_bal, tv_dec, tv_inc, tv_time and tv_type. inflate turns the layout into a view tree and
 * passes its root to bind. bind takes the root as rlItem, then resolves the text views in that
 * order. On the first one it cannot find, it throws with that view's resource name.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class ItemIntehdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the root view itself, so setting something on rlItem affects the whole row.
   */
  @NonNull
  public final LinearLayout rlItem;

  @NonNull
  public final TextView tvBal;

  @NonNull
  public final TextView tvDec;

  @NonNull
  public final TextView tvInc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemIntehdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlItem,
      @NonNull TextView tvBal, @NonNull TextView tvDec, @NonNull TextView tvInc,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.tvBal = tvBal;
    this.tvDec = tvDec;
    this.tvInc = tvInc;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntehdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntehdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but never attaches there; any attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.item_intehd, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntehdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The five lookups run in a fixed order and stop at the first null. If tv_inc and tv_type are
    // both absent, id holds R.id.tv_inc at the break, and only that name appears in the message.
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if every text view exists.
      LinearLayout rlItem = (LinearLayout) rootView;

      id = R.id.tv_bal;
      TextView tvBal = rootView.findViewById(id);
      if (tvBal == null) {
        break missingId;
      }

      id = R.id.tv_dec;
      TextView tvDec = rootView.findViewById(id);
      if (tvDec == null) {
        break missingId;
      }

      id = R.id.tv_inc;
      TextView tvInc = rootView.findViewById(id);
      if (tvInc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Every field is known to be non-null here because each null case broke out above.
      return new ItemIntehdBinding((LinearLayout) rootView, rlItem, tvBal, tvDec, tvInc, tvTime,
          tvType);
    }
    // The resource name gives the readable id of the view that stopped binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
