/*
 * Holds typed references into the activity_tempfillhd layout: the root LinearLayout (also exposed
 * as llRoot), llBottom, the TextView llSave and llShow. inflate creates the tree from the
 * resource, adds it to a parent if asked, then calls bind. bind resolves each child by ID and
 * throws if any is missing, so a holder is built only when all three lookups succeed.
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

public final class ActivityTempfillhdBinding implements ViewBinding {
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

  private ActivityTempfillhdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llRoot, @NonNull TextView llSave,
      @NonNull LinearLayout llShow) {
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
  public static ActivityTempfillhdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTempfillhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching by hand lets the inflated root take layout params from that
    // parent. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_tempfillhd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTempfillhdBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // llRoot needs no lookup or null check because it is the root itself. The cast throws
      // ClassCastException if the tree's root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_save;
      TextView llSave = rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_show;
      LinearLayout llShow = rootView.findViewById(id);
      if (llShow == null) {
        break missingId;
      }

      return new ActivityTempfillhdBinding((LinearLayout) rootView, llBottom, llRoot, llSave,
          llShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
