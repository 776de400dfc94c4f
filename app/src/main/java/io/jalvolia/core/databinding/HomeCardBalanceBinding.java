/*
 * Wraps home_card_balance, a MaterialCardView whose eleven children with ids (icons, texts, a
 * status chip and two buttons) become public typed fields. inflate creates the card and passes it
 * to bind. bind checks the children one by one in field order and throws on the first absent one,
 * so a constructed binding never has a null field. The binding holds only these references; it
 * sets no text and registers no listeners.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import io.jalvolia.core.R;

/**
 * Holds the views of home_card_balance that have an id: a fuel's prepayment balance card.
 */
public final class HomeCardBalanceBinding implements ViewBinding {
  /**
   * The card itself, returned by getRoot. bind casts the given root to MaterialCardView, so
   * binding any other root type throws ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView fuelIcon;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView info;

  /**
   * messageNormal and messageWarning are separate views; nothing in this class chooses which of
   * the two is shown.
   */
  @NonNull
  public final TextView messageNormal;

  @NonNull
  public final TextView messageWarning;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final Chip status;

  @NonNull
  public final MaterialButton topUp;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView updated;

  @NonNull
  public final MaterialButton viewPayments;

  /**
   * Arguments arrive in the same order that bind resolves them, and each is stored as is.
   */
  private HomeCardBalanceBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView fuelIcon,
      @NonNull TextView header,
      @NonNull ImageView info,
      @NonNull TextView messageNormal,
      @NonNull TextView messageWarning,
      @NonNull ImageView refresh,
      @NonNull Chip status,
      @NonNull MaterialButton topUp,
      @NonNull TextView total,
      @NonNull TextView updated,
      @NonNull MaterialButton viewPayments) {
    this.rootView = rootView;
    this.fuelIcon = fuelIcon;
    this.header = header;
    this.info = info;
    this.messageNormal = messageNormal;
    this.messageWarning = messageWarning;
    this.refresh = refresh;
    this.status = status;
    this.topUp = topUp;
    this.total = total;
    this.updated = updated;
    this.viewPayments = viewPayments;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCardBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCardBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflater returns the card itself rather than parent.
    // Adding happens next, and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.home_card_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the card already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static HomeCardBalanceBinding bind(@NonNull View rootView) {
    // id holds the id of the first missing view, for the error message.
    int id;
    // Each step sets id before its lookup, so on a break id names the view that failed, and views
    // after it are never searched.
    missingId: {
      id = R.id.fuelIcon;
      ImageView fuelIcon = ViewBindings.findChildViewById(rootView, id);
      if (fuelIcon == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.messageNormal;
      TextView messageNormal = ViewBindings.findChildViewById(rootView, id);
      if (messageNormal == null) {
        break missingId;
      }

      id = R.id.messageWarning;
      TextView messageWarning = ViewBindings.findChildViewById(rootView, id);
      if (messageWarning == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.status;
      Chip status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.topUp;
      MaterialButton topUp = ViewBindings.findChildViewById(rootView, id);
      if (topUp == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.updated;
      TextView updated = ViewBindings.findChildViewById(rootView, id);
      if (updated == null) {
        break missingId;
      }

      id = R.id.viewPayments;
      MaterialButton viewPayments = ViewBindings.findChildViewById(rootView, id);
      if (viewPayments == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed.
      return new HomeCardBalanceBinding((MaterialCardView) rootView, fuelIcon, header, info, messageNormal, messageWarning, refresh, status, topUp, total, updated, viewPayments);
    }
    // Example: with the status chip absent, the first six lookups pass and id is R.id.status. The
    // thrown message then ends with that id's resource name in package:id/status form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
