package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import io.jalvolia.core.R;

/**
 * Holds the views of notification_bill_item that have an id.
 */
public final class NotificationBillItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnNotification;

  public final LineViewBinding lineView;

  public final TextView tvAmount;

  public final TextView tvBillDate;

  public final TextView tvDate;

  public final TextView tvHeading;

  public final TextView tvLocation;

  private NotificationBillItemBinding(LinearLayout rootView, MaterialButton btnNotification, LineViewBinding lineView, TextView tvAmount, TextView tvBillDate, TextView tvDate, TextView tvHeading, TextView tvLocation) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NotificationBillItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NotificationBillItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_bill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationBillItemBinding bind(View rootView) {
    // id holds the id of the first missing view, for the error message.
    int id;
    missingId: {
      id = R.id.btnNotification;
      MaterialButton btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }
      LineViewBinding binding_lineView = LineViewBinding.bind(lineView);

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

      return new NotificationBillItemBinding((LinearLayout) rootView, btnNotification, binding_lineView, tvAmount, tvBillDate, tvDate, tvHeading, tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
