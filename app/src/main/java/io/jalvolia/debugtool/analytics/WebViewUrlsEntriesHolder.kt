/*
 * Records web view page loads as time, title and URL triples and exposes them as DebugAction rows.
 * storeEntry appends to a state flow, and observeEntries maps each new snapshot on
 * Dispatchers.Default, using the stored instant for both timestampMillis and the displayed clock
 * time.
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

object WebViewUrlsEntriesHolder : DebugListHolder {

  private val entries = MutableStateFlow<List<Triple<Instant, String, String>>>(emptyList())

  fun storeEntry(
    time: Instant,
    title: String,
    url: String
  ) {
    entries.update { current ->
      current + (Triple(time, title, url))
    }
  }

  override fun observeEntries(): Flow<List<DebugAction>> {
    return entries
      .map { list ->
        list.map { (timestamp, shortTitle, payload) ->
          DebugAction(
            timestampMillis = timestamp.toEpochMilli(),
            shortTitle = format(timestamp),
            description = "",
            fullTitle = shortTitle,
            payload = payload
          )
        }
      }
      .flowOn(Dispatchers.Default)
  }

  /**
   * Gives only the localized medium time of day in the device's zone, with no date, so entries
   * from different days can read alike.
   */
  private fun format(instant: Instant): String = DateTimeFormatter.ofLocalizedTime(FormatStyle.MEDIUM)
    .format(instant.atZone(ZoneId.systemDefault()))
}
