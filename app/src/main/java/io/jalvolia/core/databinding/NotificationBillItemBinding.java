/*
 * Holds the views of the notification_bill_item layout under a LinearLayout root. These are a
 * MaterialButton, a nested LineBinding for the separator, and text views for an amount, a bill
 * date, a date, a heading and a location. bind resolves each id in field order. The separator is
 * found as a plain View and then wrapped by LineBinding.bind, which takes that view as its own
 * root and line. The first missing id ends the search and is reported by resource name in a
 * NullPointerException.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import io.jalvolia.core.R;

/**
 * Views of notification_bill_item (BillViewHolder).
 */
public final class NotificationBillItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNotification;

  /**
   * Wraps the separator view found under R.id.lineView, so lineView.getRoot() and lineView.line
   * are that same view.
   */
  @NonNull
  public final LineBinding lineView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBillDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvLocation;

  private NotificationBillItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnNotification, @NonNull LineBinding lineView, @NonNull TextView tvAmount, @NonNull TextView tvBillDate, @NonNull TextView tvDate, @NonNull TextView tvHeading, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.btnNotification = btnNotification;
    this.lineView = lineView;
    this.tvAmount = tvAmount;
    this.tvBillDate = tvBillDate;
    this.tvDate = tvDate;
    this.tvHeading = tvHeading;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBillItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_bill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBillItemBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.btnNotification;
      MaterialButton btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.lineView;
      // The separator is looked up as a plain View because LineBinding.bind accepts any view. The
      // id must belong to the separator view itself for this lookup to find it.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so LineBinding.bind never receives null. It
      // does no lookups of its own and cannot fail.
      LineBinding binding_lineView = LineBinding.bind(lineView);

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBillDate;
      TextView tvBillDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBillDate == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Argument order must match the private constructor, where lineView is the LineBinding
      // wrapper rather than the raw view.
      return new NotificationBillItemBinding((LinearLayout) rootView, btnNotification, binding_lineView, tvAmount, tvBillDate, tvDate, tvHeading, tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
