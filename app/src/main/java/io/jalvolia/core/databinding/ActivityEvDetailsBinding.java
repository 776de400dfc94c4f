/*
 * Binds activity_ev_details, exposing four custom views (status, battery, smartCharge and
 * insights) and the charge and remove buttons. inflate creates the layout and passes its root to
 * bind, which checks each id in the order the fields are declared. bind returns a binding only
 * when every view is present and otherwise throws with the first missing name. The binding itself
 * holds nothing but these references and the root.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;
import io.jalvolia.core.ev.presentation.EvBatteryView;
import io.jalvolia.core.ev.presentation.EvStatusVertical;
import io.jalvolia.core.ev.presentation.SmartChargeInsightsView;
import io.jalvolia.core.ev.presentation.SmartChargeView;

/**
 * Views of activity_ev_details (EvDetailsActivity).
 */
public final class ActivityEvDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EvStatusVertical status;

  @NonNull
  public final EvBatteryView battery;

  @NonNull
  public final Button btnCharge;

  @NonNull
  public final SmartChargeView smartCharge;

  @NonNull
  public final SmartChargeInsightsView insights;

  @NonNull
  public final Button btnRemove;

  private ActivityEvDetailsBinding(@NonNull LinearLayout rootView, @NonNull EvStatusVertical status, @NonNull EvBatteryView battery, @NonNull Button btnCharge, @NonNull SmartChargeView smartCharge, @NonNull SmartChargeInsightsView insights, @NonNull Button btnRemove) {
    this.rootView = rootView;
    this.status = status;
    this.battery = battery;
    this.btnCharge = btnCharge;
    this.smartCharge = smartCharge;
    this.insights = insights;
    this.btnRemove = btnRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent.
    // Attaching, if requested, is done by the addView call below.
    View root = inflater.inflate(R.layout.activity_ev_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvDetailsBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw with id still
    // naming that view. Example: if insights is missing, status, battery, btnCharge and
    // smartCharge are found first, and the message names R.id.insights.
    missingId: {
      id = R.id.status;
      EvStatusVertical status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.battery;
      EvBatteryView battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.btnCharge;
      Button btnCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnCharge == null) {
        break missingId;
      }

      id = R.id.smartCharge;
      SmartChargeView smartCharge = ViewBindings.findChildViewById(rootView, id);
      if (smartCharge == null) {
        break missingId;
      }

      id = R.id.insights;
      SmartChargeInsightsView insights = ViewBindings.findChildViewById(rootView, id);
      if (insights == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityEvDetailsBinding((LinearLayout) rootView, status, battery, btnCharge, smartCharge, insights, btnRemove);
    }
    // Reached only by a break. The resource name makes the message readable instead of showing a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
