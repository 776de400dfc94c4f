/*
 * Starts a BankID order. authenticateBankId sets Loading and then ends in one of two ways. On
 * success it sets GotAutostartToken and emits a single AuthStartSuccess event. On failure it
 * tracks the error and sets NoInternetError or Error. bankIdState always holds the latest state,
 * while eventFlow carries one-off events that are lost when no collector is active, so the screen
 * must collect it before calling authenticateBankId. getCredentialVerifier runs
 * LoginStatusVerifier in viewModelScope with no loading flow.
 */
package io.jalvolia.core.login.ui.multiple

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.analytics.AnalyticsRepository
import io.jalvolia.analytics.events.EliqFailedLogin
import io.jalvolia.core.consent.domain.usecase.FetchUserConsentsUseCase
import io.jalvolia.core.consent.domain.usecase.GetConsentsUseCase
import io.jalvolia.core.consent.domain.usecase.UpdateConsentUseCase
import io.jalvolia.core.login.domain.LoginRepository
import io.jalvolia.core.login.domain.usecase.LogoutUseCase
import io.jalvolia.core.login.listener.MagicLinkListener
import io.jalvolia.core.login.ui.CredentialVerifier
import io.jalvolia.core.login.ui.LoginStatusVerifier
import io.jalvolia.core.login.ui.multiple.data.AuthenticateBankIdResult
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileRepository
import io.jalvolia.network.service.NoInternetException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Starts a BankID order. Its order reference and autostart token go out as
 * [Event.AuthStartSuccess] (the screen then polls the order and opens the BankID app); a refused
 * start goes out as an error state.
 */
@HiltViewModel
class LoginBankIdViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val homeProfileRepository: HomeProfileRepository,
    private val fetchUserConsentsUseCase: FetchUserConsentsUseCase,
    private val getConsentsUseCase: GetConsentsUseCase,
    private val updateConsentUseCase: UpdateConsentUseCase,
    private val logoutUseCase: LogoutUseCase,
) : ViewModel() {

    /**
     * This class sets only Initial, Loading, GotAutostartToken, NoInternetError and Error. Pending
     * and Success are plain classes, so each new instance is unequal to the last and a StateFlow
     * emits it again. Error is a data class, so two errors with the same message count as equal
     * and the second is not emitted.
     */
    sealed class BankidState {
        data object Initial : BankidState()
        data object Loading : BankidState()
        data object GotAutostartToken : BankidState()
        class Pending : BankidState()
        class Success : BankidState()
        data object LoggedIn : BankidState()
        data object NoInternetError : BankidState()
        data class Error(val message: String?) : BankidState()
    }

    /**
     * Only AuthStartSuccess is emitted in this class.
     */
    sealed class Event {
        data object SuccessUrl : Event()
        data class AuthStartSuccess(val orderRef: String, val autoStartToken: String) : Event()
    }

    private val _bankIdState = MutableStateFlow<BankidState>(BankidState.Initial)
    val bankIdState: StateFlow<BankidState> = _bankIdState

    /**
     * No replay: the emit in authenticateBankId waits for active collectors and drops the event if
     * there is none.
     */
    private val _eventFlow = MutableSharedFlow<Event>()
    val eventFlow: SharedFlow<Event> = _eventFlow

    fun authenticateBankId() {
        // Set synchronously before the request starts, so collectors see Loading first.
        _bankIdState.value = BankidState.Loading
        viewModelScope.launch {
            when (val result = loginRepository.authenticateBankId()) {
                is AuthenticateBankIdResult.Success -> {
                    // The state changes before the event is emitted, so a collector that reads
                    // bankIdState on receiving the event sees GotAutostartToken.
                    _bankIdState.value = BankidState.GotAutostartToken
                    _eventFlow.emit(Event.AuthStartSuccess(result.data.orderRef, result.data.autoStartToken))
                }
                is AuthenticateBankIdResult.Error -> {
                    val error = result.error
                    // Every failed start is tracked with all of the error's fields before the
                    // state changes.
                    analyticsRepository.track(
                        EliqFailedLogin(error.type, error.category, error.transactionId, error.message, error.description)
                    )
                    // A missing connection is recognised only by comparing the error type with
                    // NoInternetException's fully qualified class name. Any other type becomes
                    // Error.
                    _bankIdState.value = if (error.type == NoInternetException::class.java.name) {
                        BankidState.NoInternetError
                    } else {
                        // The message may be null, and it is passed through unchanged.
                        BankidState.Error(error.message)
                    }
                }
            }
        }
    }

    /** Follows the login that the signed order is turned into (consents, then [MagicLinkListener.onLoginSuccess]). */
    fun getCredentialVerifier(listener: MagicLinkListener): CredentialVerifier = LoginStatusVerifier(
        null,
        loginRepository,
        homeProfileRepository,
        fetchUserConsentsUseCase,
        getConsentsUseCase,
        updateConsentUseCase,
        logoutUseCase,
        listener,
        viewModelScope,
    )
}
