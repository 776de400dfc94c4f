package io.jalvolia.appstructure.domain.model

import java.io.Serializable
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * A configured web page. Serializable, so it travels in fragment arguments.
 */
sealed class WebUrl : Serializable {

    /** A plain URL; the web view adds the SSO ticket and location as query parameters. */
    data class Parsed(private val url: String) : WebUrl() {
        val value: HttpUrl
            get() = url.toHttpUrl()
    }

    /** A URL written with the placeholders {SSO-TICKET} and {LOCATION-ID}, filled in as text. */
    data class Raw(val value: String) : WebUrl()

    /** A backend endpoint that answers with the URL to open. */
    data class Indirect(val endpoint: String) : WebUrl()
}
