/*
 * Inflates connect_meter_card and binds its ComposeView, with the root card reachable through
 * getRoot. Only the three-argument inflate and bind exist, and inflate hands its result to bind.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import io.jalvolia.core.R;

/**
 * Holds the views of connect_meter_card that have an id: the connect-meter card.
 */
public final class ConnectMeterCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ComposeView connectMeterCompose;

  private ConnectMeterCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ComposeView connectMeterCompose) {
    this.rootView = rootView;
    this.connectMeterCompose = connectMeterCompose;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectMeterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params, and the view is attached by addView. So parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.connect_meter_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectMeterCardBinding bind(@NonNull View rootView) {
    // With a single view, a plain if replaces the labeled block: a null lookup throws at once,
    // naming this id's resource.
    int id = R.id.connectMeterCompose;
    ComposeView connectMeterCompose = ViewBindings.findChildViewById(rootView, id);
    if (connectMeterCompose == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a MaterialCardView, or this cast throws ClassCastException.
    return new ConnectMeterCardBinding((MaterialCardView) rootView, connectMeterCompose);
  }
}
