package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Holds the views of activity_notifications that have an id.
 */
public final class ActivityNotificationsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RadioGroup rgCategory;

  public final RecyclerView rvNotifications;

  public final TextView tvNoData;

  private ActivityNotificationsBinding(LinearLayout rootView, RadioGroup rgCategory, RecyclerView rvNotifications, TextView tvNoData) {
    this.rootView = rootView;
    this.rgCategory = rgCategory;
    this.rvNotifications = rvNotifications;
    this.tvNoData = tvNoData;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityNotificationsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNotificationsBinding bind(View rootView) {
    // id holds the id of the first missing view, for the error message.
    int id;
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

      return new ActivityNotificationsBinding((LinearLayout) rootView, rgCategory, rvNotifications, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
