/*
 * Holds typed references to the views of the fragment_customerorderpichd layout, whose root must
 * be a LinearLayout, with a nested binding for the view_supplier subtree. inflate builds the
 * layout and passes its root to bind. bind checks iv_close, rl_customer, v_top_shape and
 * view_supplier in that order, wraps the last with FragmentAddSupplierhdBinding.bind, and throws
 * on the first missing id.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class FragmentCustomerorderpichdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Not looked up by id. It holds the root view, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llFragmentRoot;

  @NonNull
  public final RecyclerView rlCustomer;

  @NonNull
  public final ImageView vTopShape;

  /**
   * The supplier section is exposed as a binding, so its inner views are reached through this
   * object's fields.
   */
  @NonNull
  public final FragmentAddSupplierhdBinding viewSupplier;

  private FragmentCustomerorderpichdBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llFragmentRoot,
      @NonNull RecyclerView rlCustomer, @NonNull ImageView vTopShape,
      @NonNull FragmentAddSupplierhdBinding viewSupplier) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llFragmentRoot = llFragmentRoot;
    this.rlCustomer = rlCustomer;
    this.vTopShape = vTopShape;
    this.viewSupplier = viewSupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerorderpichdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerorderpichdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root. Attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_customerorderpichd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerorderpichdBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Takes the root itself as llFragmentRoot. A root of any other class throws
      // ClassCastException at this cast.
      LinearLayout llFragmentRoot = (LinearLayout) rootView;

      id = R.id.rl_customer;
      RecyclerView rlCustomer = rootView.findViewById(id);
      if (rlCustomer == null) {
        break missingId;
      }

      id = R.id.v_top_shape;
      ImageView vTopShape = rootView.findViewById(id);
      if (vTopShape == null) {
        break missingId;
      }

      id = R.id.view_supplier;
      // Only its presence is checked here. FragmentAddSupplierhdBinding.bind below resolves the
      // views inside it.
      View viewSupplier = rootView.findViewById(id);
      if (viewSupplier == null) {
        break missingId;
      }
      // The nested bind runs only after view_supplier is found, so the throw below reports only
      // ids checked in this method.
      FragmentAddSupplierhdBinding binding_viewSupplier = FragmentAddSupplierhdBinding.bind(viewSupplier);

      return new FragmentCustomerorderpichdBinding((LinearLayout) rootView, ivClose,
          llFragmentRoot, rlCustomer, vTopShape, binding_viewSupplier);
    }
    // id still holds the id whose lookup returned null. Its resource name completes the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
