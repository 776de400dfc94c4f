/*
 * Builds one ChartUsageDataWrapper from a seven-value tuple and emits it once. The tuple holds the
 * loading flag, the comparing flag, the main and comparison location data, the raw usage, the
 * filter and the prices. The graph is read from filterGraph at emission time, and noDataReason
 * derives the status.
 */
package io.jalvolia.core.main_menu.ui.insights

import com.zhuinden.tupleskt.Tuple7

import io.jalvolia.appstructure.domain.model.SelectableGraph
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit

import kotlinx.coroutines.flow.FlowCollector

private suspend fun UsageViewModel.emitChartData(
    collector: FlowCollector<ChartUsageDataWrapper>,
    tuple: Tuple7<Boolean, Boolean, LocationDataWrapper, LocationDataWrapper?, List<Usage>, FilterData?, List<Double>?>
) {
    val (isLoading: Boolean, isComparing: Boolean, data: LocationDataWrapper, cmpData: LocationDataWrapper?, raw: List<Usage>, filter: FilterData?, prices: List<Double>?) = tuple

    val unit: ConsumptionUnit = data.unit
    val fuelType: FuelType = data.fuel
    val graph: SelectableGraph = filterGraph.value
    val consumptionData = data.data.orEmpty()
    // The comparison series is dropped whenever comparing is off, even when cmpData has data.
    val comparingData = (if (isComparing) cmpData?.data else null).orEmpty()
    val status = noDataReason(
        usageDate,
        isLoading,
        isComparing,
        data,
        cmpData,
        raw,
        filter
    )

    // Filter values reach the chart only when filterOn is true, yet isFilterEnable below may still
    // be true.
    val filterData: List<Double> = when {
        filter?.filterOn == true -> filter.data
        else -> emptyList()
    }

    // The filter can be enabled only if it carries at least one non-zero value
    val isFilterEnable: Boolean = filter?.data?.any { it != 0.0 } == true
    val pricesData: List<Double> = prices.orEmpty()

    val wrapper = ChartUsageDataWrapper(
        unit,
        fuelType,
        graph,
        consumptionData,
        comparingData,
        raw,
        filterData,
        pricesData,
        status,
        isLoading,
        isFilterEnable
    )

    collector.emit(wrapper)
}
