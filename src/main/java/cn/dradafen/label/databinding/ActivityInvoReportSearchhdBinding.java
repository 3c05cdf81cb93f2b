/*
 * Wraps the LinearLayout tree inflated from activity_invo_report_searchhd and exposes eleven child
 * views found by ID, plus the root itself as llRoot. Both inflate overloads end in bind, which
 * resolves the IDs in field order and builds the binding only when all of them are present. The
 * first absent ID stops the search and is named in a NullPointerException. Every field is final
 * and is assigned once in the private constructor.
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

import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

/**
 * A view binding class for the layout file {@code activity_invo_report_searchhd.xml}
 * Required root view: {@link android.widget.LinearLayout}
 */
public final class ActivityInvoReportSearchhdBinding implements ViewBinding {
  /**
   * bind casts the view under R.id.ll_bottom to LinearLayout, so any other view type there fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout llBottom;

  /**
   * Same object as the root view; bind assigns it by casting rootView, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * bind casts the view under R.id.ll_save to TextView, so the layout must use a TextView or
   * subclass for that ID.
   */
  @NonNull
  public final TextView llSave;

  /**
   * Likewise cast to TextView from R.id.ll_saveadd; any other view type there fails at bind.
   */
  @NonNull
  public final TextView llSaveadd;

  /**
   * The view corresponding to R.id.ll_shops.
   */
  @NonNull
  public final LinearLayout llShops;

  /**
   * The view corresponding to R.id.rl_shop_out.
   */
  @NonNull
  public final RecycleInScrollView rlShopOut;

  /**
   * The view corresponding to R.id.tv_colors2.
   */
  @NonNull
  public final TextView tvColors2;

  /**
   * The view corresponding to R.id.tv_end_dateallo.
   */
  @NonNull
  public final TextView tvEndDateallo;

  /**
   * The view corresponding to R.id.tv_propertys2.
   */
  @NonNull
  public final TextView tvPropertys2;

  /**
   * The view corresponding to R.id.tv_select_pro.
   */
  @NonNull
  public final TextView tvSelectPro;

  /**
   * The view corresponding to R.id.tv_sizes2.
   */
  @NonNull
  public final TextView tvSizes2;

  /**
   * The view corresponding to R.id.tv_start_dateallo.
   */
  @NonNull
  public final TextView tvStartDateallo;

  /**
   * Private: bind is the only caller, and it passes a non-null view for every argument.
   */
  private ActivityInvoReportSearchhdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llRoot, @NonNull TextView llSave,
      @NonNull TextView llSaveadd, @NonNull LinearLayout llShops,
      @NonNull RecycleInScrollView rlShopOut, @NonNull TextView tvColors2,
      @NonNull TextView tvEndDateallo, @NonNull TextView tvPropertys2,
      @NonNull TextView tvSelectPro, @NonNull TextView tvSizes2,
      @NonNull TextView tvStartDateallo) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llRoot = llRoot;
    this.llSave = llSave;
    this.llSaveadd = llSaveadd;
    this.llShops = llShops;
    this.rlShopOut = rlShopOut;
    this.tvColors2 = tvColors2;
    this.tvEndDateallo = tvEndDateallo;
    this.tvPropertys2 = tvPropertys2;
    this.tvSelectPro = tvSelectPro;
    this.tvSizes2 = tvSizes2;
    this.tvStartDateallo = tvStartDateallo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The view given to bind, returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static ActivityInvoReportSearchhdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent; the result is detached, and its root has no layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoReportSearchhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout params, with attach off, so bind always
    // gets the layout's own root. When attachToParent is true, addView does the attaching, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_invo_report_searchhd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoReportSearchhdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id first, so a break leaves id on the first missing view.
    // E.g. if tv_colors2 is absent, the five earlier lookups succeed and the five after it never
    // run.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // This cast runs after ll_bottom is found; a root that is not a LinearLayout throws
      // ClassCastException here, not a missing-ID error.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_save;
      TextView llSave = (TextView) rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_saveadd;
      TextView llSaveadd = (TextView) rootView.findViewById(id);
      if (llSaveadd == null) {
        break missingId;
      }

      id = R.id.ll_shops;
      LinearLayout llShops = (LinearLayout) rootView.findViewById(id);
      if (llShops == null) {
        break missingId;
      }

      id = R.id.rl_shop_out;
      // The cast requires the view under R.id.rl_shop_out to be a RecycleInScrollView or a
      // subclass.
      RecycleInScrollView rlShopOut = (RecycleInScrollView) rootView.findViewById(id);
      if (rlShopOut == null) {
        break missingId;
      }

      id = R.id.tv_colors2;
      TextView tvColors2 = (TextView) rootView.findViewById(id);
      if (tvColors2 == null) {
        break missingId;
      }

      id = R.id.tv_end_dateallo;
      TextView tvEndDateallo = (TextView) rootView.findViewById(id);
      if (tvEndDateallo == null) {
        break missingId;
      }

      id = R.id.tv_propertys2;
      TextView tvPropertys2 = (TextView) rootView.findViewById(id);
      if (tvPropertys2 == null) {
        break missingId;
      }

      id = R.id.tv_select_pro;
      TextView tvSelectPro = (TextView) rootView.findViewById(id);
      if (tvSelectPro == null) {
        break missingId;
      }

      id = R.id.tv_sizes2;
      TextView tvSizes2 = (TextView) rootView.findViewById(id);
      if (tvSizes2 == null) {
        break missingId;
      }

      id = R.id.tv_start_dateallo;
      TextView tvStartDateallo = (TextView) rootView.findViewById(id);
      if (tvStartDateallo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; rootView is passed both as the root
      // and as llRoot.
      return new ActivityInvoReportSearchhdBinding((LinearLayout) rootView, llBottom, llRoot,
          llSave, llSaveadd, llShops, rlShopOut, tvColors2, tvEndDateallo, tvPropertys2,
          tvSelectPro, tvSizes2, tvStartDateallo);
    }
    // Runs only after a break; the numeric ID becomes its full resource name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
