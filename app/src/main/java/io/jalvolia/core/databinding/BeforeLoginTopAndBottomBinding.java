/*
 * Holds the two band views of the before_login_top_and_bottom layout inside their RelativeLayout
 * root. inflate builds the tree and defers to bind, which requires both bands to be present. The
 * bands are typed as plain View, so callers get only View methods on them without a cast.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.jalvolia.core.R;

/**
 * Views of before_login_top_and_bottom, the background included by fragment_email_account_login.
 */
public final class BeforeLoginTopAndBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View topBand;

  @NonNull
  public final View bottomBand;

  private BeforeLoginTopAndBottomBinding(@NonNull RelativeLayout rootView, @NonNull View topBand, @NonNull View bottomBand) {
    this.rootView = rootView;
    this.topBand = topBand;
    this.bottomBand = bottomBand;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeforeLoginTopAndBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeforeLoginTopAndBottomBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is added by hand only when attachToParent is true; with a null parent that call
    // throws.
    View root = inflater.inflate(R.layout.before_login_top_and_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeforeLoginTopAndBottomBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Lookups run top band first, so when both are missing the message names only topBand.
    missingId: {
      id = R.id.topBand;
      View topBand = ViewBindings.findChildViewById(rootView, id);
      if (topBand == null) {
        break missingId;
      }

      id = R.id.bottomBand;
      View bottomBand = ViewBindings.findChildViewById(rootView, id);
      if (bottomBand == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a RelativeLayout, or ClassCastException is thrown.
      return new BeforeLoginTopAndBottomBinding((RelativeLayout) rootView, topBand, bottomBand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
