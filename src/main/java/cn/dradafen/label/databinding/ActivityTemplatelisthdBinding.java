/*
 * Exposes the views of the activity_templatelisthd layout as final typed fields. inflate creates
 * the layout and passes its root to bind, which checks each required id in turn and constructs the
 * binding only if all are present. llRoot is the root itself, not a looked-up child. The first
 * absent id makes bind throw a NullPointerException carrying that id's resource name.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class ActivityTemplatelisthdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView llBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView lvMain;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final SwipeRefreshLayout swLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvSave;

  /**
   * Only bind reaches this private constructor, so each argument is a view that has already been
   * found.
   */
  private ActivityTemplatelisthdBinding(@NonNull LinearLayout rootView, @NonNull ImageView llBack,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView lvMain, @NonNull RecyclerView rlList,
      @NonNull SwipeRefreshLayout swLayout, @NonNull Toolbar toolbar, @NonNull TextView tvCenter,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llRoot = llRoot;
    this.lvMain = lvMain;
    this.rlList = rlList;
    this.swLayout = swLayout;
    this.toolbar = toolbar;
    this.tvCenter = tvCenter;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplatelisthdBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the inflated view is left unattached and the caller must
    // attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplatelisthdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so bind gets the layout's root and not parent. When
    // attachToParent is true, parent is added to below and must not be null.
    View root = inflater.inflate(R.layout.activity_templatelisthd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplatelisthdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks to the throw after this block. Since id is updated before each
    // lookup, it identifies the failing view.
    missingId: {
      id = R.id.ll_back;
      ImageView llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      // llRoot reuses the root through a cast, and throws ClassCastException if the root is some
      // other view type.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.lv_main;
      RecyclerView lvMain = rootView.findViewById(id);
      if (lvMain == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RecyclerView rlList = rootView.findViewById(id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.sw_layout;
      SwipeRefreshLayout swLayout = rootView.findViewById(id);
      if (swLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // toolbar is an androidx Toolbar found directly, with no nested binding involved.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, and the arguments are given in constructor
      // order.
      return new ActivityTemplatelisthdBinding((LinearLayout) rootView, llBack, llRoot, lvMain,
          rlList, swLayout, toolbar, tvCenter, tvSave);
    }
    // The message uses the resource name of the failing id, for example one ending in id/lv_main,
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
