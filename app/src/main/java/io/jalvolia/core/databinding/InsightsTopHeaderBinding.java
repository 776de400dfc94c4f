/*
 * Gives typed access to the three views of an inflated insights_top_header layout: a text view
 * between two arrow images. Every inflate path ends in bind, and bind either returns a binding
 * with all three fields set or throws.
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
 * Holds the views of insights_top_header: the period pager's title with the arrows to the previous and next period.
 */
public final class InsightsTopHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final TextView tvHeaderText;

  @NonNull
  public final ImageView ivRightArrow;


  private InsightsTopHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeftArrow, @NonNull TextView tvHeaderText, @NonNull ImageView ivRightArrow) {
    this.rootView = rootView;
    this.ivLeftArrow = ivLeftArrow;
    this.tvHeaderText = tvHeaderText;
    this.ivRightArrow = ivRightArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsightsTopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsightsTopHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Passing true attaches the view to the group, so this form needs a real parent.
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static InsightsTopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false on inflate so that the returned view is the layout root, not the
    // parent; attaching, when requested, is done next by addView.
    View root = inflater.inflate(R.layout.insights_top_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsightsTopHeaderBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // The checks run left arrow, header text, right arrow, and the first miss breaks out, so a
    // layout lacking both arrows is reported as missing ivLeftArrow only.
    missingId: {
      id = R.id.ivLeftArrow;
      ImageView ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.tvHeaderText;
      TextView tvHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderText == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      return new InsightsTopHeaderBinding((LinearLayout) rootView, ivLeftArrow, tvHeaderText, ivRightArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
