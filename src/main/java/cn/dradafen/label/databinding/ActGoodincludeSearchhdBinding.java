/*
 * Holds the views of the act_goodinclude_searchhd layout as final fields. They are built either by
 * an inflate overload, which inflates and then calls bind, or by bind on an existing tree. bind
 * checks ten ids in the order the fields are declared, and throws an exception naming the first
 * absent one before any instance is created. One field, llRoot, is not looked up at all: it is the
 * root view itself, so it and getRoot return the same object.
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

import cn.dradafen.label.R;

public final class ActGoodincludeSearchhdBinding implements ViewBinding {
  /**
   * The same object as llRoot; both come from the single rootView passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCheckstate;

  /**
   * An alias of rootView rather than a child found by id, so changes made through either field
   * affect the same view.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * Looked up as a TextView even though its prefix matches the LinearLayout fields. A view of
   * another class under ll_save fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final TextView llSave;

  @NonNull
  public final TextView llSaveadd;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvFriendbusiness1;

  @NonNull
  public final TextView tvFriendbusiness2;

  @NonNull
  public final TextView tvFriendbusiness3;

  @NonNull
  public final TextView tvFriendbusiness4;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Private, so every instance comes from bind after all ten lookups have succeeded.
   */
  private ActGoodincludeSearchhdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCheckstate,
      @NonNull LinearLayout llRoot, @NonNull TextView llSave, @NonNull TextView llSaveadd,
      @NonNull TextView tvEndDate, @NonNull TextView tvFriendbusiness1,
      @NonNull TextView tvFriendbusiness2, @NonNull TextView tvFriendbusiness3,
      @NonNull TextView tvFriendbusiness4, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llCheckstate = llCheckstate;
    this.llRoot = llRoot;
    this.llSave = llSave;
    this.llSaveadd = llSaveadd;
    this.tvEndDate = tvEndDate;
    this.tvFriendbusiness1 = tvFriendbusiness1;
    this.tvFriendbusiness2 = tvFriendbusiness2;
    this.tvFriendbusiness3 = tvFriendbusiness3;
    this.tvFriendbusiness4 = tvFriendbusiness4;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGoodincludeSearchhdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGoodincludeSearchhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the layout's own top view; parent, when given,
    // only contributes layout parameters at this step.
    View root = inflater.inflate(R.layout.act_goodinclude_searchhd, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGoodincludeSearchhdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, and the
    // throw after the block uses that value.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_checkstate;
      LinearLayout llCheckstate = rootView.findViewById(id);
      if (llCheckstate == null) {
        break missingId;
      }

      // No id is assigned for this field. If the cast fails, it throws ClassCastException while id
      // still holds ll_checkstate, and that id is never reported.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_save;
      TextView llSave = rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_saveadd;
      TextView llSaveadd = rootView.findViewById(id);
      if (llSaveadd == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_friendbusiness1;
      TextView tvFriendbusiness1 = rootView.findViewById(id);
      if (tvFriendbusiness1 == null) {
        break missingId;
      }

      id = R.id.tv_friendbusiness2;
      TextView tvFriendbusiness2 = rootView.findViewById(id);
      if (tvFriendbusiness2 == null) {
        break missingId;
      }

      id = R.id.tv_friendbusiness3;
      TextView tvFriendbusiness3 = rootView.findViewById(id);
      if (tvFriendbusiness3 == null) {
        break missingId;
      }

      id = R.id.tv_friendbusiness4;
      TextView tvFriendbusiness4 = rootView.findViewById(id);
      if (tvFriendbusiness4 == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts yield the same object that
      // is stored in llRoot.
      return new ActGoodincludeSearchhdBinding((LinearLayout) rootView, llBottom, llCheckstate,
          llRoot, llSave, llSaveadd, tvEndDate, tvFriendbusiness1, tvFriendbusiness2,
          tvFriendbusiness3, tvFriendbusiness4, tvStartDate);
    }
    // Example: if every lookup up to tv_friendbusiness2 succeeds and tv_friendbusiness3 is absent,
    // id equals R.id.tv_friendbusiness3 here, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
