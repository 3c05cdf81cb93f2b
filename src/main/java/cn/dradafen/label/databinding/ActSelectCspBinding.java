/*
 * Gives typed access to the views of the act_select_csp layout. Both inflate overloads create the
 * tree and pass its root to bind. bind looks up eight ids in order, throws naming the first one
 * absent, and otherwise builds the instance. The root itself is stored twice, as rootView and as
 * llRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.base.widget.edittext.ClearEditTextRed;
import cn.dradafen.label.R;

public final class ActSelectCspBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditTextRed cetSearch;

  @NonNull
  public final ImageView ivSaomiao;

  @NonNull
  public final TextView llAll;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView llClear;

  /**
   * Same object as rootView: bind casts the root rather than searching for an id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final SwipeRefreshLayout swLayout;

  @NonNull
  public final TextView tvCancle;

  private ActSelectCspBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditTextRed cetSearch, @NonNull ImageView ivSaomiao, @NonNull TextView llAll,
      @NonNull LinearLayout llBottom, @NonNull TextView llClear, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rlList, @NonNull SwipeRefreshLayout swLayout,
      @NonNull TextView tvCancle) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.ivSaomiao = ivSaomiao;
    this.llAll = llAll;
    this.llBottom = llBottom;
    this.llClear = llClear;
    this.llRoot = llRoot;
    this.rlList = rlList;
    this.swLayout = swLayout;
    this.tvCancle = tvCancle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSelectCspBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectCspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added by addView
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.act_select_csp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if ll_all is missing, the check after iv_saomiao breaks out with id set to
   * R.id.ll_all, and rl_list, sw_layout and tv_cancle are never searched.
   */
  @NonNull
  public static ActSelectCspBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cet_search;
      ClearEditTextRed cetSearch = rootView.findViewById(id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.iv_saomiao;
      ImageView ivSaomiao = rootView.findViewById(id);
      if (ivSaomiao == null) {
        break missingId;
      }

      id = R.id.ll_all;
      TextView llAll = rootView.findViewById(id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      TextView llClear = rootView.findViewById(id);
      if (llClear == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, once the five lookups
      // before it have succeeded.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rl_list;
      RecyclerView rlList = rootView.findViewById(id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.sw_layout;
      SwipeRefreshLayout swLayout = rootView.findViewById(id);
      if (swLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      return new ActSelectCspBinding((LinearLayout) rootView, cetSearch, ivSaomiao, llAll,
          llBottom, llClear, llRoot, rlList, swLayout, tvCancle);
    }
    // Converts the stored id to its resource name for the message; each call reports at most one
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
