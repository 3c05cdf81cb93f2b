/*
 * Binds the act_invoic layout to typed view references. Either inflate overload builds the view
 * tree with a LayoutInflater, optionally adds it to a parent, and hands the root to bind. bind
 * looks up each required view by id and passes them all to the private constructor. It fails fast
 * with a NullPointerException naming the first absent id, so a returned binding has every field
 * set. An instance holds no state beyond these final references; callers reach the views through
 * the public fields and the root through getRoot.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.base.widget.SyncHorizontalScrollView;
import cn.dradafen.base.widget.listview.ListViewInScrollView;
import cn.dradafen.label.R;

public final class ActInvoicBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it, and llRootAdd refers to the
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SyncHorizontalScrollView contentHorsv;

  @NonNull
  public final ImageView ivSortpic;

  @NonNull
  public final ListViewInScrollView leftContainerListview;

  @NonNull
  public final ImageView llBack;

  @NonNull
  public final LinearLayout llLeftBottom;

  /**
   * Found by id inside the tree, so unlike llRootAdd it is not the root itself.
   */
  @NonNull
  public final CoordinatorLayout llRoot;

  /**
   * Not looked up by id: bind stores the root here, so llRootAdd == getRoot() always holds.
   */
  @NonNull
  public final LinearLayout llRootAdd;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final NestedScrollView pullRefreshScroll;

  @NonNull
  public final SwipeRefreshLayout pulltorefreshview;

  @NonNull
  public final ListViewInScrollView rightContainerListview;

  @NonNull
  public final LinearLayout rightTitleBottom;

  @NonNull
  public final LinearLayout rightTitleContainer;

  @NonNull
  public final RelativeLayout rlLeftTop;

  @NonNull
  public final SyncHorizontalScrollView titleHorsv;

  @NonNull
  public final SyncHorizontalScrollView titleHorsvtotle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final ImageView tvRightBtn;

  @NonNull
  public final ImageView tvRightSearch;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvTableTitleLeft;

  private ActInvoicBinding(@NonNull LinearLayout rootView,
      @NonNull SyncHorizontalScrollView contentHorsv, @NonNull ImageView ivSortpic,
      @NonNull ListViewInScrollView leftContainerListview, @NonNull ImageView llBack,
      @NonNull LinearLayout llLeftBottom, @NonNull CoordinatorLayout llRoot,
      @NonNull LinearLayout llRootAdd, @NonNull LinearLayout llTime, @NonNull LinearLayout llTop,
      @NonNull NestedScrollView pullRefreshScroll, @NonNull SwipeRefreshLayout pulltorefreshview,
      @NonNull ListViewInScrollView rightContainerListview, @NonNull LinearLayout rightTitleBottom,
      @NonNull LinearLayout rightTitleContainer, @NonNull RelativeLayout rlLeftTop,
      @NonNull SyncHorizontalScrollView titleHorsv,
      @NonNull SyncHorizontalScrollView titleHorsvtotle, @NonNull Toolbar toolbar,
      @NonNull TextView tvCenter, @NonNull TextView tvDay, @NonNull TextView tvMore,
      @NonNull ImageView tvRightBtn, @NonNull ImageView tvRightSearch, @NonNull TextView tvSave,
      @NonNull TextView tvShop, @NonNull TextView tvTableTitleLeft) {
    // Assignments follow parameter order, and several parameters share a type (three
    // SyncHorizontalScrollViews, two ListViewInScrollViews, four ImageViews, six TextViews), so
    // two swapped arguments in bind would still compile and bind the wrong views.
    this.rootView = rootView;
    this.contentHorsv = contentHorsv;
    this.ivSortpic = ivSortpic;
    this.leftContainerListview = leftContainerListview;
    this.llBack = llBack;
    this.llLeftBottom = llLeftBottom;
    this.llRoot = llRoot;
    this.llRootAdd = llRootAdd;
    this.llTime = llTime;
    this.llTop = llTop;
    this.pullRefreshScroll = pullRefreshScroll;
    this.pulltorefreshview = pulltorefreshview;
    this.rightContainerListview = rightContainerListview;
    this.rightTitleBottom = rightTitleBottom;
    this.rightTitleContainer = rightTitleContainer;
    this.rlLeftTop = rlLeftTop;
    this.titleHorsv = titleHorsv;
    this.titleHorsvtotle = titleHorsvtotle;
    this.toolbar = toolbar;
    this.tvCenter = tvCenter;
    this.tvDay = tvDay;
    this.tvMore = tvMore;
    this.tvRightBtn = tvRightBtn;
    this.tvRightSearch = tvRightSearch;
    this.tvSave = tvSave;
    this.tvShop = tvShop;
    this.tvTableTitleLeft = tvTableTitleLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received; it cannot be null because bind casts the
    // root rather than searching for it.
    return rootView;
  }

  @NonNull
  public static ActInvoicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so the root element's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInvoicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and inflate then
    // returns the inflated root, which is what bind must receive; with true it would return the
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.act_invoic, parent, false);
    if (attachToParent) {
      // Attachment happens here instead; parent must be non-null whenever attachToParent is true,
      // since addView is called on it directly.
      parent.addView(root);
    }
    // If a view is missing, bind throws even though the root may already have been added to parent
    // above.
    return bind(root);
  }

  @NonNull
  public static ActInvoicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // id always holds the last id tried, so after a break it names the view that failed. Lookups
    // run in a fixed order and stop at the first null: if both iv_sortpic and tv_save are absent,
    // contentHorsv passes, id becomes R.id.iv_sortpic, that check breaks, and only iv_sortpic is
    // reported.
    missingId: {
      id = R.id.content_horsv;
      // findViewById checks the root and all its descendants; a view found under this id but of
      // another class throws ClassCastException on assignment rather than yielding null.
      SyncHorizontalScrollView contentHorsv = rootView.findViewById(id);
      if (contentHorsv == null) {
        break missingId;
      }

      id = R.id.iv_sortpic;
      ImageView ivSortpic = rootView.findViewById(id);
      if (ivSortpic == null) {
        break missingId;
      }

      id = R.id.left_container_listview;
      ListViewInScrollView leftContainerListview = rootView.findViewById(id);
      if (leftContainerListview == null) {
        break missingId;
      }

      id = R.id.ll_back;
      ImageView llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_left_bottom;
      LinearLayout llLeftBottom = rootView.findViewById(id);
      if (llLeftBottom == null) {
        break missingId;
      }

      id = R.id.ll_root;
      CoordinatorLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      // The root itself is used, with no id lookup and so no null check; a root that is not a
      // LinearLayout throws ClassCastException here, before the remaining lookups run.
      LinearLayout llRootAdd = (LinearLayout) rootView;

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.pull_refresh_scroll;
      NestedScrollView pullRefreshScroll = rootView.findViewById(id);
      if (pullRefreshScroll == null) {
        break missingId;
      }

      id = R.id.pulltorefreshview;
      SwipeRefreshLayout pulltorefreshview = rootView.findViewById(id);
      if (pulltorefreshview == null) {
        break missingId;
      }

      id = R.id.right_container_listview;
      ListViewInScrollView rightContainerListview = rootView.findViewById(id);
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

      id = R.id.rl_left_top;
      RelativeLayout rlLeftTop = rootView.findViewById(id);
      if (rlLeftTop == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      ImageView tvRightBtn = rootView.findViewById(id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_right_search;
      ImageView tvRightSearch = rootView.findViewById(id);
      if (tvRightSearch == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = rootView.findViewById(id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_table_title_left;
      TextView tvTableTitleLeft = rootView.findViewById(id);
      if (tvTableTitleLeft == null) {
        break missingId;
      }

      // Reached only when all 25 id lookups returned non-null; the argument order must match the
      // constructor's parameter list exactly.
      return new ActInvoicBinding((LinearLayout) rootView, contentHorsv, ivSortpic,
          leftContainerListview, llBack, llLeftBottom, llRoot, llRootAdd, llTime, llTop,
          pullRefreshScroll, pulltorefreshview, rightContainerListview, rightTitleBottom,
          rightTitleContainer, rlLeftTop, titleHorsv, titleHorsvtotle, toolbar, tvCenter, tvDay,
          tvMore, tvRightBtn, tvRightSearch, tvSave, tvShop, tvTableTitleLeft);
    }
    // getResourceName gives the full package:type/entry name of the failing id, and it throws
    // Resources.NotFoundException if the id itself is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException that carries this name shows the caller which required view the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
