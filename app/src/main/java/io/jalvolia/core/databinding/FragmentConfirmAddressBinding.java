/*
 * Binds the address-confirmation layout: inflate creates the view tree, and bind checks for the
 * address input, the confirm button and the progress bar under its root. bind stops at the first
 * absent id and throws, so a caller either gets every field set or gets no binding at all.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;
import io.jalvolia.core.payment_cards.AddressInputView;

/**
 * Holds the views of fragment_confirm_address: the new card's billing address.
 */
public final class FragmentConfirmAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressInputView addressInput;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentConfirmAddressBinding(@NonNull LinearLayout rootView, @NonNull AddressInputView addressInput, @NonNull Button confirm, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.confirm = confirm;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the root's
    // layout_* attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_confirm_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmAddressBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.addressInput;
      // findChildViewById is generic, and the cast to AddressInputView happens at this assignment,
      // so an id on a view of another class throws ClassCastException rather than yielding null.
      AddressInputView addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The order of arguments matches the constructor's parameters; addressInput, confirm and
      // progress each have a different type, so a swap would not compile.
      return new FragmentConfirmAddressBinding((LinearLayout) rootView, addressInput, confirm, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
