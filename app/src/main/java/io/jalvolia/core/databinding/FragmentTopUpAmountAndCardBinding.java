/*
 * Gives typed access to the top-up amount-and-card screen: two buttons, a TopUpAmountView, a
 * ChoosePaymentCardView and a LinearLayout, all inside a NestedScrollView root. inflate builds
 * R.layout.fragment_top_up_amount_and_card and hands the root to bind. bind checks the five ids in
 * a fixed order and returns a binding only when every view is found. The first absent id is
 * reported in a NullPointerException. The class is immutable once built.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.jalvolia.core.R;
import io.jalvolia.core.top_up.ChoosePaymentCardView;
import io.jalvolia.core.top_up.TopUpAmountView;

public final class FragmentTopUpAmountAndCardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final TopUpAmountView amountView;

  @NonNull
  public final ChoosePaymentCardView chooseCard;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button useAnotherCard;

  /**
   * Private, so every instance comes from bind with all five views already found.
   */
  private FragmentTopUpAmountAndCardBinding(@NonNull NestedScrollView rootView,
      @NonNull Button action, @NonNull TopUpAmountView amountView,
      @NonNull ChoosePaymentCardView chooseCard, @NonNull LinearLayout container,
      @NonNull Button useAnotherCard) {
    this.rootView = rootView;
    this.action = action;
    this.amountView = amountView;
    this.chooseCard = chooseCard;
    this.container = container;
    this.useAnotherCard = useAnotherCard;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopUpAmountAndCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopUpAmountAndCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching happens by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_top_up_amount_and_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentTopUpAmountAndCardBinding.bind(root);
  }

  @NonNull
  public static FragmentTopUpAmountAndCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked as action, amountView, chooseCard, container, useAnotherCard; a layout
      // missing both container and useAnotherCard therefore reports container.
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.amountView;
      TopUpAmountView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.chooseCard;
      ChoosePaymentCardView chooseCard = ViewBindings.findChildViewById(rootView, id);
      if (chooseCard == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.useAnotherCard;
      Button useAnotherCard = ViewBindings.findChildViewById(rootView, id);
      if (useAnotherCard == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; if it is not, this cast throws a ClassCastException
      // after all five lookups pass.
      return new FragmentTopUpAmountAndCardBinding((NestedScrollView) rootView, action, amountView,
          chooseCard, container, useAnotherCard);
    }
    // Reached only by a break, so id holds the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
