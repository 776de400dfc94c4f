/*
 * Binds the contact-us layout to typed fields for its three row containers, all LinearLayouts.
 * inflate loads the layout without attaching it, attaches it by hand if asked, and hands the root
 * to bind. bind finds each container by id in order and throws, naming the first id that is
 * absent, rather than return an object with a null field.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;
import io.jalvolia.eliqmodels.translation.SettingsContact;

/**
 * Views of activity_contact_us (ContactUsActivity), and the layout's translation variable (its rows take their texts from the view model, so no view shows it).
 */
public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContactInfo;

  @NonNull
  public final LinearLayout llIcons;

  @NonNull
  public final LinearLayout llSocialMedia;

  /**
   * A plain public field with no setter logic: assigning it updates no view, and reading it
   * returns only what was last stored, null at first.
   */
  @Nullable
  public SettingsContact translation;

  private ActivityContactUsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContactInfo, @NonNull LinearLayout llIcons, @NonNull LinearLayout llSocialMedia) {
    this.rootView = rootView;
    this.llContactInfo = llContactInfo;
    this.llIcons = llIcons;
    this.llSocialMedia = llSocialMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so inflate returns the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // A break from this block skips construction, and id then holds the id whose lookup failed.
    missingId: {
      id = R.id.llContactInfo;
      LinearLayout llContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (llContactInfo == null) {
        break missingId;
      }

      id = R.id.llIcons;
      LinearLayout llIcons = ViewBindings.findChildViewById(rootView, id);
      if (llIcons == null) {
        break missingId;
      }

      id = R.id.llSocialMedia;
      LinearLayout llSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (llSocialMedia == null) {
        break missingId;
      }

      return new ActivityContactUsBinding((LinearLayout) rootView, llContactInfo, llIcons, llSocialMedia);
    }
    // The resource name gives the full package:type/entry form in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
