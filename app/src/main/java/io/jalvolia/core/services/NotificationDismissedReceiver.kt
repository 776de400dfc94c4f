/*
 * Tracks a dismissal event for a notification whose intent carries the tracking payload under the
 * "obj" extra.
 */
package io.jalvolia.core.services

import android.content.Context
import android.content.Intent

import dagger.hilt.android.EntryPointAccessors

import io.jalvolia.analytics.events.EliqNotificationDismissed
import io.jalvolia.core.di.AnalyticsRepositoryEntryPoint

class NotificationDismissedReceiver : NotificationBroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // Runs first so analytics user values are set before the dismissal is tracked.
        super.onReceive(context, intent)
        val analyticsRepository =
            EntryPointAccessors.fromApplication(
                context,
                AnalyticsRepositoryEntryPoint::class.java,
            ).analyticsRepository()

        val jsonData = intent?.extras?.getString("obj")
        val trackingData = extractTrackingData(jsonData)

        // Nothing is tracked unless the payload has event_type, title and created_date.
        if (trackingData != null) {
            analyticsRepository.track(
                EliqNotificationDismissed(
                    type = trackingData.type,
                    title = trackingData.title,
                    createdDate = trackingData.created,
                )
            )
        }
    }
}
