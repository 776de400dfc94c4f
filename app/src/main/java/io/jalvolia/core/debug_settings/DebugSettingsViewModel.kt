package io.jalvolia.core.debug_settings

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.features.toggle.Feature
import io.jalvolia.features.toggle.Features
import io.jalvolia.network.service.TokenRepository
import javax.inject.Inject

/** The feature toggles with their values, and the state of the session, for the debug screen. */
@HiltViewModel
class DebugSettingsViewModel @Inject constructor(
    private val mutableFeatures: Features,
    private val tokenRepository: TokenRepository,
) : ViewModel() {

    val features: List<Feature<Any>> get() = mutableFeatures.featureRegistry

    val hasValidSession: Boolean get() = tokenRepository.hasValidLoginToken()
}
