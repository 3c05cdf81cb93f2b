/*
 * Holds typed references to the views of the dialog_listhd layout: a LinearLayout root holding an
 * ImageView, a RelativeLayout, a RecyclerView and a TextView. You can inflate the layout through
 * either inflate overload, or pass an already inflated view to bind. Both paths end in bind, which
 * looks up each child by ID and builds an instance only when all four are found. Because the
 * fields are final, an instance keeps pointing at the same views for as long as it lives.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class DialogListhdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final RelativeLayout llShow;

  @NonNull
  public final RecyclerView lvShow;

  @NonNull
  public final TextView tvShow;

  private DialogListhdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancle,
      @NonNull RelativeLayout llShow, @NonNull RecyclerView lvShow, @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.ivCancle = ivCancle;
    this.llShow = llShow;
    this.lvShow = lvShow;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListhdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's layout params come only from the layout
    // file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params; attaching is done
    // separately below. Because of this, bind always receives the layout's own root and never the
    // parent.
    View root = inflater.inflate(R.layout.dialog_listhd, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListhdBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the view that was not
    // found. Only the first missing ID, in this order, is reported.
    missingId: {
      id = R.id.iv_cancle;
      ImageView ivCancle = rootView.findViewById(id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.ll_show;
      RelativeLayout llShow = rootView.findViewById(id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.lv_show;
      RecyclerView lvShow = rootView.findViewById(id);
      if (lvShow == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = rootView.findViewById(id);
      if (tvShow == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new DialogListhdBinding((LinearLayout) rootView, ivCancle, llShow, lvShow, tvShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
