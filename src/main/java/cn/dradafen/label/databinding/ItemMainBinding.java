/*
 * Binds the item_main layout, a LinearLayout root with two TextViews, tv_name and tv_name2.
 * inflate builds the views and hands the root to bind. bind looks up both text views and either
 * wraps them or throws with the missing id's resource name.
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

public final class ItemMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  private ItemMainBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvName2) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only lends layout params here; false keeps the returned view the root that bind
    // expects.
    View root = inflater.inflate(R.layout.item_main, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The two lookups run in order and break on the first null, leaving its id in id for the
    // message.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      // The unchecked cast means the layout root must be a LinearLayout.
      return new ItemMainBinding((LinearLayout) rootView, tvName, tvName2);
    }
    // Only reached after a break, when tv_name or tv_name2 was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
