/*
 * Binds the home-profile confirmation layout. inflate builds the view tree, and bind looks up the
 * title, the description and the two buttons by id, failing on the first one it cannot find.
 * setTranslation then fills their texts from a HomeProfilePrompt. The translation is the only
 * mutable state; the view references are fixed once bind returns.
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
import io.jalvolia.eliqmodels.translation.HomeProfilePrompt;

/**
 * Views of activity_home_profile_confirmation (HomeProfileConfirmationActivity).
 */
public final class ActivityHomeProfileConfirmationBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to LinearLayout, so any other root type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ActivityHomeProfileConfirmationBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnGetStarted, @NonNull MaterialButton btnSkip, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.btnSkip = btnSkip;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Last value passed to setTranslation, and null until then. It is only kept for getTranslation
   * and is never read back into the views.
   */
  @Nullable
  private HomeProfilePrompt translation;

  @Nullable
  public HomeProfilePrompt getTranslation() {
    return translation;
  }

  /**
   * Stores the prompt and writes four of its strings into the title, the description and both
   * buttons. Passing null sets each text to null, which leaves the views empty. Any later change
   * to the prompt object reaches the views only through another call.
   */
  public void setTranslation(@Nullable HomeProfilePrompt translation) {
    this.translation = translation;
    tvTitle.setText(translation == null ? null : translation.getSet_up_home_profile());
    tvDescription.setText(translation == null ? null : translation.getTell_us_about_your_home());
    btnGetStarted.setText(translation == null ? null : translation.getLets_get_started());
    btnSkip.setText(translation == null ? null : translation.getSkip_for_now());
  }

  @NonNull
  public static ActivityHomeProfileConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeProfileConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false so that the returned view is the layout's own root; inflating
    // with attach true returns the parent instead. A non-null parent still supplies layout params,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_home_profile_confirmation, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeProfileConfirmationBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view. Views are checked
    // in this fixed order, and only the first missing one is reported.
    missingId: {
      id = R.id.btnGetStarted;
      MaterialButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new ActivityHomeProfileConfirmationBinding((LinearLayout) rootView, btnGetStarted, btnSkip, tvDescription, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message, of the
    // form package:id/btnSkip when the skip button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
