/*
 * Binds the views that show one saved payment card: its image, title, expiry date and a default
 * marker. The layout is a merge, so inflate adds its views to the caller's parent, and bind
 * searches that parent, which then serves as the root. All four views must be present; the first
 * one not found makes bind throw with its resource name.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Holds the views of view_payment_card: the card's logo, title, expiry and default mark.
 */
public final class ViewPaymentCardBinding implements ViewBinding {
  /**
   * The parent that holds the merged views, not a view of the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView expiryDate;

  /**
   * Text view for the default marker; whether it is shown is left to the caller.
   */
  @NonNull
  public final TextView defaultCard;

  private ViewPaymentCardBinding(@NonNull View rootView, @NonNull ImageView cardImage, @NonNull TextView title, @NonNull TextView expiryDate, @NonNull TextView defaultCard) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.title = title;
    this.expiryDate = expiryDate;
    this.defaultCard = defaultCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout is a merge: its views are added to [parent], which is the root. */
  @NonNull
  public static ViewPaymentCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent, so a null fails fast here with the
    // parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this call attaches the children and returns the parent, so its
    // result is not kept.
    inflater.inflate(R.layout.view_payment_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPaymentCardBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Breaking out of this block skips the return, and id then names the failed lookup. For
    // example, it is R.id.expiryDate when cardImage and title were found but the expiry label was
    // not.
    missingId: {
      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.expiryDate;
      TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.defaultCard;
      TextView defaultCard = ViewBindings.findChildViewById(rootView, id);
      if (defaultCard == null) {
        break missingId;
      }

      return new ViewPaymentCardBinding(rootView, cardImage, title, expiryDate, defaultCard);
    }
    // The resource name is read only on the failure path and goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
