/*
 * Binds the magic-link sign-in layout: a logo, an email field with its TextInputLayout, a sign-in
 * button, help text and a progress bar under a FrameLayout root. bind checks the six ids in a
 * fixed order and throws, naming the first absent one; after that every view field is set and
 * final. The SignInStart translation is the one mutable field, and it reaches the views only when
 * setTranslation is called.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import io.jalvolia.eliqmodels.translation.SignInStart;

import io.jalvolia.core.R;

/**
 * Views of activity_login_magic_link (LoginMagicLinkFragment), and its translation variable: the
 * field hint and the button text.
 */
public final class ActivityLoginMagicLinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextInputLayout userNameLayout;

  @NonNull
  public final TextInputEditText username;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final TextView showHelp;

  @NonNull
  public final ProgressBar loadingSpinner;

  /**
   * Starts null, and only setTranslation writes it. Nothing in this class reapplies it, so the
   * views show the layout's own texts until the first call.
   */
  @Nullable
  private SignInStart translation;

  /**
   * Private, so instances come only from bind, after all six views were found.
   */
  private ActivityLoginMagicLinkBinding(@NonNull FrameLayout rootView, @NonNull ImageView logo, @NonNull TextInputLayout userNameLayout, @NonNull TextInputEditText username, @NonNull MaterialButton login, @NonNull TextView showHelp, @NonNull ProgressBar loadingSpinner) {
    this.rootView = rootView;
    this.logo = logo;
    this.userNameLayout = userNameLayout;
    this.username = username;
    this.login = login;
    this.showHelp = showHelp;
    this.loadingSpinner = loadingSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginMagicLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginMagicLinkBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here keeps the return value the inflated root rather than parent. parent, if
    // non-null, still sets the layout params.
    View root = inflater.inflate(R.layout.activity_login_magic_link, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginMagicLinkBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. For example, if only
    // username is absent, id ends as R.id.username.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      TextInputLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.showHelp;
      TextView showHelp = ViewBindings.findChildViewById(rootView, id);
      if (showHelp == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // rootView must be a FrameLayout here, matching getRoot's return type.
      return new ActivityLoginMagicLinkBinding((FrameLayout) rootView, logo, userNameLayout, username, login, showHelp, loadingSpinner);
    }
    // The resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the last prompt applied, or null before any call or after setTranslation(null).
   */
  @Nullable
  public SignInStart getTranslation() {
    return translation;
  }

  /** Puts the texts of [translation] on the views; null clears them. */
  public void setTranslation(@Nullable SignInStart translation) {
    this.translation = translation;
    // The email string goes to the layout's hint, not to username's text, so typed input is left
    // untouched. The sign-in string becomes the button label.
    userNameLayout.setHint(translation == null ? null : translation.getEmail_address());
    login.setText(translation == null ? null : translation.getSign_in());
  }
}
