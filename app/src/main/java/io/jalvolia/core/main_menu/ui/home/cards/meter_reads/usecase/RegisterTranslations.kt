package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase

/**
 * The name of a meter register (e.g. "day", "night") from the submit-meter-read texts, or the
 * register type itself when there is no such text.
 */
fun Map<String, String>.getTypeTranslation(type: String): String = this["${type}_register_read"] ?: type
