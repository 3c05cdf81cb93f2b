/*
 * Binds the item_integrallisthd layout, whose LinearLayout root also serves as rlItem and holds
 * three TextViews: tv_add, tv_orderno and tv_time. inflate creates the tree, optionally adds it to
 * a parent, and hands the root to bind. bind checks the text views in that order. It throws on the
 * first missing one, naming its resource, so a returned binding has every field set.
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

public final class ItemIntegrallisthdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout rlItem;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvOrderno;

  @NonNull
  public final TextView tvTime;

  private ItemIntegrallisthdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlItem,
      @NonNull TextView tvAdd, @NonNull TextView tvOrderno, @NonNull TextView tvTime) {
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
  public static ItemIntegrallisthdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegrallisthdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below so the returned root can be
    // bound directly.
    View root = inflater.inflate(R.layout.item_integrallisthd, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegrallisthdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // rlItem is taken from the root itself, with no lookup. A root that is not a LinearLayout
      // throws ClassCastException here, before any id is checked.
      LinearLayout rlItem = (LinearLayout) rootView;

      id = R.id.tv_add;
      // id is set before each search, so a break always reports the view whose lookup just failed.
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_orderno;
      TextView tvOrderno = rootView.findViewById(id);
      if (tvOrderno == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemIntegrallisthdBinding((LinearLayout) rootView, rlItem, tvAdd, tvOrderno,
          tvTime);
    }
    // For example, with tv_add present and tv_orderno absent, the break leaves id at
    // R.id.tv_orderno, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
