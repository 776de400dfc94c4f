/*
 * Forwards each analytics call to every tracker in the list. User values also go to the
 * Crashlytics tracker, but screen changes do not. A failed request is sent to Crashlytics as an
 * exception as well. A flag records whether user values were last set or cleared.
 */
package io.jalvolia.analytics

import android.app.Activity
import androidx.fragment.app.Fragment
import io.jalvolia.analytics.events.AnalyticsEvent
import io.jalvolia.analytics.events.EliqFailedRequest
import io.jalvolia.analytics.events.Screen
import io.jalvolia.analytics.trackers.AnalyticsTracker
import io.jalvolia.analytics.trackers.CrashlyticsTracker

class AnalyticsRepositoryImpl(
    private val crashlyticsTracker: CrashlyticsTracker,
    private val trackers: List<AnalyticsTracker>,
) : AnalyticsRepository {

    override fun track(event: AnalyticsEvent) {
        trackers.forEach {
            it.trackEvent(
                name = event.name,
                bundle = event.toBundle(),
            )
        }

        // After the normal dispatch, the request's code, message, scheme, host, path and query are
        // joined with spaces into a non-fatal exception.
        if (event is EliqFailedRequest) {
            crashlyticsTracker.trackException(
                NonSuccessfulResponseException(
                    "${event.code} ${event.message} ${event.scheme} ${event.host} ${event.path} ${event.query}"
                )
            )
        }
    }

    override fun setUserValues(userId: String, languageCode: String) {
        trackers.forEach {
            it.setUserValues(userId, languageCode)
        }
        crashlyticsTracker.setUserValues(userId, languageCode)

        // The flag is set only after every tracker call returns, so a throwing tracker leaves its
        // previous value.
        userValuesSet = true
    }

    override fun clearUserValues() {
        trackers.forEach {
            it.clearUserValues()
        }
        crashlyticsTracker.clearUserValues()

        userValuesSet = false
    }

    override fun setCurrentScreen(activity: Activity, screenName: String, screenClass: String?) {
        trackers.forEach {
            it.setCurrentScreen(activity, screenName, screenClass)
        }
    }

    /**
     * Starts false, so hasUserValues is false until setUserValues completes.
     */
    private var userValuesSet = false

    override fun hasUserValues(): Boolean = userValuesSet

}
