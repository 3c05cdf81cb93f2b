/*
 * Wraps the layout act_balance_listhd with typed references to its list, its refresh container and
 * two text views. bind looks up the four IDs in order and throws a NullPointerException naming the
 * first one it cannot find. If all four are found, it casts the root to LinearLayout and stores
 * all five views. Both inflate forms end in bind, and the private constructor is reached only from
 * there.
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

public final class ActBalanceListhdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final SwipeRefreshLayout swLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvShop;

  private ActBalanceListhdBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlList,
      @NonNull SwipeRefreshLayout swLayout, @NonNull TextView tvDate, @NonNull TextView tvShop) {
    this.rootView = rootView;
    this.rlList = rlList;
    this.swLayout = swLayout;
    this.tvDate = tvDate;
    this.tvShop = tvShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBalanceListhdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the three-argument form handles attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBalanceListhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_balance_listhd, parent, false);
    // parent must be non-null here, because the root is added to it directly after an unattached
    // inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBalanceListhdBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so the error below can name it.
    int id;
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

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = rootView.findViewById(id);
      if (tvShop == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout for the cast
      // to pass.
      return new ActBalanceListhdBinding((LinearLayout) rootView, rlList, swLayout, tvDate, tvShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
