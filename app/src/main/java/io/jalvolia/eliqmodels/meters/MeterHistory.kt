package io.jalvolia.eliqmodels.meters

/** One read of a meter: its date, its source (e.g. "USER", "SMR") and each register's value and status. */
data class MeterHistory(
    val date: String,
    val source: String? = null,
    val registers: List<MeterHistoryRegister> = emptyList(),
)

/** A register's value in a read, and the read's status (e.g. "ACCEPTED", "PENDING"). */
data class MeterHistoryRegister(
    val type: String,
    val value: Double,
    val status: String,
)
