/*
 * Wraps the views of the activity_goods_pic_max2hd layout in final fields so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child by ID, wraps the toolbar view in its own binding, and calls the
 * private constructor only after every lookup succeeds. A missing view ends bind with a
 * NullPointerException naming the resource, so a returned instance never holds a null field.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class ActivityGoodsPicMax2hdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView llChange;

  @NonNull
  public final TextView llPrint;

  @NonNull
  public final LinearLayout mainLinear;

  @NonNull
  public final RecyclerView mainViewpager;

  /**
   * Holds what IncludeToolbarTitleorderhdBinding.bind returned for the view with ID toolbar, not
   * that view itself.
   */
  @NonNull
  public final IncludeToolbarTitleorderhdBinding toolbar;

  private ActivityGoodsPicMax2hdBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull TextView llChange, @NonNull TextView llPrint,
      @NonNull LinearLayout mainLinear, @NonNull RecyclerView mainViewpager,
      @NonNull IncludeToolbarTitleorderhdBinding toolbar) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llChange = llChange;
    this.llPrint = llPrint;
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
  public static ActivityGoodsPicMax2hdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsPicMax2hdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that attachToParent is carried out by addView below, while
    // parent is still given so the root's layout attributes are resolved against it. A true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_goods_pic_max2hd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsPicMax2hdBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_change;
      TextView llChange = rootView.findViewById(id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.ll_print;
      TextView llPrint = rootView.findViewById(id);
      if (llPrint == null) {
        break missingId;
      }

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
      IncludeToolbarTitleorderhdBinding binding_toolbar = IncludeToolbarTitleorderhdBinding.bind(toolbar);

      return new ActivityGoodsPicMax2hdBinding((RelativeLayout) rootView, llBottom, llChange,
          llPrint, mainLinear, mainViewpager, binding_toolbar);
    }
    // id still holds the failed lookup's ID. If ll_print is absent while ll_bottom and ll_change
    // were found, id is R.id.ll_print, and the message ends in a name of the form
    // package:id/ll_print.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
