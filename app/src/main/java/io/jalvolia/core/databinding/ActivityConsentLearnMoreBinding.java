/*
 * Binds the consent learn-more layout to typed fields. The inflate overloads load the layout
 * without attaching it, add it to a parent by hand if asked, and pass the root to bind. bind looks
 * up the toolbar and the description text by id and wraps the toolbar in its own ToolbarBinding.
 * If either view is absent, bind throws rather than build the object, so both public fields are
 * set whenever an instance exists.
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
 * Holds the views of activity_consent_learn_more: what the high-resolution data consent means.
 */
public final class ActivityConsentLearnMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView textLearnMoreDescription;


  private ActivityConsentLearnMoreBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull TextView textLearnMoreDescription) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textLearnMoreDescription = textLearnMoreDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsentLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsentLearnMoreBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static ActivityConsentLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root rather than the
    // parent, which bind and the cast below depend on.
    View root = inflater.inflate(R.layout.activity_consent_learn_more, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsentLearnMoreBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Each step stores its id before the lookup, so breaking out of this labelled block leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.textLearnMoreDescription;
      TextView textLearnMoreDescription = ViewBindings.findChildViewById(rootView, id);
      if (textLearnMoreDescription == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root fails
      // here with ClassCastException.
      return new ActivityConsentLearnMoreBinding((LinearLayout) rootView, toolbar, textLearnMoreDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
