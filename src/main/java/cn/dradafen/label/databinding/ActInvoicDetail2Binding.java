/*
 * Connects the act_invoic_detail2 layout to typed fields. Either inflate overload builds the tree
 * and forwards its root to bind, which resolves 23 views by id in a fixed order and then calls the
 * private constructor. If any lookup returns null, bind stops at that point and throws a
 * NullPointerException carrying the id's resource name, so a partly filled binding is never
 * returned. The root doubles as llRootAdd, and besides the two ListViewInScrollView fields a
 * RecyclerView is bound as rlOrdertype.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.base.widget.SyncHorizontalScrollView;
import cn.dradafen.base.widget.listview.ListViewInScrollView;
import cn.dradafen.label.R;

public final class ActInvoicDetail2Binding implements ViewBinding {
  /**
   * Holds the LinearLayout that bind received; llRootAdd points at this same object.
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
   * A CoordinatorLayout resolved by id under the root, so it is a different view from the one
   * llRootAdd holds.
   */
  @NonNull
  public final CoordinatorLayout llRoot;

  /**
   * Set from the root by a cast in bind, not by an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout llRootAdd;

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

  /**
   * The view under rl_ordertype must be a RecyclerView; any other class makes bind throw
   * ClassCastException instead of reporting a missing id.
   */
  @NonNull
  public final RecyclerView rlOrdertype;

  @NonNull
  public final SyncHorizontalScrollView titleHorsv;

  @NonNull
  public final SyncHorizontalScrollView titleHorsvtotle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final ImageView tvRightBtn;

  @NonNull
  public final ImageView tvRightSearch;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTableTitleLeft;

  @NonNull
  public final TextView tvTitle;

  private ActInvoicDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull SyncHorizontalScrollView contentHorsv, @NonNull ImageView ivSortpic,
      @NonNull ListViewInScrollView leftContainerListview, @NonNull ImageView llBack,
      @NonNull LinearLayout llLeftBottom, @NonNull CoordinatorLayout llRoot,
      @NonNull LinearLayout llRootAdd, @NonNull NestedScrollView pullRefreshScroll,
      @NonNull SwipeRefreshLayout pulltorefreshview,
      @NonNull ListViewInScrollView rightContainerListview, @NonNull LinearLayout rightTitleBottom,
      @NonNull LinearLayout rightTitleContainer, @NonNull RelativeLayout rlLeftTop,
      @NonNull RecyclerView rlOrdertype, @NonNull SyncHorizontalScrollView titleHorsv,
      @NonNull SyncHorizontalScrollView titleHorsvtotle, @NonNull Toolbar toolbar,
      @NonNull TextView tvCenter, @NonNull TextView tvMore, @NonNull ImageView tvRightBtn,
      @NonNull ImageView tvRightSearch, @NonNull TextView tvSave,
      @NonNull TextView tvTableTitleLeft, @NonNull TextView tvTitle) {
    // Fields are assigned in parameter order; many neighbours share a type, such as the three
    // SyncHorizontalScrollViews and six TextViews, so a reordered argument list in bind compiles
    // but binds views to the wrong fields.
    this.rootView = rootView;
    this.contentHorsv = contentHorsv;
    this.ivSortpic = ivSortpic;
    this.leftContainerListview = leftContainerListview;
    this.llBack = llBack;
    this.llLeftBottom = llLeftBottom;
    this.llRoot = llRoot;
    this.llRootAdd = llRootAdd;
    this.pullRefreshScroll = pullRefreshScroll;
    this.pulltorefreshview = pulltorefreshview;
    this.rightContainerListview = rightContainerListview;
    this.rightTitleBottom = rightTitleBottom;
    this.rightTitleContainer = rightTitleContainer;
    this.rlLeftTop = rlLeftTop;
    this.rlOrdertype = rlOrdertype;
    this.titleHorsv = titleHorsv;
    this.titleHorsvtotle = titleHorsvtotle;
    this.toolbar = toolbar;
    this.tvCenter = tvCenter;
    this.tvMore = tvMore;
    this.tvRightBtn = tvRightBtn;
    this.tvRightSearch = tvRightSearch;
    this.tvSave = tvSave;
    this.tvTableTitleLeft = tvTableTitleLeft;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout stored by bind, never null.
    return rootView;
  }

  @NonNull
  public static ActInvoicDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater creates no layout params for the root and its XML
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInvoicDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while inflate
    // still returns the inflated root; with true it would return the parent, and bind would search
    // that instead.
    View root = inflater.inflate(R.layout.act_invoic_detail2, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    // A missing view makes bind throw here, after the root may already sit in parent.
    return bind(root);
  }

  @NonNull
  public static ActInvoicDetail2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // Each step first stores the id it is about to try, so a break leaves id naming the failing
    // view. With ll_back and tv_title both absent, the first four lookups reach ll_back, it
    // returns null, and ll_back is reported while tv_title is never checked.
    missingId: {
      id = R.id.content_horsv;
      // findViewById searches the root and everything under it; a match of the wrong class fails
      // with ClassCastException on this assignment.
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

      // Cast rather than looked up, so there is no null check; a root that is not a LinearLayout
      // throws ClassCastException here, and the lookups after it never run.
      LinearLayout llRootAdd = (LinearLayout) rootView;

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

      id = R.id.rl_ordertype;
      RecyclerView rlOrdertype = rootView.findViewById(id);
      if (rlOrdertype == null) {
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

      id = R.id.tv_table_title_left;
      TextView tvTableTitleLeft = rootView.findViewById(id);
      if (tvTableTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeeded; these arguments must stay in the
      // constructor's parameter order.
      return new ActInvoicDetail2Binding((LinearLayout) rootView, contentHorsv, ivSortpic,
          leftContainerListview, llBack, llLeftBottom, llRoot, llRootAdd, pullRefreshScroll,
          pulltorefreshview, rightContainerListview, rightTitleBottom, rightTitleContainer,
          rlLeftTop, rlOrdertype, titleHorsv, titleHorsvtotle, toolbar, tvCenter, tvMore,
          tvRightBtn, tvRightSearch, tvSave, tvTableTitleLeft, tvTitle);
    }
    // Converts the failing id to its package:type/entry name; an id not known to the resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException names the required view the inflated layout does not
    // contain.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
