/*
 * Binds the act_detailhis layout. bind looks up rl_view, sticky_layout, sw_layout and toolbar
 * under the root in that order, wraps the toolbar view in its own IncludeToolbarTitleorderBinding,
 * and passes everything to the private constructor. Both inflate methods only inflate the layout
 * and then delegate to bind. The first id that is not found ends the lookups with a
 * NullPointerException naming it.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.base.widget.recycler.groupedadapter.widget.StickyHeaderLayout;
import cn.dradafen.label.R;

public final class ActDetailhisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, not a child; bind casts the root into this field, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rlView;

  @NonNull
  public final StickyHeaderLayout stickyLayout;

  @NonNull
  public final SwipeRefreshLayout swLayout;

  /**
   * Nested binding for the included toolbar, so the toolbar's children are reached through this
   * field rather than directly.
   */
  @NonNull
  public final IncludeToolbarTitleorderBinding toolbar;

  private ActDetailhisBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rlView, @NonNull StickyHeaderLayout stickyLayout,
      @NonNull SwipeRefreshLayout swLayout, @NonNull IncludeToolbarTitleorderBinding toolbar) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.rlView = rlView;
    this.stickyLayout = stickyLayout;
    this.swLayout = swLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDetailhisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDetailhisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand only if asked; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.act_detailhis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDetailhisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing id can be reported.
      LinearLayout llRoot = (LinearLayout) rootView;
      id = R.id.rl_view;
      RecyclerView rlView = rootView.findViewById(id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.sticky_layout;
      StickyHeaderLayout stickyLayout = rootView.findViewById(id);
      if (stickyLayout == null) {
        break missingId;
      }

      id = R.id.sw_layout;
      SwipeRefreshLayout swLayout = rootView.findViewById(id);
      if (swLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View; its typed children come from the nested bind call that follows.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarTitleorderBinding binding_toolbar = IncludeToolbarTitleorderBinding.bind(toolbar);

      return new ActDetailhisBinding((LinearLayout) rootView, llRoot, rlView, stickyLayout,
          swLayout, binding_toolbar);
    }
    // id still holds the id of whichever of the four lookups failed, and that resource's name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
