package io.jalvolia.core.consent.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.core.consent.data.model.ConsentData
import io.jalvolia.core.consent.domain.usecase.UpdateConsentUseCase
import io.jalvolia.core.consent.domain.usecase.UserApprovedHighResDataUseCase
import io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase
import io.jalvolia.eliqmodels.translation.HighResolutionInsightsData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The high-resolution data consent: its texts, whether it is given, and giving or withdrawing it
 * at the backend (the settings switch, the day insights' accept button).
 */
@HiltViewModel
class HighResDataConsentViewModel @Inject constructor(
    userApprovedHighResDataUseCase: UserApprovedHighResDataUseCase,
    private val updateConsentUseCase: UpdateConsentUseCase,
    getTranslationUseCase: GetTranslationUseCase,
) : ViewModel() {

    val translation: HighResolutionInsightsData = getTranslationUseCase().high_resolution_insights_data

    val learnMoreDescription: String get() = translation.learn_more_description

    /** The consents as the backend last told them. */
    var highResConsent: List<ConsentData> = emptyList()
        private set

    /** The settings switch: checked while the consent is given; the user's changes are saved by [saveChanges]. */
    val consentSwitchState = MutableStateFlow(false)

    /** Emits the switch's changes by the user (not those that follow the backend). */
    private var following = false

    init {
        userApprovedHighResDataUseCase().onEach { consents ->
            highResConsent = consents
            following = true
            consentSwitchState.value = hasHighResConsent()
            following = false
        }.launchIn(viewModelScope)
    }

    fun hasHighResConsent(): Boolean = highResConsent.any { it.givenConsent }

    /** Sets the switch from the user's hand (the settings screen's data binding). */
    fun setConsentSwitch(checked: Boolean) {
        if (!following) consentSwitchState.value = checked
    }

    /** Saves the switch's state at the backend. */
    fun saveChanges() {
        viewModelScope.launch { updateConsentUseCase(highResConsent, consentSwitchState.value) }
    }

    suspend fun acceptHighResConsent() = updateConsentUseCase(highResConsent, true)
}
