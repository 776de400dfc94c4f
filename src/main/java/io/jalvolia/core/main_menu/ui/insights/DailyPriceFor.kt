/*
 * Relays the daily price card flow for the location's id and date into the collector; emitAll
 * suspends until that flow completes.
 */
package io.jalvolia.core.main_menu.ui.insights

import io.jalvolia.eliqmodels.location.Location

import java.util.Date

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun UsageViewModel.dailyPriceFor(
    collector: FlowCollector<DailyPriceCardData?>,
    location: Location,
    date: Date
) {
    getDailyPriceCardDataUseCase(location.id, date).also {
        collector.emitAll(it)
    }
}
