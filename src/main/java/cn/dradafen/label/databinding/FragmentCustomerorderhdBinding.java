/*
 * Holds typed references to the views of the fragment_customerorderhd layout, whose root must be a
 * LinearLayout, including a nested binding for the view_supplier subtree. inflate builds the
 * layout and passes its root to bind. bind checks the required ids in order, wraps view_supplier
 * with FragmentAddSupplierhdBinding.bind, and throws on the first missing id.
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

public final class FragmentCustomerorderhdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same object as the root returned by getRoot. It is not looked up by id.
   */
  @NonNull
  public final LinearLayout llFragmentRoot;

  @NonNull
  public final RecyclerView rlCustomer;

  @NonNull
  public final ImageView vTopShape;

  /**
   * A nested binding rather than a plain view, so the supplier section's children are reached
   * through this object's fields.
   */
  @NonNull
  public final FragmentAddSupplierhdBinding viewSupplier;

  private FragmentCustomerorderhdBinding(@NonNull LinearLayout rootView,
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
  public static FragmentCustomerorderhdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerorderhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root, not the parent, goes to bind. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_customerorderhd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerorderhdBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The root itself serves as llFragmentRoot. A root that is not a LinearLayout throws
      // ClassCastException here.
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
      // Looked up as a plain View, because only its presence is checked here. Its children are
      // resolved by the nested bind call that follows.
      View viewSupplier = rootView.findViewById(id);
      if (viewSupplier == null) {
        break missingId;
      }
      // Runs only after view_supplier is found, so this method's own throw never covers views
      // inside that subtree.
      FragmentAddSupplierhdBinding binding_viewSupplier = FragmentAddSupplierhdBinding.bind(viewSupplier);

      return new FragmentCustomerorderhdBinding((LinearLayout) rootView, ivClose, llFragmentRoot,
          rlCustomer, vTopShape, binding_viewSupplier);
    }
    // id is the first absent id in lookup order. It is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
