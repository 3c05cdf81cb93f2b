/*
 * Binds the views of the fragment_goodsorderhd layout, including an included sub-layout that is
 * wrapped in its own FragmentAddGoodshdBinding. inflate builds the tree and calls bind; bind finds
 * three child views by ID, uses the root itself as llFragmentRoot, then hands the view_addgoods
 * view to FragmentAddGoodshdBinding.bind before building this binding. A null lookup throws
 * NullPointerException naming the missing ID.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class FragmentGoodsorderhdBinding implements ViewBinding {
  /**
   * Same object as llFragmentRoot; getRoot returns this reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose2;

  @NonNull
  public final LinearLayout llFragmentRoot;

  @NonNull
  public final RecyclerView rlGoods;

  @NonNull
  public final ImageView vTopShape;

  /**
   * Holds the nested binding rather than a raw View, so the included layout's views are reached
   * through viewAddgoods.
   */
  @NonNull
  public final FragmentAddGoodshdBinding viewAddgoods;

  private FragmentGoodsorderhdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose2,
      @NonNull LinearLayout llFragmentRoot, @NonNull RecyclerView rlGoods,
      @NonNull ImageView vTopShape, @NonNull FragmentAddGoodshdBinding viewAddgoods) {
    this.rootView = rootView;
    this.ivClose2 = ivClose2;
    this.llFragmentRoot = llFragmentRoot;
    this.rlGoods = rlGoods;
    this.vTopShape = vTopShape;
    this.viewAddgoods = viewAddgoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsorderhdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsorderhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so the returned view is the layout root bind expects; attaching, if
    // asked, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_goodsorderhd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsorderhdBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_close2;
      ImageView ivClose2 = rootView.findViewById(id);
      if (ivClose2 == null) {
        break missingId;
      }

      // The root itself, taken without a lookup; id keeps the value set for iv_close2.
      LinearLayout llFragmentRoot = (LinearLayout) rootView;

      id = R.id.rl_goods;
      RecyclerView rlGoods = rootView.findViewById(id);
      if (rlGoods == null) {
        break missingId;
      }

      id = R.id.v_top_shape;
      ImageView vTopShape = rootView.findViewById(id);
      if (vTopShape == null) {
        break missingId;
      }

      id = R.id.view_addgoods;
      View viewAddgoods = rootView.findViewById(id);
      if (viewAddgoods == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method; it is not
      // turned into this method's missing-ID message.
      FragmentAddGoodshdBinding binding_viewAddgoods = FragmentAddGoodshdBinding.bind(viewAddgoods);

      return new FragmentGoodsorderhdBinding((LinearLayout) rootView, ivClose2, llFragmentRoot,
          rlGoods, vTopShape, binding_viewAddgoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
