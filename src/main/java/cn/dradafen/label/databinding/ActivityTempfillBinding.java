/*
 * Binds the activity_tempfill layout to a holder with typed references to the root LinearLayout,
 * three children found by ID, and llRoot, which is the root itself. Either inflate overload builds
 * the tree and defers to bind. bind checks ll_bottom, ll_save and ll_show in that order, then
 * either returns a complete holder or throws. Once an instance exists, every public field is
 * non-null.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class ActivityTempfillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView llSave;

  @NonNull
  public final LinearLayout llShow;

  private ActivityTempfillBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llRoot, @NonNull TextView llSave, @NonNull LinearLayout llShow) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llRoot = llRoot;
    this.llSave = llSave;
    this.llShow = llShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTempfillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTempfillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tempfill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTempfillBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_save;
      // llSave is declared as a TextView, not a layout. If the view with ID ll_save is some other
      // type, the assignment from the generic findViewById throws ClassCastException instead of
      // breaking out.
      TextView llSave = rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_show;
      LinearLayout llShow = rootView.findViewById(id);
      if (llShow == null) {
        break missingId;
      }

      return new ActivityTempfillBinding((LinearLayout) rootView, llBottom, llRoot, llSave, llShow);
    }
    // Example: ll_bottom is found but ll_save is absent, so id still holds R.id.ll_save when the
    // break happens and the message names ll_save; ll_show is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
