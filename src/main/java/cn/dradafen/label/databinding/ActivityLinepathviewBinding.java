/*
 * Wraps the LinearLayout tree inflated from activity_linepathview and exposes a LinePathView, a
 * RelativeLayout, a LinearLayout and two TextViews, all found by ID. Both inflate overloads finish
 * in bind, which searches for the five IDs in order and builds the binding only if all of them
 * exist. The first missing one is named in a NullPointerException. Fields are final and are fixed
 * by the private constructor.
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
import androidx.viewbinding.ViewBinding;

import cn.dradafen.base.widget.canvas.LinePathView;
import cn.dradafen.label.R;

/**
 * A view binding class for the layout file {@code activity_linepathview.xml}
 * Required root view: {@link android.widget.LinearLayout}
 */
public final class ActivityLinepathviewBinding implements ViewBinding {
  /**
   * The view passed to bind, handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view corresponding to R.id.lineview.
   */
  @NonNull
  public final LinePathView lineview;

  /**
   * Found under R.id.ll_bottom; the cast in bind needs that view to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llBottom;

  /**
   * The view corresponding to R.id.rl_canvase.
   */
  @NonNull
  public final RelativeLayout rlCanvase;

  /**
   * The view corresponding to R.id.tv_clear.
   */
  @NonNull
  public final TextView tvClear;

  /**
   * The view corresponding to R.id.tv_saveline.
   */
  @NonNull
  public final TextView tvSaveline;

  /**
   * Private, so bind is the only way to get an instance, and only after every view has been found.
   */
  private ActivityLinepathviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinePathView lineview, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rlCanvase, @NonNull TextView tvClear,
      @NonNull TextView tvSaveline) {
    this.rootView = rootView;
    this.lineview = lineview;
    this.llBottom = llBottom;
    this.rlCanvase = rlCanvase;
    this.tvClear = tvClear;
    this.tvSaveline = tvSaveline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinepathviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinepathviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach off, only for layout params; the addView below attaches when
    // asked, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_linepathview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinepathviewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched. E.g. if rl_canvase is missing, lineview and llBottom
    // are found, id stays at R.id.rl_canvase, and tv_clear and tv_saveline are never searched.
    missingId: {
      id = R.id.lineview;
      // The cast needs the view under R.id.lineview to be a LinePathView or a subclass.
      LinePathView lineview = (LinePathView) rootView.findViewById(id);
      if (lineview == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_canvase;
      RelativeLayout rlCanvase = (RelativeLayout) rootView.findViewById(id);
      if (rlCanvase == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = (TextView) rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_saveline;
      TextView tvSaveline = (TextView) rootView.findViewById(id);
      if (tvSaveline == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityLinepathviewBinding((LinearLayout) rootView, lineview, llBottom, rlCanvase,
          tvClear, tvSaveline);
    }
    // Reached only through a break; the resource name of the last ID tried makes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
