package io.jalvolia.eliqmodels.similar_homes

/**
 * Why similar homes have no result: action.code names the reason, e.g. "sh_no_matching_group".
 */
data class ResultStatus(
    val action: Action?,
) {
    data class Action(
        val code: String?,
    )
}
