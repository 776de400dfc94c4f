package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model

import io.jalvolia.eliqmodels.meters.SubmittableMeters
import io.jalvolia.eliqmodels.meters.SubmittableRegister
import java.time.LocalDate
import java.time.LocalDateTime

/** What the submit screen shows of a meter: the dates a read may be given for, the supply's dates and the registers. */
data class SubmitReadUI(
    val availableSubmitDates: List<LocalDate>?,
    val supply_start_date: String?,
    val supply_end_date: String?,
    val registers: List<RegisterUI>,
)

/** A register to read: its type, how many digits its dial has, and its last read. */
data class RegisterUI(
    val type: String,
    val digits: Int,
    val lastRead: Double?,
    val lastReadDate: String?,
    val alreadySubmitted: Boolean,
)

fun SubmittableMeters.toUI() = SubmitReadUI(
    availableSubmitDates = available_submit_dates?.map { LocalDateTime.parse(it).toLocalDate() },
    supply_start_date = supply_start_date,
    supply_end_date = supply_end_date,
    registers = registers.map(SubmittableRegister::toUI),
)

fun SubmittableRegister.toUI() = RegisterUI(type, digits, last_read, last_read_date, already_submitted)
