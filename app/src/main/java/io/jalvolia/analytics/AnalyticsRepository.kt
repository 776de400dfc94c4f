/*
 * Declares the analytics contract for events, user values and screen reporting; the deprecated
 * default turns a fragment and a Screen into the activity-based call.
 */
package io.jalvolia.analytics

import android.app.Activity
import androidx.fragment.app.Fragment
import io.jalvolia.analytics.events.AnalyticsEvent
import io.jalvolia.analytics.events.Screen

interface AnalyticsRepository {

    fun track(event: AnalyticsEvent)
    fun setUserValues(userId: String, languageCode: String)
    fun clearUserValues()
    fun setCurrentScreen(activity: Activity, screenName: String, screenClass: String?)

    @Deprecated("")
    fun setCurrentScreen(fragment: Fragment, screen: Screen) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        val activity = fragment.requireActivity()
        setCurrentScreen(activity, screen.remoteName, null)
    }

    fun hasUserValues(): Boolean
}
