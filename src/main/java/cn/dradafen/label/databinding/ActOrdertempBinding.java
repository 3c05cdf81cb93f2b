/*
 * Binds R.layout.act_ordertemp to typed fields and wraps the included toolbar layout as an
 * IncludeToolbarTitleorderBinding. bind checks ll_bottom, ll_requst_blue, ll_requst_yl, rl_show
 * and toolbar in that order and takes the root itself as llRoot. It hands the toolbar subtree to
 * the nested bind before building this object.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class ActOrdertempBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView llRequstBlue;

  @NonNull
  public final TextView llRequstYl;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rlShow;

  /**
   * Nested binding of type IncludeToolbarTitleorderBinding; ActOrdertemphdBinding binds the same
   * toolbar id with IncludeToolbarTitleorderhdBinding instead.
   */
  @NonNull
  public final IncludeToolbarTitleorderBinding toolbar;

  private ActOrdertempBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull TextView llRequstBlue, @NonNull TextView llRequstYl, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rlShow, @NonNull IncludeToolbarTitleorderBinding toolbar) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llRequstBlue = llRequstBlue;
    this.llRequstYl = llRequstYl;
    this.llRoot = llRoot;
    this.rlShow = rlShow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOrdertempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrdertempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root and attaching is left to
    // the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_ordertemp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOrdertempBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_requst_blue;
      TextView llRequstBlue = (TextView) rootView.findViewById(id);
      if (llRequstBlue == null) {
        break missingId;
      }

      id = R.id.ll_requst_yl;
      TextView llRequstYl = (TextView) rootView.findViewById(id);
      if (llRequstYl == null) {
        break missingId;
      }

      // llRoot is the root itself, with no lookup; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rl_show;
      RecyclerView rlShow = (RecyclerView) rootView.findViewById(id);
      if (rlShow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the toolbar view exists; any exception from the nested bind passes out of
      // this method before the object is built.
      IncludeToolbarTitleorderBinding binding_toolbar = IncludeToolbarTitleorderBinding.bind(toolbar);

      return new ActOrdertempBinding((LinearLayout) rootView, llBottom, llRequstBlue, llRequstYl,
          llRoot, rlShow, binding_toolbar);
    }
    // Example: with rl_show absent, id equals R.id.rl_show at the break, so the message names
    // rl_show and the toolbar is never bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
