/*
 * Holds typed references to the views of the fragment_deliverhd layout, whose root must be a
 * LinearLayout. It exposes three SyncHorizontalScrollView instances, two RecyclerViews, a
 * SwipeRefreshLayout and the text and container views around them. inflate builds the layout and
 * passes the root to bind. bind looks up each required id in a fixed order and throws on the first
 * absent one, so a binding always holds every view. All fields are final and set once by the
 * private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.base.widget.SyncHorizontalScrollView;
import cn.dradafen.label.R;

public final class FragmentDeliverhdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view at R.id.cet_text must be a TextView or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView cetText;

  /**
   * contentHorsv, titleHorsv and titleHorsvtotle all use the SyncHorizontalScrollView class from
   * the base widget package. The layout must declare that class at each of the three ids.
   */
  @NonNull
  public final SyncHorizontalScrollView contentHorsv;

  @NonNull
  public final ImageView ivDel;

  /**
   * Not looked up by id. bind fills it with the root view itself, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Typed as RelativeLayout, as is rlState, so both ids must hold RelativeLayout views in the
   * layout.
   */
  @NonNull
  public final RelativeLayout llShop;

  @NonNull
  public final LinearLayout rightTitleBottom;

  @NonNull
  public final LinearLayout rightTitleContainer;

  /**
   * rlOrdertype and rlView are separate RecyclerViews under distinct ids, each checked on its own
   * in bind.
   */
  @NonNull
  public final RecyclerView rlOrdertype;

  @NonNull
  public final RelativeLayout rlState;

  @NonNull
  public final RecyclerView rlView;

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
   * Private, so instances come only from bind after every lookup has succeeded. The constructor
   * itself performs no checks.
   */
  private FragmentDeliverhdBinding(@NonNull LinearLayout rootView, @NonNull TextView cetText,
      @NonNull SyncHorizontalScrollView contentHorsv, @NonNull ImageView ivDel,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llSearch,
      @NonNull RelativeLayout llShop, @NonNull LinearLayout rightTitleBottom,
      @NonNull LinearLayout rightTitleContainer, @NonNull RecyclerView rlOrdertype,
      @NonNull RelativeLayout rlState, @NonNull RecyclerView rlView,
      @NonNull SwipeRefreshLayout swLayout, @NonNull SyncHorizontalScrollView titleHorsv,
      @NonNull SyncHorizontalScrollView titleHorsvtotle, @NonNull TextView tvDay,
      @NonNull TextView tvShop, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.cetText = cetText;
    this.contentHorsv = contentHorsv;
    this.ivDel = ivDel;
    this.llRoot = llRoot;
    this.llSearch = llSearch;
    this.llShop = llShop;
    this.rightTitleBottom = rightTitleBottom;
    this.rightTitleContainer = rightTitleContainer;
    this.rlOrdertype = rlOrdertype;
    this.rlState = rlState;
    this.rlView = rlView;
    this.swLayout = swLayout;
    this.titleHorsv = titleHorsv;
    this.titleHorsvtotle = titleHorsvtotle;
    this.tvDay = tvDay;
    this.tvShop = tvShop;
    this.tvState = tvState;
  }

  /**
   * Satisfies ViewBinding by returning the root LinearLayout, the same object as llRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliverhdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params are not resolved against a container and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliverhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root, not the parent. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_deliverhd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order written, and the first null one decides the error. For example,
   * if cet_text through rl_ordertype are found but rl_state is missing, id equals R.id.rl_state at
   * the break, and the message names that id.
   */
  @NonNull
  public static FragmentDeliverhdBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // A break leaves this block and skips the return, landing on the throw. Only a block that runs
    // to its end yields a binding.
    missingId: {
      id = R.id.cet_text;
      // findViewById searches the whole subtree under the root. A view of a different class at
      // this id throws ClassCastException on assignment instead of being reported as missing.
      TextView cetText = rootView.findViewById(id);
      if (cetText == null) {
        break missingId;
      }

      id = R.id.content_horsv;
      SyncHorizontalScrollView contentHorsv = rootView.findViewById(id);
      if (contentHorsv == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      // The root doubles as ll_root without any lookup. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_shop;
      RelativeLayout llShop = rootView.findViewById(id);
      if (llShop == null) {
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

      id = R.id.rl_state;
      RelativeLayout rlState = rootView.findViewById(id);
      if (rlState == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RecyclerView rlView = rootView.findViewById(id);
      if (rlView == null) {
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

      // Reached only when all seventeen lookups have returned non-null views.
      return new FragmentDeliverhdBinding((LinearLayout) rootView, cetText, contentHorsv, ivDel,
          llRoot, llSearch, llShop, rightTitleBottom, rightTitleContainer, rlOrdertype, rlState,
          rlView, swLayout, titleHorsv, titleHorsvtotle, tvDay, tvShop, tvState);
    }
    // id is the first missing id. getResourceName converts it to a package:type/entry string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of both inflate overloads as well as bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
