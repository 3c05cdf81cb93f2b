/*
 * Holds typed references to the views of the fragment_add_goods layout. inflate inflates the
 * layout and hands it to bind. bind looks up each required id in turn and returns a binding only
 * when all fourteen are found; otherwise it throws, naming the first missing one. Callers use
 * getRoot as the screen's view and the fields to fill and read the form.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

/**
 * Binding for fragment_add_goods, the phone form for adding a new goods inside an order.
 */
public final class FragmentAddGoodsBinding implements ViewBinding {
  /**
   * The inflated layout's root; bind casts it to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flPic;

  @NonNull
  public final LinearLayout flShow;

  @NonNull
  public final LinearLayout flShowSize;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPicShow;

  @NonNull
  public final TextView llAddgoods;

  @NonNull
  public final EditText metProductCostprice;

  @NonNull
  public final EditText metProductName;

  @NonNull
  public final EditText metProductNo;

  @NonNull
  public final EditText metProductRetailprice;

  @NonNull
  public final TextView tvAddgoodsMore;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvShowPic;

  @NonNull
  public final TextView tvSize;
  /**
   * Private: only bind creates a binding, after checking each view, so no field is null.
   */
  private FragmentAddGoodsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flPic,
      @NonNull LinearLayout flShow, @NonNull LinearLayout flShowSize, @NonNull ImageView ivClose,
      @NonNull ImageView ivPicShow, @NonNull TextView llAddgoods,
      @NonNull EditText metProductCostprice, @NonNull EditText metProductName,
      @NonNull EditText metProductNo, @NonNull EditText metProductRetailprice,
      @NonNull TextView tvAddgoodsMore, @NonNull TextView tvColor, @NonNull TextView tvShowPic,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.flPic = flPic;
    this.flShow = flShow;
    this.flShowSize = flShowSize;
    this.ivClose = ivClose;
    this.ivPicShow = ivPicShow;
    this.llAddgoods = llAddgoods;
    this.metProductCostprice = metProductCostprice;
    this.metProductName = metProductName;
    this.metProductNo = metProductNo;
    this.metProductRetailprice = metProductRetailprice;
    this.tvAddgoodsMore = tvAddgoodsMore;
    this.tvColor = tvColor;
    this.tvShowPic = tvShowPic;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The view that bind was given, to be returned or set as content.
    return rootView;
  }

  @NonNull
  public static FragmentAddGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; attaching is done just below, so the view is added once.
    View root = inflater.inflate(R.layout.fragment_add_goods, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true; the one-argument inflate passes null
      // and false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddGoodsBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return below.
    missingId: {
      id = R.id.fl_pic;
      // findViewById searches the root and all its descendants, so nesting depth in the layout
      // does not matter.
      LinearLayout flPic = rootView.findViewById(id);
      if (flPic == null) {
        break missingId;
      }

      id = R.id.fl_show;
      LinearLayout flShow = rootView.findViewById(id);
      if (flShow == null) {
        break missingId;
      }

      id = R.id.fl_show_size;
      LinearLayout flShowSize = rootView.findViewById(id);
      if (flShowSize == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pic_show;
      ImageView ivPicShow = rootView.findViewById(id);
      if (ivPicShow == null) {
        break missingId;
      }

      id = R.id.ll_addgoods;
      // Must be a TextView or a subclass; another class fails with ClassCastException, not with
      // the missing-id error.
      TextView llAddgoods = rootView.findViewById(id);
      if (llAddgoods == null) {
        break missingId;
      }

      id = R.id.met_product_costprice;
      EditText metProductCostprice = rootView.findViewById(id);
      if (metProductCostprice == null) {
        break missingId;
      }

      id = R.id.met_product_name;
      EditText metProductName = rootView.findViewById(id);
      if (metProductName == null) {
        break missingId;
      }

      id = R.id.met_product_no;
      EditText metProductNo = rootView.findViewById(id);
      if (metProductNo == null) {
        break missingId;
      }

      id = R.id.met_product_retailprice;
      EditText metProductRetailprice = rootView.findViewById(id);
      if (metProductRetailprice == null) {
        break missingId;
      }

      id = R.id.tv_addgoods_more;
      TextView tvAddgoodsMore = rootView.findViewById(id);
      if (tvAddgoodsMore == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = rootView.findViewById(id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_show_pic;
      TextView tvShowPic = rootView.findViewById(id);
      if (tvShowPic == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        // Last of the fourteen checks; getting past it means every view was found.
        break missingId;
      }

      return new FragmentAddGoodsBinding((LinearLayout) rootView, flPic, flShow, flShowSize,
          ivClose, ivPicShow, llAddgoods, metProductCostprice, metProductName, metProductNo,
          metProductRetailprice, tvAddgoodsMore, tvColor, tvShowPic, tvSize);
    }
    // getResourceName gives the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
