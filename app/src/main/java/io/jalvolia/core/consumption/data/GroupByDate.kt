package io.jalvolia.core.consumption.data

import io.jalvolia.core.utilities.extensions.plusIndex
import io.jalvolia.eliqmodels.insights.Resolution
import java.time.LocalDateTime

/** The values of a series from [from], each dated one [resolution] step after the one before. */
fun List<Double?>.groupByDate(resolution: Resolution, from: LocalDateTime): Map<LocalDateTime, Double?> =
    mapIndexed { index, value -> from.plusIndex(resolution, index) to value }.toMap()
