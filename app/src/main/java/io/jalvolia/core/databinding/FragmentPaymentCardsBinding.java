/*
 * Inflates or wraps the fragment_payment_cards layout and keeps typed references to its
 * LinearLayout root, a ProgressBar, the cards LinearLayout and the addCard button. bind resolves
 * these three children by id, in that order, before building the holder. The inflate overloads
 * only put inflation and optional attaching in front of it.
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

/**
 * Holds the views of fragment_payment_cards: the saved payment cards and "add card".
 */
public final class FragmentPaymentCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout cards;

  @NonNull
  public final Button addCard;

  private FragmentPaymentCardsBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress, @NonNull LinearLayout cards, @NonNull Button addCard) {
    this.rootView = rootView;
    this.progress = progress;
    this.cards = cards;
    this.addCard = addCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params but not attached here. With attachToParent true, the
    // addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_payment_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentCardsBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // progress is checked first, then cards, then addCard. For example, if only addCard is absent,
    // the first two lookups pass and id is left as R.id.addCard.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.cards;
      LinearLayout cards = ViewBindings.findChildViewById(rootView, id);
      if (cards == null) {
        break missingId;
      }

      id = R.id.addCard;
      Button addCard = ViewBindings.findChildViewById(rootView, id);
      if (addCard == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentPaymentCardsBinding((LinearLayout) rootView, progress, cards, addCard);
    }
    // This line is reached only through a break, so id is always a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
