/*
 * Ties the toolbar layout with a back image and a centred title to typed fields. Either inflate
 * overload ends in bind, which looks up each required child by id and throws if one is absent, so
 * a built binding never holds a null view.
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
 * Binding for include_toolbar_sshd, the pad toolbar with back button and title.
 */
public final class IncludeToolbarSshdBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView llBack;

  @NonNull
  public final TextView tvCenter;
  private IncludeToolbarSshdBinding(@NonNull Toolbar rootView, @NonNull ImageView llBack,
      @NonNull TextView tvCenter) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.tvCenter = tvCenter;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarSshdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarSshdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. Attaching is left to the next
    // lines, so it happens once and only on request.
    View root = inflater.inflate(R.layout.include_toolbar_sshd, parent, false);
    // With attachToParent true the caller must pass a parent; the one-argument overload passes
    // false and never reaches this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarSshdBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the last lookup, so after a break the exception names the first view that
    // was not found.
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

      // The root itself must be a Toolbar, or this cast throws a ClassCastException.
      return new IncludeToolbarSshdBinding((Toolbar) rootView, llBack, tvCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
