/*
 * Binds fragment_top_up_payment so the payment screen can reach its NestedScrollView root and six
 * child views: the action button, the PaymentCardInputView, the card name field and its
 * TextInputLayout, a container LinearLayout and the saveCard CheckBox. bind looks them up in a
 * fixed order and stops at the first absent one. A layout edit that drops or renames any of them
 * therefore fails at bind time with that id's name, rather than later with a null field. inflate
 * only creates the view and optionally attaches it before handing the root to bind.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import io.jalvolia.core.R;
import io.jalvolia.core.payment_cards.PaymentCardInputView;

/**
 * Holds the views of fragment_top_up_payment: the card input, save-card choice and action.
 */
public final class FragmentTopUpPaymentBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot, which returns this same object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final PaymentCardInputView cardInput;

  @NonNull
  public final TextInputEditText cardName;

  @NonNull
  public final TextInputLayout cardNameLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CheckBox saveCard;

  /**
   * Takes views already found by bind; the constructor does no checks of its own.
   */
  private FragmentTopUpPaymentBinding(@NonNull NestedScrollView rootView, @NonNull Button action, @NonNull PaymentCardInputView cardInput, @NonNull TextInputEditText cardName, @NonNull TextInputLayout cardNameLayout, @NonNull LinearLayout container, @NonNull CheckBox saveCard) {
    this.rootView = rootView;
    this.action = action;
    this.cardInput = cardInput;
    this.cardName = cardName;
    this.cardNameLayout = cardNameLayout;
    this.container = container;
    this.saveCard = saveCard;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopUpPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopUpPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value the inflated root; with true the inflater would return
    // the parent instead.
    View root = inflater.inflate(R.layout.fragment_top_up_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopUpPaymentBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.cardInput;
      // The lookup casts to PaymentCardInputView, so the layout must declare that class under this
      // id.
      PaymentCardInputView cardInput = ViewBindings.findChildViewById(rootView, id);
      if (cardInput == null) {
        break missingId;
      }

      id = R.id.cardName;
      // cardName and cardNameLayout are found independently; nothing here checks that the edit
      // text sits inside that layout.
      TextInputEditText cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.cardNameLayout;
      TextInputLayout cardNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNameLayout == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.saveCard;
      CheckBox saveCard = ViewBindings.findChildViewById(rootView, id);
      if (saveCard == null) {
        break missingId;
      }

      return new FragmentTopUpPaymentBinding((NestedScrollView) rootView, action, cardInput, cardName, cardNameLayout, container, saveCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
