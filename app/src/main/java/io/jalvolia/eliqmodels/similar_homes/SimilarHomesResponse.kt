package io.jalvolia.eliqmodels.similar_homes

/**
 * The consumption of similar homes, one value per resolution step from the requested start, or
 * the reason there is none.
 */
data class SimilarHomesResponse(
    val result: Result?,
    val result_status: ResultStatus?,
) {
    data class Result(
        val consumption: List<Double?>?,
    )
}
