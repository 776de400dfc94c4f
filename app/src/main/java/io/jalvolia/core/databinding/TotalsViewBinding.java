/*
 * Binds totals_view, a merge layout whose children go straight into a caller's parent, so that
 * parent becomes the binding's root. inflate adds the views to parent and runs bind on it. bind
 * finds two title/value pairs, an info image and an estimate text, and throws with the name of the
 * first missing id. getRoot therefore returns a container this binding did not create.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Holds the views of totals_view: the totals of the period: consumption and production, or import and export.
 */
public final class TotalsViewBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, since the root is whatever container the merged
   * views were placed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleConsumption;

  @NonNull
  public final TextView valueConsumption;

  @NonNull
  public final TextView titleProduction;

  @NonNull
  public final TextView valueProduction;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final TextView estimatedInfo;

  private TotalsViewBinding(@NonNull View rootView, @NonNull TextView titleConsumption, @NonNull TextView valueConsumption, @NonNull TextView titleProduction, @NonNull TextView valueProduction, @NonNull ImageView imgInfo, @NonNull TextView estimatedInfo) {
    this.rootView = rootView;
    this.titleConsumption = titleConsumption;
    this.valueConsumption = valueConsumption;
    this.titleProduction = titleProduction;
    this.valueProduction = valueProduction;
    this.imgInfo = imgInfo;
    this.estimatedInfo = estimatedInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** A merge layout: its views join [parent], which is the binding's root. */
  @NonNull
  public static TotalsViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly because a merge layout cannot be inflated without a parent to receive its
    // children. For the same reason there is no parentless inflate overload.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the merged children directly to parent. Its return value
    // is parent itself, so it is not kept.
    inflater.inflate(R.layout.totals_view, parent);
    // The lookups search all of parent, not only the views just added.
    return bind(parent);
  }

  @NonNull
  public static TotalsViewBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.titleConsumption;
      TextView titleConsumption = ViewBindings.findChildViewById(rootView, id);
      if (titleConsumption == null) {
        break missingId;
      }

      id = R.id.valueConsumption;
      TextView valueConsumption = ViewBindings.findChildViewById(rootView, id);
      if (valueConsumption == null) {
        break missingId;
      }

      id = R.id.titleProduction;
      TextView titleProduction = ViewBindings.findChildViewById(rootView, id);
      if (titleProduction == null) {
        break missingId;
      }

      id = R.id.valueProduction;
      TextView valueProduction = ViewBindings.findChildViewById(rootView, id);
      if (valueProduction == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.estimatedInfo;
      TextView estimatedInfo = ViewBindings.findChildViewById(rootView, id);
      if (estimatedInfo == null) {
        break missingId;
      }

      // No cast here: the root is passed on as a plain View.
      return new TotalsViewBinding(rootView, titleConsumption, valueConsumption, titleProduction, valueProduction, imgInfo, estimatedInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
