/*
 * Binds fragment_welcome_my_smart_e: a LinearLayout root with a logo ImageView, signIn and
 * guestTopUp MaterialButtons, and storeFinder and help TextViews. bind checks the five ids in that
 * order and stops at the first absent one, throwing a NullPointerException with its resource name.
 * Otherwise it returns a binding that holds each view as a final field. inflate only creates the
 * tree, optionally attaches it, and hands its root to bind.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import io.jalvolia.core.R;

/**
 * Views of fragment_welcome_my_smart_e (MySmartEWelcomeFragment).
 */
public final class FragmentWelcomeMySmartEBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final MaterialButton signIn;

  @NonNull
  public final MaterialButton guestTopUp;

  @NonNull
  public final TextView storeFinder;

  @NonNull
  public final TextView help;

  /**
   * Argument order matches the lookup order in bind; the root is kept private and returned by
   * getRoot.
   */
  private FragmentWelcomeMySmartEBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo, @NonNull MaterialButton signIn, @NonNull MaterialButton guestTopUp, @NonNull TextView storeFinder, @NonNull TextView help) {
    this.rootView = rootView;
    this.logo = logo;
    this.signIn = signIn;
    this.guestTopUp = guestTopUp;
    this.storeFinder = storeFinder;
    this.help = help;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeMySmartEBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static FragmentWelcomeMySmartEBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welcome_my_smart_e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeMySmartEBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.signIn;
      // The lookups for signIn and guestTopUp cast to MaterialButton, so those ids must hold views
      // of that type or the assignment throws ClassCastException.
      MaterialButton signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.guestTopUp;
      MaterialButton guestTopUp = ViewBindings.findChildViewById(rootView, id);
      if (guestTopUp == null) {
        break missingId;
      }

      id = R.id.storeFinder;
      TextView storeFinder = ViewBindings.findChildViewById(rootView, id);
      if (storeFinder == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      return new FragmentWelcomeMySmartEBinding((LinearLayout) rootView, logo, signIn, guestTopUp, storeFinder, help);
    }
    // Example: with logo and signIn present but guestTopUp absent, id is R.id.guestTopUp here and
    // its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
