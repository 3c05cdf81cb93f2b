/*
 * Gives the activity_templateinfonew layout a typed holder with one final field per required view,
 * including a CanvasView, a NoSlideViewPager and a nested holder for the included toolbar. inflate
 * turns the resource into a tree and always routes through bind. bind looks up every child by ID
 * in a fixed order, wraps the toolbar view with IncludeToolbarTitleorderBinding.bind, and
 * constructs the holder only after every lookup succeeds. A missing ID aborts with a
 * NullPointerException naming the first absent view, so once a holder exists each field refers to
 * a view in that tree.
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
 * The root here is a RelativeLayout, unlike the LinearLayout roots of the sys and tempfill
 * holders, so getRoot() and llRoot are both RelativeLayout.
 */
public final class ActivityTemplateinfonewBinding implements ViewBinding {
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

  /**
   * Despite its prefix, ivEdit is a TextView. bind assigns the iv_edit lookup to that type, so the
   * view under iv_edit must be a TextView or a subclass.
   */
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

  /**
   * Same object as rootView; it is not looked up by ID.
   */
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

  /**
   * A holder, not a view: it is built from the view found under R.id.toolbar, and callers reach
   * the included layout's children through it.
   */
  @NonNull
  public final IncludeToolbarTitleorderBinding toolbar;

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
   * Private, so instances come only from bind, which passes every argument only after finding it.
   * The parameters follow the same order as the lookups.
   */
  private ActivityTemplateinfonewBinding(@NonNull RelativeLayout rootView,
      @NonNull CanvasView acCanvasView, @NonNull ImageView ivBig, @NonNull ImageView ivDel,
      @NonNull ImageView ivDownup, @NonNull TextView ivEdit, @NonNull ImageView ivRote,
      @NonNull ImageView ivSmall, @NonNull LinearLayout llBottom, @NonNull LinearLayout llCanvas,
      @NonNull LinearLayout llLeft, @NonNull RelativeLayout llRoot, @NonNull LinearLayout llShow,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llTopalp,
      @NonNull LinearLayout relaBottom, @NonNull ScaleView sc, @NonNull ScaleViewVertical scv,
      @NonNull IncludeToolbarTitleorderBinding toolbar, @NonNull TextView tvCaozuo,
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
    return rootView;
  }

  @NonNull
  public static ActivityTemplateinfonewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateinfonewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If attachToParent is true, the view is added afterwards,
    // which needs a non-null parent; bind then runs on the inflated root in both cases.
    View root = inflater.inflate(R.layout.activity_templateinfonew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateinfonewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves the ID of the view just tried. Checks
    // follow field-name order, so with both iv_del and tv_print missing, the message names iv_del.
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

      // No null check: the root view itself serves as llRoot, cast to RelativeLayout, which throws
      // ClassCastException for any other root type.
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
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested holder built next.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups. The toolbar field stores this nested holder rather than
      // the raw view.
      IncludeToolbarTitleorderBinding binding_toolbar = IncludeToolbarTitleorderBinding.bind(toolbar);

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
      // The last required view; reaching the return below means all 25 ID lookups succeeded and
      // the toolbar holder was built.
      NoSlideViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView and llRoot both receive the same RelativeLayout, and binding_toolbar fills the
      // toolbar slot.
      return new ActivityTemplateinfonewBinding((RelativeLayout) rootView, acCanvasView, ivBig,
          ivDel, ivDownup, ivEdit, ivRote, ivSmall, llBottom, llCanvas, llLeft, llRoot, llShow,
          llTop, llTopalp, relaBottom, sc, scv, binding_toolbar, tvCaozuo, tvInsert, tvPrint,
          tvSavetemp, tvSelectprint, tvSetting, tvSetting2, viewpager);
    }
    // getResourceName gives the full "package:type/entry" form, e.g. "cn.dradafen.label:id/tv_print"
    // when tv_print is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is constructed before this throw, so a caller that catches it never holds a holder
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
