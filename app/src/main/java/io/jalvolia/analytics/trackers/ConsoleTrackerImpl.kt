/*
 * Logs each analytics call to Timber under the tag passed to the constructor and sends it nowhere
 * else. No state is kept between calls, so the methods can run in any order.
 */
package io.jalvolia.analytics.trackers

import android.app.Activity
import android.os.Bundle
import timber.log.Timber

class ConsoleTrackerImpl(
    val tag: String
) : AnalyticsTracker {

    override fun setUserValues(userId: String, languageCode: String) {
        val data = mapOf("userId" to userId, "languageCode" to languageCode)
        Timber.tag(tag).d("setUserValues: $data")
    }

    override fun clearUserValues() {
        Timber.tag(tag).d("Clear user values")
    }

    override fun trackEvent(eventName: String, bundle: Bundle) {
        Timber.tag(tag).d("$eventName: $bundle")
    }

    override fun setCurrentScreen(screen: Activity, screenName: String, screenClass: String?) {
        // screenClass may be null, and it then appears as null in the logged map.
        val data = mapOf(
            "activity" to screen.javaClass.simpleName,
            "screenName" to screenName,
            "screenClass" to screenClass
        )
        Timber.tag(tag).d("setCurrentScreen: $data")
    }

}
