/*
 * Binds the savings card and also holds a nullable PvSavingsCard object that callers set and read.
 * inflate builds the MaterialCardView root and attaches it only when asked. The constructor then
 * uses findViewById, with no missing-view check, to look up the loading overlay, the data
 * container and three value labels. There is no public bind, so inflate is the only way to get an
 * instance.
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
import io.jalvolia.eliqmodels.translation.PvSavingsCard;

/**
 * Views of viewholder_savings_card (PVSavingsViewHolder): the PV tab's savings card.
 */
public final class ViewholderSavingsCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CardLoadingBinding progressBar;

  @NonNull
  public final LinearLayout dataView;

  @NonNull
  public final ValueTextView tvThisMonth;

  @NonNull
  public final ValueTextView tvThisYear;

  @NonNull
  public final ValueTextView tvLifetime;

  /**
   * Null until setTranslation is called; the binding only stores it and hands it back.
   */
  @Nullable
  private PvSavingsCard translation;

  private ViewholderSavingsCardBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
    // The overlay is an included layout, so its root is wrapped in its own CardLoadingBinding.
    this.progressBar = CardLoadingBinding.bind(rootView.findViewById(R.id.progressBar));
    this.dataView = rootView.findViewById(R.id.dataView);
    this.tvThisMonth = rootView.findViewById(R.id.tvThisMonth);
    this.tvThisYear = rootView.findViewById(R.id.tvThisYear);
    this.tvLifetime = rootView.findViewById(R.id.tvLifetime);
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Returns what the last setTranslation call stored, or null if it was never called or was given
   * null.
   */
  @Nullable
  public PvSavingsCard getTranslation() {
    return translation;
  }

  /** The card's texts; its views show none of them (the holder reads not_available itself). */
  public void setTranslation(@Nullable PvSavingsCard translation) {
    this.translation = translation;
  }

  @NonNull
  public static ViewholderSavingsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the attach step below stays optional; parent, if given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.viewholder_savings_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's root to be a MaterialCardView; any other root throws
    // ClassCastException.
    return new ViewholderSavingsCardBinding((MaterialCardView) root);
  }
}
