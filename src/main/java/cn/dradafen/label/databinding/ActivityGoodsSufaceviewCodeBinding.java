/*
 * Binds the activity_goods_sufaceview_code layout, whose RelativeLayout root holds a ZXingView, a
 * RecyclerView, an androidx Toolbar and a set of image, text and linear-layout views. inflate
 * builds the tree, attaches it to parent only when asked, and hands the root to bind. bind looks
 * up thirteen children by ID, reuses the root as llRoot, and calls the private constructor once
 * all are found. The first missing ID stops bind with a NullPointerException naming it, so no
 * instance has a null field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.dradafen.label.R;

public final class ActivityGoodsSufaceviewCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView llBack;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final ZXingView qrcodeView;

  /**
   * The RecyclerView for rl_show shows nothing until a layout manager and an adapter are set on
   * it.
   */
  @NonNull
  public final RecyclerView rlShow;

  /**
   * Stored as the Toolbar view itself; no nested binding wraps it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvInputtext;

  /**
   * Typed ImageView, like llBack, so the tv_lock view must be an ImageView or the lookup's cast
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView tvLock;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRecede;

  @NonNull
  public final TextView tvSure;

  private ActivityGoodsSufaceviewCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLight, @NonNull ImageView llBack, @NonNull RelativeLayout llRoot,
      @NonNull LinearLayout llSave, @NonNull ZXingView qrcodeView, @NonNull RecyclerView rlShow,
      @NonNull Toolbar toolbar, @NonNull TextView tvAdd, @NonNull TextView tvCenter,
      @NonNull TextView tvInputtext, @NonNull ImageView tvLock, @NonNull TextView tvNum,
      @NonNull TextView tvRecede, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivLight = ivLight;
    this.llBack = llBack;
    this.llRoot = llRoot;
    this.llSave = llSave;
    this.qrcodeView = qrcodeView;
    this.rlShow = rlShow;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvCenter = tvCenter;
    this.tvInputtext = tvInputtext;
    this.tvLock = tvLock;
    this.tvNum = tvNum;
    this.tvRecede = tvRecede;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsSufaceviewCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsSufaceviewCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed here, a true attachToParent is carried out by addView below, and it then
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_goods_sufaceview_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsSufaceviewCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_light;
      ImageView ivLight = rootView.findViewById(id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.ll_back;
      ImageView llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      // This cast runs after iv_light and ll_back are found, so a missing one of those is reported
      // even if the root is not a RelativeLayout.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.ll_save;
      LinearLayout llSave = rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.qrcodeView;
      ZXingView qrcodeView = rootView.findViewById(id);
      if (qrcodeView == null) {
        break missingId;
      }

      id = R.id.rl_show;
      RecyclerView rlShow = rootView.findViewById(id);
      if (rlShow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_inputtext;
      TextView tvInputtext = rootView.findViewById(id);
      if (tvInputtext == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      ImageView tvLock = rootView.findViewById(id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_recede;
      TextView tvRecede = rootView.findViewById(id);
      if (tvRecede == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      // tv_sure is checked last, so it is named only when all twelve earlier lookups succeeded.
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // llRoot and the first argument are the same object, cast twice.
      return new ActivityGoodsSufaceviewCodeBinding((RelativeLayout) rootView, ivLight, llBack,
          llRoot, llSave, qrcodeView, rlShow, toolbar, tvAdd, tvCenter, tvInputtext, tvLock, tvNum,
          tvRecede, tvSure);
    }
    // For example, with rl_show absent but every earlier view present, id is R.id.rl_show, and the
    // message reads "Missing required view with ID:" followed by a name of the form
    // package:id/rl_show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
