/*
 * Inflates or binds ev_battery_view and holds its LinearLayout root with a battery-level TextView,
 * a ProgressBar and an updated-time TextView. inflate creates the tree unattached, optionally adds
 * it to parent, then passes it to bind. bind resolves the three ids in the order txtBatteryLevel,
 * progressBar2, txtUpdatedTime and throws on the first one it cannot find.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Views of ev_battery_view (EvBatteryView).
 */
public final class EvBatteryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBatteryLevel;

  /**
   * The only non-text view; the layout must give the progressBar2 id to a ProgressBar or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView txtUpdatedTime;

  private EvBatteryViewBinding(@NonNull LinearLayout rootView, @NonNull TextView txtBatteryLevel, @NonNull ProgressBar progressBar2, @NonNull TextView txtUpdatedTime) {
    this.rootView = rootView;
    this.txtBatteryLevel = txtBatteryLevel;
    this.progressBar2 = progressBar2;
    this.txtUpdatedTime = txtUpdatedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvBatteryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvBatteryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ev_battery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvBatteryViewBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // A view with the right id counts wherever it sits, since findChildViewById searches the whole
    // tree below the root rather than only its direct children.
    missingId: {
      id = R.id.txtBatteryLevel;
      TextView txtBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtBatteryLevel == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.txtUpdatedTime;
      TextView txtUpdatedTime = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdatedTime == null) {
        break missingId;
      }

      return new EvBatteryViewBinding((LinearLayout) rootView, txtBatteryLevel, progressBar2, txtUpdatedTime);
    }
    // If txtUpdatedTime alone is missing, the first two lookups succeed and this line receives
    // R.id.txtUpdatedTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
