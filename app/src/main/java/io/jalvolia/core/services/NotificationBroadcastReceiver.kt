/*
 * Base receiver for notification actions that makes sure analytics user values are set before
 * subclasses track anything. Its companion parses the notification's JSON payload into tracking
 * data, which both the receivers and the splash screen use.
 */
package io.jalvolia.core.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.gson.Gson

import dagger.hilt.android.EntryPointAccessors

import io.jalvolia.core.di.AnalyticsRepositoryEntryPoint
import io.jalvolia.core.di.LoginRepositoryEntryPoint

abstract class NotificationBroadcastReceiver : BroadcastReceiver() {

    /**
     * The receiver is not injected, so both repositories are fetched through Hilt entry points on
     * each broadcast. User values are written once, and only when a stored user has a language
     * code.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        val analyticsRepository =
            EntryPointAccessors.fromApplication(
                context,
                AnalyticsRepositoryEntryPoint::class.java,
            ).analyticsRepository()

        val user =
            EntryPointAccessors.fromApplication(
                context,
                LoginRepositoryEntryPoint::class.java,
            ).loginRepository().getUser()
        if (user?.language_code != null && !analyticsRepository.hasUserValues()) {
            analyticsRepository.setUserValues(user.id.toString(), user.language_code.toString())
        }
    }

    companion object {

        fun extractTrackingData(jsonData: String?): NotificationTrackingData? {
            // orEmpty turns a null parse result, such as one from a null string, into an empty
            // map, so the key checks below return null instead of failing.
            val map = Gson().fromJson(jsonData, HashMap::class.java).orEmpty()
            return if (
                map.containsKey("event_type") && map.containsKey("title") &&
                map.containsKey("created_date")
            ) {
                // The "unknown" fallback applies when a key exists with a JSON null value. Gson
                // parses plain numbers into this map as Double, so 5 becomes "5.0".
                val eventType = (map["event_type"] ?: "unknown").toString()
                val title = (map["title"] ?: "unknown").toString()
                val createdDate = (map["created_date"] ?: "unknown").toString()

                NotificationTrackingData(eventType, title, createdDate)
            } else {
                null
            }
        }
    }
}
