/*
 * Binds the contact support layout, rooted in a FrameLayout, to typed fields for two description
 * texts, an email button, a contact row with icon and text, and a loading spinner. inflate and
 * bind work as in the other bindings: seven ids are checked in order and the first absent one
 * raises an exception naming it. Beyond lookup, the class keeps one translation variable; setting
 * it renders the check-the-address text as HTML into the first description. No other view is
 * changed by the translation, so the remaining texts must be set by the caller.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import io.jalvolia.eliqmodels.translation.SignInMagicLinkNotWorking;

import io.jalvolia.core.R;

/**
 * Views of activity_contact_support (ContactSupportFragment), and its translation variable: the
 * check-the-address text, which may hold HTML (the address in bold).
 */
public final class ActivityContactSupportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final MaterialButton btnEmail;

  @NonNull
  public final TextView tvDes2;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final ProgressBar loadingSpinner;

  /**
   * Stays null until setTranslation is called.
   */
  @Nullable
  private SignInMagicLinkNotWorking translation;

  private ActivityContactSupportBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDes1, @NonNull MaterialButton btnEmail, @NonNull TextView tvDes2, @NonNull LinearLayout contactLayout, @NonNull ImageView contactIcon, @NonNull TextView contactText, @NonNull ProgressBar loadingSpinner) {
    this.rootView = rootView;
    this.tvDes1 = tvDes1;
    this.btnEmail = btnEmail;
    this.tvDes2 = tvDes2;
    this.contactLayout = contactLayout;
    this.contactIcon = contactIcon;
    this.contactText = contactText;
    this.loadingSpinner = loadingSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactSupportBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so inflate returns the layout root for bind; parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.activity_contact_support, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactSupportBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // As each step sets id before looking the view up, a break leaves id naming the first view
    // that was absent.
    missingId: {
      id = R.id.tvDes1;
      TextView tvDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.btnEmail;
      MaterialButton btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.tvDes2;
      TextView tvDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes2 == null) {
        break missingId;
      }

      id = R.id.contactLayout;
      LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.contactIcon;
      ImageView contactIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.contactText;
      TextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // The root element must be a FrameLayout for this cast to succeed.
      return new ActivityContactSupportBinding((FrameLayout) rootView, tvDes1, btnEmail, tvDes2, contactLayout, contactIcon, contactText, loadingSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Nullable
  public SignInMagicLinkNotWorking getTranslation() {
    // Returns the value last passed to setTranslation, not anything read back from the views.
    return translation;
  }

  public void setTranslation(@Nullable SignInMagicLinkNotWorking translation) {
    // The stored value and the shown text are updated together, so the getter always matches what
    // tvDes1 displays.
    this.translation = translation;
    // A null translation clears the text. Otherwise legacy mode turns tags such as b into styled
    // spans and separates block elements with blank lines.
    tvDes1.setText(translation == null ? null
        : HtmlCompat.fromHtml(translation.getCheck_email_address(), HtmlCompat.FROM_HTML_MODE_LEGACY));
  }
}
