/*
 * Wraps the add_to_googlewallet_button layout, whose root is itself the button, so the holder
 * keeps only that one view. Both inflate overloads end in bind.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Holds the views of add_to_googlewallet_button: the add-to-Google-Wallet button.
 */
public final class AddToGooglewalletButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AddToGooglewalletButtonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToGooglewalletButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToGooglewalletButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the root returned here is the button itself; attachToParent
    // true then needs a non-null parent.
    View root = inflater.inflate(R.layout.add_to_googlewallet_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToGooglewalletButtonBinding bind(@NonNull View rootView) {
    // No ids are looked up, so this never throws the missing-view error; the cast throws
    // ClassCastException if the view is not a TextView.
    return new AddToGooglewalletButtonBinding((TextView) rootView);
  }
}
