/*
 * Binds the nine LinearLayout views of the fragment_inserthd layout to final fields, with the same
 * ids and order as the fragment_insert binding but a different layout resource. A caller inflates
 * through either inflate method, both of which call bind, or passes an existing root to bind. bind
 * stops at the first id it cannot find and throws with that id's name; when every view is found,
 * it returns an instance rooted at the outer LinearLayout.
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
 * Because the constructor is private and called only after every lookup succeeds, no public field
 * is ever null.
 */
public final class FragmentInserthdBinding implements ViewBinding {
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

  private FragmentInserthdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivBarcode,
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
  public static FragmentInserthdBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached. Its layout_ attributes apply only once the caller adds it to a
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInserthdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params. Attaching happens through the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_inserthd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInserthdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // throw, with id still holding the failed lookup.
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

      // Runs only after all nine views are found. Binding a root that is not a LinearLayout fails
      // at this cast with ClassCastException.
      return new FragmentInserthdBinding((LinearLayout) rootView, ivBarcode, ivFlag, ivImg, ivLine,
          ivQrcode, ivRectangular, ivRound, ivScan, ivText);
    }
    // Turns the numeric id into a readable name. For example, a missing iv_round produces a
    // message ending in id/iv_round.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
