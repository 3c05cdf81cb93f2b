/*
 * Binds the views of the fragment_goodsorderpichd layout: the root LinearLayout, a RecyclerView,
 * and an included view wrapped by FragmentAddGoodshdBinding. Callers inflate through inflate,
 * which calls bind, or call bind on an existing tree. bind throws NullPointerException naming the
 * first ID it cannot find.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class FragmentGoodsorderpichdBinding implements ViewBinding {
  /**
   * Same object as llFragmentRoot; getRoot returns this reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFragmentRoot;

  @NonNull
  public final RecyclerView rlGoods;

  @NonNull
  public final FragmentAddGoodshdBinding viewAddgoods;

  private FragmentGoodsorderpichdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFragmentRoot, @NonNull RecyclerView rlGoods,
      @NonNull FragmentAddGoodshdBinding viewAddgoods) {
    this.rootView = rootView;
    this.llFragmentRoot = llFragmentRoot;
    this.rlGoods = rlGoods;
    this.viewAddgoods = viewAddgoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsorderpichdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsorderpichdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_goodsorderpichd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsorderpichdBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Taken before any ID is assigned; the root itself is used, so a root that is not a
      // LinearLayout throws ClassCastException before any lookup runs.
      LinearLayout llFragmentRoot = (LinearLayout) rootView;

      id = R.id.rl_goods;
      RecyclerView rlGoods = rootView.findViewById(id);
      if (rlGoods == null) {
        break missingId;
      }

      id = R.id.view_addgoods;
      View viewAddgoods = rootView.findViewById(id);
      if (viewAddgoods == null) {
        break missingId;
      }
      // The nested bind runs only after view_addgoods is found; exceptions it throws leave this
      // method unchanged.
      FragmentAddGoodshdBinding binding_viewAddgoods = FragmentAddGoodshdBinding.bind(viewAddgoods);

      return new FragmentGoodsorderpichdBinding((LinearLayout) rootView, llFragmentRoot, rlGoods,
          binding_viewAddgoods);
    }
    // id can only be rl_goods or view_addgoods here, the two IDs this method searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
