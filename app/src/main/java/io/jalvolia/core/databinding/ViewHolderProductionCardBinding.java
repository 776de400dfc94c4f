/*
 * Binds the card that shows production values. Inflation builds the card, and the constructor
 * looks up the loading overlay, the data container and the today and previous-day value labels
 * inside it. Lookups call findViewById directly, with no missing-view check. There is no public
 * bind, so inflate is the only way to get an instance.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import io.jalvolia.core.R;
import io.jalvolia.core.ui_components.ValueTextView;

/**
 * Views of view_holder_production_card (PVUsageViewHolder): the PV tab's usage card.
 */
public final class ViewHolderProductionCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CardLoadingBinding progressBar;

  @NonNull
  public final LinearLayout dataView;

  @NonNull
  public final ValueTextView tvToday;

  @NonNull
  public final ValueTextView tvPreviousDay;

  private ViewHolderProductionCardBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
    // The loading overlay is an included layout, so its root view is wrapped in its own
    // CardLoadingBinding.
    this.progressBar = CardLoadingBinding.bind(rootView.findViewById(R.id.progressBar));
    this.dataView = rootView.findViewById(R.id.dataView);
    this.tvToday = rootView.findViewById(R.id.tvToday);
    this.tvPreviousDay = rootView.findViewById(R.id.tvPreviousDay);
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still takes layout params from parent but does not attach the
    // view. Attaching is done by addView below.
    View root = inflater.inflate(R.layout.view_holder_production_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's root to be a MaterialCardView; any other root throws
    // ClassCastException here.
    return new ViewHolderProductionCardBinding((MaterialCardView) root);
  }
}
