/*
 * Wraps the breakdown card's view tree: the card root, a title and info icon, a data section with
 * a link, and a no-data section with an image, text, preview and add-profile button. inflate
 * builds the tree and passes its root to bind, which looks up every child by id in a fixed order
 * and fails on the first one missing. After binding, setTranslation writes two translated strings
 * onto the link and the button, and setTitle writes the title straight to its text view.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import io.jalvolia.core.R;
import io.jalvolia.eliqmodels.translation.InsightsBreakdown;

/**
 * Holds the views of layout_breakdown: the consumption breakdown: what consumed the most.
 */
public final class LayoutBreakdownBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final MaterialCardView breakdownCardRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llFullData;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final ImageView ivStud;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final Button btnAddProfile;

  /**
   * Last value given to setTranslation, null included; only getTranslation reads it.
   */
  @Nullable
  private InsightsBreakdown mTranslation;

  private LayoutBreakdownBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView breakdownCardRoot, @NonNull TextView tvTitle, @NonNull ImageView ivInfo, @NonNull LinearLayout llFullData, @NonNull LinearLayout llData, @NonNull TextView tvLink, @NonNull LinearLayout llNoData, @NonNull ImageView ivStud, @NonNull TextView tvNoData, @NonNull ImageView ivPreview, @NonNull Button btnAddProfile) {
    this.rootView = rootView;
    this.breakdownCardRoot = breakdownCardRoot;
    this.tvTitle = tvTitle;
    this.ivInfo = ivInfo;
    this.llFullData = llFullData;
    this.llData = llData;
    this.tvLink = tvLink;
    this.llNoData = llNoData;
    this.ivStud = ivStud;
    this.tvNoData = tvNoData;
    this.ivPreview = ivPreview;
    this.btnAddProfile = btnAddProfile;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBreakdownBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static LayoutBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Parent, when given, only supplies layout params for the root,
    // and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_breakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBreakdownBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it, with id
    // still naming that view. Reaching the return means all ten children were found.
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

      id = R.id.llFullData;
      LinearLayout llFullData = ViewBindings.findChildViewById(rootView, id);
      if (llFullData == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ivStud;
      ImageView ivStud = ViewBindings.findChildViewById(rootView, id);
      if (ivStud == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.btnAddProfile;
      Button btnAddProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProfile == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as breakdownCardRoot. The cast throws
      // ClassCastException if the root is not a MaterialCardView.
      return new LayoutBreakdownBinding((MaterialCardView) rootView, (MaterialCardView) rootView, tvTitle, ivInfo, llFullData, llData, tvLink, llNoData, ivStud, tvNoData, ivPreview, btnAddProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The card's texts (the data-binding variable of the layout). */
  public void setTranslation(@Nullable InsightsBreakdown translation) {
    // The value is stored before the null check. So setTranslation(null) clears getTranslation,
    // yet the link and button keep the texts they already show.
    mTranslation = translation;
    if (translation == null) return;
    tvLink.setText(translation.getEdit_home_profile());
    btnAddProfile.setText(translation.getAdd_home_profile());
  }

  @Nullable
  public InsightsBreakdown getTranslation() { return mTranslation; }

  /**
   * Writes straight to the view; no field keeps the title.
   */
  public void setTitle(@Nullable String title) { tvTitle.setText(title); }

  /**
   * Reads back from the view, so it returns whatever tvTitle shows, whether set here or elsewhere.
   * String.valueOf turns the CharSequence into a String.
   */
  @Nullable
  public String getTitle() { return String.valueOf(tvTitle.getText()); }

}
