/*
 * Wraps header_top_up_fuel: a HomeCardBalance view plus a payments header text and body text.
 * inflate builds the layout and hands it to bind. bind resolves balance, myPaymentsHeader and
 * myPaymentsBody in that order and fails on the first one that is absent, so a returned binding
 * always has all three.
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
import io.jalvolia.core.R;
import io.jalvolia.core.main_menu.ui.home.cards.balance.HomeCardBalance;

/**
 * Holds the views of header_top_up_fuel: the balance of one fuel above its payments (HeaderAdapter).
 */
public final class HeaderTopUpFuelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom HomeCardBalance view, so the view with this id in the layout must be of
   * that class or the lookup's assignment fails with a cast error.
   */
  @NonNull
  public final HomeCardBalance balance;

  @NonNull
  public final TextView myPaymentsHeader;

  @NonNull
  public final TextView myPaymentsBody;

  private HeaderTopUpFuelBinding(@NonNull LinearLayout rootView, @NonNull HomeCardBalance balance, @NonNull TextView myPaymentsHeader, @NonNull TextView myPaymentsBody) {
    this.rootView = rootView;
    this.balance = balance;
    this.myPaymentsHeader = myPaymentsHeader;
    this.myPaymentsBody = myPaymentsBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTopUpFuelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTopUpFuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_top_up_fuel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTopUpFuelBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      // findChildViewById looks through the root's descendants, not the root itself. A null here
      // jumps straight past the return, with id still naming balance.
      id = R.id.balance;
      HomeCardBalance balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.myPaymentsHeader;
      TextView myPaymentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (myPaymentsHeader == null) {
        break missingId;
      }

      id = R.id.myPaymentsBody;
      TextView myPaymentsBody = ViewBindings.findChildViewById(rootView, id);
      if (myPaymentsBody == null) {
        break missingId;
      }

      return new HeaderTopUpFuelBinding((LinearLayout) rootView, balance, myPaymentsHeader, myPaymentsBody);
    }
    // Example: if only myPaymentsBody is missing, id is R.id.myPaymentsBody and the message ends
    // with its resource name in package:id/myPaymentsBody form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
