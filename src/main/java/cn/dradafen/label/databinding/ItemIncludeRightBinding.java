/*
 * Binds the item_include_right layout, whose root is a SyncHorizontalScrollView holding a single
 * RecycleInScrollViewh with id rl_item. inflate creates the tree and passes its root to bind. bind
 * looks up rl_item and either wraps both views or throws with the missing id's resource name.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.base.widget.SyncHorizontalScrollView;
import cn.dradafen.base.widget.recycler.RecycleInScrollViewh;
import cn.dradafen.label.R;

public final class ItemIncludeRightBinding implements ViewBinding {
  @NonNull
  private final SyncHorizontalScrollView rootView;

  @NonNull
  public final RecycleInScrollViewh rlItem;

  private ItemIncludeRightBinding(@NonNull SyncHorizontalScrollView rootView,
      @NonNull RecycleInScrollViewh rlItem) {
    this.rootView = rootView;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public SyncHorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncludeRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncludeRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lends layout params to the root; false keeps the returned view the
    // scroll view root, which bind casts.
    View root = inflater.inflate(R.layout.item_include_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncludeRightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // There is only one required child, so a break here always means rl_item was not found.
    missingId: {
      id = R.id.rl_item;
      RecycleInScrollViewh rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      // The root is cast to SyncHorizontalScrollView without a check, so inflating or binding any
      // other root type throws ClassCastException.
      return new ItemIncludeRightBinding((SyncHorizontalScrollView) rootView, rlItem);
    }
    // Builds the message from the resource name of rl_item, the only id this block can break on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
