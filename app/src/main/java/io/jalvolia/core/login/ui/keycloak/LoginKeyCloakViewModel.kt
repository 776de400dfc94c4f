/*
 * Starts a Keycloak login: login() asks the repository for an OAuth ticket, tracks the result, and
 * emits it into ticketResult. getCredentialVerifier hands that flow and _loading to a
 * KeyCloakCredentialVerifierImpl, which reacts to each result. ticketResult keeps no replay, so a
 * result emitted while nothing collects is lost. For that reason the verifier's
 * observeVerification has to be collecting before login() is called, which is the order the
 * Keycloak fragment follows.
 */
package io.jalvolia.core.login.ui.keycloak

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.analytics.AnalyticsRepository
import io.jalvolia.core.consent.domain.usecase.FetchUserConsentsUseCase
import io.jalvolia.core.consent.domain.usecase.GetConsentsUseCase
import io.jalvolia.core.consent.domain.usecase.UpdateConsentUseCase
import io.jalvolia.core.login.domain.LoginRepository
import io.jalvolia.core.login.domain.model.OAuthResult
import io.jalvolia.core.login.domain.model.toAnalyticsEvent
import io.jalvolia.core.login.domain.usecase.LogoutUseCase
import io.jalvolia.core.login.listener.KeyCloakVerificationListener
import io.jalvolia.core.login.ui.KeyCloakCredentialVerifierImpl
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileRepository
import io.jalvolia.core.notifications.data.NotificationsRepository
import io.jalvolia.core.translation.domain.repository.TranslationRepository
import io.jalvolia.core.translation.domain.usecase.FetchTranslationsUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The Keycloak web login: asks the backend for a login ticket and the web page where it is
 * completed; [KeyCloakCredentialVerifierImpl] follows the answer and the login that follows.
 */
@HiltViewModel
class LoginKeyCloakViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val notificationsRepository: NotificationsRepository,
    private val homeProfileRepository: HomeProfileRepository,
    private val translationRepository: TranslationRepository,
    private val fetchUserConsentsUseCase: FetchUserConsentsUseCase,
    private val getConsentsUseCase: GetConsentsUseCase,
    private val updateConsentUseCase: UpdateConsentUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val fetchTranslationsUseCase: FetchTranslationsUseCase,
) : ViewModel() {

    /**
     * With no replay and no buffer, emit waits for every current collector to receive the value
     * and returns at once when there is none, so late collectors never see earlier tickets.
     */
    private val ticketResult = MutableSharedFlow<OAuthResult>()

    /**
     * Only login() writes it here, setting it to true. It is otherwise held by the verifier it is
     * passed to.
     */
    private val _loading = MutableStateFlow(false)

    /**
     * Builds a new verifier on each call, sharing this view model's ticketResult and _loading. Its
     * work runs in the caller's scope, not in viewModelScope.
     */
    fun getCredentialVerifier(
        listener: KeyCloakVerificationListener,
        scope: CoroutineScope,
    ): KeyCloakCredentialVerifier = KeyCloakCredentialVerifierImpl(
        ticketResult,
        _loading,
        loginRepository,
        homeProfileRepository,
        translationRepository,
        fetchUserConsentsUseCase,
        getConsentsUseCase,
        updateConsentUseCase,
        logoutUseCase,
        listener,
        scope,
    )

    /** Asks for a login ticket and its web page; the answer goes to the verifier. */
    fun login() {
        // Set before launching, so loading shows while the ticket request is in flight.
        _loading.value = true
        viewModelScope.launch {
            val result = loginRepository.getOAuthTicket()
            // Every result is tracked here, success or not, before it is emitted.
            analyticsRepository.track(result.toAnalyticsEvent())
            // Suspends until current collectors have taken the result. A retry through login()
            // emits a fresh result the same way.
            ticketResult.emit(result)
        }
    }

    /**
     * Suspends until the translations are fetched, so a caller can wait for it before opening the
     * next screen.
     */
    suspend fun fetchTranslations() {
        fetchTranslationsUseCase()
    }

    fun registerPushToken() {
        notificationsRepository.registerPushToken()
    }

    fun logoutPushToken() {
        notificationsRepository.logOutPushToken()
    }
}
