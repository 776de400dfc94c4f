/*
 * Inflates or binds energy_advisor_card, a MaterialCardView root holding one ComposeView,
 * advisorCompose. Only the three-argument inflate exists here, so callers must pass a parent, or
 * null, and the attach flag. bind looks up advisorCompose and throws a NullPointerException naming
 * its id when it is absent.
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
 * Holds the views of energy_advisor_card that have an id: the energy-advisor card.
 */
public final class EnergyAdvisorCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ComposeView advisorCompose;

  private EnergyAdvisorCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ComposeView advisorCompose) {
    this.rootView = rootView;
    this.advisorCompose = advisorCompose;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyAdvisorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.energy_advisor_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyAdvisorCardBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block: the id is checked once and the failure is thrown in
    // place.
    int id = R.id.advisorCompose;
    ComposeView advisorCompose = ViewBindings.findChildViewById(rootView, id);
    if (advisorCompose == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a MaterialCardView, matching getRoot's return type.
    return new EnergyAdvisorCardBinding((MaterialCardView) rootView, advisorCompose);
  }
}
