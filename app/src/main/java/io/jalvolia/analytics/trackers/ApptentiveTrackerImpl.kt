/*
 * Forwards analytics calls to Apptentive. User values become custom person data, and screens and
 * events become engagements. Order matters: setCurrentScreen stores the application context, and
 * trackEvent drops every event while that context is still null.
 */
package io.jalvolia.analytics.trackers

import android.app.Activity
import android.content.Context
import android.os.Bundle
import apptentive.com.android.feedback.Apptentive

/**
 * An Apptentive wrapper class that implements [AnalyticsTracker].
 */
class ApptentiveTrackerImpl : AnalyticsTracker {

    /**
     * Set only by setCurrentScreen and never reset here, so it acts purely as the flag that a
     * screen has been shown.
     */
    private var currentContext: Context? = null

    override fun setUserValues(userId: String, languageCode: String) {
        Apptentive.addCustomPersonData("user_id", userId)
        Apptentive.addCustomPersonData("language_code", languageCode)
    }

    override fun clearUserValues() {
        Apptentive.removeCustomPersonData("user_id")
        Apptentive.removeCustomPersonData("language_code")
    }

    override fun trackEvent(eventName: String, bundle: Bundle) {
        // Events are only engaged once a screen has been shown
        if (currentContext != null) {
            // Each Bundle key maps to its value, so engage receives the same parameter names the
            // event used.
            val map: Map<String, Any?> = bundle.keySet().associateWith { bundle.get(it) }
            Apptentive.engage(eventName, map)
        }
    }

    override fun setCurrentScreen(screen: Activity, screenName: String, screenClass: String?) {
        currentContext = screen.applicationContext
        Apptentive.engage(screenName)
    }

}
