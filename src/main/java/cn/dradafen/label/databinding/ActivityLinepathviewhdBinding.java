/*
 * Wraps the LinearLayout tree inflated from activity_linepathviewhd and exposes five child views
 * found by ID. They use the same IDs, field names and types as the binding for
 * activity_linepathview, but the two classes share no type except ViewBinding. bind looks up the
 * IDs in a fixed order, and the first missing one ends the search with a NullPointerException that
 * names it. Both inflate overloads go through bind.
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
 * A view binding class for the layout file {@code activity_linepathviewhd.xml}
 * Required root view: {@link android.widget.LinearLayout}
 */
public final class ActivityLinepathviewhdBinding implements ViewBinding {
  /**
   * The root given to bind; getRoot returns it without change.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view corresponding to R.id.lineview.
   */
  @NonNull
  public final LinePathView lineview;

  /**
   * Resolved from R.id.ll_bottom and cast to LinearLayout in bind.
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
   * Only bind calls this, once it holds a non-null view for each argument.
   */
  private ActivityLinepathviewhdBinding(@NonNull LinearLayout rootView,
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
  public static ActivityLinepathviewhdBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinepathviewhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach off, the inflater uses parent only for layout params; attachToParent true leads
    // to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_linepathviewhd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinepathviewhdBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: e.g. if both tv_clear and tv_saveline are missing, the break
    // comes at tv_clear, so only R.id.tv_clear is reported.
    missingId: {
      id = R.id.lineview;
      // The view under R.id.lineview must be a LinePathView or a subclass, or this cast throws.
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

      // Reached only with all five views in hand; the root cast throws ClassCastException if it is
      // not a LinearLayout.
      return new ActivityLinepathviewhdBinding((LinearLayout) rootView, lineview, llBottom,
          rlCanvase, tvClear, tvSaveline);
    }
    // getResourceName turns the failed ID into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
