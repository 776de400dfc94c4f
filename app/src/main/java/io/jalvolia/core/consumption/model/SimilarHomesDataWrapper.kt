package io.jalvolia.core.consumption.model

import io.jalvolia.core.database.similarhomes.SimilarHomes

/** The stored similar-homes values, with the reason the backend gave when it had none. */
data class SimilarHomesDataWrapper(
    val error: SimilarHomesErrorStatus,
    val data: List<SimilarHomes>,
)
