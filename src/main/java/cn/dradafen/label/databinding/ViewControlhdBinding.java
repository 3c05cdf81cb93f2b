/*
 * Binds the view_controlhd layout, whose BGAFlowLayout root holds 22 TextViews, each exposed as a
 * final field. Both inflate overloads inflate the layout and pass the tree to bind, which looks
 * the views up in a fixed order, stops at the first one that is absent, and throws
 * NullPointerException naming that id. Only when every lookup succeeds does bind call the private
 * constructor, so a returned binding has all 22 fields non-null and pointing at views inside
 * getRoot's tree.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.base.widget.BGAFlowLayout;
import cn.dradafen.label.R;

public final class ViewControlhdBinding implements ViewBinding {
  /**
   * Typed as BGAFlowLayout because bind casts the root to that class, and getRoot returns it with
   * that type.
   */
  @NonNull
  private final BGAFlowLayout rootView;

  /**
   * Bound to id choose_qrcde_from_gallery; like every TextView field here it is assigned once, in
   * the constructor, after bind has confirmed the view exists.
   */
  @NonNull
  public final TextView chooseQrcdeFromGallery;

  /**
   * Bound to its own id, choose_qrcde_from_gallery2, found by a separate lookup from the field
   * above.
   */
  @NonNull
  public final TextView chooseQrcdeFromGallery2;

  /**
   * Each remaining field maps to the id with the same words in snake case, for example
   * closeFlashlight to close_flashlight and scanCode128 to scan_code128.
   */
  @NonNull
  public final TextView closeFlashlight;

  @NonNull
  public final TextView decodeFullScreenArea;

  @NonNull
  public final TextView decodeScanBoxArea;

  @NonNull
  public final TextView hiddenScanRect;

  @NonNull
  public final TextView openFlashlight;

  @NonNull
  public final TextView scanAll;

  @NonNull
  public final TextView scanCode128;

  @NonNull
  public final TextView scanCustom;

  @NonNull
  public final TextView scanEan13;

  @NonNull
  public final TextView scanHighFrequency;

  @NonNull
  public final TextView scanOneDimension;

  @NonNull
  public final TextView scanQrCode;

  @NonNull
  public final TextView scanTwoDimension;

  @NonNull
  public final TextView showScanRect;

  @NonNull
  public final TextView startPreview;

  @NonNull
  public final TextView startSpot;

  @NonNull
  public final TextView startSpotShowrect;

  @NonNull
  public final TextView stopPreview;

  @NonNull
  public final TextView stopSpot;

  @NonNull
  public final TextView stopSpotHiddenrect;

  /**
   * Arguments are positional and all but the first share the type TextView, so the order here must
   * match bind's call; swapping two would still compile but bind views to the wrong fields.
   */
  private ViewControlhdBinding(@NonNull BGAFlowLayout rootView,
      @NonNull TextView chooseQrcdeFromGallery, @NonNull TextView chooseQrcdeFromGallery2,
      @NonNull TextView closeFlashlight, @NonNull TextView decodeFullScreenArea,
      @NonNull TextView decodeScanBoxArea, @NonNull TextView hiddenScanRect,
      @NonNull TextView openFlashlight, @NonNull TextView scanAll, @NonNull TextView scanCode128,
      @NonNull TextView scanCustom, @NonNull TextView scanEan13,
      @NonNull TextView scanHighFrequency, @NonNull TextView scanOneDimension,
      @NonNull TextView scanQrCode, @NonNull TextView scanTwoDimension, @NonNull TextView showScanRect,
      @NonNull TextView startPreview, @NonNull TextView startSpot,
      @NonNull TextView startSpotShowrect, @NonNull TextView stopPreview, @NonNull TextView stopSpot,
      @NonNull TextView stopSpotHiddenrect) {
    this.rootView = rootView;
    this.chooseQrcdeFromGallery = chooseQrcdeFromGallery;
    this.chooseQrcdeFromGallery2 = chooseQrcdeFromGallery2;
    this.closeFlashlight = closeFlashlight;
    this.decodeFullScreenArea = decodeFullScreenArea;
    this.decodeScanBoxArea = decodeScanBoxArea;
    this.hiddenScanRect = hiddenScanRect;
    this.openFlashlight = openFlashlight;
    this.scanAll = scanAll;
    this.scanCode128 = scanCode128;
    this.scanCustom = scanCustom;
    this.scanEan13 = scanEan13;
    this.scanHighFrequency = scanHighFrequency;
    this.scanOneDimension = scanOneDimension;
    this.scanQrCode = scanQrCode;
    this.scanTwoDimension = scanTwoDimension;
    this.showScanRect = showScanRect;
    this.startPreview = startPreview;
    this.startSpot = startSpot;
    this.startSpotShowrect = startSpotShowrect;
    this.stopPreview = stopPreview;
    this.stopSpot = stopSpot;
    this.stopSpotHiddenrect = stopSpotHiddenrect;
  }

  /**
   * Returns the root with its BGAFlowLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public BGAFlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControlhdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControlhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching while parent still supplies layout params;
    // attachToParent true with a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.view_controlhd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControlhdBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    // Every lookup stores its id in id before searching, so a break from any check leaves the
    // failing id there for the message below.
    missingId: {
      // Lookups run in alphabetical order of id name; this order decides which id is reported when
      // several are missing.
      id = R.id.choose_qrcde_from_gallery;
      // findViewById searches rootView and all its descendants, returning the first match for the
      // id.
      TextView chooseQrcdeFromGallery = rootView.findViewById(id);
      if (chooseQrcdeFromGallery == null) {
        break missingId;
      }

      id = R.id.choose_qrcde_from_gallery2;
      TextView chooseQrcdeFromGallery2 = rootView.findViewById(id);
      if (chooseQrcdeFromGallery2 == null) {
        break missingId;
      }

      // If close_flashlight and scan_all were both absent, the break here leaves
      // close_flashlight's id in id and scan_all is never checked, so only the first is reported.
      id = R.id.close_flashlight;
      TextView closeFlashlight = rootView.findViewById(id);
      if (closeFlashlight == null) {
        break missingId;
      }

      id = R.id.decode_full_screen_area;
      TextView decodeFullScreenArea = rootView.findViewById(id);
      if (decodeFullScreenArea == null) {
        break missingId;
      }

      id = R.id.decode_scan_box_area;
      TextView decodeScanBoxArea = rootView.findViewById(id);
      if (decodeScanBoxArea == null) {
        break missingId;
      }

      id = R.id.hidden_scan_rect;
      TextView hiddenScanRect = rootView.findViewById(id);
      if (hiddenScanRect == null) {
        break missingId;
      }

      id = R.id.open_flashlight;
      TextView openFlashlight = rootView.findViewById(id);
      if (openFlashlight == null) {
        break missingId;
      }

      id = R.id.scan_all;
      TextView scanAll = rootView.findViewById(id);
      if (scanAll == null) {
        break missingId;
      }

      // The digits in scan_code128 carry over unchanged into the field name scanCode128.
      id = R.id.scan_code128;
      TextView scanCode128 = rootView.findViewById(id);
      if (scanCode128 == null) {
        break missingId;
      }

      id = R.id.scan_custom;
      TextView scanCustom = rootView.findViewById(id);
      if (scanCustom == null) {
        break missingId;
      }

      id = R.id.scan_ean13;
      TextView scanEan13 = rootView.findViewById(id);
      if (scanEan13 == null) {
        break missingId;
      }

      id = R.id.scan_high_frequency;
      TextView scanHighFrequency = rootView.findViewById(id);
      if (scanHighFrequency == null) {
        break missingId;
      }

      id = R.id.scan_one_dimension;
      TextView scanOneDimension = rootView.findViewById(id);
      if (scanOneDimension == null) {
        break missingId;
      }

      id = R.id.scan_qr_code;
      TextView scanQrCode = rootView.findViewById(id);
      if (scanQrCode == null) {
        break missingId;
      }

      id = R.id.scan_two_dimension;
      TextView scanTwoDimension = rootView.findViewById(id);
      if (scanTwoDimension == null) {
        break missingId;
      }

      id = R.id.show_scan_rect;
      TextView showScanRect = rootView.findViewById(id);
      if (showScanRect == null) {
        break missingId;
      }

      id = R.id.start_preview;
      TextView startPreview = rootView.findViewById(id);
      if (startPreview == null) {
        break missingId;
      }

      id = R.id.start_spot;
      TextView startSpot = rootView.findViewById(id);
      if (startSpot == null) {
        break missingId;
      }

      id = R.id.start_spot_showrect;
      TextView startSpotShowrect = rootView.findViewById(id);
      if (startSpotShowrect == null) {
        break missingId;
      }

      id = R.id.stop_preview;
      TextView stopPreview = rootView.findViewById(id);
      if (stopPreview == null) {
        break missingId;
      }

      id = R.id.stop_spot;
      TextView stopSpot = rootView.findViewById(id);
      if (stopSpot == null) {
        break missingId;
      }

      // After this last check passes, every one of the 22 locals is non-null.
      id = R.id.stop_spot_hiddenrect;
      TextView stopSpotHiddenrect = rootView.findViewById(id);
      if (stopSpotHiddenrect == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root that is not a BGAFlowLayout throws
      // ClassCastException, never the missing-view error.
      return new ViewControlhdBinding((BGAFlowLayout) rootView, chooseQrcdeFromGallery,
          chooseQrcdeFromGallery2, closeFlashlight, decodeFullScreenArea, decodeScanBoxArea,
          hiddenScanRect, openFlashlight, scanAll, scanCode128, scanCustom, scanEan13,
          scanHighFrequency, scanOneDimension, scanQrCode, scanTwoDimension, showScanRect,
          startPreview, startSpot, startSpotShowrect, stopPreview, stopSpot, stopSpotHiddenrect);
    }
    // getResourceName gives the package:type/entry form of the failing id; an id not in the
    // resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
