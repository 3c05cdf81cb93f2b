/*
 * Binds the item_level_pricehd layout, a LinearLayout root holding an ImageView iv_check, a
 * RelativeLayout rl_check, and TextViews tv_name and tv_rabete_price. inflate produces the view
 * tree and passes its root to bind. bind resolves the four children in that order. A binding is
 * built only when all four exist; otherwise it throws with the first missing view's resource name.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class ItemLevelPricehdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRabetePrice;

  private ItemLevelPricehdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RelativeLayout rlCheck, @NonNull TextView tvName,
      @NonNull TextView tvRabetePrice) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.rlCheck = rlCheck;
    this.tvName = tvName;
    this.tvRabetePrice = tvRabetePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelPricehdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelPricehdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root layout params; false keeps the root, not the parent, as the value
    // bound below.
    View root = inflater.inflate(R.layout.item_level_pricehd, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelPricehdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Ids are checked in the order iv_check, rl_check, tv_name, tv_rabete_price. With only
    // tv_rabete_price missing, the block runs three successful lookups, breaks on the fourth, and
    // the message names tv_rabete_price.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.rl_check;
      // The result is cast to RelativeLayout on assignment, so an rl_check of another class throws
      // ClassCastException, not the missing-view error.
      RelativeLayout rlCheck = rootView.findViewById(id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rabete_price;
      TextView tvRabetePrice = rootView.findViewById(id);
      if (tvRabetePrice == null) {
        break missingId;
      }

      // The unchecked root cast requires the layout root to be a LinearLayout.
      return new ItemLevelPricehdBinding((LinearLayout) rootView, ivCheck, rlCheck, tvName,
          tvRabetePrice);
    }
    // Produces the full resource name of whichever id broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
