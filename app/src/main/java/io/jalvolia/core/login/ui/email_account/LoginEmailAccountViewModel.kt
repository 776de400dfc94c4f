/*
 * Checks the email and account number, asks the repository for a magic-link ticket for the user
 * they identify, and posts the answer into ticketResult. The MagicLinkCredentialVerifier built by
 * getCredentialVerifier observes ticketResult and shares _isLoading with this class. The view
 * model sets _isLoading to true when a request starts, and the verifier emits false once a result
 * arrives. The screen has to obtain the verifier and start observing before it calls loginUser,
 * because loginUser's only output reaches the screen through ticketResult.
 */
package io.jalvolia.core.login.ui.email_account

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.analytics.AnalyticsRepository
import io.jalvolia.core.consent.domain.usecase.FetchUserConsentsUseCase
import io.jalvolia.core.consent.domain.usecase.GetConsentsUseCase
import io.jalvolia.core.consent.domain.usecase.UpdateConsentUseCase
import io.jalvolia.core.login.domain.LoginRepository
import io.jalvolia.core.login.domain.model.InputFormState
import io.jalvolia.core.login.domain.model.LoginType
import io.jalvolia.core.login.domain.model.MagicLinkTicketResultDomain
import io.jalvolia.core.login.domain.model.toAnalyticsEvent
import io.jalvolia.core.login.domain.usecase.LogoutUseCase
import io.jalvolia.core.login.listener.MagicLinkListener
import io.jalvolia.core.login.ui.CredentialVerifier
import io.jalvolia.core.login.ui.MagicLinkCredentialVerifier
import io.jalvolia.core.login.ui.toDomain
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileRepository
import io.jalvolia.core.notifications.data.NotificationsRepository
import io.jalvolia.core.translation.domain.repository.TranslationRepository
import io.jalvolia.core.translation.domain.usecase.FetchTranslationsUseCase
import io.jalvolia.core.utilities.SingleLiveEvent
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.eliqmodels.translation.Translation
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The email + account-number login: both fields are checked (each gets its own error), then one
 * magic link is asked for the user both identify.
 */
@HiltViewModel
class LoginEmailAccountViewModel @Inject constructor(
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
     * Written only at the end of loginUser. It is read only through the verifier, which gets this
     * same instance.
     */
    private val ticketResult = SingleLiveEvent<MagicLinkTicketResultDomain>()

    /**
     * Set on every loginUser call, whether the email is valid or not, so the field's error clears
     * on the next valid attempt.
     */
    private val _inputFormStateEmail = MutableLiveData<InputFormState>()
    val inputFormStateEmail: LiveData<InputFormState> = _inputFormStateEmail

    private val _inputFormStateAccount = MutableLiveData<InputFormState>()
    val inputFormStateAccount: LiveData<InputFormState> = _inputFormStateAccount

    /**
     * The same flow is handed to the verifier. It is set here around the ticket request, and the
     * verifier emits into it while the result is handled and while consents load.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    /**
     * Read from the repository on each access, so it always gives the translation the repository
     * currently holds.
     */
    val translations: Translation
        get() = translationRepository.translation

    /** Title and text of the "where is my account number" dialog. */
    val infoDialogText: Pair<String, String>
        get() = translations.sign_in_start.let { it.account_number to it.find_account_number_desc }

    /**
     * Each call builds a new verifier around the same ticketResult and _isLoading. Its coroutines
     * run in the caller's scope, so they stop when that lifecycle ends.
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

    fun loginUser(email: String, accountNumber: String) {
        val signIn = translations.sign_in_start
        val emailValid = Utilities.isEmailValid(email)
        // Only the length of an account number is checked, as on the other login screens.
        val accountValid = accountNumber.length >= 7
        _inputFormStateEmail.value =
            if (emailValid) InputFormState.Success else InputFormState.Error(signIn.provide_correct_email)
        _inputFormStateAccount.value =
            if (accountValid) InputFormState.Success else InputFormState.Error(signIn.provide_correct_account_number)
        // An invalid form returns before loading starts, so no spinner appears and no ticket is
        // requested.
        if (!emailValid || !accountValid) return

        // Loading is set synchronously, before the coroutine runs, so the spinner shows at once.
        _isLoading.value = true
        val type = LoginType.EMAIL_ACCOUNT_NUMBER
        viewModelScope.launch {
            val result = loginRepository.getMagicLinkTicket(email, accountNumber, type)
            // toAnalyticsEvent may return null for some results, and only non-null events are
            // tracked.
            result.toAnalyticsEvent()?.let { analyticsRepository.track(it) }
            // Loading is cleared before the result is posted, and the verifier's observer emits
            // false again when it receives the result.
            _isLoading.value = false
            // The email, account number and type are passed along so that a Success can carry them
            // to navigateToEmailVerification.
            ticketResult.value = result.toDomain(email, accountNumber, type)
        }
    }

    /** What follows a login before the main screen opens: the user's translations. */
    suspend fun loginSuccessJob() {
        // Suspends until the fetch finishes, so a caller that awaits it continues only once
        // translations are fetched.
        fetchTranslationsUseCase()
    }

    fun registerPushToken() {
        notificationsRepository.registerPushToken()
    }

    fun logoutPushToken() {
        notificationsRepository.logOutPushToken()
    }
}
