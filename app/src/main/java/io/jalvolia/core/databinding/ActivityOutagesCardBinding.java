/*
 * Binds the outages card layout, whose root is a MaterialCardView holding a title TextView and a
 * report Button. Its single inflate method builds the tree, attaches it to parent when asked, and
 * fills the binding straight from findViewById on the new root, with no separate bind step.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import io.jalvolia.core.R;

/**
 * Holds the views of activity_outages_card that have an id: the outages card.
 */
public final class ActivityOutagesCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button btnReport;

  private ActivityOutagesCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvTitle,
      @NonNull Button btnReport) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.btnReport = btnReport;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutagesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the card itself. A true attachToParent then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_outages_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is cast to MaterialCardView, and the two children are looked up by id on that root.
    return new ActivityOutagesCardBinding((MaterialCardView) root, root.findViewById(R.id.tvTitle),
        root.findViewById(R.id.btnReport));
  }
}
