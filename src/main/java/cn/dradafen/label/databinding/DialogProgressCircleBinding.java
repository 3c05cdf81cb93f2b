/*
 * Binds the dialog_progress_circle layout, a RelativeLayout root with a ProgressBar and a
 * TextView. The inflate overloads build the layout and pass its root to bind. bind looks up pb and
 * then tv_loadmore_data, and returns an instance only when both exist.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class DialogProgressCircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvLoadmoreData;

  private DialogProgressCircleBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pb,
      @NonNull TextView tvLoadmoreData) {
    this.rootView = rootView;
    this.pb = pb;
    this.tvLoadmoreData = tvLoadmoreData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so bind receives this layout's root even when a parent
    // is given; attachment, if requested, follows below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_progress_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressCircleBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the block with id still set to that view's ID. For example, if
    // pb is found but tv_loadmore_data is not, the exception names tv_loadmore_data.
    missingId: {
      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_loadmore_data;
      TextView tvLoadmoreData = rootView.findViewById(id);
      if (tvLoadmoreData == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw a ClassCastException.
      return new DialogProgressCircleBinding((RelativeLayout) rootView, pb, tvLoadmoreData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
