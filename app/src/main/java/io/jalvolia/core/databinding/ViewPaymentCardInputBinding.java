/*
 * Binds the payment-card entry form. It holds fields for card number, name, expiry date and
 * security number, each with its TextInputLayout, plus a Spinner for card type and a TextView for
 * a card-type error. inflate merges the layout into the caller's parent, and bind finds all ten
 * views under that parent in a fixed order. The parent is kept as the root. A missing view stops
 * binding and throws with the name of the first id that failed.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import io.jalvolia.core.R;

/**
 * Holds the views of view_payment_card_input: the payment card fields.
 */
public final class ViewPaymentCardInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Edit fields and their wrapping layouts come in pairs. In the Material text field, the layout
   * carries the hint and error display, and the edit field holds the text.
   */
  @NonNull
  public final TextInputEditText cardNumber;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  /**
   * A Spinner has no built-in error display like TextInputLayout, so the card type is paired with
   * a separate error TextView.
   */
  @NonNull
  public final Spinner cardType;

  /**
   * Error label for the spinner above, since the spinner is not wrapped in a TextInputLayout.
   */
  @NonNull
  public final TextView cardTypeError;

  @NonNull
  public final TextInputEditText expiryDate;

  @NonNull
  public final TextInputLayout expiryDateLayout;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText securityNumber;

  @NonNull
  public final TextInputLayout securityNumberLayout;

  /**
   * Private; every argument comes from bind, after its lookup returned non-null.
   */
  private ViewPaymentCardInputBinding(@NonNull View rootView, @NonNull TextInputEditText cardNumber, @NonNull TextInputLayout cardNumberLayout, @NonNull Spinner cardType, @NonNull TextView cardTypeError, @NonNull TextInputEditText expiryDate, @NonNull TextInputLayout expiryDateLayout, @NonNull TextInputEditText name, @NonNull TextInputLayout nameLayout, @NonNull TextInputEditText securityNumber, @NonNull TextInputLayout securityNumberLayout) {
    this.rootView = rootView;
    this.cardNumber = cardNumber;
    this.cardNumberLayout = cardNumberLayout;
    this.cardType = cardType;
    this.cardTypeError = cardTypeError;
    this.expiryDate = expiryDate;
    this.expiryDateLayout = expiryDateLayout;
    this.name = name;
    this.nameLayout = nameLayout;
    this.securityNumber = securityNumber;
    this.securityNumberLayout = securityNumberLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout is a merge: its views are added to the parent, which is the root. */
  @NonNull
  public static ViewPaymentCardInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout has no root of its own, so a parent is required. This check makes a null fail
    // fast with the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children are attached to parent by this call, and parent is then what bind searches and
    // keeps as root.
    inflater.inflate(R.layout.view_payment_card_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPaymentCardInputBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Each break leaves the block with id set to the lookup that failed. For instance, if
    // cardNumber and cardNumberLayout are found but cardType is not, the message names
    // R.id.cardType and the seven later ids are never looked up.
    missingId: {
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

      id = R.id.cardType;
      // The found view is cast to the declared type on assignment. If the id belongs to a view of
      // another type, this throws ClassCastException rather than returning null.
      Spinner cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.cardTypeError;
      TextView cardTypeError = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeError == null) {
        break missingId;
      }

      id = R.id.expiryDate;
      TextInputEditText expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.expiryDateLayout;
      TextInputLayout expiryDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.securityNumber;
      TextInputEditText securityNumber = ViewBindings.findChildViewById(rootView, id);
      if (securityNumber == null) {
        break missingId;
      }

      id = R.id.securityNumberLayout;
      TextInputLayout securityNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (securityNumberLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null.
      return new ViewPaymentCardInputBinding(rootView, cardNumber, cardNumberLayout, cardType, cardTypeError, expiryDate, expiryDateLayout, name, nameLayout, securityNumber, securityNumberLayout);
    }
    // The resource name is looked up only on failure, so the normal path never pays for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
