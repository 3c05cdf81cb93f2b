/*
 * Holds the views of the act_goodtemphd layout, among them two list widgets from the base library,
 * a nested binding for an included toolbar, and several text controls. The inflate overloads
 * create the tree and pass it to bind. bind resolves fourteen ids in a fixed order and wraps the
 * toolbar root through IncludeToolbarTitleorderhdBinding.bind. It then either returns a full
 * instance or throws an exception naming the first id it could not find. llRoot is the root itself
 * rather than a looked-up child.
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
import androidx.viewbinding.ViewBinding;

import cn.dradafen.base.widget.listview.GridViewInListView;
import cn.dradafen.base.widget.listview.ListViewInScrollView;
import cn.dradafen.label.R;

public final class ActGoodtemphdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the base library's ListViewInScrollView, so the view under explv_in must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ListViewInScrollView explvIn;

  /**
   * Likewise typed as GridViewInListView: a view of another class under gv_pro makes bind fail
   * with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final GridViewInListView gvPro;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * A TextView despite the ll prefix used by the LinearLayout fields, as are the two request
   * fields after it.
   */
  @NonNull
  public final TextView llPrintstore;

  @NonNull
  public final TextView llRequstBlue;

  @NonNull
  public final TextView llRequstYl;

  /**
   * The same object as rootView and as the result of getRoot.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSize;

  /**
   * Nested binding for the included toolbar layout. Its type differs from the toolbar type that
   * ActGoodtempBinding uses, IncludeToolbarTitleorderBinding.
   */
  @NonNull
  public final IncludeToolbarTitleorderhdBinding toolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddNum;

  @NonNull
  public final TextView tvRecede;

  @NonNull
  public final TextView tvSizecolorname;

  @NonNull
  public final TextView tvTemplate;

  /**
   * Private: bind is the sole caller, and it passes only views it has checked for null.
   */
  private ActGoodtemphdBinding(@NonNull LinearLayout rootView,
      @NonNull ListViewInScrollView explvIn, @NonNull GridViewInListView gvPro,
      @NonNull ImageView ivShow, @NonNull LinearLayout llBottom, @NonNull TextView llPrintstore,
      @NonNull TextView llRequstBlue, @NonNull TextView llRequstYl, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llSize, @NonNull IncludeToolbarTitleorderhdBinding toolbar,
      @NonNull TextView tvAdd, @NonNull TextView tvAddNum, @NonNull TextView tvRecede,
      @NonNull TextView tvSizecolorname, @NonNull TextView tvTemplate) {
    this.rootView = rootView;
    this.explvIn = explvIn;
    this.gvPro = gvPro;
    this.ivShow = ivShow;
    this.llBottom = llBottom;
    this.llPrintstore = llPrintstore;
    this.llRequstBlue = llRequstBlue;
    this.llRequstYl = llRequstYl;
    this.llRoot = llRoot;
    this.llSize = llSize;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvAddNum = tvAddNum;
    this.tvRecede = tvRecede;
    this.tvSizecolorname = tvSizecolorname;
    this.tvTemplate = tvTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGoodtemphdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGoodtemphdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is this layout's own top view. If attachToParent is true,
    // parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.act_goodtemphd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGoodtemphdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here with id set to the failing id, and the remaining lookups
    // are skipped. Fixing one missing id can therefore reveal the next one on the following run.
    missingId: {
      id = R.id.explv_in;
      ListViewInScrollView explvIn = rootView.findViewById(id);
      if (explvIn == null) {
        break missingId;
      }

      id = R.id.gv_pro;
      GridViewInListView gvPro = rootView.findViewById(id);
      if (gvPro == null) {
        break missingId;
      }

      id = R.id.iv_show;
      ImageView ivShow = rootView.findViewById(id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_printstore;
      TextView llPrintstore = rootView.findViewById(id);
      if (llPrintstore == null) {
        break missingId;
      }

      id = R.id.ll_requst_blue;
      TextView llRequstBlue = rootView.findViewById(id);
      if (llRequstBlue == null) {
        break missingId;
      }

      id = R.id.ll_requst_yl;
      TextView llRequstYl = rootView.findViewById(id);
      if (llRequstYl == null) {
        break missingId;
      }

      // A cast with no id recorded, so a root of another type throws ClassCastException instead of
      // the named missing-view error.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_size;
      LinearLayout llSize = rootView.findViewById(id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include itself must carry the toolbar id. This method only checks it for null before
      // handing it to the nested bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarTitleorderhdBinding binding_toolbar = IncludeToolbarTitleorderhdBinding.bind(toolbar);

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_num;
      TextView tvAddNum = rootView.findViewById(id);
      if (tvAddNum == null) {
        break missingId;
      }

      id = R.id.tv_recede;
      TextView tvRecede = rootView.findViewById(id);
      if (tvRecede == null) {
        break missingId;
      }

      id = R.id.tv_sizecolorname;
      TextView tvSizecolorname = rootView.findViewById(id);
      if (tvSizecolorname == null) {
        break missingId;
      }

      id = R.id.tv_template;
      TextView tvTemplate = rootView.findViewById(id);
      if (tvTemplate == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new ActGoodtemphdBinding((LinearLayout) rootView, explvIn, gvPro, ivShow, llBottom,
          llPrintstore, llRequstBlue, llRequstYl, llRoot, llSize, binding_toolbar, tvAdd, tvAddNum,
          tvRecede, tvSizecolorname, tvTemplate);
    }
    // Example: with explv_in through ll_size present but toolbar absent, id is R.id.toolbar here,
    // and tv_add onward were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
