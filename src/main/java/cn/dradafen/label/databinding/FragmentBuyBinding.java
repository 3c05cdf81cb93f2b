/*
 * Holds typed references to the nine required views of the fragment_buy layout, among them a
 * Toolbar, a SwipeRefreshLayout and a RecyclerView. inflate builds the layout and passes its root
 * to bind, which looks each view up by id in field order and throws naming the first id not found.
 * Only bind calls the private constructor, so every instance has all nine references set. The
 * binding only finds the views; adapters, layout managers and listeners are left to the caller.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class FragmentBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView llBack;

  @NonNull
  public final RecyclerView rlView;

  @NonNull
  public final SwipeRefreshLayout swLayout;

  /**
   * Typed as the AppCompat Toolbar, so the view with id toolbar must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private FragmentBuyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivSearch, @NonNull ImageView llBack, @NonNull RecyclerView rlView,
      @NonNull SwipeRefreshLayout swLayout, @NonNull Toolbar toolbar, @NonNull TextView tvCenter,
      @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivSearch = ivSearch;
    this.llBack = llBack;
    this.rlView = rlView;
    this.swLayout = swLayout;
    this.toolbar = toolbar;
    this.tvCenter = tvCenter;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and its XML layout parameters are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separate, so this returns the inflated root, not parent; with attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw, skipping the remaining lookups.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_back;
      ImageView llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RecyclerView rlView = rootView.findViewById(id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.sw_layout;
      // Assigning findViewById's result to a typed local casts it, so a view of another class
      // under this id fails with ClassCastException rather than the missing-view message.
      SwipeRefreshLayout swLayout = rootView.findViewById(id);
      if (swLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      return new FragmentBuyBinding((LinearLayout) rootView, ivAdd, ivSearch, llBack, rlView,
          swLayout, toolbar, tvCenter, tvLeft, tvRight);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
