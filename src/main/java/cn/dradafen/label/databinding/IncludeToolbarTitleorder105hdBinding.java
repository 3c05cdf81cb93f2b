/*
 * Ties the toolbar layout with a back image, a centred title and a save text to typed fields. Both
 * inflate overloads hand the built tree to bind. bind looks up back, title and save in that order
 * and builds the binding only when all three exist, so a caller may use every field without a null
 * check.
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
 * Binding for include_toolbar_titleorder105hd, the pad toolbar with back button, title and save text.
 */
public final class IncludeToolbarTitleorder105hdBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView llBack;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvSave;
  private IncludeToolbarTitleorder105hdBinding(@NonNull Toolbar rootView, @NonNull ImageView llBack,
      @NonNull TextView tvCenter, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.tvCenter = tvCenter;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarTitleorder105hdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarTitleorder105hdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below and only when asked, so the
    // root is never added twice.
    View root = inflater.inflate(R.layout.include_toolbar_titleorder105hd, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument overload always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarTitleorder105hdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id on the first missing view. The
    // exception then names that view's resource, for example the save text when back and title
    // were found.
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

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // rootView must itself be the Toolbar, or this cast throws.
      return new IncludeToolbarTitleorder105hdBinding((Toolbar) rootView, llBack, tvCenter, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
