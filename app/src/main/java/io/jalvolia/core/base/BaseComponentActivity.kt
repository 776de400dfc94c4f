/*
 * Base for ComponentActivity screens: it injects analytics and translation access, loads the
 * translation lazily through the injected use case, and on each resume reports the screen that
 * getTrackableScreen returns, skipping null.
 */
package io.jalvolia.core.base

import androidx.activity.ComponentActivity
import io.jalvolia.analytics.AnalyticsRepository
import io.jalvolia.analytics.TrackEventUseCase
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase
import io.jalvolia.eliqmodels.translation.Translation
import javax.inject.Inject

abstract class BaseComponentActivity : ComponentActivity() {

    @Inject
    lateinit var getTranslationUseCase: GetTranslationUseCase

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    /**
     * Must not be read before injection, since the lateinit use case would throw. Once read, the
     * value is kept for the activity's lifetime.
     */
    val translation: Translation by lazy { getTranslationUseCase() }

    @Inject
    lateinit var trackEvent: TrackEventUseCase

    protected abstract fun getTrackableScreen(): Screen?

    protected fun trackScreen(screen: Screen) {
        analyticsRepository.setCurrentScreen(this, screen.remoteName, this::class.java.simpleName)
    }

    override fun onResume() {
        super.onResume()
        getTrackableScreen()?.let { trackScreen(it) }
    }

}
