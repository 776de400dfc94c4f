/*
 * Wraps home_profile_setup_topbar: a LinearLayout with a back-arrow container, an arrow image, a
 * progress bar and a title. inflate creates the layout and delegates to bind. bind resolves the
 * four views in field order and throws on the first absent one, giving its resource name.
 * llBackArrow is a LinearLayout in its own right and is found by id like the leaf views.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Views of home_profile_setup_topbar (HomeProfileWizardActivity's top).
 */
public final class HomeProfileSetupTopbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPreviousArrow;

  /**
   * A nested LinearLayout distinct from the root. Its id must not be on the root itself, since
   * findChildViewById searches only below the root.
   */
  @NonNull
  public final LinearLayout llBackArrow;

  @NonNull
  public final ProgressBar pbHomeProfile;

  @NonNull
  public final TextView tvTitle;

  private HomeProfileSetupTopbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPreviousArrow, @NonNull LinearLayout llBackArrow, @NonNull ProgressBar pbHomeProfile, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPreviousArrow = ivPreviousArrow;
    this.llBackArrow = llBackArrow;
    this.pbHomeProfile = pbHomeProfile;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProfileSetupTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProfileSetupTopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so the returned view is this layout's
    // root. addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_profile_setup_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProfileSetupTopbarBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // id is reassigned before each lookup, so a break reports the view that failed and the lookups
    // after it never run.
    missingId: {
      id = R.id.ivPreviousArrow;
      ImageView ivPreviousArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousArrow == null) {
        break missingId;
      }

      id = R.id.llBackArrow;
      LinearLayout llBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (llBackArrow == null) {
        break missingId;
      }

      id = R.id.pbHomeProfile;
      ProgressBar pbHomeProfile = ViewBindings.findChildViewById(rootView, id);
      if (pbHomeProfile == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four views were found; the cast requires the layout root to be a LinearLayout.
      return new HomeProfileSetupTopbarBinding((LinearLayout) rootView, ivPreviousArrow, llBackArrow, pbHomeProfile, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
