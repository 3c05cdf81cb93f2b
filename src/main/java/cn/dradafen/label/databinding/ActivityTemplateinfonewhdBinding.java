/*
 * Binds the views of the activity_templateinfonewhd layout to typed fields so callers need no
 * lookups of their own. Either inflate overload creates the layout and passes its root to bind,
 * which finds each required id under that root in a fixed order. The private constructor runs only
 * after every lookup succeeds, so no public field is left null. The root fills both rootView and
 * llRoot, and toolbar holds a nested IncludeToolbarTitleorderhdBinding rather than a raw view.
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

import cn.dradafen.base.widget.canvas.CanvasView;
import cn.dradafen.base.widget.canvas.view.ScaleView;
import cn.dradafen.base.widget.canvas.view.ScaleViewVertical;
import cn.dradafen.base.widget.viewpager.NoSlideViewPager;
import cn.dradafen.label.R;

/**
 * Every field is final and set once by the private constructor, so an instance stays tied to the
 * one view tree that was handed to bind.
 */
public final class ActivityTemplateinfonewhdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CanvasView acCanvasView;

  @NonNull
  public final ImageView ivBig;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivDownup;

  @NonNull
  public final TextView ivEdit;

  @NonNull
  public final ImageView ivRote;

  @NonNull
  public final ImageView ivSmall;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCanvas;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTopalp;

  @NonNull
  public final LinearLayout relaBottom;

  @NonNull
  public final ScaleView sc;

  @NonNull
  public final ScaleViewVertical scv;

  @NonNull
  public final IncludeToolbarTitleorderhdBinding toolbar;

  @NonNull
  public final TextView tvCaozuo;

  @NonNull
  public final TextView tvInsert;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvSavetemp;

  @NonNull
  public final TextView tvSelectprint;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSetting2;

  @NonNull
  public final NoSlideViewPager viewpager;

  /**
   * Only bind calls this, and only with views it has already found. Many parameters share a type,
   * so a swapped argument would still compile and would bind the wrong view to a field.
   */
  private ActivityTemplateinfonewhdBinding(@NonNull RelativeLayout rootView,
      @NonNull CanvasView acCanvasView, @NonNull ImageView ivBig, @NonNull ImageView ivDel,
      @NonNull ImageView ivDownup, @NonNull TextView ivEdit, @NonNull ImageView ivRote,
      @NonNull ImageView ivSmall, @NonNull LinearLayout llBottom, @NonNull LinearLayout llCanvas,
      @NonNull LinearLayout llLeft, @NonNull RelativeLayout llRoot, @NonNull LinearLayout llShow,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llTopalp,
      @NonNull LinearLayout relaBottom, @NonNull ScaleView sc, @NonNull ScaleViewVertical scv,
      @NonNull IncludeToolbarTitleorderhdBinding toolbar, @NonNull TextView tvCaozuo,
      @NonNull TextView tvInsert, @NonNull TextView tvPrint, @NonNull TextView tvSavetemp,
      @NonNull TextView tvSelectprint, @NonNull TextView tvSetting, @NonNull TextView tvSetting2,
      @NonNull NoSlideViewPager viewpager) {
    this.rootView = rootView;
    this.acCanvasView = acCanvasView;
    this.ivBig = ivBig;
    this.ivDel = ivDel;
    this.ivDownup = ivDownup;
    this.ivEdit = ivEdit;
    this.ivRote = ivRote;
    this.ivSmall = ivSmall;
    this.llBottom = llBottom;
    this.llCanvas = llCanvas;
    this.llLeft = llLeft;
    this.llRoot = llRoot;
    this.llShow = llShow;
    this.llTop = llTop;
    this.llTopalp = llTopalp;
    this.relaBottom = relaBottom;
    this.sc = sc;
    this.scv = scv;
    this.toolbar = toolbar;
    this.tvCaozuo = tvCaozuo;
    this.tvInsert = tvInsert;
    this.tvPrint = tvPrint;
    this.tvSavetemp = tvSavetemp;
    this.tvSelectprint = tvSelectprint;
    this.tvSetting = tvSetting;
    this.tvSetting2 = tvSetting2;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same RelativeLayout object that llRoot also holds.
    return rootView;
  }

  @NonNull
  public static ActivityTemplateinfonewhdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is attached nowhere and gets no parent layout params, so
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateinfonewhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params for parent
    // while still returning the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_templateinfonewhd, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateinfonewhdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // This is a labeled block. Each failed lookup breaks out of it, skipping the return and
    // landing on the throw below. Because id is reassigned before every lookup, it still holds the
    // id that was not found. Only the first absent view in this order is reported.
    missingId: {
      id = R.id.ac_canvasView;
      CanvasView acCanvasView = rootView.findViewById(id);
      if (acCanvasView == null) {
        break missingId;
      }

      id = R.id.iv_big;
      ImageView ivBig = rootView.findViewById(id);
      if (ivBig == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_downup;
      ImageView ivDownup = rootView.findViewById(id);
      if (ivDownup == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      // ivEdit is looked up as a TextView. The generic findViewById result is cast on assignment,
      // so a view of another type here throws ClassCastException.
      TextView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_rote;
      ImageView ivRote = rootView.findViewById(id);
      if (ivRote == null) {
        break missingId;
      }

      id = R.id.iv_small;
      ImageView ivSmall = rootView.findViewById(id);
      if (ivSmall == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_canvas;
      LinearLayout llCanvas = rootView.findViewById(id);
      if (llCanvas == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      // llRoot is not looked up. The root is cast and reused, so llRoot and rootView are the same
      // object, and a root of another type throws ClassCastException here.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.ll_show;
      LinearLayout llShow = rootView.findViewById(id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_topalp;
      LinearLayout llTopalp = rootView.findViewById(id);
      if (llTopalp == null) {
        break missingId;
      }

      id = R.id.rela_bottom;
      LinearLayout relaBottom = rootView.findViewById(id);
      if (relaBottom == null) {
        break missingId;
      }

      id = R.id.sc;
      ScaleView sc = rootView.findViewById(id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.scv;
      ScaleViewVertical scv = rootView.findViewById(id);
      if (scv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View and wrapped by
      // IncludeToolbarTitleorderhdBinding.bind. Any exception from that bind propagates out of
      // this one.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarTitleorderhdBinding binding_toolbar = IncludeToolbarTitleorderhdBinding.bind(toolbar);

      id = R.id.tv_caozuo;
      TextView tvCaozuo = rootView.findViewById(id);
      if (tvCaozuo == null) {
        break missingId;
      }

      id = R.id.tv_insert;
      TextView tvInsert = rootView.findViewById(id);
      if (tvInsert == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = rootView.findViewById(id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_savetemp;
      TextView tvSavetemp = rootView.findViewById(id);
      if (tvSavetemp == null) {
        break missingId;
      }

      id = R.id.tv_selectprint;
      TextView tvSelectprint = rootView.findViewById(id);
      if (tvSelectprint == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_setting2;
      TextView tvSetting2 = rootView.findViewById(id);
      if (tvSetting2 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoSlideViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. The arguments must follow the
      // constructor's parameter order exactly.
      return new ActivityTemplateinfonewhdBinding((RelativeLayout) rootView, acCanvasView, ivBig,
          ivDel, ivDownup, ivEdit, ivRote, ivSmall, llBottom, llCanvas, llLeft, llRoot, llShow,
          llTop, llTopalp, relaBottom, sc, scv, binding_toolbar, tvCaozuo, tvInsert, tvPrint,
          tvSavetemp, tvSelectprint, tvSetting, tvSetting2, viewpager);
    }
    // The numeric id is turned into its full resource name, so the message names the layout entry,
    // for example one ending in id/iv_del, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails as a whole. No partly filled instance is ever returned, and the caller gets
    // this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
