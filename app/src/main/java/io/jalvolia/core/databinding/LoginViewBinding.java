/*
 * Inflates or wraps the login_view layout and holds its two id'd children, a custom message text
 * view and a fragment container, under a LinearLayout root. Both inflate overloads end in bind,
 * which looks each child up once and throws if any is absent, so a returned binding never holds a
 * null view.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Holds the views of login_view that have an id.
 */
public final class LoginViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView customMessage;

  public final FragmentContainerView loginFragmentContainer;

  private LoginViewBinding(LinearLayout rootView, TextView customMessage, FragmentContainerView loginFragmentContainer) {
    this.rootView = rootView;
    this.customMessage = customMessage;
    this.loginFragmentContainer = loginFragmentContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LoginViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoginViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false so the root gets layout params from parent
    // without being added. Adding happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.login_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginViewBinding bind(View rootView) {
    // id holds the id of the first missing view, for the error message.
    int id;
    missingId: {
      id = R.id.customMessage;
      TextView customMessage = ViewBindings.findChildViewById(rootView, id);
      if (customMessage == null) {
        break missingId;
      }

      id = R.id.loginFragmentContainer;
      FragmentContainerView loginFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginFragmentContainer == null) {
        break missingId;
      }

      // The cast happens only after both children are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new LoginViewBinding((LinearLayout) rootView, customMessage, loginFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
