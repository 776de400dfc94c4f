package io.jalvolia.eliqmodels.web

/**
 * An address the service hands out for a web page.
 */
data class WebLink(
    val url: String,
)
