/*
 * Binds the comparison_similr_homes layout, whose root is a MaterialCardView holding a
 * ComposeView, to typed fields. Every inflate overload ends in bind, which checks for the
 * ComposeView and throws if it is absent.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import io.jalvolia.core.R;

/**
 * Holds the views of comparison_similr_homes: the comparison with similar homes.
 */
public final class ComparisonSimilrHomesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both, so changes made
   * through cardView act on the root card.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ComposeView similarHomesCompose;


  private ComparisonSimilrHomesBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView, @NonNull ComposeView similarHomesCompose) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.similarHomesCompose = similarHomesCompose;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparisonSimilrHomesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComparisonSimilrHomesBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static ComparisonSimilrHomesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.comparison_similr_homes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComparisonSimilrHomesBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // With one view to check, a failed lookup breaks straight to the throw with id still
    // R.id.similarHomesCompose.
    missingId: {
      id = R.id.similarHomesCompose;
      ComposeView similarHomesCompose = ViewBindings.findChildViewById(rootView, id);
      if (similarHomesCompose == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView twice, once for each field, so a layout root of any
      // other type throws ClassCastException here.
      return new ComparisonSimilrHomesBinding((MaterialCardView) rootView, (MaterialCardView) rootView, similarHomesCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
