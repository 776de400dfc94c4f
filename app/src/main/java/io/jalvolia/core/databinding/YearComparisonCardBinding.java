/*
 * Binds the comparison card: its title, a no-data label, a data section with a comparison graph,
 * and the previous-month and previous-year usage rows. Three inflate overloads build the
 * MaterialCardView root, with or without a parent and attachment, and all end in bind. bind finds
 * each child in a fixed order, wraps the graph's view in its own ComparisonGraphBinding, and
 * throws naming the first missing id. The root itself is exposed twice, through getRoot and as
 * cardView.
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
import com.google.android.material.card.MaterialCardView;
import io.jalvolia.core.R;

/**
 * Holds the views of year_comparison_card: the comparison with the previous periods.
 */
public final class YearComparisonCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView: bind passes the root for both, so no lookup happens for this field.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView tvTitleCard;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final LinearLayout dataLayout;

  /**
   * Nested binding for the included graph, built from the view found under R.id.graph.
   */
  @NonNull
  public final ComparisonGraphBinding graph;

  @NonNull
  public final TextView tvUsagePreviousMonth;

  @NonNull
  public final LinearLayout llUsagePreviousYear;

  @NonNull
  public final TextView tvUsagePreviousYear;


  private YearComparisonCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView, @NonNull TextView tvTitleCard, @NonNull TextView tvNoData, @NonNull LinearLayout dataLayout, @NonNull ComparisonGraphBinding graph, @NonNull TextView tvUsagePreviousMonth, @NonNull LinearLayout llUsagePreviousYear, @NonNull TextView tvUsagePreviousYear) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvTitleCard = tvTitleCard;
    this.tvNoData = tvNoData;
    this.dataLayout = dataLayout;
    this.graph = graph;
    this.tvUsagePreviousMonth = tvUsagePreviousMonth;
    this.llUsagePreviousYear = llUsagePreviousYear;
    this.tvUsagePreviousYear = tvUsagePreviousYear;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static YearComparisonCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearComparisonCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Attaches to parent at once, so parent must be non-null here.
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static YearComparisonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the attachToParent flag alone decides the addView below.
    View root = inflater.inflate(R.layout.year_comparison_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearComparisonCardBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Each break leaves with id set to the failed lookup. For example, id is R.id.dataLayout when
    // tvTitleCard and tvNoData are found but the data layout is not.
    missingId: {
      id = R.id.tvTitleCard;
      TextView tvTitleCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCard == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.graph;
      // Looked up as a plain View because it is the root of an included layout, which is handed to
      // ComparisonGraphBinding below.
      View graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }
      // Built before the remaining lookups, so the graph is bound even when a later id then turns
      // out to be missing and the block is left.
      ComparisonGraphBinding graph = ComparisonGraphBinding.bind(graphView);

      id = R.id.tvUsagePreviousMonth;
      TextView tvUsagePreviousMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvUsagePreviousMonth == null) {
        break missingId;
      }

      id = R.id.llUsagePreviousYear;
      LinearLayout llUsagePreviousYear = ViewBindings.findChildViewById(rootView, id);
      if (llUsagePreviousYear == null) {
        break missingId;
      }

      id = R.id.tvUsagePreviousYear;
      TextView tvUsagePreviousYear = ViewBindings.findChildViewById(rootView, id);
      if (tvUsagePreviousYear == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root field and once for cardView; a root that is not
      // a MaterialCardView throws ClassCastException.
      return new YearComparisonCardBinding((MaterialCardView) rootView, (MaterialCardView) rootView, tvTitleCard, tvNoData, dataLayout, graph, tvUsagePreviousMonth, llUsagePreviousYear, tvUsagePreviousYear);
    }
    // Reached only through a break; the name of the id that was not found goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
