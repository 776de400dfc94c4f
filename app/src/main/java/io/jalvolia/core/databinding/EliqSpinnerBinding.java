/*
 * Inflates or binds eliq_spinner, whose FrameLayout root holds a single AppCompatSpinner with the
 * id eliqSpinner. Both inflate methods pass the inflated root to bind. bind either finds that
 * spinner and returns the binding, or throws a NullPointerException naming the id.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Views of eliq_spinner, the app's drop-down where a screen includes it.
 */
public final class EliqSpinnerBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the LinearLayout roots of the dialog bindings, so getRoot returns
   * a FrameLayout and bind casts to one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatSpinner eliqSpinner;

  private EliqSpinnerBinding(@NonNull FrameLayout rootView, @NonNull AppCompatSpinner eliqSpinner) {
    this.rootView = rootView;
    this.eliqSpinner = eliqSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EliqSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EliqSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.eliq_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EliqSpinnerBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // With one view the block holds a single check; findChildViewById searches below rootView, so
    // a root that itself carries the eliqSpinner id does not satisfy it.
    missingId: {
      id = R.id.eliqSpinner;
      AppCompatSpinner eliqSpinner = ViewBindings.findChildViewById(rootView, id);
      if (eliqSpinner == null) {
        break missingId;
      }

      return new EliqSpinnerBinding((FrameLayout) rootView, eliqSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
