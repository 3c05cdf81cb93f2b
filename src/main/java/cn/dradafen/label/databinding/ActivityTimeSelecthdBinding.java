/*
 * Binds the views of the activity_time_selecthd layout, mainly paired start and end NumberPicker
 * fields, to typed fields. inflate creates the layout and hands its root to bind, which looks up
 * every id in a fixed order before building the instance, so each public field is non-null. The
 * toolbar slot holds a nested IncludeToolbarTitleorder105hdBinding rather than a raw view. The
 * first id not found ends binding with a NullPointerException carrying that id's resource name.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

/**
 * All fields are final and assigned once, so a binding always refers to the single view tree given
 * to bind.
 */
public final class ActivityTimeSelecthdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView llClear;

  @NonNull
  public final TextView llSearch;

  @NonNull
  public final NumberPicker numberHourEnd;

  @NonNull
  public final NumberPicker numberHourStart;

  @NonNull
  public final NumberPicker numberMinisEnd;

  @NonNull
  public final NumberPicker numberMinisStart;

  @NonNull
  public final NumberPicker numberSecondEnd;

  @NonNull
  public final NumberPicker numberSecondStart;

  @NonNull
  public final IncludeToolbarTitleorder105hdBinding toolbar;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  /**
   * The constructor is private and called only from bind. Six parameters are NumberPicker and four
   * are TextView, so the argument order there must match this list exactly.
   */
  private ActivityTimeSelecthdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull TextView llClear, @NonNull TextView llSearch,
      @NonNull NumberPicker numberHourEnd, @NonNull NumberPicker numberHourStart,
      @NonNull NumberPicker numberMinisEnd, @NonNull NumberPicker numberMinisStart,
      @NonNull NumberPicker numberSecondEnd, @NonNull NumberPicker numberSecondStart,
      @NonNull IncludeToolbarTitleorder105hdBinding toolbar, @NonNull TextView tvEnd,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llClear = llClear;
    this.llSearch = llSearch;
    this.numberHourEnd = numberHourEnd;
    this.numberHourStart = numberHourStart;
    this.numberMinisEnd = numberMinisEnd;
    this.numberMinisStart = numberMinisStart;
    this.numberSecondEnd = numberSecondEnd;
    this.numberSecondStart = numberSecondStart;
    this.toolbar = toolbar;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeSelecthdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params, so the caller
    // attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeSelecthdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root bind expects. Attaching is
    // done separately and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_time_selecthd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeSelecthdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still set to
    // the id that was not found. Only the first absent view in this order is reported.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      // llClear is looked up as a TextView. The cast on assignment throws ClassCastException if
      // ll_clear is another view type.
      TextView llClear = rootView.findViewById(id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.ll_search;
      TextView llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.number_hour_end;
      NumberPicker numberHourEnd = rootView.findViewById(id);
      if (numberHourEnd == null) {
        break missingId;
      }

      id = R.id.number_hour_start;
      NumberPicker numberHourStart = rootView.findViewById(id);
      if (numberHourStart == null) {
        break missingId;
      }

      id = R.id.number_minis_end;
      NumberPicker numberMinisEnd = rootView.findViewById(id);
      if (numberMinisEnd == null) {
        break missingId;
      }

      id = R.id.number_minis_start;
      NumberPicker numberMinisStart = rootView.findViewById(id);
      if (numberMinisStart == null) {
        break missingId;
      }

      id = R.id.number_second_end;
      NumberPicker numberSecondEnd = rootView.findViewById(id);
      if (numberSecondEnd == null) {
        break missingId;
      }

      id = R.id.number_second_start;
      NumberPicker numberSecondStart = rootView.findViewById(id);
      if (numberSecondStart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View and passed to
      // IncludeToolbarTitleorder105hdBinding.bind, so the field holds that nested binding. Any
      // exception thrown by that bind propagates out of this one.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarTitleorder105hdBinding binding_toolbar = IncludeToolbarTitleorder105hdBinding.bind(toolbar);

      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // This runs only after every lookup succeeds. The root is cast to LinearLayout here, which
      // throws ClassCastException if the layout's root is another type.
      return new ActivityTimeSelecthdBinding((LinearLayout) rootView, llBottom, llClear, llSearch,
          numberHourEnd, numberHourStart, numberMinisEnd, numberMinisStart, numberSecondEnd,
          numberSecondStart, binding_toolbar, tvEnd, tvStart);
    }
    // The id is turned into its resource name, for example one ending in id/number_hour_start, so
    // the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails as a whole, and no partly filled instance is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
