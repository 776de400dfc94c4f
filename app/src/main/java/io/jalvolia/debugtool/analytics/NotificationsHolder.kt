/*
 * Keeps an in-memory log of id/body pairs and turns it into DebugAction rows for a debug list.
 * storeEntry appends to a state flow, and observeEntries re-maps the whole list on
 * Dispatchers.Default each time it changes, so every collector gets the full history.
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

object NotificationsHolder : DebugListHolder {
  private val entries = MutableStateFlow<List<Pair<String, String>>>(emptyList())

  fun storeEntry(
    id: String,
    body: String
  ) {
    // update reruns its lambda until the swap succeeds, so concurrent calls don't lose entries; a
    // repeated id is kept as a separate row.
    entries.update { current -> current + (id to body) }
  }

  override fun observeEntries(): Flow<List<DebugAction>> =
    entries
      .map { list ->
        list.map { (tag, payload) ->
          // Entries carry no time of their own; each is stamped when the list is mapped.
          val instant = Instant.now()
          DebugAction(
            timestampMillis = instant.toEpochMilli(),
            shortTitle = format(instant),
            description = "",
            fullTitle = "Id: $tag",
            payload = payload
          )
        }
      }
      .flowOn(Dispatchers.Default)

  private fun format(instant: Instant): String = DateTimeFormatter.ofLocalizedTime(FormatStyle.MEDIUM)
    .format(instant.atZone(ZoneId.systemDefault()))

}
