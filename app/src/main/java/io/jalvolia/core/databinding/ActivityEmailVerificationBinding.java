/*
 * Holds the views of the activity_email_verification layout (a description text, an email-app
 * button and a contact-support text) together with a translation object that fills the
 * description. inflate creates the layout and delegates to bind, which looks up each required id
 * in turn and throws on the first one that is absent. setMagicLink is the only method that writes
 * view content: it stores the translation and renders its inbox text as HTML into tvDes.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import io.jalvolia.eliqmodels.translation.SignInVerifyMagicLink;

import io.jalvolia.core.R;

/**
 * Views of activity_email_verification (EmailVerificationFragment), and its magicLink variable:
 * the check-your-inbox text, which may hold HTML (the address in bold).
 */
public final class ActivityEmailVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final MaterialButton btnEmailApp;

  @NonNull
  public final TextView contactSupport;

  /**
   * Null until setMagicLink is called. getMagicLink returns the last value set, not anything read
   * back from tvDes.
   */
  @Nullable
  private SignInVerifyMagicLink magicLink;

  private ActivityEmailVerificationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDes, @NonNull MaterialButton btnEmailApp, @NonNull TextView contactSupport) {
    this.rootView = rootView;
    this.tvDes = tvDes;
    this.btnEmailApp = btnEmailApp;
    this.contactSupport = contactSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailVerificationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is never attached during inflation, so bind receives the layout root. When
    // attachToParent is true, addView attaches it afterwards.
    View root = inflater.inflate(R.layout.activity_email_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailVerificationBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // id is reassigned before each lookup so that after a break it names the missing view. For
    // example, a layout without btnEmailApp passes the tvDes check and ends with id equal to
    // R.id.btnEmailApp.
    missingId: {
      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.btnEmailApp;
      MaterialButton btnEmailApp = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailApp == null) {
        break missingId;
      }

      id = R.id.contactSupport;
      TextView contactSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }

      return new ActivityEmailVerificationBinding((LinearLayout) rootView, tvDes, btnEmailApp, contactSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Nullable
  public SignInVerifyMagicLink getMagicLink() {
    return magicLink;
  }

  public void setMagicLink(@Nullable SignInVerifyMagicLink magicLink) {
    this.magicLink = magicLink;
    // In FROM_HTML_MODE_LEGACY, block elements are separated by blank lines and inline tags such
    // as <b> become styled spans. A null magicLink clears the text.
    tvDes.setText(magicLink == null ? null
        : HtmlCompat.fromHtml(magicLink.getPlease_open_email_inbox(), HtmlCompat.FROM_HTML_MODE_LEGACY));
  }
}
