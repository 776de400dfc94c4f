/*
 * Binds the comparison_graph layout, a LinearLayout holding text and bar views for several
 * periods, to typed fields. Both shorter inflate overloads lead into the three-argument inflate,
 * which inflates and hands the root to bind; bind can also be called on a view inflated elsewhere.
 * bind looks up the twelve views one by one and either returns a binding or throws. The
 * constructor is private and only bind calls it, with checked views, so a returned instance never
 * has a null field.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Holds the views of comparison_graph: the bars of a comparison card, one per period.
 */
public final class ComparisonGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCurrentTitle;

  @NonNull
  public final TextView tvCurrentYearValue;

  @NonNull
  public final LinearLayout llCurrentBars;

  @NonNull
  public final View barCurrent;

  @NonNull
  public final View barCurrentForecast;

  @NonNull
  public final TextView tvPreviousMonthTitle;

  @NonNull
  public final TextView tvPreviousMonthValue;

  @NonNull
  public final View barPrevious;

  @NonNull
  public final LinearLayout llPreviousYear;

  @NonNull
  public final TextView tvPreviousYearTitle;

  @NonNull
  public final TextView tvPreviousYearValue;

  @NonNull
  public final View barPreviousYear;


  private ComparisonGraphBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCurrentTitle, @NonNull TextView tvCurrentYearValue, @NonNull LinearLayout llCurrentBars, @NonNull View barCurrent, @NonNull View barCurrentForecast, @NonNull TextView tvPreviousMonthTitle, @NonNull TextView tvPreviousMonthValue, @NonNull View barPrevious, @NonNull LinearLayout llPreviousYear, @NonNull TextView tvPreviousYearTitle, @NonNull TextView tvPreviousYearValue, @NonNull View barPreviousYear) {
    this.rootView = rootView;
    this.tvCurrentTitle = tvCurrentTitle;
    this.tvCurrentYearValue = tvCurrentYearValue;
    this.llCurrentBars = llCurrentBars;
    this.barCurrent = barCurrent;
    this.barCurrentForecast = barCurrentForecast;
    this.tvPreviousMonthTitle = tvPreviousMonthTitle;
    this.tvPreviousMonthValue = tvPreviousMonthValue;
    this.barPrevious = barPrevious;
    this.llPreviousYear = llPreviousYear;
    this.tvPreviousYearTitle = tvPreviousYearTitle;
    this.tvPreviousYearValue = tvPreviousYearValue;
    this.barPreviousYear = barPreviousYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparisonGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back without layout params from a container
    // and the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComparisonGraphBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Attaches the root to parent at once, so parent must not be null.
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static ComparisonGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds layout params for the parent's type but
    // returns the inflated root itself. With true, inflate would return the parent and bind would
    // get the parent instead of the layout's root.
    View root = inflater.inflate(R.layout.comparison_graph, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComparisonGraphBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, skipping the
    // return, and id still holds the id that failed. For example, if tvCurrentTitle is found but
    // tvCurrentYearValue is not, id is R.id.tvCurrentYearValue at the break and that name goes
    // into the message. Checks run in this order, so when several views are missing only the first
    // one checked is reported.
    missingId: {
      id = R.id.tvCurrentTitle;
      TextView tvCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentYearValue;
      TextView tvCurrentYearValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentYearValue == null) {
        break missingId;
      }

      id = R.id.llCurrentBars;
      LinearLayout llCurrentBars = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentBars == null) {
        break missingId;
      }

      id = R.id.barCurrent;
      View barCurrent = ViewBindings.findChildViewById(rootView, id);
      if (barCurrent == null) {
        break missingId;
      }

      id = R.id.barCurrentForecast;
      View barCurrentForecast = ViewBindings.findChildViewById(rootView, id);
      if (barCurrentForecast == null) {
        break missingId;
      }

      id = R.id.tvPreviousMonthTitle;
      TextView tvPreviousMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousMonthTitle == null) {
        break missingId;
      }

      id = R.id.tvPreviousMonthValue;
      TextView tvPreviousMonthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousMonthValue == null) {
        break missingId;
      }

      id = R.id.barPrevious;
      View barPrevious = ViewBindings.findChildViewById(rootView, id);
      if (barPrevious == null) {
        break missingId;
      }

      id = R.id.llPreviousYear;
      LinearLayout llPreviousYear = ViewBindings.findChildViewById(rootView, id);
      if (llPreviousYear == null) {
        break missingId;
      }

      id = R.id.tvPreviousYearTitle;
      TextView tvPreviousYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousYearTitle == null) {
        break missingId;
      }

      id = R.id.tvPreviousYearValue;
      TextView tvPreviousYearValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousYearValue == null) {
        break missingId;
      }

      id = R.id.barPreviousYear;
      View barPreviousYear = ViewBindings.findChildViewById(rootView, id);
      if (barPreviousYear == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ComparisonGraphBinding((LinearLayout) rootView, tvCurrentTitle, tvCurrentYearValue, llCurrentBars, barCurrent, barCurrentForecast, tvPreviousMonthTitle, tvPreviousMonthValue, barPrevious, llPreviousYear, tvPreviousYearTitle, tvPreviousYearValue, barPreviousYear);
    }
    // getResourceName turns the numeric id into a readable name in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers get either a complete
    // binding or an exception naming the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
