/*
 * Sends analytics calls to Firebase Analytics through a lazily obtained instance. Events are
 * logged as given, and screens are logged as the standard SCREEN_VIEW event. User values set the
 * user ID and a lang_code user property, and clearUserValues resets both to null.
 */
package io.jalvolia.analytics.trackers

import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * Implements the [AnalyticsTracker] interface to record user actions
 * in the Firebase console.
 */
class FirebaseAnalyticsTrackerImpl : AnalyticsTracker {

    private val analytics by lazy {
        Firebase.analytics
    }

    override fun trackEvent(eventName: String, bundle: Bundle) {
        analytics.logEvent(eventName, bundle)
    }

    override fun setCurrentScreen(screen: Activity, screenName: String, screenClass: String?) {
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)

            // The class is optional. When it is null, it is left out of the Bundle and only the
            // screen name is sent.
            if (screenClass != null) {
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
            }
        }

        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun setUserValues(userId: String, languageCode: String) {
        analytics.apply {
            setUserId(userId)
            setUserProperty(propertyLanguage, languageCode)
        }
    }

    override fun clearUserValues() {
        analytics.apply {
            setUserId(null)
            setUserProperty(propertyLanguage, null)
        }
    }

    companion object {
        /**
         * Both set and clear use this name, so they address the same user property.
         */
        private const val propertyLanguage = "lang_code"
    }

}
