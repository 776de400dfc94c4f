/*
 * Binds one inflated item_info_link_card layout, whose root is a MaterialCardView rather than a
 * LinearLayout, so getRoot returns that card type. bind finds the inner LinearLayout and the
 * title, description and link texts once; the class then only hands out those references, leaving
 * text and clicks to its callers.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import io.jalvolia.core.R;

/**
 * Holds the views of item_info_link_card that have an id: one info card.
 */
public final class ItemInfoLinkCardBinding implements ViewBinding {
  /**
   * Typed as the card so that callers get the card's methods from getRoot without casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvTitle;

  private ItemInfoLinkCardBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout llCard,
      @NonNull TextView tvDescription,
      @NonNull TextView tvLink,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llCard = llCard;
    this.tvDescription = tvDescription;
    this.tvLink = tvLink;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoLinkCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoLinkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the card itself is returned with the parent's layout params;
    // addView attaches it only when requested.
    View root = inflater.inflate(R.layout.item_info_link_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoLinkCardBinding bind(@NonNull View rootView) {
    // id holds the id of the first missing view, for the error message.
    int id;
    // Checks run llCard, tvDescription, tvLink, tvTitle, and the first miss breaks out, so that
    // view alone is named in the error.
    missingId: {
      id = R.id.llCard;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast matches the root type; a root of any other class fails here with
      // ClassCastException.
      return new ItemInfoLinkCardBinding((MaterialCardView) rootView, llCard, tvDescription, tvLink, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
