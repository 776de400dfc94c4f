package io.jalvolia.core.top_up.data

import io.jalvolia.utils.MeterPan

/**
 * Pairs a meter PAN with a barcode string.
 */
data class TopUpBarcode(
    val meter: MeterPan,
    val barcode: String
)
