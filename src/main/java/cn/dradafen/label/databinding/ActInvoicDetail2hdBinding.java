/*
 * Connects the act_invoic_detail2hd layout to typed fields. inflate builds the view tree, and bind
 * resolves nine views by id, stopping at the first null with a NullPointerException that names the
 * absent id. Both rightContainerListview and rlOrdertype are bound as RecyclerViews, and a
 * SwipeRefreshLayout is bound as swLayout.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.base.widget.SyncHorizontalScrollView;
import cn.dradafen.label.R;

public final class ActInvoicDetail2hdBinding implements ViewBinding {
  /**
   * The LinearLayout handed to bind; llRootAdd holds this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SyncHorizontalScrollView contentHorsv;

  /**
   * Taken from the root by a cast, not an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout llRootAdd;

  @NonNull
  public final RecyclerView rightContainerListview;

  @NonNull
  public final LinearLayout rightTitleBottom;

  @NonNull
  public final LinearLayout rightTitleContainer;

  @NonNull
  public final RecyclerView rlOrdertype;

  @NonNull
  public final SwipeRefreshLayout swLayout;

  @NonNull
  public final SyncHorizontalScrollView titleHorsv;

  @NonNull
  public final SyncHorizontalScrollView titleHorsvtotle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and called by bind only when every lookup succeeded. Adjacent parameters share types
   * (two RecyclerViews, two LinearLayouts, three SyncHorizontalScrollViews), so swapped arguments
   * would compile and bind the wrong views.
   */
  private ActInvoicDetail2hdBinding(@NonNull LinearLayout rootView,
      @NonNull SyncHorizontalScrollView contentHorsv, @NonNull LinearLayout llRootAdd,
      @NonNull RecyclerView rightContainerListview, @NonNull LinearLayout rightTitleBottom,
      @NonNull LinearLayout rightTitleContainer, @NonNull RecyclerView rlOrdertype,
      @NonNull SwipeRefreshLayout swLayout, @NonNull SyncHorizontalScrollView titleHorsv,
      @NonNull SyncHorizontalScrollView titleHorsvtotle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentHorsv = contentHorsv;
    this.llRootAdd = llRootAdd;
    this.rightContainerListview = rightContainerListview;
    this.rightTitleBottom = rightTitleBottom;
    this.rightTitleContainer = rightTitleContainer;
    this.rlOrdertype = rlOrdertype;
    this.swLayout = swLayout;
    this.titleHorsv = titleHorsv;
    this.titleHorsvtotle = titleHorsvtotle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout stored by bind, never null.
    return rootView;
  }

  @NonNull
  public static ActInvoicDetail2hdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout_ attributes get no layout params from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInvoicDetail2hdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root for bind; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.act_invoic_detail2hd, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInvoicDetail2hdBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // id holds the last id tried, so after a break it names the failing view; for example, if
    // sw_layout is absent, the five earlier lookups pass and sw_layout is what gets reported.
    missingId: {
      id = R.id.content_horsv;
      SyncHorizontalScrollView contentHorsv = rootView.findViewById(id);
      if (contentHorsv == null) {
        break missingId;
      }

      // Because this cast comes after the content_horsv check, a missing content_horsv is reported
      // as a NullPointerException even when the root is not a LinearLayout; otherwise a wrong root
      // type throws ClassCastException here.
      LinearLayout llRootAdd = (LinearLayout) rootView;

      id = R.id.right_container_listview;
      RecyclerView rightContainerListview = rootView.findViewById(id);
      if (rightContainerListview == null) {
        break missingId;
      }

      id = R.id.right_title_bottom;
      LinearLayout rightTitleBottom = rootView.findViewById(id);
      if (rightTitleBottom == null) {
        break missingId;
      }

      id = R.id.right_title_container;
      LinearLayout rightTitleContainer = rootView.findViewById(id);
      if (rightTitleContainer == null) {
        break missingId;
      }

      id = R.id.rl_ordertype;
      RecyclerView rlOrdertype = rootView.findViewById(id);
      if (rlOrdertype == null) {
        break missingId;
      }

      id = R.id.sw_layout;
      SwipeRefreshLayout swLayout = rootView.findViewById(id);
      if (swLayout == null) {
        break missingId;
      }

      id = R.id.title_horsv;
      SyncHorizontalScrollView titleHorsv = rootView.findViewById(id);
      if (titleHorsv == null) {
        break missingId;
      }

      id = R.id.title_horsvtotle;
      SyncHorizontalScrollView titleHorsvtotle = rootView.findViewById(id);
      if (titleHorsvtotle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null, with arguments in constructor
      // order.
      return new ActInvoicDetail2hdBinding((LinearLayout) rootView, contentHorsv, llRootAdd,
          rightContainerListview, rightTitleBottom, rightTitleContainer, rlOrdertype, swLayout,
          titleHorsv, titleHorsvtotle, tvTitle);
    }
    // Turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
