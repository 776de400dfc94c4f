package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * A request that got a non-successful response. AnalyticsRepositoryImpl also reports it to
 * Crashlytics.
 */
class EliqFailedRequest(
    val code: Int,
    val message: String,
    val scheme: String,
    val host: String,
    val path: String,
    val query: String?
) : AnalyticsEvent(name = "eliq_failed_request", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "code" to code,
        "message" to message,
        "scheme" to scheme,
        "host" to host,
        "path" to path,
        "query" to query
    )
}
