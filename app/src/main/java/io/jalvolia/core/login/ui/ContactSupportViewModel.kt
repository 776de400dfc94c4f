package io.jalvolia.core.login.ui

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.analytics.AnalyticsRepository
import io.jalvolia.core.consent.domain.usecase.FetchUserConsentsUseCase
import io.jalvolia.core.consent.domain.usecase.GetConsentsUseCase
import io.jalvolia.core.consent.domain.usecase.UpdateConsentUseCase
import io.jalvolia.core.login.domain.LoginRepository
import io.jalvolia.core.login.domain.model.LoginType
import io.jalvolia.core.login.domain.model.MagicLinkTicketResultDomain
import io.jalvolia.core.login.domain.model.toAnalyticsEvent
import io.jalvolia.core.login.domain.usecase.LogoutUseCase
import io.jalvolia.core.login.listener.MagicLinkListener
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileRepository
import io.jalvolia.core.notifications.data.NotificationsRepository
import io.jalvolia.core.translation.domain.repository.TranslationRepository
import io.jalvolia.core.utilities.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The "link not working" screen of the email login: sends the magic link again to the identifiers
 * the user first typed, and goes on following the login while the user waits for it.
 */
@HiltViewModel
class ContactSupportViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val notificationsRepository: NotificationsRepository,
    private val homeProfileRepository: HomeProfileRepository,
    private val translationRepository: TranslationRepository,
    private val fetchUserConsentsUseCase: FetchUserConsentsUseCase,
    private val getConsentsUseCase: GetConsentsUseCase,
    private val updateConsentUseCase: UpdateConsentUseCase,
    private val logoutUseCase: LogoutUseCase,
) : ViewModel() {

    /**
     * Private and single-shot. It is observed only through the reference handed to the verifiers
     * built here.
     */
    private val ticketResult = SingleLiveEvent<MagicLinkTicketResultDomain>()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    /**
     * Each call builds a new verifier bound to the same ticketResult and _isLoading, so the
     * results that loginUser posts reach it.
     */
    fun getCredentialVerifier(
        type: LoginType,
        magicLinkListener: MagicLinkListener,
        scope: LifecycleCoroutineScope,
    ): CredentialVerifier = MagicLinkCredentialVerifier(
        ticketResult,
        _isLoading,
        loginRepository,
        homeProfileRepository,
        translationRepository,
        type,
        fetchUserConsentsUseCase,
        getConsentsUseCase,
        updateConsentUseCase,
        logoutUseCase,
        magicLinkListener,
        scope,
    )

    /** Asks for a new magic link; [isLoading] is true while the request runs. */
    fun loginUser(loginEmail: String, loginAccountNumber: String, type: LoginType) {
        _isLoading.value = true
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, which is why ticketResult is set through
            // value rather than postValue.
            val result = loginRepository.getMagicLinkTicket(loginEmail, loginAccountNumber, type)
            // An event is tracked only when toAnalyticsEvent maps the result to one, that is,
            // returns non-null.
            result.toAnalyticsEvent()?.let { analyticsRepository.track(it) }
            ticketResult.value = result.toDomain(loginEmail, loginAccountNumber, type)
            _isLoading.value = false
        }
    }

    fun registerPushToken() {
        notificationsRepository.registerPushToken()
    }

    fun logoutPushToken() {
        notificationsRepository.logOutPushToken()
    }
}
