/*
 * Wraps the views of R.layout.act_invoichd in one object with a typed, non-null field per view.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or pass an already inflated root straight to bind. bind looks up every required child by
 * id in a fixed order. It then either builds the object through the private constructor or throws,
 * so a returned instance never holds a null view.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.base.widget.SyncHorizontalScrollView;
import cn.dradafen.base.widget.listview.ListViewInScrollView;
import cn.dradafen.base.widget.pullrefresh.AbPullToRefreshView;
import cn.dradafen.label.R;

/**
 * Holds direct references to the layout's views; instances come only from bind, so the lookups run
 * once and the fields are read without further findViewById calls.
 */
public final class ActInvoichdBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; llRootAdd refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SyncHorizontalScrollView contentHorsv;

  @NonNull
  public final ImageView ivSortpic;

  @NonNull
  public final ListViewInScrollView leftContainerListview;

  /**
   * Not looked up by id: bind fills it with the root view itself.
   */
  @NonNull
  public final LinearLayout llRootAdd;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ScrollView pullRefreshScroll;

  @NonNull
  public final AbPullToRefreshView pulltorefreshview;

  @NonNull
  public final ListViewInScrollView rightContainerListview;

  @NonNull
  public final LinearLayout rightTitleBottom;

  @NonNull
  public final LinearLayout rightTitleContainer;

  @NonNull
  public final SyncHorizontalScrollView titleHorsv;

  @NonNull
  public final SyncHorizontalScrollView titleHorsvtotle;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvTableTitleLeft;

  /**
   * Private so every instance goes through bind, which has already null-checked each view passed
   * in.
   */
  private ActInvoichdBinding(@NonNull LinearLayout rootView,
      @NonNull SyncHorizontalScrollView contentHorsv, @NonNull ImageView ivSortpic,
      @NonNull ListViewInScrollView leftContainerListview, @NonNull LinearLayout llRootAdd,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llTop, @NonNull ScrollView pullRefreshScroll,
      @NonNull AbPullToRefreshView pulltorefreshview,
      @NonNull ListViewInScrollView rightContainerListview, @NonNull LinearLayout rightTitleBottom,
      @NonNull LinearLayout rightTitleContainer, @NonNull SyncHorizontalScrollView titleHorsv,
      @NonNull SyncHorizontalScrollView titleHorsvtotle, @NonNull TextView tvDay,
      @NonNull TextView tvShop, @NonNull TextView tvTableTitleLeft) {
    this.rootView = rootView;
    this.contentHorsv = contentHorsv;
    this.ivSortpic = ivSortpic;
    this.leftContainerListview = leftContainerListview;
    this.llRootAdd = llRootAdd;
    this.llTime = llTime;
    this.llTop = llTop;
    this.pullRefreshScroll = pullRefreshScroll;
    this.pulltorefreshview = pulltorefreshview;
    this.rightContainerListview = rightContainerListview;
    this.rightTitleBottom = rightTitleBottom;
    this.rightTitleContainer = rightTitleContainer;
    this.titleHorsv = titleHorsv;
    this.titleHorsvtotle = titleHorsvtotle;
    this.tvDay = tvDay;
    this.tvShop = tvShop;
    this.tvTableTitleLeft = tvTableTitleLeft;
  }

  /**
   * Returns the root given to bind; when inflating without attaching, the caller must add this
   * view to a parent or window itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the layout params on the layout's root
   * tag have nothing to resolve against, and the result is not attached anywhere.
   */
  @NonNull
  public static ActInvoichdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInvoichdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent;
    // parent only supplies layout params here, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.act_invoichd, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView is called
    // on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInvoichdBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup just failed, for the message built below.
    int id;
    // Each null lookup leaves the block through break and skips every later lookup and the
    // constructor, so the first missing view in this order is the one reported.
    missingId: {
      id = R.id.content_horsv;
      // Each cast throws ClassCastException if the view with this id exists but is of an unrelated
      // type; only a missing view takes the break path.
      SyncHorizontalScrollView contentHorsv = (SyncHorizontalScrollView) rootView.findViewById(id);
      if (contentHorsv == null) {
        break missingId;
      }

      id = R.id.iv_sortpic;
      ImageView ivSortpic = (ImageView) rootView.findViewById(id);
      if (ivSortpic == null) {
        break missingId;
      }

      id = R.id.left_container_listview;
      ListViewInScrollView leftContainerListview = (ListViewInScrollView) rootView.findViewById(id);
      if (leftContainerListview == null) {
        break missingId;
      }

      // llRootAdd is the root itself, so there is no lookup or null check; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llRootAdd = (LinearLayout) rootView;

      id = R.id.ll_time;
      LinearLayout llTime = (LinearLayout) rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.pull_refresh_scroll;
      ScrollView pullRefreshScroll = (ScrollView) rootView.findViewById(id);
      if (pullRefreshScroll == null) {
        break missingId;
      }

      id = R.id.pulltorefreshview;
      AbPullToRefreshView pulltorefreshview = (AbPullToRefreshView) rootView.findViewById(id);
      if (pulltorefreshview == null) {
        break missingId;
      }

      id = R.id.right_container_listview;
      ListViewInScrollView rightContainerListview = (ListViewInScrollView) rootView.findViewById(id);
      if (rightContainerListview == null) {
        break missingId;
      }

      id = R.id.right_title_bottom;
      LinearLayout rightTitleBottom = (LinearLayout) rootView.findViewById(id);
      if (rightTitleBottom == null) {
        break missingId;
      }

      id = R.id.right_title_container;
      LinearLayout rightTitleContainer = (LinearLayout) rootView.findViewById(id);
      if (rightTitleContainer == null) {
        break missingId;
      }

      id = R.id.title_horsv;
      SyncHorizontalScrollView titleHorsv = (SyncHorizontalScrollView) rootView.findViewById(id);
      if (titleHorsv == null) {
        break missingId;
      }

      id = R.id.title_horsvtotle;
      SyncHorizontalScrollView titleHorsvtotle = (SyncHorizontalScrollView) rootView.findViewById(id);
      if (titleHorsvtotle == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = (TextView) rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = (TextView) rootView.findViewById(id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_table_title_left;
      TextView tvTableTitleLeft = (TextView) rootView.findViewById(id);
      if (tvTableTitleLeft == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; rootView is passed twice, once as the
      // root and once as llRootAdd.
      return new ActInvoichdBinding((LinearLayout) rootView, contentHorsv, ivSortpic,
          leftContainerListview, llRootAdd, llTime, llTop, pullRefreshScroll, pulltorefreshview,
          rightContainerListview, rightTitleBottom, rightTitleContainer, titleHorsv, titleHorsvtotle,
          tvDay, tvShop, tvTableTitleLeft);
    }
    // Example: if content_horsv and iv_sortpic are found but left_container_listview is not, id
    // still equals R.id.left_container_listview, so getResourceName gives that id's
    // package:type/entry name and the message ends with left_container_listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
