package io.jalvolia.eliqmodels.meters

/**
 * What can be submitted for one meter: the dates a read may be given for, the supply's start and
 * end, and its registers.
 */
data class SubmittableMeters(
    val available_submit_dates: List<String>? = null,
    val supply_start_date: String? = null,
    val supply_end_date: String? = null,
    val registers: List<SubmittableRegister> = emptyList(),
)

/** A register of a meter: its type ("day", "night", "standard"), its digits and its last read. */
data class SubmittableRegister(
    val type: String,
    val digits: Int,
    val last_read: Double? = null,
    val last_read_date: String? = null,
    val already_submitted: Boolean = false,
)
