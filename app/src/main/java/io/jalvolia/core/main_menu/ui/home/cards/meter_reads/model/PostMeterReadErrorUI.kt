package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model

/**
 * One warning or error the backend gave about a submitted meter read: its code, the register it
 * concerns ([type], if any), the value entered, how severe it is, and the backend's description.
 */
data class PostMeterReadErrorUI(
    val code: String,
    val type: String?,
    val input: String?,
    val severity: MeterErrorSeverity,
    val description: String = "",
)
