/*
 * Gives typed access to the views of the act_deliverreporthd layout through final fields on one
 * instance. Both inflate methods end in bind, which looks up each required id under the given root
 * in a fixed order and calls the private constructor only when every lookup succeeds. A missing id
 * stops the lookups at the first gap and raises a NullPointerException naming that resource. The
 * root must be a LinearLayout and is stored twice: once privately for getRoot and once as
 * llRootAdd.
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

public final class ActDeliverreporthdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SyncHorizontalScrollView contentHorsv;

  /**
   * Never looked up by id: bind assigns the root view itself here, so this is the whole layout
   * rather than a child of it.
   */
  @NonNull
  public final LinearLayout llRootAdd;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTime;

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
  public final TextView tvDay;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvState;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field of a
   * constructed instance is null.
   */
  private ActDeliverreporthdBinding(@NonNull LinearLayout rootView,
      @NonNull SyncHorizontalScrollView contentHorsv, @NonNull LinearLayout llRootAdd,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llTime,
      @NonNull RecyclerView rightContainerListview, @NonNull LinearLayout rightTitleBottom,
      @NonNull LinearLayout rightTitleContainer, @NonNull RecyclerView rlOrdertype,
      @NonNull SwipeRefreshLayout swLayout, @NonNull SyncHorizontalScrollView titleHorsv,
      @NonNull SyncHorizontalScrollView titleHorsvtotle, @NonNull TextView tvDay,
      @NonNull TextView tvShop, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.contentHorsv = contentHorsv;
    this.llRootAdd = llRootAdd;
    this.llSearch = llSearch;
    this.llTime = llTime;
    this.rightContainerListview = rightContainerListview;
    this.rightTitleBottom = rightTitleBottom;
    this.rightTitleContainer = rightTitleContainer;
    this.rlOrdertype = rlOrdertype;
    this.swLayout = swLayout;
    this.titleHorsv = titleHorsv;
    this.titleHorsvtotle = titleHorsvtotle;
    this.tvDay = tvDay;
    this.tvShop = tvShop;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDeliverreporthdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDeliverreporthdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, so the parent only
    // supplies layout params and the addView below does the attaching. Passing attachToParent true
    // with a null parent therefore throws a NullPointerException at that call.
    View root = inflater.inflate(R.layout.act_deliverreporthd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDeliverreporthdBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so after a failed lookup leaves the block it still holds
    // the id that was not found, and the message below names it.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the
    // exception; on success the method returns from inside the block.
    missingId: {
      id = R.id.content_horsv;
      // findViewById searches the root and all of its descendants, so a view nested at any depth
      // under the root is found.
      SyncHorizontalScrollView contentHorsv = rootView.findViewById(id);
      if (contentHorsv == null) {
        break missingId;
      }

      // No lookup here; the root is cast directly. A root that is not a LinearLayout throws
      // ClassCastException once content_horsv has been found, before any later id is checked.
      LinearLayout llRootAdd = (LinearLayout) rootView;

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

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

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = rootView.findViewById(id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // All thirteen lookups have passed by this point, so every argument is non-null, and the
      // root appears twice: once as the root and once as llRootAdd.
      return new ActDeliverreporthdBinding((LinearLayout) rootView, contentHorsv, llRootAdd,
          llSearch, llTime, rightContainerListview, rightTitleBottom, rightTitleContainer,
          rlOrdertype, swLayout, titleHorsv, titleHorsvtotle, tvDay, tvShop, tvState);
    }
    // Example: if ll_time is absent, the lookups stop there with id still equal to R.id.ll_time,
    // and getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
