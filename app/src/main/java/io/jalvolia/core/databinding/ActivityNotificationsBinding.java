/*
 * Binds the notifications layout: a RadioGroup, a RecyclerView and a no-data TextView under a
 * LinearLayout root. inflate creates the tree and calls bind, which finds each view by id in that
 * order. On the first absent view it throws a NullPointerException with that id's resource name.
 * The binding only holds the references; what the group, list and text show is set by the code
 * using it.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Views of activity_notifications (NotificationsActivity).
 */
public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * RadioGroup found by R.id.rgCategory. Its buttons are not bound here and are reached through
   * the group.
   */
  @NonNull
  public final RadioGroup rgCategory;

  @NonNull
  public final RecyclerView rvNotifications;

  /**
   * TextView found by R.id.tvNoData. This class neither shows nor hides it.
   */
  @NonNull
  public final TextView tvNoData;

  private ActivityNotificationsBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup rgCategory, @NonNull RecyclerView rvNotifications, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rgCategory = rgCategory;
    this.rvNotifications = rvNotifications;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent may be null here, but with attachToParent true it must not be, or addView below
    // throws.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // If rvNotifications is the first missing view, the break happens there and the message names
    // rvNotifications.
    missingId: {
      id = R.id.rgCategory;
      RadioGroup rgCategory = ViewBindings.findChildViewById(rootView, id);
      if (rgCategory == null) {
        break missingId;
      }

      id = R.id.rvNotifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // All three views were found; the root is cast to LinearLayout.
      return new ActivityNotificationsBinding((LinearLayout) rootView, rgCategory, rvNotifications, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
