/*
 * Binds the views of the fragment_homehd layout to typed final fields, so callers can reach them
 * without doing their own lookups. Both inflate overloads inflate the layout and then call bind. A
 * caller that already holds an inflated root can call bind directly. bind looks up 25 required
 * views by id in a fixed order and builds the instance only if every lookup succeeds; otherwise it
 * throws, naming the first id it could not find. The fields never change after construction, and
 * getRoot hands back the outer LinearLayout that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

/**
 * The only route to an instance is bind, through the private constructor, so every public field is
 * non-null once a caller holds one.
 */
public final class FragmentHomehdBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root to LinearLayout, so binding
   * a root of another type fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout llPush;

  @NonNull
  public final LinearLayout llType2;

  @NonNull
  public final LinearLayout llType3;

  @NonNull
  public final LinearLayout llType4;

  @NonNull
  public final LinearLayout llType5;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final RelativeLayout rlShow;

  @NonNull
  public final SwipeRefreshLayout swLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvCustomerowing;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSupplierowing;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final TextView tvText5;

  @NonNull
  public final TextView tvZdy;

  private FragmentHomehdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull View line, @NonNull RelativeLayout llPush, @NonNull LinearLayout llType2,
      @NonNull LinearLayout llType3, @NonNull LinearLayout llType4, @NonNull LinearLayout llType5,
      @NonNull RecyclerView rlList, @NonNull RelativeLayout rlShow,
      @NonNull SwipeRefreshLayout swLayout, @NonNull Toolbar toolbar, @NonNull TextView tvAmount,
      @NonNull TextView tvCenter, @NonNull TextView tvCustomer, @NonNull TextView tvCustomerowing,
      @NonNull TextView tvGoods, @NonNull TextView tvPush, @NonNull TextView tvSetting,
      @NonNull TextView tvSupplierowing, @NonNull TextView tvText1, @NonNull TextView tvText2,
      @NonNull TextView tvText3, @NonNull TextView tvText4, @NonNull TextView tvText5,
      @NonNull TextView tvZdy) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.line = line;
    this.llPush = llPush;
    this.llType2 = llType2;
    this.llType3 = llType3;
    this.llType4 = llType4;
    this.llType5 = llType5;
    this.rlList = rlList;
    this.rlShow = rlShow;
    this.swLayout = swLayout;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvCenter = tvCenter;
    this.tvCustomer = tvCustomer;
    this.tvCustomerowing = tvCustomerowing;
    this.tvGoods = tvGoods;
    this.tvPush = tvPush;
    this.tvSetting = tvSetting;
    this.tvSupplierowing = tvSupplierowing;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvText5 = tvText5;
    this.tvZdy = tvZdy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomehdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup from which to build layout params, so the
    // root's layout_ attributes take no effect until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomehdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attaching is asked for. The parent is still
    // passed so that layout params are built from it, and the explicit addView below then performs
    // the attach. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_homehd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomehdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Each lookup sets id before searching. When a break leaves this block, the code after it can
    // read id to find the view that was absent.
    missingId: {
      // findViewById searches the root and all of its descendants. If an id occurs more than once,
      // the first match found is the one bound.
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_push;
      RelativeLayout llPush = rootView.findViewById(id);
      if (llPush == null) {
        break missingId;
      }

      id = R.id.ll_type2;
      LinearLayout llType2 = rootView.findViewById(id);
      if (llType2 == null) {
        break missingId;
      }

      id = R.id.ll_type3;
      LinearLayout llType3 = rootView.findViewById(id);
      if (llType3 == null) {
        break missingId;
      }

      id = R.id.ll_type4;
      LinearLayout llType4 = rootView.findViewById(id);
      if (llType4 == null) {
        break missingId;
      }

      id = R.id.ll_type5;
      LinearLayout llType5 = rootView.findViewById(id);
      if (llType5 == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RecyclerView rlList = rootView.findViewById(id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.rl_show;
      RelativeLayout rlShow = rootView.findViewById(id);
      if (rlShow == null) {
        break missingId;
      }

      id = R.id.sw_layout;
      SwipeRefreshLayout swLayout = rootView.findViewById(id);
      if (swLayout == null) {
        break missingId;
      }

      // The result is assigned to the androidx Toolbar type. A view with this id but of a
      // different class therefore fails with ClassCastException here, not with the missing-view
      // message.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_customerowing;
      TextView tvCustomerowing = rootView.findViewById(id);
      if (tvCustomerowing == null) {
        break missingId;
      }

      id = R.id.tv_goods;
      TextView tvGoods = rootView.findViewById(id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tv_push;
      TextView tvPush = rootView.findViewById(id);
      if (tvPush == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_supplierowing;
      TextView tvSupplierowing = rootView.findViewById(id);
      if (tvSupplierowing == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text3;
      TextView tvText3 = rootView.findViewById(id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_text4;
      TextView tvText4 = rootView.findViewById(id);
      if (tvText4 == null) {
        break missingId;
      }

      id = R.id.tv_text5;
      TextView tvText5 = rootView.findViewById(id);
      if (tvText5 == null) {
        break missingId;
      }

      id = R.id.tv_zdy;
      TextView tvZdy = rootView.findViewById(id);
      if (tvZdy == null) {
        break missingId;
      }

      // This line is reached only when none of the 25 lookups broke out of the block. The cast to
      // LinearLayout must match the layout's outer element.
      return new FragmentHomehdBinding((LinearLayout) rootView, ivIcon, line, llPush, llType2,
          llType3, llType4, llType5, rlList, rlShow, swLayout, toolbar, tvAmount, tvCenter,
          tvCustomer, tvCustomerowing, tvGoods, tvPush, tvSetting, tvSupplierowing, tvText1, tvText2,
          tvText3, tvText4, tvText5, tvZdy);
    }
    // Converts the numeric id into its full resource name in package:id/entry form. For example,
    // if tv_zdy is the first view absent, the message ends in id/tv_zdy.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout and binding mismatch at bind time. Without it, the error
    // would appear later as a null field somewhere in the fragment's code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
