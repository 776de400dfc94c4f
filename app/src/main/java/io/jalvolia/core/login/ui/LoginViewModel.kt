/*
 * Holds login screen state and drives two sign-in paths. Validated Credentials trigger an email or
 * SMS request, whose outcome goes out through one-slot navigation and error channels. A raw
 * username plus LoginType is instead checked locally, reported as an InputFormState, then
 * exchanged for a magic link ticket that is posted to a shared event. The loading flow and that
 * ticket event are also handed to the CredentialVerifier built by getCredentialVerifier, so both
 * write to the same spinner state. Translations and push token handling are delegated straight to
 * repositories.
 */
package io.jalvolia.core.login.ui

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Success
import io.jalvolia.analytics.AnalyticsRepository
import io.jalvolia.core.consent.domain.usecase.FetchUserConsentsUseCase
import io.jalvolia.core.consent.domain.usecase.GetConsentsUseCase
import io.jalvolia.core.consent.domain.usecase.UpdateConsentUseCase
import io.jalvolia.core.login.data.TriggerLoginEmailUseCase
import io.jalvolia.core.login.data.TriggerLoginSmsUseCase
import io.jalvolia.core.login.domain.Credentials
import io.jalvolia.core.login.domain.LoginRepository
import io.jalvolia.core.login.domain.model.InputFormState
import io.jalvolia.core.login.domain.model.LoginType
import io.jalvolia.core.login.domain.model.MagicLinkTicketResult
import io.jalvolia.core.login.domain.model.MagicLinkTicketResultDomain
import io.jalvolia.core.login.domain.model.toAnalyticsEvent
import io.jalvolia.core.login.domain.usecase.LogoutUseCase
import io.jalvolia.core.login.listener.MagicLinkListener
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileRepository
import io.jalvolia.core.notifications.data.NotificationsRepository
import io.jalvolia.core.translation.domain.repository.TranslationRepository
import io.jalvolia.core.translation.domain.usecase.FetchTranslationsUseCase
import io.jalvolia.core.utilities.SingleLiveEvent
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.extensions.onIO
import io.jalvolia.eliqmodels.translation.Translation
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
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
    private val triggerLoginSms: TriggerLoginSmsUseCase,
    private val triggerLoginEmail: TriggerLoginEmailUseCase,
) : ViewModel(), LifecycleObserver {

    data class TicketVerificationArgs(
        val email: String,
        val ticketId: String,
    )

    /**
     * Guards loginUser(Credentials) against overlapping requests. It is set before the coroutine
     * starts and cleared only after the result has been dispatched, so repeated calls while a
     * request runs return immediately.
     */
    private var isSendingRequest = false

    /**
     * Created with no replay, so a collector that subscribes after an emission does not receive
     * the earlier form state.
     */
    private val _loginForm = MutableSharedFlow<InputFormState>()
    val inputFormState: Flow<InputFormState> = _loginForm

    private val _loadingVisibility = MutableStateFlow(false)
    val loadingVisibility = _loadingVisibility

    /**
     * Filled by login() and passed to the verifier built in getCredentialVerifier; this class
     * exposes no public accessor for it.
     */
    private val ticketResult = SingleLiveEvent<MagicLinkTicketResultDomain>()
    /**
     * Each channel buffers one element and is fed with trySend. If a value is still unconsumed, a
     * second send is dropped rather than suspending the coroutine.
     */
    val navigateToSmsCodeScreen = Channel<String>(1)
    val navigateToTicketVerificationScreen = Channel<TicketVerificationArgs>(1)
    val showError = Channel<String>(1)

    /**
     * Builds a new verifier on every call. Each one receives this view model's ticket event and
     * loading flow, plus the caller's listener and lifecycle scope.
     */
    fun getCredentialVerifier(
        type: LoginType,
        magicLinkListener: MagicLinkListener,
        scope: LifecycleCoroutineScope
    ): CredentialVerifier {
        return MagicLinkCredentialVerifier(
            ticketResult,
            _loadingVisibility,
            loginRepository,
            homeProfileRepository,
            translationRepository,
            type,
            fetchUserConsentsUseCase,
            getConsentsUseCase,
            updateConsentUseCase,
            logoutUseCase,
            magicLinkListener,
            scope
        )
    }

    /**
     * Email credentials yield a ticket id, which is forwarded with the address to ticket
     * verification. Phone credentials yield a value that is sent to the SMS code screen. Any
     * failure reason goes to showError.
     */
    fun loginUser(credentials: Credentials.Valid) {
        if (isSendingRequest) {
            return
        }
        _loadingVisibility.update { true }
        isSendingRequest = true
        viewModelScope.launch {
            when (credentials) {
                is Credentials.Email -> {
                    val result = triggerLoginEmail(credentials.value)
                    if (result is Success) {
                        navigateToTicketVerificationScreen.trySend(
                            TicketVerificationArgs(
                                email = credentials.value,
                                ticketId = result.value
                            )
                        )
                    }
                    if (result is Failure) {
                        showError.trySend(result.reason)
                    }

                }
                is Credentials.Phone -> {
                    val result = triggerLoginSms(credentials.value)
                    if (result is Success) {
                        navigateToSmsCodeScreen.trySend(result.value)
                    }
                    if (result is Failure) {
                        showError.trySend(result.reason)
                    }
                }
            }
            // Runs after either branch, success or failure, releasing both the spinner and the
            // request guard.
            _loadingVisibility.update { false }
            isSendingRequest = false
        }
    }

    /**
     * EMAIL_ACCOUNT_NUMBER is rejected with IllegalArgumentException before any state is emitted.
     * For the other two types the validation result is always emitted, and only a valid username
     * continues to the ticket request.
     */
    fun loginUser(username: String, type: LoginType) {
        val isUsernameValid = when (type) {
            LoginType.EMAIL -> isEmailValid(username)
            LoginType.ACCOUNT_NUMBER -> isAccountValid(username)
            LoginType.EMAIL_ACCOUNT_NUMBER -> throw IllegalArgumentException("LoginViewModel doesn't support login type: $type")
        }
        onIO { _loginForm.emit(buildLoginFormState(isUsernameValid, type)) }
        if (isUsernameValid) {
            onIO { _loadingVisibility.emit(true) }
            // The unused identifier is sent as an empty string, e.g. ACCOUNT_NUMBER with "1234567"
            // becomes email "" and account "1234567".
            val (email, accountNumber) = when (type) {
                LoginType.EMAIL -> Pair(username, "")
                LoginType.ACCOUNT_NUMBER -> Pair("", username)
                LoginType.EMAIL_ACCOUNT_NUMBER -> throw IllegalArgumentException("LoginViewModel doesn't support login type: $type")
            }
            login(email, accountNumber, type)
        }
    }

    /**
     * Valid input maps to Success. Otherwise the error text is taken from the current
     * translations, chosen by type.
     */
    private fun buildLoginFormState(validUsername: Boolean, type: LoginType): InputFormState =
        if (validUsername) {
            InputFormState.Success
        } else {
            val errorMessage = when (type) {
                LoginType.EMAIL -> translations.sign_in_start.provide_correct_email
                LoginType.ACCOUNT_NUMBER -> translations.sign_in_start.provide_correct_account_number
                else -> throw IllegalArgumentException("LoginViewModel doesn't support login type: $type")
            }
            InputFormState.Error(errorMessage)
        }

    /**
     * Fetches the ticket off the main thread and tracks an analytics event when the result maps to
     * one. It then hides the spinner and posts the domain form of the result, together with the
     * identifiers the user entered.
     */
    private fun login(loginEmail: String, loginAccountNumber: String, type: LoginType) {
        onIO {
            val result =
                loginRepository.getMagicLinkTicket(loginEmail, loginAccountNumber, type)
            result.toAnalyticsEvent()?.let { analyticsRepository.track(it) }
            _loadingVisibility.emit(false)
            ticketResult.postValue(result.toDomain(loginEmail, loginAccountNumber, type))
        }
    }

    fun registerPushToken() {
        notificationsRepository.registerPushToken()
    }

    fun logoutPushToken() {
        notificationsRepository.logOutPushToken()
    }

    /**
     * Only length is checked: "1234567" passes, "123456" fails.
     */
    private fun isAccountValid(username: String) = username.length >= 7

    private fun isEmailValid(username: String): Boolean {
        return Utilities.isEmailValid(username)
    }

    /**
     * Read from the repository on every access rather than cached here.
     */
    val translations: Translation
        get() = translationRepository.translation

    suspend fun fetchTranslations() {
        fetchTranslationsUseCase()
    }

    fun showLoading() {
        _loadingVisibility.update { true }
    }

    fun dismissLoading() {
        _loadingVisibility.update { false }
    }

}

/**
 * A successful ticket keeps the email it returned alongside the email, account number and type the
 * user submitted. Both error cases map to domain values that carry no payload.
 */
fun MagicLinkTicketResult.toDomain(
    loginEmail: String,
    loginAccountNumber: String,
    type: LoginType
): MagicLinkTicketResultDomain = when (this) {
    is MagicLinkTicketResult.Success -> MagicLinkTicketResultDomain.Success(
        this.email,
        loginEmail,
        loginAccountNumber,
        type
    )
    is MagicLinkTicketResult.ErrorGeneral -> MagicLinkTicketResultDomain.ErrorGeneral
    MagicLinkTicketResult.ErrorTraditionalNotSupported -> MagicLinkTicketResultDomain.ErrorTraditionalNotSupported
}
