package io.jalvolia.core.consumption.model

/** Why there is no similar-homes comparison, as the backend reports it; NO_ERROR when there is. */
enum class SimilarHomesErrorStatus {
    NO_ERROR,
    NO_MATCHING_GROUP,
    HOME_PROFILE_INSUFFICIENT,
    NOT_ENOUGH_CONTRIBUTORS,
}
