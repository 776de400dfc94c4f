/*
 * Wraps the consent layout: a header, a description, and link, yes and no buttons under a
 * LinearLayout root that is also exposed as llConsentRoot. inflate builds the tree, and bind looks
 * up the five children by id in the order their fields are declared. bind returns an instance only
 * if all five are present, and otherwise throws with the name of the first one missing.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Holds the views of layout_consent: the high-resolution data consent asked on the day insights.
 */
public final class LayoutConsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout llConsentRoot;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final Button buttonLink;

  @NonNull
  public final Button buttonYes;

  @NonNull
  public final Button buttonNo;


  private LayoutConsentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llConsentRoot, @NonNull TextView textHeader, @NonNull TextView textDescription, @NonNull Button buttonLink, @NonNull Button buttonYes, @NonNull Button buttonNo) {
    this.rootView = rootView;
    this.llConsentRoot = llConsentRoot;
    this.textHeader = textHeader;
    this.textDescription = textDescription;
    this.buttonLink = buttonLink;
    this.buttonYes = buttonYes;
    this.buttonNo = buttonNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConsentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static LayoutConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater only uses parent for layout params; attaching, if asked,
    // happens in the next step.
    View root = inflater.inflate(R.layout.layout_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConsentBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Each id assignment comes before its lookup, so the error path names the view that failed.
    missingId: {
      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.buttonLink;
      Button buttonLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonLink == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      Button buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.buttonNo;
      Button buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutConsentBinding((LinearLayout) rootView, (LinearLayout) rootView, textHeader, textDescription, buttonLink, buttonYes, buttonNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
