/*
 * Keeps an in-memory list of analytics events for a debug screen, held in a process-wide state
 * flow. storeEntry appends to the list, and observeEntries maps the whole list to DebugAction
 * items on the Default dispatcher.
 */
package io.jalvolia.debugtool.analytics

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

object AnalyticsEntriesHolder : DebugListHolder {
    private val entries: MutableStateFlow<List<Triple<Instant, String, String>>> =
        MutableStateFlow(emptyList())

    fun storeEntry(time: Instant, type: String, name: String) {
        // update retries its compare-and-set, so concurrent stores do not drop each other's
        // entries.
        entries.update { it + Triple(time, type, name) }
    }

    /**
     * Every change remaps the full list. Time gives the timestamp and short title, type gives the
     * description, and name gives the full title.
     */
    override fun observeEntries(): Flow<List<DebugAction>> =
        entries.map {
            it.map {
                DebugAction(
                    timestampMillis = it.first.toEpochMilli(),
                    shortTitle = format(it.first),
                    description = it.second,
                    fullTitle = it.third,
                    ""
                )
            }
        }.flowOn(Dispatchers.Default)



    /**
     * Shows only the time, in medium style, using the device's zone and locale.
     */
    private fun format(time: Instant): String =
        DateTimeFormatter.ofLocalizedTime(FormatStyle.MEDIUM)
            .format(time.atZone(ZoneId.systemDefault()))
}
