/*
 * Hands each event name and screen name to the storeEntry callback, stamped with the current
 * Instant and tagged "Event" or "Screen". User values and event parameters are ignored.
 */
package io.jalvolia.analytics.trackers

import android.app.Activity
import android.os.Bundle
import java.time.Instant

class DebugTracker(
    val storeEntry: (Instant, String, String) -> Unit
) : AnalyticsTracker {
    override fun setUserValues(userId: String, languageCode: String) = Unit

    override fun clearUserValues() = Unit

    override fun trackEvent(eventName: String, bundle: Bundle) = storeEntry(Instant.now(), "Event", eventName)

    override fun setCurrentScreen(screen: Activity, screenName: String, screenClass: String?) =
        storeEntry(Instant.now(), "Screen", screenName)
}
