/*
 * Inflates or binds ev_status_horizontal_view, a LinearLayout root with an icon ImageView and a
 * label TextView. bind finds ivIcon and then txtLabel, and builds the binding only when both
 * exist; otherwise it throws a NullPointerException naming the first id not found. It has the same
 * ids and field types as the vertical status binding but inflates a different layout.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Views of ev_status_horizontal_view (EvStatusHorizontal).
 */
public final class EvStatusHorizontalViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView txtLabel;

  private EvStatusHorizontalViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvStatusHorizontalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvStatusHorizontalViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Only the layout id differs from the vertical binding's inflate; bind itself has no check on
    // which layout a view tree came from.
    View root = inflater.inflate(R.layout.ev_status_horizontal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvStatusHorizontalViewBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      // Reached only once ivIcon and txtLabel are both non-null; the root must be a LinearLayout
      // for the cast.
      return new EvStatusHorizontalViewBinding((LinearLayout) rootView, ivIcon, txtLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
