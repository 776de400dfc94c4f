/*
 * Inflates or binds fragment_add_payment_card and exposes its LinearLayout root, a
 * PaymentCardInputView for the card, a TextInputLayout with its TextInputEditText for the card
 * name, and a next Button. inflate passes the root to bind, which looks the four views up in the
 * order cardInput, cardNameLayout, cardName, next. On the first one absent it throws a
 * NullPointerException naming it, so callers get either every field set or no binding.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import io.jalvolia.core.R;
import io.jalvolia.core.payment_cards.PaymentCardInputView;

/**
 * Holds the views of fragment_add_payment_card: a new payment card and its nickname.
 */
public final class FragmentAddPaymentCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout must use PaymentCardInputView, or a subclass, under the cardInput id, or bind fails
   * with ClassCastException on assignment.
   */
  @NonNull
  public final PaymentCardInputView cardInput;

  /**
   * cardNameLayout and cardName are found separately by id; bind does not check that cardName sits
   * inside cardNameLayout.
   */
  @NonNull
  public final TextInputLayout cardNameLayout;

  @NonNull
  public final TextInputEditText cardName;

  @NonNull
  public final Button next;

  private FragmentAddPaymentCardBinding(@NonNull LinearLayout rootView, @NonNull PaymentCardInputView cardInput, @NonNull TextInputLayout cardNameLayout, @NonNull TextInputEditText cardName, @NonNull Button next) {
    this.rootView = rootView;
    this.cardInput = cardInput;
    this.cardNameLayout = cardNameLayout;
    this.cardName = cardName;
    this.next = next;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPaymentCardBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.cardInput;
      PaymentCardInputView cardInput = ViewBindings.findChildViewById(rootView, id);
      if (cardInput == null) {
        break missingId;
      }

      id = R.id.cardNameLayout;
      TextInputLayout cardNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNameLayout == null) {
        break missingId;
      }

      // Looked up after its TextInputLayout; if that layout is missing, this lookup never runs and
      // the error names cardNameLayout.
      id = R.id.cardName;
      TextInputEditText cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      return new FragmentAddPaymentCardBinding((LinearLayout) rootView, cardInput, cardNameLayout, cardName, next);
    }
    // For example, a tree lacking only next reaches here with id set to R.id.next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
