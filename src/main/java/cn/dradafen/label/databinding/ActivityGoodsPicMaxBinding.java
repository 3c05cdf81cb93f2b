/*
 * Binds the activity_goods_pic_max layout. inflate builds the tree and passes its root to bind,
 * which checks that the main_linear, main_viewpager and toolbar children exist before the private
 * constructor stores them. llRoot is not a separate lookup; it is the same object as the root. A
 * missing child ends bind with a NullPointerException naming it.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class ActivityGoodsPicMaxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final LinearLayout mainLinear;

  @NonNull
  public final RecyclerView mainViewpager;

  @NonNull
  public final IncludeToolbarTitleorderBinding toolbar;

  private ActivityGoodsPicMaxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llRoot, @NonNull LinearLayout mainLinear,
      @NonNull RecyclerView mainViewpager, @NonNull IncludeToolbarTitleorderBinding toolbar) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.mainLinear = mainLinear;
    this.mainViewpager = mainViewpager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsPicMaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsPicMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed and the root is added by hand, so a true attachToParent needs a non-null
    // parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_goods_pic_max, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsPicMaxBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when every child is present.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.main_linear;
      LinearLayout mainLinear = rootView.findViewById(id);
      if (mainLinear == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      RecyclerView mainViewpager = rootView.findViewById(id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The found toolbar view is handed to IncludeToolbarTitleorderBinding.bind, and only the
      // returned binding is kept.
      IncludeToolbarTitleorderBinding binding_toolbar = IncludeToolbarTitleorderBinding.bind(toolbar);

      return new ActivityGoodsPicMaxBinding((RelativeLayout) rootView, llRoot, mainLinear,
          mainViewpager, binding_toolbar);
    }
    // For example, with main_linear present but main_viewpager absent, id is R.id.main_viewpager
    // here and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
