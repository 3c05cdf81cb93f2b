/*
 * Binds the nine LinearLayout children of the fragment_insert layout to final fields, and checks
 * that all of them exist before returning. Both inflate methods inflate the layout and pass its
 * root to bind. bind finds each view by id in a fixed order, throws with the name of the first
 * missing id, and otherwise builds an instance whose root is the outer LinearLayout.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

/**
 * Instances come only from bind, so a caller never sees a partly filled binding.
 */
public final class FragmentInsertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ivBarcode;

  @NonNull
  public final LinearLayout ivFlag;

  @NonNull
  public final LinearLayout ivImg;

  @NonNull
  public final LinearLayout ivLine;

  @NonNull
  public final LinearLayout ivQrcode;

  @NonNull
  public final LinearLayout ivRectangular;

  @NonNull
  public final LinearLayout ivRound;

  @NonNull
  public final LinearLayout ivScan;

  @NonNull
  public final LinearLayout ivText;

  private FragmentInsertBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivBarcode,
      @NonNull LinearLayout ivFlag, @NonNull LinearLayout ivImg, @NonNull LinearLayout ivLine,
      @NonNull LinearLayout ivQrcode, @NonNull LinearLayout ivRectangular,
      @NonNull LinearLayout ivRound, @NonNull LinearLayout ivScan, @NonNull LinearLayout ivText) {
    this.rootView = rootView;
    this.ivBarcode = ivBarcode;
    this.ivFlag = ivFlag;
    this.ivImg = ivImg;
    this.ivLine = ivLine;
    this.ivQrcode = ivQrcode;
    this.ivRectangular = ivRectangular;
    this.ivRound = ivRound;
    this.ivScan = ivScan;
    this.ivText = ivText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the parent passed in must be
    // non-null, because addView below performs the attach.
    View root = inflater.inflate(R.layout.fragment_insert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsertBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run in the same order as the constructor's parameters, so the first missing id in
    // that order is the one reported.
    missingId: {
      id = R.id.iv_barcode;
      LinearLayout ivBarcode = rootView.findViewById(id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      LinearLayout ivFlag = rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_img;
      LinearLayout ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_line;
      LinearLayout ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      LinearLayout ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_rectangular;
      LinearLayout ivRectangular = rootView.findViewById(id);
      if (ivRectangular == null) {
        break missingId;
      }

      id = R.id.iv_round;
      LinearLayout ivRound = rootView.findViewById(id);
      if (ivRound == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      LinearLayout ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_text;
      LinearLayout ivText = rootView.findViewById(id);
      if (ivText == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentInsertBinding((LinearLayout) rootView, ivBarcode, ivFlag, ivImg, ivLine,
          ivQrcode, ivRectangular, ivRound, ivScan, ivText);
    }
    // getResourceName gives the package:id/entry form. For example, a missing iv_scan yields a
    // message ending in id/iv_scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
