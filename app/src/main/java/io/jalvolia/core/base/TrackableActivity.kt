package io.jalvolia.core.base

import androidx.appcompat.app.AppCompatActivity
import io.jalvolia.analytics.AnalyticsRepository
import io.jalvolia.analytics.TrackEventUseCase
import io.jalvolia.analytics.events.Screen
import io.jalvolia.eliqmodels.translation.Translation
import javax.inject.Inject

/**
 * A lighter base than [BaseActivity], for dialog-style screens: analytics and the translation,
 * screen tracking on resume, and the toolbar's back arrow.
 */
abstract class TrackableActivity : AppCompatActivity() {

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var trackEvent: TrackEventUseCase

    @Inject
    lateinit var translation: Translation

    /** The screen reported to analytics on resume; null reports nothing. */
    abstract val trackableScreen: Screen?

    override fun onResume() {
        super.onResume()
        trackableScreen?.let { screen ->
            analyticsRepository.setCurrentScreen(this, screen.remoteName, this::class.java.simpleName)
        }
    }

    fun setBackArrow() = toolbarSetBackArrow()
}
