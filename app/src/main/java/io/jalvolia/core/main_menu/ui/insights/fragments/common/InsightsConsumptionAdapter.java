/*
 * Keeps the latest data of each insights card and tells the RecyclerView which row to redraw when
 * that data changes. Each setter stores its value and notifies the position of its card, and
 * subclasses read the getters when they bind. Every field starts with an empty or no-data value,
 * so rows can bind before any data has arrived.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.common;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.jalvolia.appstructure.domain.model.InsightsCard;
import io.jalvolia.core.consumption.domain.usecase.BreakdownResponseDto;
import io.jalvolia.core.consumption.model.SimilarHomesErrorStatus;
import io.jalvolia.core.main_menu.ui.home.cards.price.DailyEnergyPriceDataLimit;
import io.jalvolia.core.main_menu.ui.insights.BreakdownResult;
import io.jalvolia.core.main_menu.ui.insights.ComparisonDataWrapper;
import io.jalvolia.core.main_menu.ui.insights.GridDataWrapper;
import io.jalvolia.core.main_menu.ui.insights.fragments.daily.cards.price.DailyPriceDataWrapper;
import io.jalvolia.eliqmodels.breakdown.BreakdownError;
import io.jalvolia.eliqmodels.breakdown.BreakdownErrorCode;
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit;
import io.jalvolia.network.service.remote.bill_breakdown.BillBreakdown;

import java.util.Collections;
import java.util.List;

/**
 * The cards under an insights chart, one row per configured card in its order; the view type of a
 * row is its card's number (2 comparison, 3 similar homes, 4 grid, 5 breakdown, 6 price, 7 bill
 * breakdown). The period adapters create and bind the holders; each card's latest data is kept here.
 */
public abstract class InsightsConsumptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<InsightsCard> cardOrder;
    /**
     * Similar homes starts with the same NoData instance as comparison; the two setters then
     * replace them separately.
     */
    private ComparisonDataWrapper comparisonData = new ComparisonDataWrapper.NoData(ConsumptionUnit.ENERGY, false, null, SimilarHomesErrorStatus.NO_ERROR);
    private ComparisonDataWrapper comparisonSimilarHomesData = comparisonData;
    /**
     * An invalid grid starts the grid card hidden, since GridUsageViewHolder hides invalid data.
     */
    private GridDataWrapper gridData = GridDataWrapper.Companion.invalid(ConsumptionUnit.ENERGY);
    /**
     * Until a breakdown arrives, it reads as an Error carrying the code NO_ERROR.
     */
    private BreakdownResult<BreakdownResponseDto> breakdown = new BreakdownResult.Error(new BreakdownError(BreakdownErrorCode.NO_ERROR, ""));
    private List<BillBreakdown> billBreakdown = Collections.emptyList();
    private DailyPriceDataWrapper dailyPrice = new DailyPriceDataWrapper(null, null, null, DailyEnergyPriceDataLimit.NONE, false);

    /**
     * Row count and positions follow this list as given, in its order.
     */
    protected InsightsConsumptionAdapter(List<InsightsCard> cardOrder) {
        this.cardOrder = cardOrder;
    }

    @Override
    public int getItemCount() {
        // An empty card list shows no rows.
        return cardOrder.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any card not listed below maps to view type 0.
        switch (cardOrder.get(position)) {
            case COMPARISON: return 2;
            case SIMILAR_HOMES: return 3;
            case GRID: return 4;
            case BREAKDOWN: return 5;
            case ELECTRICITY_PRICE_CARD: return 6;
            case BILL_BREAKDOWN: return 7;
            default: return 0;
        }
    }

    private void cardChanged(InsightsCard card) {
        // indexOf finds the first row of the card. For a card that is not in the order, the data
        // is stored but no row is notified.
        int position = cardOrder.indexOf(card);
        if (position >= 0) notifyItemChanged(position);
    }

    public ComparisonDataWrapper getComparisonData() { return comparisonData; }

    public void setComparisonData(@NonNull ComparisonDataWrapper data) { comparisonData = data; cardChanged(InsightsCard.COMPARISON); }

    public ComparisonDataWrapper getComparisonSimilarHomesData() { return comparisonSimilarHomesData; }

    public void setComparisonSimilarHomesData(@NonNull ComparisonDataWrapper data) { comparisonSimilarHomesData = data; cardChanged(InsightsCard.SIMILAR_HOMES); }

    public GridDataWrapper getGridData() { return gridData; }

    public void setGridData(@NonNull GridDataWrapper data) { gridData = data; cardChanged(InsightsCard.GRID); }

    public BreakdownResult<BreakdownResponseDto> getBreakdown() { return breakdown; }

    public void setBreakdown(@NonNull BreakdownResult<BreakdownResponseDto> data) { breakdown = data; cardChanged(InsightsCard.BREAKDOWN); }

    public List<BillBreakdown> getBillBreakdown() { return billBreakdown; }

    public void setBillBreakdown(@NonNull List<BillBreakdown> data) { billBreakdown = data; cardChanged(InsightsCard.BILL_BREAKDOWN); }

    public DailyPriceDataWrapper getDailyPrice() { return dailyPrice; }

    public void setDailyPrice(@NonNull DailyPriceDataWrapper data) { dailyPrice = data; cardChanged(InsightsCard.ELECTRICITY_PRICE_CARD); }
}
