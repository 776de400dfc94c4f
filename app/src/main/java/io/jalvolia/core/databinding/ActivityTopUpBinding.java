/*
 * Inflates or binds activity_top_up, whose only checked child is the included topBar, exposed as a
 * ToolbarBinding. bind finds the include's root, wraps it with ToolbarBinding.bind, and throws
 * with the id's name if it is absent.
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
 * Holds the views of activity_top_up: the top bar over the top-up nav host.
 */
public final class ActivityTopUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included toolbar; its views are reached through this object.
   */
  @NonNull
  public final ToolbarBinding topBar;

  private ActivityTopUpBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding topBar) {
    this.rootView = rootView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopUpBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.topBar;
      // Found as a plain View; conversion to the toolbar's binding is left to ToolbarBinding.bind.
      View topBar_ = ViewBindings.findChildViewById(rootView, id);
      if (topBar_ == null) {
        break missingId;
      }
      ToolbarBinding topBar = ToolbarBinding.bind(topBar_);

      return new ActivityTopUpBinding((LinearLayout) rootView, topBar);
    }
    // Reached only when topBar is missing, so the name is always that of topBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
