/*
 * Binds one consumption page: inflate creates it, and bind resolves two included cards and a list
 * under the scrolling root. Each card is passed to its own binding class, whose bind runs its own
 * lookups and can throw for its own ids. The returned object holds both nested bindings and the
 * list, or bind throws with the name of the first absent id.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Holds the views of fragment_insights_consumption: one period's page: its chart and the cards under it.
 */
public final class FragmentInsightsConsumptionBinding implements ViewBinding {
  /**
   * A NestedScrollView root; bind casts the given view to it only after every lookup has
   * succeeded.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final UsageCardBinding usageCard;

  /**
   * The field name says card, but its type is DailyUsageViewBinding, so the card's inner views are
   * reached through that binding.
   */
  @NonNull
  public final DailyUsageViewBinding dailyUsageCard;

  /**
   * rvCommonInsights is a RecyclerView held inside the scrolling root; this binding sets no
   * adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvCommonInsights;


  private FragmentInsightsConsumptionBinding(@NonNull NestedScrollView rootView, @NonNull UsageCardBinding usageCard, @NonNull DailyUsageViewBinding dailyUsageCard, @NonNull RecyclerView rvCommonInsights) {
    this.rootView = rootView;
    this.usageCard = usageCard;
    this.dailyUsageCard = dailyUsageCard;
    this.rvCommonInsights = rvCommonInsights;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsightsConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsightsConsumptionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This overload attaches unconditionally, so parent must not be null.
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static FragmentInsightsConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the parent only supplies layout parameters; attaching happens through
    // addView when requested.
    View root = inflater.inflate(R.layout.fragment_insights_consumption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsightsConsumptionBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.usageCard;
      View usageCardView = ViewBindings.findChildViewById(rootView, id);
      if (usageCardView == null) {
        break missingId;
      }
      // Each nested bind runs before the next lookup, so lookups end at the first failure, whether
      // it is here or inside a card.
      UsageCardBinding usageCard = UsageCardBinding.bind(usageCardView);

      id = R.id.dailyUsageCard;
      View dailyUsageCardView = ViewBindings.findChildViewById(rootView, id);
      if (dailyUsageCardView == null) {
        break missingId;
      }
      DailyUsageViewBinding dailyUsageCard = DailyUsageViewBinding.bind(dailyUsageCardView);

      id = R.id.rvCommonInsights;
      RecyclerView rvCommonInsights = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonInsights == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameters; the two nested bindings have
      // different types, so a swap would not compile.
      return new FragmentInsightsConsumptionBinding((NestedScrollView) rootView, usageCard, dailyUsageCard, rvCommonInsights);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
