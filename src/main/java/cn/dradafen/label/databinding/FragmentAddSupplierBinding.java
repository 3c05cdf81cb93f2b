/*
 * Wraps the views of the fragment_add_supplier layout: inflate builds that layout and bind looks
 * up its four required children by id before the private constructor stores them. A binding exists
 * only when all four were found, and getRoot returns the LinearLayout root that bind received.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class FragmentAddSupplierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView llAddsupplier;

  @NonNull
  public final EditText metCustomerMobile;

  @NonNull
  public final EditText metCustomerName;

  @NonNull
  public final TextView tvAddsupplierMore;

  private FragmentAddSupplierBinding(@NonNull LinearLayout rootView,
      @NonNull TextView llAddsupplier, @NonNull EditText metCustomerMobile,
      @NonNull EditText metCustomerName, @NonNull TextView tvAddsupplierMore) {
    this.rootView = rootView;
    this.llAddsupplier = llAddsupplier;
    this.metCustomerMobile = metCustomerMobile;
    this.metCustomerName = metCustomerName;
    this.tvAddsupplierMore = tvAddsupplierMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so inflate returns the new root rather than parent; a true
    // attachToParent with a null parent then throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_add_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSupplierBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks to the throw below, with id still holding that
    // view's id.
    missingId: {
      id = R.id.ll_addsupplier;
      TextView llAddsupplier = rootView.findViewById(id);
      if (llAddsupplier == null) {
        break missingId;
      }

      id = R.id.met_customer_mobile;
      EditText metCustomerMobile = rootView.findViewById(id);
      if (metCustomerMobile == null) {
        break missingId;
      }

      id = R.id.met_customer_name;
      EditText metCustomerName = rootView.findViewById(id);
      if (metCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_addsupplier_more;
      TextView tvAddsupplierMore = rootView.findViewById(id);
      if (tvAddsupplierMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new FragmentAddSupplierBinding((LinearLayout) rootView, llAddsupplier,
          metCustomerMobile, metCustomerName, tvAddsupplierMore);
    }
    // getResourceName turns the id into package:type/entry form for the message, and itself throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
