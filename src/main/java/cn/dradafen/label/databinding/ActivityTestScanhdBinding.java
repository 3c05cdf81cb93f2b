/*
 * Binds the one required view of the activity_test_scanhd layout, a ZXingView, under a
 * RelativeLayout root. inflate builds the layout and calls bind. bind returns a binding only if
 * zxingview is found, and otherwise throws a NullPointerException naming that id.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.dradafen.label.R;

public final class ActivityTestScanhdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZXingView zxingview;

  private ActivityTestScanhdBinding(@NonNull RelativeLayout rootView,
      @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestScanhdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestScanhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives the layout's own root. It is added to
    // parent only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_test_scanhd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestScanhdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.zxingview;
      ZXingView zxingview = rootView.findViewById(id);
      if (zxingview == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityTestScanhdBinding((RelativeLayout) rootView, zxingview);
    }
    // The failing id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
