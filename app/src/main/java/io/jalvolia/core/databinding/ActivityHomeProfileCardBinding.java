/*
 * Binds activity_home_profile_card, whose root is a MaterialCardView holding an add-profile
 * button, a data container, heading and description texts, and an included progress-bar layout.
 * inflate creates the layout and passes its root to bind. bind resolves each id in turn and wraps
 * the include with LayoutProgressBarBinding, returning a binding only when all five lookups
 * succeed. Otherwise it throws with the first missing id's resource name.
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
import com.google.android.material.card.MaterialCardView;
import io.jalvolia.core.R;

/**
 * Holds the views of activity_home_profile_card that have an id: the home-profile prompt card.
 */
public final class ActivityHomeProfileCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAddProfile;

  @NonNull
  public final LinearLayout dataView;

  /**
   * A binding of an included layout rather than a view: bind finds the include by its id and
   * passes it to LayoutProgressBarBinding.bind.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeading;

  private ActivityHomeProfileCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAddProfile,
      @NonNull LinearLayout dataView,
      @NonNull LayoutProgressBarBinding progressBar,
      @NonNull TextView tvDescription,
      @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.btnAddProfile = btnAddProfile;
    this.dataView = dataView;
    this.progressBar = progressBar;
    this.tvDescription = tvDescription;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the card itself instead of parent. Attaching to
    // parent is a separate, optional step.
    View root = inflater.inflate(R.layout.activity_home_profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeProfileCardBinding bind(@NonNull View rootView) {
    // id holds the id of the first missing view, for the error message.
    int id;
    // Each step records its id before searching, so a break leaves id naming the missing view.
    // Example: if the progress bar include is missing, btnAddProfile and dataView resolve and the
    // message names R.id.progressBar.
    missingId: {
      id = R.id.btnAddProfile;
      MaterialButton btnAddProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProfile == null) {
        break missingId;
      }

      id = R.id.dataView;
      LinearLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      // Reached only with a non-null include root, which the nested binding then resolves.
      LayoutProgressBarBinding progressBar = LayoutProgressBarBinding.bind(progressBarView);

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView, which is also the type getRoot
      // returns.
      return new ActivityHomeProfileCardBinding((MaterialCardView) rootView, btnAddProfile, dataView, progressBar, tvDescription, tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
