/*
 * Holds the views of the notification_standard_item layout under a LinearLayout root. These are a
 * MaterialButton, a nested LineBinding for a separator, and text views for a date, a heading, a
 * location and a message. It is built the same way as the bill item but has a message view in
 * place of the amount and bill date. bind finds each id in order, wraps the separator through
 * LineBinding.bind, and throws on the first missing id.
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
 * Views of notification_standard_item (StandardNotificationViewHolder).
 */
public final class NotificationStandardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNotification;

  @NonNull
  public final LineBinding lineView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMessage;

  private NotificationStandardItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnNotification, @NonNull LineBinding lineView, @NonNull TextView tvDate, @NonNull TextView tvHeading, @NonNull TextView tvLocation, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnNotification = btnNotification;
    this.lineView = lineView;
    this.tvDate = tvDate;
    this.tvHeading = tvHeading;
    this.tvLocation = tvLocation;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStandardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStandardItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is then called on it.
    View root = inflater.inflate(R.layout.notification_standard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStandardItemBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.btnNotification;
      MaterialButton btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.lineView;
      // The separator only needs to be a View; LineBinding.bind then uses it as both root and
      // line.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }
      // This line is reached only with a non-null lineView, so the wrapper always holds a real
      // view.
      LineBinding binding_lineView = LineBinding.bind(lineView);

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

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, after all six child lookups succeed.
      return new NotificationStandardItemBinding((LinearLayout) rootView, btnNotification, binding_lineView, tvDate, tvHeading, tvLocation, tvMessage);
    }
    // id names the first lookup that failed. For example, if every view except tvMessage is found,
    // the message names the tvMessage resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
