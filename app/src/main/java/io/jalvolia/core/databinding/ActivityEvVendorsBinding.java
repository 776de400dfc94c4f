/*
 * Binds activity_ev_vendors, keeping the root LinearLayout and one inner LinearLayout, llVendors.
 * inflate creates the layout and hands it to bind, which requires that inner container and throws
 * if it is absent.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Views of activity_ev_vendors (EvVendorsActivity).
 */
public final class ActivityEvVendorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container distinct from the root; getRoot returns the outer LinearLayout, not this
   * one.
   */
  @NonNull
  public final LinearLayout llVendors;

  private ActivityEvVendorsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llVendors) {
    this.rootView = rootView;
    this.llVendors = llVendors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvVendorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvVendorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root. attachToParent adds it to parent
    // afterwards.
    View root = inflater.inflate(R.layout.activity_ev_vendors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvVendorsBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // With a single lookup, any failure leaves id at R.id.llVendors.
    missingId: {
      id = R.id.llVendors;
      LinearLayout llVendors = ViewBindings.findChildViewById(rootView, id);
      if (llVendors == null) {
        break missingId;
      }

      return new ActivityEvVendorsBinding((LinearLayout) rootView, llVendors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
