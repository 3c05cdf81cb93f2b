/*
 * Binds R.layout.act_ordertemphd, which has the same ids that ActOrdertempBinding binds plus a
 * tv_saveall text view. Its toolbar is wrapped by IncludeToolbarTitleorderhdBinding. bind checks
 * six ids in order, reuses the root as llRoot, and binds the toolbar subtree before it looks up
 * tv_saveall. Both inflate methods inflate detached and end in bind.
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

public final class ActOrdertemphdBinding implements ViewBinding {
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
   * Nested binding for the included toolbar, of the hd variant, unlike ActOrdertempBinding's
   * IncludeToolbarTitleorderBinding.
   */
  @NonNull
  public final IncludeToolbarTitleorderhdBinding toolbar;

  /**
   * Text view bound only in this variant; a layout without tv_saveall makes bind throw.
   */
  @NonNull
  public final TextView tvSaveall;

  private ActOrdertemphdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull TextView llRequstBlue, @NonNull TextView llRequstYl, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rlShow, @NonNull IncludeToolbarTitleorderhdBinding toolbar,
      @NonNull TextView tvSaveall) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llRequstBlue = llRequstBlue;
    this.llRequstYl = llRequstYl;
    this.llRoot = llRoot;
    this.rlShow = rlShow;
    this.toolbar = toolbar;
    this.tvSaveall = tvSaveall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOrdertemphdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrdertemphdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root; addView below attaches it only when asked, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.act_ordertemphd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOrdertemphdBinding bind(@NonNull View rootView) {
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
      // The nested bind runs before tv_saveall is looked up, so if it throws, that exception
      // leaves this method even when tv_saveall is also missing.
      IncludeToolbarTitleorderhdBinding binding_toolbar = IncludeToolbarTitleorderhdBinding.bind(toolbar);

      id = R.id.tv_saveall;
      TextView tvSaveall = (TextView) rootView.findViewById(id);
      if (tvSaveall == null) {
        break missingId;
      }

      // Reached only after all six lookups found a view; the root is passed both as rootView and
      // as llRoot.
      return new ActOrdertemphdBinding((LinearLayout) rootView, llBottom, llRequstBlue, llRequstYl,
          llRoot, rlShow, binding_toolbar, tvSaveall);
    }
    // Example: if every other view exists but tv_saveall does not, id is R.id.tv_saveall at the
    // break and the message names tv_saveall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
