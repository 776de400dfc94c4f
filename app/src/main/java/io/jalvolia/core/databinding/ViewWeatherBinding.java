/*
 * Binds the weather view: a condition image and a temperature text under a LinearLayout root. The
 * two inflate overloads funnel into one that builds the layout detached, adds it to parent only
 * when asked, and calls bind. bind finds both views or throws, naming the first missing id.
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

/**
 * Holds the views of view_weather that have an id: the weather chip.
 */
public final class ViewWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image for the condition; the binding sets no drawable, so that is left to the caller.
   */
  @NonNull
  public final ImageView ivCondition;

  @NonNull
  public final TextView tvTemperature;

  private ViewWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCondition,
      @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.ivCondition = ivCondition;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attaching is a separate step; with parent given, the root still
    // gets parent's layout params.
    View root = inflater.inflate(R.layout.view_weather, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeatherBinding bind(@NonNull View rootView) {
    // id holds the id of the first missing view, for the error message.
    int id;
    // ivCondition is looked up first. If it is absent, tvTemperature is never searched and the
    // error names R.id.ivCondition.
    missingId: {
      id = R.id.ivCondition;
      ImageView ivCondition = ViewBindings.findChildViewById(rootView, id);
      if (ivCondition == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // passed.
      return new ViewWeatherBinding((LinearLayout) rootView, ivCondition, tvTemperature);
    }
    // Builds the message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
