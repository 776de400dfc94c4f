package io.jalvolia.eliqmodels.tariff

/**
 * An agreement of a billing account: its id fetches the agreement's PDF; the product it is for and
 * the dates it runs between.
 */
data class TariffModel(
    val id: String,
    val product_name: String? = null,
    val start_date: String? = null,
    val end_date: String? = null,
)
