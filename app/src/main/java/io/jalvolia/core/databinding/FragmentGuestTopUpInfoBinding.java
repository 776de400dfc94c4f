/*
 * Binds the guest top-up form: inflate creates it, and bind resolves each required view under the
 * scrolling root. bind stops at the first absent id and throws with that id's resource name. Each
 * text field is found separately from its TextInputLayout wrapper, so input and wrapper are two
 * distinct fields. The fuel choice, its error text and the contact fields are kept side by side
 * for the fragment to read and update.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import io.jalvolia.core.R;

/**
 * Holds the views of fragment_guest_top_up_info: fuel, top-up card number, contact details.
 */
public final class FragmentGuestTopUpInfoBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, and bind casts the given view to it after every lookup
   * succeeds.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * cardNumber holds the text; cardNumberLayout is its wrapper, found by its own id. The same
   * pairing holds for email and emailLayout, and for phone and phoneLayout.
   */
  @NonNull
  public final TextInputEditText cardNumber;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  @NonNull
  public final TextView chooseEnergy;

  @NonNull
  public final TextView contactDetails;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView enterEmailOrPhone;

  /**
   * Two chips and fuelError are held separately, so whichever code reads the choice decides when
   * to show the error.
   */
  @NonNull
  public final Chip fuelElectricity;

  @NonNull
  public final TextView fuelError;

  @NonNull
  public final Chip fuelGas;

  @NonNull
  public final Button next;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final TextInputLayout phoneLayout;

  /**
   * Several parameters share a type (four TextViews, three inputs, three layouts), so arguments in
   * the wrong order still compile and silently bind the wrong view.
   */
  private FragmentGuestTopUpInfoBinding(@NonNull NestedScrollView rootView, @NonNull TextInputEditText cardNumber, @NonNull TextInputLayout cardNumberLayout, @NonNull TextView chooseEnergy, @NonNull TextView contactDetails, @NonNull TextInputEditText email, @NonNull TextInputLayout emailLayout, @NonNull TextView enterEmailOrPhone, @NonNull Chip fuelElectricity, @NonNull TextView fuelError, @NonNull Chip fuelGas, @NonNull Button next, @NonNull TextInputEditText phone, @NonNull TextInputLayout phoneLayout) {
    this.rootView = rootView;
    this.cardNumber = cardNumber;
    this.cardNumberLayout = cardNumberLayout;
    this.chooseEnergy = chooseEnergy;
    this.contactDetails = contactDetails;
    this.email = email;
    this.emailLayout = emailLayout;
    this.enterEmailOrPhone = enterEmailOrPhone;
    this.fuelElectricity = fuelElectricity;
    this.fuelError = fuelError;
    this.fuelGas = fuelGas;
    this.next = next;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestTopUpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestTopUpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView; with a non-null parent the
    // inflater uses it for layout parameters.
    View root = inflater.inflate(R.layout.fragment_guest_top_up_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestTopUpInfoBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      // Before each lookup, id is set to the id being searched for, so when a lookup fails, id
      // names the view that was not found.
      id = R.id.cardNumber;
      TextInputEditText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.cardNumberLayout;
      TextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.chooseEnergy;
      TextView chooseEnergy = ViewBindings.findChildViewById(rootView, id);
      if (chooseEnergy == null) {
        break missingId;
      }

      id = R.id.contactDetails;
      TextView contactDetails = ViewBindings.findChildViewById(rootView, id);
      if (contactDetails == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.enterEmailOrPhone;
      TextView enterEmailOrPhone = ViewBindings.findChildViewById(rootView, id);
      if (enterEmailOrPhone == null) {
        break missingId;
      }

      id = R.id.fuelElectricity;
      // The chip types come from the material library; an id placed on a view of another class
      // throws ClassCastException at this assignment.
      Chip fuelElectricity = ViewBindings.findChildViewById(rootView, id);
      if (fuelElectricity == null) {
        break missingId;
      }

      id = R.id.fuelError;
      TextView fuelError = ViewBindings.findChildViewById(rootView, id);
      if (fuelError == null) {
        break missingId;
      }

      id = R.id.fuelGas;
      Chip fuelGas = ViewBindings.findChildViewById(rootView, id);
      if (fuelGas == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters exactly; see the note on
      // repeated types there.
      return new FragmentGuestTopUpInfoBinding((NestedScrollView) rootView, cardNumber, cardNumberLayout, chooseEnergy, contactDetails, email, emailLayout, enterEmailOrPhone, fuelElectricity, fuelError, fuelGas, next, phone, phoneLayout);
    }
    // Example: if phone is absent, every earlier lookup succeeds, id is R.id.phone, and the
    // message ends with a name of the form io.jalvolia.core:id/phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
