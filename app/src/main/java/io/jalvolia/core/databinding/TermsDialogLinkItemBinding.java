/*
 * Binds terms_dialog_link_item, whose root is itself a single TextView with no child looked up by
 * id, so the binding carries only that root. Both inflate paths end in bind, which rejects null
 * and casts the view.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import io.jalvolia.core.R;

/**
 * Holds the views of terms_dialog_link_item that have an id.
 */
public final class TermsDialogLinkItemBinding implements ViewBinding {
  private final TextView rootView;

  private TermsDialogLinkItemBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static TermsDialogLinkItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TermsDialogLinkItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the TextView itself. Attaching, when asked for, is
    // done next by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.terms_dialog_link_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TermsDialogLinkItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new TermsDialogLinkItemBinding((TextView) rootView);
  }
}
