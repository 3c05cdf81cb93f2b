/*
 * Binds the activity_goods_pic_maxhd layout, whose nine required children become public final
 * fields: three ImageViews, a LinearLayout, a ViewPager and four TextViews. inflate builds the
 * tree without attaching it, adds it to parent only on request, and hands the root to bind. bind
 * looks each child up in field order and constructs the binding only if all are found. This layout
 * has no toolbar binding, and its main_viewpager is a ViewPager.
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
import androidx.viewpager.widget.ViewPager;

import cn.dradafen.label.R;

public final class ActivityGoodsPicMaxhdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * Typed ImageView, so the view with ID ll_back must be an ImageView. findViewById's result is
   * cast on assignment, and a mismatch throws ClassCastException.
   */
  @NonNull
  public final ImageView llBack;

  @NonNull
  public final LinearLayout mainLinear;

  /**
   * This is a ViewPager rather than a RecyclerView, so code driving it supplies pages through a
   * PagerAdapter.
   */
  @NonNull
  public final ViewPager mainViewpager;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvLoad;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShareinfo;

  private ActivityGoodsPicMaxhdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull ImageView llBack, @NonNull LinearLayout mainLinear,
      @NonNull ViewPager mainViewpager, @NonNull TextView tvCenter, @NonNull TextView tvLoad,
      @NonNull TextView tvSave, @NonNull TextView tvShareinfo) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llBack = llBack;
    this.mainLinear = mainLinear;
    this.mainViewpager = mainViewpager;
    this.tvCenter = tvCenter;
    this.tvLoad = tvLoad;
    this.tvSave = tvSave;
    this.tvShareinfo = tvShareinfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsPicMaxhdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsPicMaxhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching lets the root's layout params be built for that parent,
    // while the addView decision is left to attachToParent.
    View root = inflater.inflate(R.layout.activity_goods_pic_maxhd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsPicMaxhdBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_back;
      ImageView llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.main_linear;
      LinearLayout mainLinear = rootView.findViewById(id);
      if (mainLinear == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      // findViewById searches rootView and all its descendants, so it takes the first match in
      // that search, which need not be a direct child.
      ViewPager mainViewpager = rootView.findViewById(id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_load;
      TextView tvLoad = rootView.findViewById(id);
      if (tvLoad == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_shareinfo;
      TextView tvShareinfo = rootView.findViewById(id);
      if (tvShareinfo == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes last, after all nine lookups, and getRoot relies on it to
      // return the concrete type.
      return new ActivityGoodsPicMaxhdBinding((RelativeLayout) rootView, ivLeft, ivRight, llBack,
          mainLinear, mainViewpager, tvCenter, tvLoad, tvSave, tvShareinfo);
    }
    // If tv_center and tv_save were both missing, only tv_center is named, because it is checked
    // first and ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
