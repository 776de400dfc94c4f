/*
 * Binds topbar_info and exposes one child, the llInfo row, alongside the LinearLayout root.
 * inflate creates the tree and attaches it when asked. bind then looks up llInfo and either
 * returns the binding or throws with the resource name of the missing id.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Views of topbar_info: the screens' toolbar with an info icon beside it (the submit-meter-read screen).
 */
public final class TopbarInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id inside the root during bind, and never null in a built binding.
   */
  @NonNull
  public final LinearLayout llInfo;

  private TopbarInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llInfo) {
    this.rootView = rootView;
    this.llInfo = llInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopbarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.topbar_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarInfoBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      // With a single lookup, a missing llInfo is the only way to reach the throw below.
      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a LinearLayout.
      return new TopbarInfoBinding((LinearLayout) rootView, llInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
