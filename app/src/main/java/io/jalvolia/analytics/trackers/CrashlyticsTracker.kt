package io.jalvolia.analytics.trackers

/**
 * Records non-fatal exceptions and the keys that go with them.
 */
interface CrashlyticsTracker {
    fun trackException(e: Exception)
    fun setBuildInfo(buildId: String, flavor: String)
    fun setUserValues(userId: String, languageCode: String)
    fun clearUserValues()
}
