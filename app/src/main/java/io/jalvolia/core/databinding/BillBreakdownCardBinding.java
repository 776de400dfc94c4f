/*
 * Wraps the bill_breakdown_card layout: a MaterialCardView root that hosts a ComposeView. bind
 * looks up only the compose view, because the card field and the root are one and the same object.
 * The extra two-argument inflate always attaches the card to the given parent.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import io.jalvolia.core.R;

/**
 * Holds the views of bill_breakdown_card: the bill breakdown of the period.
 */
public final class BillBreakdownCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView, so changes made through either one show on the same
   * card.
   */
  @NonNull
  public final MaterialCardView billBreakdownCard;

  @NonNull
  public final ComposeView billBreakdownCompose;


  private BillBreakdownCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView billBreakdownCard, @NonNull ComposeView billBreakdownCompose) {
    this.rootView = rootView;
    this.billBreakdownCard = billBreakdownCard;
    this.billBreakdownCompose = billBreakdownCompose;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BillBreakdownCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillBreakdownCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Always attaches, which is why parent must be non-null here, unlike in the three-argument
    // form.
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static BillBreakdownCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bill_breakdown_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillBreakdownCardBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Only one lookup can fail, so the message, if any, always names billBreakdownCompose.
    missingId: {
      id = R.id.billBreakdownCompose;
      ComposeView billBreakdownCompose = ViewBindings.findChildViewById(rootView, id);
      if (billBreakdownCompose == null) {
        break missingId;
      }

      // The root is passed twice: it fills both rootView and billBreakdownCard, and both casts
      // require a MaterialCardView root.
      return new BillBreakdownCardBinding((MaterialCardView) rootView, (MaterialCardView) rootView, billBreakdownCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
