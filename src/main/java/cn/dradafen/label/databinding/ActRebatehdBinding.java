/*
 * Holds typed references to the seven required child views of the act_rebatehd layout, including a
 * Toolbar and a RecyclerView, plus its LinearLayout root. Both inflate methods build the tree and
 * pass it to bind. bind checks the ids in order and throws naming the first one absent; otherwise
 * it calls the private constructor.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class ActRebatehdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llAdd and llSaveadd are TextViews and llBack is an ImageView. If the layout held another class
   * under one of these ids, the assignment in bind would fail with ClassCastException.
   */
  @NonNull
  public final TextView llAdd;

  @NonNull
  public final ImageView llBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView llSaveadd;

  @NonNull
  public final RecyclerView rlView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCenter;

  private ActRebatehdBinding(@NonNull LinearLayout rootView, @NonNull TextView llAdd,
      @NonNull ImageView llBack, @NonNull LinearLayout llBottom, @NonNull TextView llSaveadd,
      @NonNull RecyclerView rlView, @NonNull Toolbar toolbar, @NonNull TextView tvCenter) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.llSaveadd = llSaveadd;
    this.rlView = rlView;
    this.toolbar = toolbar;
    this.tvCenter = tvCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRebatehdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRebatehdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, never the parent;
    // attachment happens through addView below.
    View root = inflater.inflate(R.layout.act_rebatehd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRebatehdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks out to the exception code. Only a full set of seven views
    // reaches the constructor call at the end of the block.
    missingId: {
      id = R.id.ll_add;
      TextView llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_back;
      ImageView llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_saveadd;
      TextView llSaveadd = rootView.findViewById(id);
      if (llSaveadd == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RecyclerView rlView = rootView.findViewById(id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActRebatehdBinding((LinearLayout) rootView, llAdd, llBack, llBottom, llSaveadd,
          rlView, toolbar, tvCenter);
    }
    // id still holds the last id tried. If ll_add, ll_back and ll_bottom exist but ll_saveadd does
    // not, the message names ll_saveadd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
