/*
 * Collects the views of R.layout.act_level_infohd into typed, non-null public fields. Both inflate
 * methods inflate the layout detached and then call bind. bind checks eight child ids in a fixed
 * order and throws a NullPointerException naming the first one that is missing. Unlike some
 * sibling bindings, the root here is not also exposed as a child field.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class ActLevelInfohdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * llDel and llSave are bound as TextView despite the ll prefix; bind's cast throws
   * ClassCastException if the layout gives those ids an incompatible view type.
   */
  @NonNull
  public final TextView llDel;

  @NonNull
  public final TextView llSave;

  @NonNull
  public final LinearLayout llStop;

  @NonNull
  public final EditText metName;

  @NonNull
  public final ToggleButton tgbtnDefaultlevel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRate;

  /**
   * Private, so every instance comes from bind with all eight views already checked for null.
   */
  private ActLevelInfohdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull TextView llDel, @NonNull TextView llSave, @NonNull LinearLayout llStop,
      @NonNull EditText metName, @NonNull ToggleButton tgbtnDefaultlevel, @NonNull TextView tvPrice,
      @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llDel = llDel;
    this.llSave = llSave;
    this.llStop = llStop;
    this.metName = metName;
    this.tgbtnDefaultlevel = tgbtnDefaultlevel;
    this.tvPrice = tvPrice;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLevelInfohdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLevelInfohdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; parent only
    // supplies layout params, and attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.act_level_infohd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLevelInfohdBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress, so after a break it names the missing view.
    int id;
    // The first null lookup breaks out and skips the rest, so only one missing id is ever reported
    // even if several are absent.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_del;
      TextView llDel = (TextView) rootView.findViewById(id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.ll_save;
      TextView llSave = (TextView) rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_stop;
      LinearLayout llStop = (LinearLayout) rootView.findViewById(id);
      if (llStop == null) {
        break missingId;
      }

      id = R.id.met_name;
      EditText metName = (EditText) rootView.findViewById(id);
      if (metName == null) {
        break missingId;
      }

      id = R.id.tgbtn_defaultlevel;
      ToggleButton tgbtnDefaultlevel = (ToggleButton) rootView.findViewById(id);
      if (tgbtnDefaultlevel == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = (TextView) rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      // Reached only after all eight lookups found a view; the root is cast to LinearLayout,
      // throwing ClassCastException if the layout root has another type.
      return new ActLevelInfohdBinding((LinearLayout) rootView, llBottom, llDel, llSave, llStop,
          metName, tgbtnDefaultlevel, tvPrice, tvRate);
    }
    // Example: if ll_bottom and ll_del exist but ll_save does not, the block breaks with id equal
    // to R.id.ll_save, and the message reports that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
