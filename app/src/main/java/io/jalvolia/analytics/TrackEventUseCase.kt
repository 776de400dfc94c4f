package io.jalvolia.analytics

import io.jalvolia.analytics.events.AnalyticsEvent
import javax.inject.Inject

/**
 * Sends one event to every tracker through [AnalyticsRepository].
 */
class TrackEventUseCase @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) {
    operator fun invoke(event: AnalyticsEvent) = analyticsRepository.track(event)
}
