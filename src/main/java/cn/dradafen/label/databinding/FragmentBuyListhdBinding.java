/*
 * Wraps the five required views of the fragment_buy_listhd layout, including a RecyclerView and a
 * NoSlideViewPager from the base widget package. inflate builds the layout and calls bind, which
 * looks the views up by id in order and stops at the first one missing. Only when all five are
 * found does the private constructor store them with the LinearLayout root.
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
import androidx.viewbinding.ViewBinding;

import cn.dradafen.base.widget.viewpager.NoSlideViewPager;
import cn.dradafen.label.R;

public final class FragmentBuyListhdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ivAdd;

  @NonNull
  public final LinearLayout ivSearch;

  @NonNull
  public final RecyclerView rlTitle;

  @NonNull
  public final TextView tvZdy;

  @NonNull
  public final NoSlideViewPager viewPager;

  private FragmentBuyListhdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivAdd,
      @NonNull LinearLayout ivSearch, @NonNull RecyclerView rlTitle, @NonNull TextView tvZdy,
      @NonNull NoSlideViewPager viewPager) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivSearch = ivSearch;
    this.rlTitle = rlTitle;
    this.tvZdy = tvZdy;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyListhdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyListhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns the inflated root because attaching is done by the next step; a null parent
    // with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_buy_listhd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyListhdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this block jumps past the return to the throw, reporting the id of the view
    // that was not found.
    missingId: {
      id = R.id.iv_add;
      LinearLayout ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_search;
      LinearLayout ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RecyclerView rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_zdy;
      TextView tvZdy = rootView.findViewById(id);
      if (tvZdy == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The view under view_pager must be a NoSlideViewPager or a subclass, otherwise this
      // assignment throws ClassCastException.
      NoSlideViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException for any other root type.
      return new FragmentBuyListhdBinding((LinearLayout) rootView, ivAdd, ivSearch, rlTitle, tvZdy,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
