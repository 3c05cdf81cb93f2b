/*
 * Binds the item_integrallisthdper layout, which has the same structure as the integral list row.
 * A LinearLayout root doubles as rlItem and contains tv_add, tv_orderno and tv_time. Each inflate
 * overload inflates the layout and passes its root to bind. bind resolves the three text views in
 * order and throws with the first missing one's resource name.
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

public final class ItemIntegrallisthdperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; getRoot and rlItem are interchangeable here.
   */
  @NonNull
  public final LinearLayout rlItem;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvOrderno;

  @NonNull
  public final TextView tvTime;

  private ItemIntegrallisthdperBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlItem, @NonNull TextView tvAdd, @NonNull TextView tvOrderno,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.tvAdd = tvAdd;
    this.tvOrderno = tvOrderno;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegrallisthdperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegrallisthdperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the row root; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.item_integrallisthdper, parent, false);
    // parent must be non-null when attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegrallisthdperBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root is reused as rlItem instead of being searched for, so a root of another type
      // fails with ClassCastException rather than the missing-view error.
      LinearLayout rlItem = (LinearLayout) rootView;

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_orderno;
      TextView tvOrderno = rootView.findViewById(id);
      if (tvOrderno == null) {
        break missingId;
      }

      // tv_time is checked last, so it is reported only when tv_add and tv_orderno were both
      // found.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reached when all three lookups returned a view, which keeps every @NonNull field
      // non-null.
      return new ItemIntegrallisthdperBinding((LinearLayout) rootView, rlItem, tvAdd, tvOrderno,
          tvTime);
    }
    // Converts the failing numeric id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
