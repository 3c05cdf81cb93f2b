/*
 * Wraps the views of the act_good_search layout in one object of final fields, so callers reach
 * each widget without doing their own lookups. An instance comes from one of the inflate
 * overloads, which build the view tree and pass it to bind, or from calling bind directly on a
 * tree that already exists. bind looks up nineteen views in a fixed order. It either returns a
 * fully populated instance or throws an exception naming the first id it could not find.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class ActGoodSearchBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot. bind casts the passed
   * root to LinearLayout, so a layout with a different top-level type fails there with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as a TextView despite its prefix. bind assigns the generic findViewById result to
   * this type, so a view of another class under cet_maxprice throws ClassCastException at that
   * assignment instead of being reported as missing.
   */
  @NonNull
  public final TextView cetMaxprice;

  @NonNull
  public final TextView cetMinprice;

  /**
   * Bound as an ImageView, although its name starts like the LinearLayout fields below it.
   */
  @NonNull
  public final ImageView llBack;

  /**
   * A TextView, not a layout, even though it shares the ll prefix.
   */
  @NonNull
  public final TextView llClear;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llMaxprice;

  @NonNull
  public final LinearLayout llMinprice;

  @NonNull
  public final LinearLayout llOrdertype;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * A framework ToggleButton, so its checked state is read and set through the CompoundButton API.
   */
  @NonNull
  public final ToggleButton tgbtnGoodsDate;

  /**
   * This is the androidx appcompat Toolbar, not the framework one. The view under the toolbar id
   * must be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvPrice0;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling here.
   */
  private ActGoodSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView cetMaxprice,
      @NonNull TextView cetMinprice, @NonNull ImageView llBack, @NonNull TextView llClear,
      @NonNull LinearLayout llData, @NonNull LinearLayout llDate, @NonNull LinearLayout llMaxprice,
      @NonNull LinearLayout llMinprice, @NonNull LinearLayout llOrdertype,
      @NonNull LinearLayout llPrice, @NonNull ToggleButton tgbtnGoodsDate,
      @NonNull Toolbar toolbar, @NonNull TextView tvCenter, @NonNull TextView tvEndDate,
      @NonNull TextView tvPrice0, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2,
      @NonNull TextView tvSearch, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.cetMaxprice = cetMaxprice;
    this.cetMinprice = cetMinprice;
    this.llBack = llBack;
    this.llClear = llClear;
    this.llData = llData;
    this.llDate = llDate;
    this.llMaxprice = llMaxprice;
    this.llMinprice = llMinprice;
    this.llOrdertype = llOrdertype;
    this.llPrice = llPrice;
    this.tgbtnGoodsDate = tgbtnGoodsDate;
    this.toolbar = toolbar;
    this.tvCenter = tvCenter;
    this.tvEndDate = tvEndDate;
    this.tvPrice0 = tvPrice0;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvSearch = tvSearch;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: no parent supplies layout parameters, and nothing is attached.
   */
  @NonNull
  public static ActGoodSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is then
   * called on it.
   */
  @NonNull
  public static ActGoodSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. The returned root is
    // therefore the layout's own top view rather than parent, and parent, if given, still supplies
    // its layout parameters.
    View root = inflater.inflate(R.layout.act_good_search, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps bind working on the layout's top view, which it casts to
      // LinearLayout.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs no inflation, so it also serves root views inflated elsewhere, as long as they carry
   * all nineteen ids.
   */
  @NonNull
  public static ActGoodSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, skipping the
    // remaining lookups. Only a run in which all nineteen lookups succeed reaches the return.
    missingId: {
      // findViewById searches rootView and all its descendants, so each id only has to appear
      // somewhere in the tree. Example: if cet_maxprice and cet_minprice exist but ll_back does
      // not, id holds ll_back at the break, the exception names that id, and nothing after it is
      // checked.
      id = R.id.cet_maxprice;
      TextView cetMaxprice = rootView.findViewById(id);
      if (cetMaxprice == null) {
        break missingId;
      }

      id = R.id.cet_minprice;
      TextView cetMinprice = rootView.findViewById(id);
      if (cetMinprice == null) {
        break missingId;
      }

      id = R.id.ll_back;
      ImageView llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      TextView llClear = rootView.findViewById(id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = rootView.findViewById(id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_maxprice;
      LinearLayout llMaxprice = rootView.findViewById(id);
      if (llMaxprice == null) {
        break missingId;
      }

      id = R.id.ll_minprice;
      LinearLayout llMinprice = rootView.findViewById(id);
      if (llMinprice == null) {
        break missingId;
      }

      id = R.id.ll_ordertype;
      LinearLayout llOrdertype = rootView.findViewById(id);
      if (llOrdertype == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tgbtn_goods_date;
      ToggleButton tgbtnGoodsDate = rootView.findViewById(id);
      if (tgbtnGoodsDate == null) {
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

      id = R.id.tv_end_date;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_price0;
      TextView tvPrice0 = rootView.findViewById(id);
      if (tvPrice0 == null) {
        break missingId;
      }

      id = R.id.tv_price1;
      TextView tvPrice1 = rootView.findViewById(id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = rootView.findViewById(id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      // The cast cannot name a missing id, so a root of the wrong type surfaces here as
      // ClassCastException.
      return new ActGoodSearchBinding((LinearLayout) rootView, cetMaxprice, cetMinprice, llBack,
          llClear, llData, llDate, llMaxprice, llMinprice, llOrdertype, llPrice, tgbtnGoodsDate,
          toolbar, tvCenter, tvEndDate, tvPrice0, tvPrice1, tvPrice2, tvSearch, tvStartDate);
    }
    // getResourceName turns the stored numeric id into the resource's package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
