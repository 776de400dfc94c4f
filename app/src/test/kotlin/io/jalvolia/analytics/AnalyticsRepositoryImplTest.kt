/*
 * Checks that AnalyticsRepositoryImpl hands each event to every tracker in its list, in order, and
 * passes only failed-request events to the crash tracker as exceptions. Two recording trackers and
 * a recording crash tracker capture the calls, and Robolectric supplies the real Bundle the events
 * arrive in.
 */
package io.jalvolia.analytics

import android.app.Activity
import android.os.Bundle
import io.jalvolia.analytics.events.EliqFailedRequest
import io.jalvolia.analytics.events.TopupNextBtn
import io.jalvolia.analytics.trackers.AnalyticsTracker
import io.jalvolia.analytics.trackers.CrashlyticsTracker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsRepositoryImplTest {

    /**
     * Keeps each tracked event name and bundle in arrival order; the other calls do nothing.
     */
    private class RecordingTracker : AnalyticsTracker {
        val events = mutableListOf<Pair<String, Bundle>>()
        override fun setUserValues(userId: String, languageCode: String) = Unit
        override fun clearUserValues() = Unit
        override fun trackEvent(name: String, bundle: Bundle) {
            events += name to bundle
        }
        override fun setCurrentScreen(screen: Activity, screenName: String, screenClass: String?) = Unit
    }

    /**
     * Keeps each reported exception; build info and user values are ignored.
     */
    private class RecordingCrashlytics : CrashlyticsTracker {
        val exceptions = mutableListOf<Exception>()
        override fun trackException(e: Exception) {
            exceptions += e
        }
        override fun setBuildInfo(buildId: String, flavor: String) = Unit
        override fun setUserValues(userId: String, languageCode: String) = Unit
        override fun clearUserValues() = Unit
    }

    @Test
    fun everyEventReachesEveryTrackerAndOnlyFailedRequestsReachCrashlytics() {
        val first = RecordingTracker()
        val second = RecordingTracker()
        val crashlytics = RecordingCrashlytics()
        val repository = AnalyticsRepositoryImpl(crashlytics, listOf(first, second))

        repository.track(TopupNextBtn(fuel = "gas", amount = "20", is_new_card = true))

        for (tracker in listOf(first, second)) {
            val (name, bundle) = tracker.events.single()
            assertEquals("topup_next_btn", name)
            assertEquals("gas", bundle.getString("fuel"))
            assertEquals(true, bundle.getBoolean("is_new_card"))
            // The bundle must hold a version of 1, though the test passes no version to the event.
            assertEquals(1, bundle.getInt("version"))
        }
        // An ordinary event sends nothing to crash reporting.
        assertEquals(0, crashlytics.exceptions.size)

        repository.track(EliqFailedRequest(500, "Server Error", "https", "api.host", "/v3/user", "id=7"))

        assertEquals(listOf("topup_next_btn", "eliq_failed_request"), first.events.map { it.first })
        assertEquals(listOf("topup_next_btn", "eliq_failed_request"), second.events.map { it.first })
        // single() also fails if the failed request was reported twice.
        val exception = crashlytics.exceptions.single()
        assertEquals(NonSuccessfulResponseException::class.java, exception.javaClass)
        // The message joins the event's six values with single spaces, in constructor order.
        assertEquals("500 Server Error https api.host /v3/user id=7", exception.message)
    }
}
