package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase

import io.jalvolia.eliqmodels.meters.PostRegister

/**
 * The name of a meter register (e.g. "day", "night") from the submit-meter-read texts, or the
 * register type itself when there is no such text.
 */
fun Map<String, String>.getTypeTranslation(type: String): String = this["${type}_register_read"] ?: type

/** The register's name, as [getTypeTranslation] gives it. */
fun PostRegister.getTitle(translation: Map<String, String>): String = translation.getTypeTranslation(type)
