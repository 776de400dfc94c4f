/*
 * Wraps home_card_pay_in_store, a card with a header text, a body text and one button. inflate
 * creates the card and delegates to bind. bind finds header, body and button in that order and
 * throws NullPointerException naming the first one missing. The binding keeps no state beyond
 * these references.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import io.jalvolia.core.R;

/**
 * Holds the views of home_card_pay_in_store: the home's pay-in-store card.
 */
public final class HomeCardPayInStoreBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView body;

  /**
   * The view with this id in the layout must be a MaterialButton, because the lookup's generic
   * result is cast on assignment.
   */
  @NonNull
  public final MaterialButton button;

  private HomeCardPayInStoreBinding(@NonNull MaterialCardView rootView, @NonNull TextView header, @NonNull TextView body, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.header = header;
    this.body = body;
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCardPayInStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCardPayInStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It gains the card only through addView when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.home_card_pay_in_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCardPayInStoreBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a MaterialCardView.
      return new HomeCardPayInStoreBinding((MaterialCardView) rootView, header, body, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
