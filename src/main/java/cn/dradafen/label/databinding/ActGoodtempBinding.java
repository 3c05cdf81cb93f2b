/*
 * Holds the views of the act_goodtemp layout, including two nested bindings for included
 * sub-layouts: the temp size section and the toolbar. inflate builds the tree and hands it to
 * bind. bind resolves each id, wraps the two included roots through the nested classes' own bind
 * methods, and returns an instance or throws an exception naming the first missing id. llRoot is
 * the root view itself rather than the result of a lookup.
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
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class ActGoodtempBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any class placed under the bottom id is accepted.
   */
  @NonNull
  public final View bottom;

  /**
   * The binding of the included layout, not the included view; its root comes from the
   * include_temp_size lookup in bind.
   */
  @NonNull
  public final IncludeTempSizeBinding includeTempSize;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView llRequstBlue;

  @NonNull
  public final TextView llRequstYl;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * A nested binding for the included toolbar layout, so widgets inside the toolbar are reached
   * through this object's own fields.
   */
  @NonNull
  public final IncludeToolbarTitleorderBinding toolbar;

  @NonNull
  public final TextView tvTemplate;

  private ActGoodtempBinding(@NonNull LinearLayout rootView, @NonNull View bottom,
      @NonNull IncludeTempSizeBinding includeTempSize, @NonNull ImageView ivShow,
      @NonNull LinearLayout llBottom, @NonNull TextView llRequstBlue, @NonNull TextView llRequstYl,
      @NonNull LinearLayout llRoot, @NonNull IncludeToolbarTitleorderBinding toolbar,
      @NonNull TextView tvTemplate) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.includeTempSize = includeTempSize;
    this.ivShow = ivShow;
    this.llBottom = llBottom;
    this.llRequstBlue = llRequstBlue;
    this.llRequstYl = llRequstYl;
    this.llRoot = llRoot;
    this.toolbar = toolbar;
    this.tvTemplate = tvTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGoodtempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGoodtempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as this layout's top view, which bind needs to
    // cast to LinearLayout. Attaching, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_goodtemp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGoodtempBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom;
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      // The include must carry the include_temp_size id. Only a null check happens here before the
      // view is passed to IncludeTempSizeBinding.bind.
      id = R.id.include_temp_size;
      View includeTempSize = rootView.findViewById(id);
      if (includeTempSize == null) {
        break missingId;
      }
      IncludeTempSizeBinding binding_includeTempSize = IncludeTempSizeBinding.bind(includeTempSize);

      id = R.id.iv_show;
      ImageView ivShow = rootView.findViewById(id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_requst_blue;
      TextView llRequstBlue = rootView.findViewById(id);
      if (llRequstBlue == null) {
        break missingId;
      }

      id = R.id.ll_requst_yl;
      TextView llRequstYl = rootView.findViewById(id);
      if (llRequstYl == null) {
        break missingId;
      }

      // This is the root itself, with no id recorded. A root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.toolbar;
      // Read as a plain View because it is only handed on to IncludeToolbarTitleorderBinding.bind
      // below.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarTitleorderBinding binding_toolbar = IncludeToolbarTitleorderBinding.bind(toolbar);

      id = R.id.tv_template;
      TextView tvTemplate = rootView.findViewById(id);
      if (tvTemplate == null) {
        break missingId;
      }

      // The two nested bindings are stored in place of the raw included views.
      return new ActGoodtempBinding((LinearLayout) rootView, bottom, binding_includeTempSize,
          ivShow, llBottom, llRequstBlue, llRequstYl, llRoot, binding_toolbar, tvTemplate);
    }
    // Example: if iv_show and ll_bottom exist but ll_requst_blue does not, id holds
    // R.id.ll_requst_blue here, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
