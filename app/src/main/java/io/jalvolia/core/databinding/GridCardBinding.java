/*
 * Binds grid_card: a MaterialCardView with a title, an info icon and four title/value pairs for
 * production, consumption, exported and imported. Besides the views it holds one mutable value, a
 * nullable InsightsPvCard set through setTranslation and read back by getTranslation. Nothing in
 * bind or the constructor touches that value, so it starts null on every new binding. bind checks
 * ten child ids in a fixed order and throws on the first absent one. The three inflate overloads
 * differ only in whether the card is attached, and to what, before bind runs.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import io.jalvolia.core.R;
import io.jalvolia.eliqmodels.translation.InsightsPvCard;

/**
 * Holds the views of grid_card: the grid card: production, consumption, export and import of the period.
 */
public final class GridCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Always the same object as rootView: bind passes the cast root for both parameters, so this
   * public field is the outside handle on the card itself.
   */
  @NonNull
  public final MaterialCardView gridCardRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvProductionTitle;

  @NonNull
  public final TextView tvProduction;

  @NonNull
  public final TextView tvConsumptionTitle;

  @NonNull
  public final TextView tvConsumption;

  @NonNull
  public final TextView tvExportedTitle;

  @NonNull
  public final TextView tvExported;

  @NonNull
  public final TextView tvImportedTitle;

  @NonNull
  public final TextView tvImported;

  /**
   * Stays null until setTranslation is called; the binding never fills it in itself.
   */
  @Nullable
  private InsightsPvCard mTranslation;

  private GridCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView gridCardRoot, @NonNull TextView tvTitle, @NonNull ImageView ivInfo, @NonNull TextView tvProductionTitle, @NonNull TextView tvProduction, @NonNull TextView tvConsumptionTitle, @NonNull TextView tvConsumption, @NonNull TextView tvExportedTitle, @NonNull TextView tvExported, @NonNull TextView tvImportedTitle, @NonNull TextView tvImported) {
    this.rootView = rootView;
    this.gridCardRoot = gridCardRoot;
    this.tvTitle = tvTitle;
    this.ivInfo = ivInfo;
    this.tvProductionTitle = tvProductionTitle;
    this.tvProduction = tvProduction;
    this.tvConsumptionTitle = tvConsumptionTitle;
    this.tvConsumption = tvConsumption;
    this.tvExportedTitle = tvExportedTitle;
    this.tvExported = tvExported;
    this.tvImportedTitle = tvImportedTitle;
    this.tvImported = tvImported;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by default, so parent must be non-null; use the three-argument form with false to get
   * a detached card.
   */
  @NonNull
  public static GridCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static GridCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned view the card itself,
    // which bind needs as its root.
    View root = inflater.inflate(R.layout.grid_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridCardBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // The card root has no lookup here; only its ten children are checked, in this order, and the
    // first missing one is reported.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tvProductionTitle;
      TextView tvProductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductionTitle == null) {
        break missingId;
      }

      id = R.id.tvProduction;
      TextView tvProduction = ViewBindings.findChildViewById(rootView, id);
      if (tvProduction == null) {
        break missingId;
      }

      id = R.id.tvConsumptionTitle;
      TextView tvConsumptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumptionTitle == null) {
        break missingId;
      }

      id = R.id.tvConsumption;
      TextView tvConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumption == null) {
        break missingId;
      }

      id = R.id.tvExportedTitle;
      TextView tvExportedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExportedTitle == null) {
        break missingId;
      }

      id = R.id.tvExported;
      TextView tvExported = ViewBindings.findChildViewById(rootView, id);
      if (tvExported == null) {
        break missingId;
      }

      id = R.id.tvImportedTitle;
      TextView tvImportedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImportedTitle == null) {
        break missingId;
      }

      id = R.id.tvImported;
      TextView tvImported = ViewBindings.findChildViewById(rootView, id);
      if (tvImported == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for gridCardRoot; a root that is not a
      // MaterialCardView throws ClassCastException.
      return new GridCardBinding((MaterialCardView) rootView, (MaterialCardView) rootView, tvTitle, ivInfo, tvProductionTitle, tvProduction, tvConsumptionTitle, tvConsumption, tvExportedTitle, tvExported, tvImportedTitle, tvImported);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The card's texts (the data-binding variable of the layout). */
  public void setTranslation(@Nullable InsightsPvCard translation) {
    // Only stores the value, null included; no view text is updated here.
    mTranslation = translation;
  }

  @Nullable
  public InsightsPvCard getTranslation() {
    // Returns the value last passed to setTranslation, or null if none has been passed.
    return mTranslation;
  }

}
