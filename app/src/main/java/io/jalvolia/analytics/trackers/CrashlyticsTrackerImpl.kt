/*
 * Sends non-fatal exceptions, build info and user values to Firebase Crashlytics through one
 * shared instance. The instance is fetched lazily on first use, and collection is switched on at
 * that point, so whichever method runs first enables it.
 */
package io.jalvolia.analytics.trackers

import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Implements the [CrashlyticsTracker] interface to record
 * non-fatal exceptions thrown within the application.
 */
@Singleton
class CrashlyticsTrackerImpl @Inject constructor() : CrashlyticsTracker {

    private val crashlytics by lazy {
        FirebaseCrashlytics.getInstance().apply {
            setCrashlyticsCollectionEnabled(true)
        }
    }

    override fun trackException(e: Exception) {
        crashlytics.recordException(e)
    }

    override fun setBuildInfo(buildId: String, flavor: String) {
        crashlytics.apply {
            setCustomKey("build_id", buildId)
            setCustomKey("flavor", flavor)
        }
    }

    override fun setUserValues(userId: String, languageCode: String) {
        crashlytics.apply {
            setUserId(userId)
            setCustomKey("lang_code", languageCode)
        }
    }

    override fun clearUserValues() {
        crashlytics.apply {
            // Clearing writes empty strings over both values instead of removing the keys.
            setUserId("")
            setCustomKey("lang_code", "")
        }
    }

}
