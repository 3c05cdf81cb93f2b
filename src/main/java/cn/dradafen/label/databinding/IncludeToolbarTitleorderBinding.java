/*
 * Ties the toolbar layout with a back image, a centred title, a more text, a right-hand image
 * button and a save text to typed fields. Both inflate overloads pass the built tree to bind. bind
 * looks up the five views in a fixed order and either returns a binding holding all of them or
 * throws, naming the first id it could not find.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

/**
 * Binding for include_toolbar_titleorder, the phone toolbar with back button, title and right-hand actions.
 */
public final class IncludeToolbarTitleorderBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView llBack;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final ImageView tvRightBtn;

  @NonNull
  public final TextView tvSave;
  private IncludeToolbarTitleorderBinding(@NonNull Toolbar rootView, @NonNull ImageView llBack,
      @NonNull TextView tvCenter, @NonNull TextView tvMore, @NonNull ImageView tvRightBtn,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.tvCenter = tvCenter;
    this.tvMore = tvMore;
    this.tvRightBtn = tvRightBtn;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarTitleorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarTitleorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root its layout params. Only the
    // explicit addView below attaches it, and only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_toolbar_titleorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarTitleorderBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. A break out of the labelled block
    // therefore reports the right view: if tv_more is absent, its name is reported even though
    // back and title were found.
    int id;
    missingId: {
      id = R.id.ll_back;
      ImageView llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      // findViewById casts its result to the declared type. A view of another class under this id,
      // such as an image where a text is expected, throws a ClassCastException rather than
      // breaking out.
      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      ImageView tvRightBtn = rootView.findViewById(id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The root view is cast to Toolbar, so it must be one.
      return new IncludeToolbarTitleorderBinding((Toolbar) rootView, llBack, tvCenter, tvMore,
          tvRightBtn, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
