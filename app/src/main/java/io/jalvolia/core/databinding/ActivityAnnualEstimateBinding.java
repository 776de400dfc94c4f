/*
 * Finds and holds the two child views of the annual estimate layout, a LinearLayout of years and a
 * description TextView, under its LinearLayout root. inflate inflates the layout, attaches it to
 * the parent if asked, and passes the root to bind. bind throws a NullPointerException that names
 * the first child it cannot find.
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

/**
 * Views of activity_annual_estimate (AnnualEstimateActivity).
 */
public final class ActivityAnnualEstimateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llYears;

  @NonNull
  public final TextView tvDescription;

  private ActivityAnnualEstimateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llYears, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.llYears = llYears;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnualEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnualEstimateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_annual_estimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnualEstimateBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Each step sets id before it searches, so a break leaves id on the view that was not found.
    // For example, if llYears is found but tvDescription is not, the message names tvDescription.
    missingId: {
      id = R.id.llYears;
      LinearLayout llYears = ViewBindings.findChildViewById(rootView, id);
      if (llYears == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; any other root fails this cast with a
      // ClassCastException.
      return new ActivityAnnualEstimateBinding((LinearLayout) rootView, llYears, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
