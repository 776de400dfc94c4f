/*
 * Gives typed access to the top-up address screen: an action button, an AddressInputView and the
 * binding of an included loading-indicator layout. inflate builds R.layout.fragment_top_up_address
 * and passes the root to bind. bind looks up the three ids in a fixed order and wraps the progress
 * view in its binding. It constructs the object only when all three lookups succeed, and otherwise
 * throws a NullPointerException naming the missing id.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.jalvolia.core.R;
import io.jalvolia.core.payment_cards.AddressInputView;

public final class FragmentTopUpAddressBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final AddressInputView addressInput;

  /**
   * Holds the binding of the included layout whose root has id progress, not that root view
   * itself.
   */
  @NonNull
  public final ViewLoadingIndicatorBinding progress;

  private FragmentTopUpAddressBinding(@NonNull CoordinatorLayout rootView, @NonNull Button action,
      @NonNull AddressInputView addressInput, @NonNull ViewLoadingIndicatorBinding progress) {
    this.rootView = rootView;
    this.action = action;
    this.addressInput = addressInput;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopUpAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopUpAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, then added by hand, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_top_up_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentTopUpAddressBinding.bind(root);
  }

  @NonNull
  public static FragmentTopUpAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run as action, addressInput, progress; if only addressInput and progress are
      // absent, the message names addressInput.
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.addressInput;
      AddressInputView addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ViewLoadingIndicatorBinding binding_progress = ViewLoadingIndicatorBinding.bind(progress);

      // The root must be a CoordinatorLayout; another root type passes all lookups and then fails
      // this cast.
      return new FragmentTopUpAddressBinding((CoordinatorLayout) rootView, action, addressInput,
          binding_progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
