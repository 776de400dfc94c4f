/*
 * Inflates or wraps the fragment_payment_card_details layout and keeps typed references to its
 * LinearLayout root, a PaymentCardView named card, the makeDefault and delete buttons and a
 * ProgressBar. bind finds the four children by id and only then builds the holder, so every public
 * field is non-null once an instance exists.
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
import io.jalvolia.core.payment_cards.PaymentCardView;

/**
 * Holds the views of fragment_payment_card_details: one saved payment card, make default and remove.
 */
public final class FragmentPaymentCardDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with this id must be a PaymentCardView. If it is another class, the typed assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final PaymentCardView card;

  @NonNull
  public final Button makeDefault;

  @NonNull
  public final Button delete;

  @NonNull
  public final ProgressBar progress;

  private FragmentPaymentCardDetailsBinding(@NonNull LinearLayout rootView, @NonNull PaymentCardView card, @NonNull Button makeDefault, @NonNull Button delete, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.card = card;
    this.makeDefault = makeDefault;
    this.delete = delete;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. The root joins parent only through the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentCardDetailsBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Lookup order is card, makeDefault, delete, progress, and the first null leaves the block. A
    // layout missing both buttons therefore reports makeDefault.
    missingId: {
      id = R.id.card;
      PaymentCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.makeDefault;
      Button makeDefault = ViewBindings.findChildViewById(rootView, id);
      if (makeDefault == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new FragmentPaymentCardDetailsBinding((LinearLayout) rootView, card, makeDefault, delete, progress);
    }
    // The id that failed is turned into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
