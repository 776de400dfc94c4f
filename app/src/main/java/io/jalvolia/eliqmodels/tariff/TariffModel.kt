package io.jalvolia.eliqmodels.tariff

/**
 * An agreement of a billing account; its id fetches the agreement's PDF.
 */
data class TariffModel(
    val id: String,
)
