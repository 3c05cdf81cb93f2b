/*
 * Binds the activity_goods_sufaceview layout, whose LinearLayout root holds a ZXingView, two
 * RelativeLayouts, an ImageView, three TextViews and a toolbar view that is wrapped in its own
 * IncludeToolbarTitleorderBinding. inflate creates the tree and passes it to bind. bind fetches
 * each child by ID in a fixed order and builds the instance through the private constructor only
 * when none is missing. Otherwise it throws NullPointerException with the missing ID's resource
 * name. The root is stored both as rootView and as llRoot.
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

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.dradafen.label.R;

public final class ActivityGoodsSufaceviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout llSaomiao;

  @NonNull
  public final RelativeLayout llSaomiaoqiang;

  /**
   * ZXingView comes from the cn.bingoogolapple.qrcode library. The layout's qrcodeView entry must
   * be that class, or the assignment's cast fails.
   */
  @NonNull
  public final ZXingView qrcodeView;

  @NonNull
  public final IncludeToolbarTitleorderBinding toolbar;

  @NonNull
  public final TextView tvDr;

  @NonNull
  public final TextView tvInputtext;

  @NonNull
  public final TextView tvInputtext2;

  private ActivityGoodsSufaceviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLight, @NonNull LinearLayout llRoot, @NonNull RelativeLayout llSaomiao,
      @NonNull RelativeLayout llSaomiaoqiang, @NonNull ZXingView qrcodeView,
      @NonNull IncludeToolbarTitleorderBinding toolbar, @NonNull TextView tvDr,
      @NonNull TextView tvInputtext, @NonNull TextView tvInputtext2) {
    this.rootView = rootView;
    this.ivLight = ivLight;
    this.llRoot = llRoot;
    this.llSaomiao = llSaomiao;
    this.llSaomiaoqiang = llSaomiaoqiang;
    this.qrcodeView = qrcodeView;
    this.toolbar = toolbar;
    this.tvDr = tvDr;
    this.tvInputtext = tvInputtext;
    this.tvInputtext2 = tvInputtext2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsSufaceviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsSufaceviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_goods_sufaceview, parent, false);
    // A true attachToParent requires a non-null parent. The view is added only after inflation
    // finishes, carrying layout params derived from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsSufaceviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_light;
      ImageView ivLight = rootView.findViewById(id);
      if (ivLight == null) {
        break missingId;
      }

      // llRoot is the root itself, not found by ID. This cast runs after the iv_light lookup, so a
      // missing iv_light is reported before a wrong root type is.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_saomiao;
      RelativeLayout llSaomiao = rootView.findViewById(id);
      if (llSaomiao == null) {
        break missingId;
      }

      id = R.id.ll_saomiaoqiang;
      RelativeLayout llSaomiaoqiang = rootView.findViewById(id);
      if (llSaomiaoqiang == null) {
        break missingId;
      }

      id = R.id.qrcodeView;
      ZXingView qrcodeView = rootView.findViewById(id);
      if (qrcodeView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is converted here, before tv_dr is looked up, so its binding is built
      // even if a later ID then turns out to be missing.
      IncludeToolbarTitleorderBinding binding_toolbar = IncludeToolbarTitleorderBinding.bind(toolbar);

      id = R.id.tv_dr;
      TextView tvDr = rootView.findViewById(id);
      if (tvDr == null) {
        break missingId;
      }

      id = R.id.tv_inputtext;
      TextView tvInputtext = rootView.findViewById(id);
      if (tvInputtext == null) {
        break missingId;
      }

      id = R.id.tv_inputtext2;
      TextView tvInputtext2 = rootView.findViewById(id);
      if (tvInputtext2 == null) {
        break missingId;
      }

      return new ActivityGoodsSufaceviewBinding((LinearLayout) rootView, ivLight, llRoot, llSaomiao,
          llSaomiaoqiang, qrcodeView, binding_toolbar, tvDr, tvInputtext, tvInputtext2);
    }
    // For example, if tv_inputtext exists but tv_inputtext2 does not, id ends as
    // R.id.tv_inputtext2 and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
