package io.jalvolia.analytics.trackers

import android.app.Activity
import android.os.Bundle

/**
 * One analytics destination. AnalyticsRepositoryImpl calls each of its trackers in turn.
 */
interface AnalyticsTracker {
    fun setUserValues(userId: String, languageCode: String)
    fun clearUserValues()
    fun trackEvent(name: String, bundle: Bundle)
    fun setCurrentScreen(screen: Activity, screenName: String, screenClass: String?)
}
