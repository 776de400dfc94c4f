/*
 * Binds activity_future_tariff: a read-more button and a description text under a LinearLayout
 * root. Callers use inflate, which inflates the layout and delegates to bind, or call bind on a
 * root they already have. bind looks up both ids in turn and throws NullPointerException with the
 * resource name of the first one it cannot find.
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
import com.google.android.material.button.MaterialButton;
import io.jalvolia.core.R;

/**
 * Holds the views of activity_future_tariff that have an id: the future-tariff screen.
 */
public final class ActivityFutureTariffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnReadMore;

  @NonNull
  public final TextView tvDescription;

  private ActivityFutureTariffBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnReadMore,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnReadMore = btnReadMore;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFutureTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFutureTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, which bind
    // relies on. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_future_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFutureTariffBinding bind(@NonNull View rootView) {
    // id holds the id of the first missing view, for the error message.
    int id;
    // Each check sets id first, so a break leaves it naming the missing view. Example: with
    // btnReadMore present but tvDescription absent, id ends as R.id.tvDescription.
    missingId: {
      id = R.id.btnReadMore;
      MaterialButton btnReadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnReadMore == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached only when both views exist. The cast requires a LinearLayout root.
      return new ActivityFutureTariffBinding((LinearLayout) rootView, btnReadMore, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
