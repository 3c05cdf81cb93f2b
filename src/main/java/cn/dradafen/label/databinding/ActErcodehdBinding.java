/*
 * Binds the act_ercodehd layout. Its fields are two image views, a LinearLayout, a RelativeLayout,
 * ten text views and a nested toolbar binding. The inflate methods inflate the layout and delegate
 * to bind, which finds each id under the root in field order. bind builds
 * IncludeToolbarTitleorderhdBinding from the toolbar view as soon as that view is found and then
 * continues with the remaining text views. When every view is present the private constructor
 * stores them; otherwise a NullPointerException reports the first missing id.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class ActErcodehdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivErcode;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Typed as RelativeLayout: if the view at ll_saomiao is of another class, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llSaomiao;

  @NonNull
  public final TextView textview;

  /**
   * A nested binding, not a view; its root and children come from
   * IncludeToolbarTitleorderhdBinding.bind.
   */
  @NonNull
  public final IncludeToolbarTitleorderhdBinding toolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmount2;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvErcodepay;

  @NonNull
  public final TextView tvPaystate;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvZfb;

  /**
   * Called only from bind, with non-null views in field order, so each public field is set once
   * and is never null.
   */
  private ActErcodehdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivErcode,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout llSaomiao, @NonNull TextView textview,
      @NonNull IncludeToolbarTitleorderhdBinding toolbar, @NonNull TextView tvAmount,
      @NonNull TextView tvAmount2, @NonNull TextView tvCancle, @NonNull TextView tvErcodepay,
      @NonNull TextView tvPaystate, @NonNull TextView tvShow, @NonNull TextView tvText,
      @NonNull TextView tvWx, @NonNull TextView tvZfb) {
    this.rootView = rootView;
    this.ivErcode = ivErcode;
    this.ivIcon = ivIcon;
    this.llBottom = llBottom;
    this.llSaomiao = llSaomiao;
    this.textview = textview;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvAmount2 = tvAmount2;
    this.tvCancle = tvCancle;
    this.tvErcodepay = tvErcodepay;
    this.tvPaystate = tvPaystate;
    this.tvShow = tvShow;
    this.tvText = tvText;
    this.tvWx = tvWx;
    this.tvZfb = tvZfb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActErcodehdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActErcodehdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand when asked; attachToParent true needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.act_ercodehd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActErcodehdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field declaration order, so the reported id is the first absent one in that
    // order. For example, with tv_show and tv_wx both missing, the message names tv_show.
    missingId: {
      id = R.id.iv_ercode;
      ImageView ivErcode = rootView.findViewById(id);
      if (ivErcode == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_saomiao;
      RelativeLayout llSaomiao = rootView.findViewById(id);
      if (llSaomiao == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This nested bind runs midway through the sequence, before tv_amount and the ids after it
      // have been checked.
      IncludeToolbarTitleorderhdBinding binding_toolbar = IncludeToolbarTitleorderhdBinding.bind(toolbar);

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount2;
      TextView tvAmount2 = rootView.findViewById(id);
      if (tvAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_ercodepay;
      TextView tvErcodepay = rootView.findViewById(id);
      if (tvErcodepay == null) {
        break missingId;
      }

      id = R.id.tv_paystate;
      TextView tvPaystate = rootView.findViewById(id);
      if (tvPaystate == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = rootView.findViewById(id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.tv_zfb;
      TextView tvZfb = rootView.findViewById(id);
      if (tvZfb == null) {
        break missingId;
      }

      // The root cast comes last, after all fifteen lookups succeed; a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new ActErcodehdBinding((LinearLayout) rootView, ivErcode, ivIcon, llBottom, llSaomiao,
          textview, binding_toolbar, tvAmount, tvAmount2, tvCancle, tvErcodepay, tvPaystate,
          tvShow, tvText, tvWx, tvZfb);
    }
    // The name comes from the id left by the failed lookup, converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
