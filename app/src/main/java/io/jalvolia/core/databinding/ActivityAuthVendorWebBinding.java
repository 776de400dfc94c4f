/*
 * Holds the progress bar and the WebView of the auth vendor web layout under its LinearLayout
 * root. Both inflate overloads go through bind, which checks that each child exists before it
 * builds the binding. A returned instance therefore never holds a null view.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Views of activity_auth_vendor_web (AuthVendorWebActivity).
 */
public final class ActivityAuthVendorWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBarWeb;

  @NonNull
  public final WebView webView;

  private ActivityAuthVendorWebBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBarWeb, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBarWeb = progressBarWeb;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthVendorWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthVendorWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies LayoutParams here. The view is added afterwards when attachToParent
    // is true, and that case requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_auth_vendor_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthVendorWebBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Views are checked in field order, progressBarWeb first and then webView. A break skips the
    // constructor call and falls through to the throw below.
    missingId: {
      id = R.id.progressBarWeb;
      ProgressBar progressBarWeb = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWeb == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityAuthVendorWebBinding((LinearLayout) rootView, progressBarWeb, webView);
    }
    // getResourceName turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
