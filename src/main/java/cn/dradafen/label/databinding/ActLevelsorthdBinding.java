/*
 * Binds R.layout.act_levelsorthd to typed fields, and its toolbar is an included layout. bind
 * resolves ll_bottom, ll_save, lv_list and toolbar in that order and reuses the root as llRoot. It
 * delegates the toolbar subtree to IncludeToolbarTitleorderhdBinding.bind, so this object exposes
 * that nested binding rather than the toolbar view.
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

import cn.dradafen.base.widget.listview.DragListView;
import cn.dradafen.label.R;

public final class ActLevelsorthdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView llSave;

  @NonNull
  public final DragListView lvList;

  /**
   * Nested binding for the included toolbar layout; callers reach the toolbar's views through this
   * object, and the include's root view is not stored here on its own.
   */
  @NonNull
  public final IncludeToolbarTitleorderhdBinding toolbar;

  private ActLevelsorthdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llRoot, @NonNull TextView llSave, @NonNull DragListView lvList,
      @NonNull IncludeToolbarTitleorderhdBinding toolbar) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llRoot = llRoot;
    this.llSave = llSave;
    this.lvList = lvList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLevelsorthdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLevelsorthdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, comes back; attaching, if asked,
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_levelsorthd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLevelsorthdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // llRoot is the root view itself, so it needs no lookup and can never be the id reported
      // missing.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_save;
      TextView llSave = (TextView) rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.lv_list;
      DragListView lvList = (DragListView) rootView.findViewById(id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This method only checks that the toolbar id exists; checks inside the included layout are
      // left to the nested bind, and anything it throws passes out of this method uncaught.
      IncludeToolbarTitleorderhdBinding binding_toolbar = IncludeToolbarTitleorderhdBinding.bind(toolbar);

      return new ActLevelsorthdBinding((LinearLayout) rootView, llBottom, llRoot, llSave, lvList,
          binding_toolbar);
    }
    // Reached only through break, when id holds the first of the four looked-up ids that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
