package io.jalvolia.eliqmodels.home_profile

/**
 * The addresses of a location's home image: the original, and the house picture used for the
 * account.
 */
data class ImageResponse(
    val house: String,
    val original: String,
)
