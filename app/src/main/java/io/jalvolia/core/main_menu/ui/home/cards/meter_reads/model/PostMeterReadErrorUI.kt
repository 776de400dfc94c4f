package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model

/**
 * One warning or error the backend gave about a submitted meter read: its code, the register it
 * concerns ([type], if any), the value entered, and how severe it is.
 */
data class PostMeterReadErrorUI(
    val code: String,
    val type: String?,
    val input: String?,
    val severity: MeterErrorSeverity,
)
