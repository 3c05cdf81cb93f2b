/*
 * Binds the act_detailhishd layout. bind finds rl_view, sticky_layout, sw_layout and toolbar under
 * the given root in that order, builds a nested IncludeToolbarTitleorderhdBinding from the toolbar
 * view, and hands them all to the private constructor. Both inflate methods end in bind. Unlike
 * ActDetailhisBinding, no public field repeats the root, so the root is reachable only through
 * getRoot. If an id is absent, a NullPointerException names the first one missing.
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

public final class ActDetailhishdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlView;

  @NonNull
  public final StickyHeaderLayout stickyLayout;

  @NonNull
  public final SwipeRefreshLayout swLayout;

  @NonNull
  public final IncludeToolbarTitleorderhdBinding toolbar;

  private ActDetailhishdBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlView,
      @NonNull StickyHeaderLayout stickyLayout, @NonNull SwipeRefreshLayout swLayout,
      @NonNull IncludeToolbarTitleorderhdBinding toolbar) {
    this.rootView = rootView;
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
  public static ActDetailhishdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDetailhishdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here, so the parent only supplies layout params; the addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_detailhishd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDetailhishdBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the exception, with id left at the id just tried.
    missingId: {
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
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar's children are bound by its own binding class, which is given the
      // included root view.
      IncludeToolbarTitleorderhdBinding binding_toolbar = IncludeToolbarTitleorderhdBinding.bind(toolbar);

      // The root is cast only here, after every lookup has passed, so a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-id exception.
      return new ActDetailhishdBinding((LinearLayout) rootView, rlView, stickyLayout, swLayout,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
