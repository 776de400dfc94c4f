/*
 * Binds an inflated item_payment_header layout: bind resolves the settings image and the heading
 * text, and setBills writes the heading from a MyBills model that getBills returns later. The
 * heading changes only through setBills; the settings image is exposed for callers to wire up.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;
import io.jalvolia.eliqmodels.translation.MyBills;

/**
 * Views of item_payment_header (HeaderPaymentAdapter): the bills' heading with a way to the bill
 * settings, and its translation variable.
 */
public final class ItemPaymentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView billSettings;

  @NonNull
  public final TextView tvHeading;

  /**
   * Null until setBills is called; it is only used to answer getBills.
   */
  @Nullable
  private MyBills bills;

  private ItemPaymentHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView billSettings, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.billSettings = billSettings;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false on inflate so that the header's own root is returned; addView then
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.item_payment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentHeaderBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // The image is checked first, then the heading; whichever lookup fails first leaves its id for
    // the message.
    missingId: {
      id = R.id.billSettings;
      ImageView billSettings = ViewBindings.findChildViewById(rootView, id);
      if (billSettings == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      return new ItemPaymentHeaderBinding((LinearLayout) rootView, billSettings, tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Nullable
  public MyBills getBills() {
    return bills;
  }

  /**
   * A null model empties the heading instead of leaving the previous text, because setText is
   * still called, with null, in that case.
   */
  public void setBills(@Nullable MyBills bills) {
    this.bills = bills;
    tvHeading.setText(bills == null ? null : bills.getYour_bills());
  }
}
