/*
 * Binds one inflated item_breakdown row, a LinearLayout with an icon, a category text, a percent
 * text and a progress bar, and adds getter and setter pairs for those four values. Setters write
 * straight to the views, and getters read back from the views, except for the icon, whose resource
 * id is kept in mIcon because it is not read back from the ImageView. Every inflate overload ends
 * in bind, which needs all four children.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Holds the views of item_breakdown: one category of the consumption breakdown.
 */
public final class ItemBreakdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The row's root under another name: bind passes rootView for both this field and rootView, so
   * both fields hold one view.
   */
  @NonNull
  public final LinearLayout itemBreakdownRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * Resource id last passed to setIcon; it is 0 until then, since Java zero-initialises int
   * fields.
   */
  private int mIcon;

  private ItemBreakdownBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemBreakdownRoot, @NonNull ImageView ivIcon, @NonNull TextView tvCategory, @NonNull TextView tvPercent, @NonNull ProgressBar pbProgress) {
    this.rootView = rootView;
    this.itemBreakdownRoot = itemBreakdownRoot;
    this.ivIcon = ivIcon;
    this.tvCategory = tvCategory;
    this.tvPercent = tvPercent;
    this.pbProgress = pbProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreakdownBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Passes true, so the row is added to parent, which must therefore be a real group.
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static ItemBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the row root itself is returned; addView performs the attach
    // afterwards when asked.
    View root = inflater.inflate(R.layout.item_breakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreakdownBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Only the four children are looked up; the root needs no lookup because it is the view passed
    // in.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      return new ItemBreakdownBinding((LinearLayout) rootView, (LinearLayout) rootView, ivIcon, tvCategory, tvPercent, pbProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public void setCategory(@Nullable String category) { tvCategory.setText(category); }

  /**
   * Converts the view's current CharSequence to a String, so styled text loses its spans and the
   * result reflects the view, not the last argument.
   */
  @Nullable
  public String getCategory() { return String.valueOf(tvCategory.getText()); }

  public void setIcon(int icon) { mIcon = icon; ivIcon.setImageResource(icon); }

  public int getIcon() { return mIcon; }

  /**
   * Passed straight to the ProgressBar, which clamps it to its own range, so getProgress can
   * differ from the value set: with a max of 100, setting 150 reads back as 100.
   */
  public void setProgress(int progress) { pbProgress.setProgress(progress); }

  public int getProgress() { return pbProgress.getProgress(); }

  public void setPercent(@Nullable String percent) { tvPercent.setText(percent); }

  /**
   * Like getCategory, this reads the displayed text back as a plain String.
   */
  @Nullable
  public String getPercent() { return String.valueOf(tvPercent.getText()); }

}
