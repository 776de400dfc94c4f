/*
 * Binds the payment-cards layout, keeping only its LinearLayout root; no child views are looked
 * up. inflate creates the tree and passes it to bind, which just wraps the root.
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
 * Holds the views of activity_payment_cards: the top bar over the payment-card screens.
 */
public final class ActivityPaymentCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPaymentCardsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root is the layout's own root. attachToParent then adds it to
    // a parent that must be non-null.
    View root = inflater.inflate(R.layout.activity_payment_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentCardsBinding bind(@NonNull View rootView) {
    // No ids are checked, so the only failure here is a ClassCastException when the root is not a
    // LinearLayout.
    return new ActivityPaymentCardsBinding((LinearLayout) rootView);
  }
}
