/*
 * Inflates or binds dialog_terms_and_conditions, giving typed handles to its LinearLayout root, a
 * close ImageView, the llLinks LinearLayout, a message TextView, a positive MaterialButton and a
 * title TextView. Callers either inflate, which passes the new root to bind, or call bind on a
 * view tree they already have. In both cases all five views must be present under the root, or
 * bind throws before any binding exists.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import io.jalvolia.core.R;

/**
 * Holds the views of dialog_terms_and_conditions that have an id.
 */
public final class DialogTermsAndConditionsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView closeButton;

  public final LinearLayout llLinks;

  public final TextView message;

  public final MaterialButton positiveButton;

  public final TextView title;

  private DialogTermsAndConditionsBinding(LinearLayout rootView, ImageView closeButton, LinearLayout llLinks, TextView message, MaterialButton positiveButton, TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.llLinks = llLinks;
    this.message = message;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogTermsAndConditionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTermsAndConditionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached; attachToParent decides only whether parent.addView
    // runs next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTermsAndConditionsBinding bind(View rootView) {
    // id holds the id of the first missing view, for the error message.
    int id;
    // Lookups run closeButton, llLinks, message, positiveButton, title; only the first null one is
    // reported, so a tree lacking both message and title fails naming message.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.llLinks;
      LinearLayout llLinks = ViewBindings.findChildViewById(rootView, id);
      if (llLinks == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout, as the root of this layout is; binding some
      // other view that happens to hold these ids fails here.
      return new DialogTermsAndConditionsBinding((LinearLayout) rootView, closeButton, llLinks, message, positiveButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
