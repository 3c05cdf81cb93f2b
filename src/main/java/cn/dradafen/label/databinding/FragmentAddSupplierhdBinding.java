/*
 * Binds the fragment_add_supplierhd layout, expecting the same four child ids and view types as
 * FragmentAddSupplierBinding, so the two classes differ only in the layout resource that inflate
 * reads. bind finds each child by id and stops at the first one missing. The private constructor
 * runs only once all four are present and the root is a LinearLayout.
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

public final class FragmentAddSupplierhdBinding implements ViewBinding {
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

  private FragmentAddSupplierhdBinding(@NonNull LinearLayout rootView,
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
  public static FragmentAddSupplierhdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root stays detached and its XML layout parameters are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSupplierhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root, which the next
    // step adds to parent when asked.
    View root = inflater.inflate(R.layout.fragment_add_supplierhd, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSupplierhdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and reaches the throw, which names the id last
    // assigned.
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentAddSupplierhdBinding((LinearLayout) rootView, llAddsupplier,
          metCustomerMobile, metCustomerName, tvAddsupplierMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
