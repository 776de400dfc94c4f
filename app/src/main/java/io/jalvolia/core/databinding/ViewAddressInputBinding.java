/*
 * Gives typed access to the five input fields of an address form and the TextInputLayout that
 * wraps each one. The layout is a merge, so inflate adds its children straight into the caller's
 * parent, and bind then looks up each id under that parent in a fixed order. The parent becomes
 * the root that getRoot returns. bind either finds every field and builds a binding, or stops at
 * the first missing id and throws a NullPointerException that names it.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import io.jalvolia.core.R;

/**
 * Holds the views of view_address_input: three address lines, the city and the postal code.
 */
public final class ViewAddressInputBinding implements ViewBinding {
  /**
   * The parent that the merged views were added to, not a view from the layout; getRoot hands it
   * back.
   */
  @NonNull
  private final View rootView;

  /**
   * Each Layout field is the Material wrapper of the edit field after it. The wrapper shows the
   * hint and the error, and text is read from the inner field.
   */
  @NonNull
  public final TextInputLayout address1Layout;

  @NonNull
  public final TextInputEditText address1;

  @NonNull
  public final TextInputLayout address2Layout;

  @NonNull
  public final TextInputEditText address2;

  @NonNull
  public final TextInputLayout address3Layout;

  @NonNull
  public final TextInputEditText address3;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputLayout postalCodeLayout;

  @NonNull
  public final TextInputEditText postalCode;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned non-null.
   */
  private ViewAddressInputBinding(@NonNull View rootView, @NonNull TextInputLayout address1Layout, @NonNull TextInputEditText address1, @NonNull TextInputLayout address2Layout, @NonNull TextInputEditText address2, @NonNull TextInputLayout address3Layout, @NonNull TextInputEditText address3, @NonNull TextInputLayout cityLayout, @NonNull TextInputEditText city, @NonNull TextInputLayout postalCodeLayout, @NonNull TextInputEditText postalCode) {
    this.rootView = rootView;
    this.address1Layout = address1Layout;
    this.address1 = address1;
    this.address2Layout = address2Layout;
    this.address2 = address2;
    this.address3Layout = address3Layout;
    this.address3 = address3;
    this.cityLayout = cityLayout;
    this.city = city;
    this.postalCodeLayout = postalCodeLayout;
    this.postalCode = postalCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout is a merge: its views are added to [parent], which is the root. */
  @NonNull
  public static ViewAddressInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout has no root of its own and cannot be inflated without a parent. A null
    // therefore fails here with the parameter name, since the annotation does not stop it at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload attaches the children and returns the parent itself,
    // so the result is not needed and the parent goes to bind directly.
    inflater.inflate(R.layout.view_address_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAddressInputBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // A labelled block: each break skips the return and jumps to the error path with id still set
    // to the lookup that failed. For example, if address1Layout and address1 are found but
    // address2Layout is not, the block is left with id equal to R.id.address2Layout.
    missingId: {
      id = R.id.address1Layout;
      // The search covers the descendants of rootView. The order of these lookups decides which id
      // is reported when more than one view is missing.
      TextInputLayout address1Layout = ViewBindings.findChildViewById(rootView, id);
      if (address1Layout == null) {
        break missingId;
      }

      id = R.id.address1;
      TextInputEditText address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address2Layout;
      TextInputLayout address2Layout = ViewBindings.findChildViewById(rootView, id);
      if (address2Layout == null) {
        break missingId;
      }

      id = R.id.address2;
      TextInputEditText address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.address3Layout;
      TextInputLayout address3Layout = ViewBindings.findChildViewById(rootView, id);
      if (address3Layout == null) {
        break missingId;
      }

      id = R.id.address3;
      TextInputEditText address3 = ViewBindings.findChildViewById(rootView, id);
      if (address3 == null) {
        break missingId;
      }

      id = R.id.cityLayout;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.postalCodeLayout;
      TextInputLayout postalCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeLayout == null) {
        break missingId;
      }

      id = R.id.postalCode;
      TextInputEditText postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      return new ViewAddressInputBinding(rootView, address1Layout, address1, address2Layout, address2, address3Layout, address3, cityLayout, city, postalCodeLayout, postalCode);
    }
    // The name is looked up only on failure and turns the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
