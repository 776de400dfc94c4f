/*
 * Fills the balance-updated translation with a timestamp formatted for the default locale.
 */
package io.jalvolia.core.utilities

import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.eliqmodels.translation.replacePlaceholder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

fun Translation.formatBalanceUpdatedAt(updated: LocalDateTime): String {
    // SHORT style gives a short date and time in the default locale.
    val formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)
    val formattedUpdated = formatter.format(updated)
    return this.balance.updated.replacePlaceholder("date", formattedUpdated)
}
