package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model

import io.jalvolia.eliqmodels.meters.MeterHistory
import io.jalvolia.core.utilities.EliqDateTimeFormatter

/** The read history of a meter as the history screen shows it, or why it could not be had. */
sealed class MeterHistoryUI {
    data class Success(val reads: List<MeterHistoryData>) : MeterHistoryUI()
    data class Error(val message: String) : MeterHistoryUI()
}

/** One read: its date, its source (or the backend's key for a source the app doesn't know) and a value per register. */
data class MeterHistoryData(
    val date: String,
    val source: MeterSource?,
    val invalidSourceKey: String?,
    val meterValues: List<MeterValues>,
)

/** A register's value in a read, its status, and the register's icon where it has one. */
data class MeterValues(
    val value: Double,
    val status: MeterStatus,
    val icon: Int?,
)

fun MeterHistory.toUI() = MeterHistoryData(
    date = EliqDateTimeFormatter.getFormattedDate(date),
    source = source?.let(MeterSource::fromRemote),
    invalidSourceKey = source,
    meterValues = registers.map { MeterValues(it.value, MeterStatus.fromRemote(it.status), null) },
)
