/*
 * Holds typed references to the seven views of the include_temp_size layout. The list and grid
 * fields use ListViewInScrollView and GridViewInListView, which measure every row, so all rows
 * show when the layout sits in a scroll view. inflate passes the new view to bind, which returns a
 * binding only when every id is found and otherwise throws with the first missing one's name.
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

import cn.dradafen.base.widget.listview.GridViewInListView;
import cn.dradafen.base.widget.listview.ListViewInScrollView;
import cn.dradafen.label.R;

/**
 * Binding for include_temp_size: the colour grid, the size list and the quantity buttons of a label template.
 */
public final class IncludeTempSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the custom list type; the view under explv_in must be one, or the lookup fails
   * with ClassCastException.
   */
  @NonNull
  public final ListViewInScrollView explvIn;

  /**
   * Grid that measures at full height, like the list above.
   */
  @NonNull
  public final GridViewInListView gvPro;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddNum;

  @NonNull
  public final TextView tvRecede;

  @NonNull
  public final TextView tvSizecolorname;
  private IncludeTempSizeBinding(@NonNull LinearLayout rootView,
      @NonNull ListViewInScrollView explvIn, @NonNull GridViewInListView gvPro,
      @NonNull LinearLayout llSize, @NonNull TextView tvAdd, @NonNull TextView tvAddNum,
      @NonNull TextView tvRecede, @NonNull TextView tvSizecolorname) {
    this.rootView = rootView;
    this.explvIn = explvIn;
    this.gvPro = gvPro;
    this.llSize = llSize;
    this.tvAdd = tvAdd;
    this.tvAddNum = tvAddNum;
    this.tvRecede = tvRecede;
    this.tvSizecolorname = tvSizecolorname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTempSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTempSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached; attaching follows only when
    // asked, and parent is then required.
    View root = inflater.inflate(R.layout.include_temp_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTempSizeBinding bind(@NonNull View rootView) {
    // After a break, id is the lookup that came back empty.
    int id;
    missingId: {
      id = R.id.explv_in;
      // Searched through the whole tree under rootView, so nesting does not matter.
      ListViewInScrollView explvIn = rootView.findViewById(id);
      if (explvIn == null) {
        break missingId;
      }

      id = R.id.gv_pro;
      GridViewInListView gvPro = rootView.findViewById(id);
      if (gvPro == null) {
        break missingId;
      }

      id = R.id.ll_size;
      LinearLayout llSize = rootView.findViewById(id);
      if (llSize == null) {
        break missingId;
      }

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
        // The seventh and last check; after it the binding is built.
        break missingId;
      }

      return new IncludeTempSizeBinding((LinearLayout) rootView, explvIn, gvPro, llSize, tvAdd,
          tvAddNum, tvRecede, tvSizecolorname);
    }
    // Resource name of that id, put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
