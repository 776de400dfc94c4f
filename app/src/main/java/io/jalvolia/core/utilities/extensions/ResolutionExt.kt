package io.jalvolia.core.utilities.extensions

import io.jalvolia.eliqmodels.insights.Resolution

/**
 * The resolution the app shows data in: finer steps than half an hour are shown per half hour.
 */
fun Resolution.limitToSupportedOnes(): Resolution =
    if (order < Resolution.HALF_HOUR.order) Resolution.HALF_HOUR else this
