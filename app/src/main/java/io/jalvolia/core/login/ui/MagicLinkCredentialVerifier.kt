package io.jalvolia.core.login.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import io.jalvolia.core.consent.data.model.ConsentData
import io.jalvolia.core.consent.data.model.ConsentName
import io.jalvolia.core.consent.data.model.ConsentState
import io.jalvolia.core.consent.data.model.ConsentType
import io.jalvolia.core.consent.domain.usecase.FetchUserConsentsUseCase
import io.jalvolia.core.consent.domain.usecase.GetConsentsUseCase
import io.jalvolia.core.consent.domain.usecase.UpdateConsentUseCase
import io.jalvolia.core.login.domain.LoginRepository
import io.jalvolia.core.login.domain.model.LoginType
import io.jalvolia.core.login.domain.model.MagicLinkTicketResultDomain
import io.jalvolia.core.login.domain.model.UserLoggedInStatus
import io.jalvolia.core.login.domain.usecase.LogoutUseCase
import io.jalvolia.core.login.listener.MagicLinkListener
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileRepository
import io.jalvolia.core.translation.domain.repository.TranslationRepository
import io.jalvolia.core.utilities.dialog.DialogFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Follows an email (magic-link) login: the answer to the link request sends the user to the
 * "check your inbox" screen or shows why no link was sent; once the opened link has been turned
 * into a stored login, the login consents are asked for (if any are missing) before
 * [MagicLinkListener.onLoginSuccess].
 */
class MagicLinkCredentialVerifier(
    private val ticketResult: LiveData<MagicLinkTicketResultDomain>,
    private val loading: MutableSharedFlow<Boolean>?,
    loginRepository: LoginRepository,
    homeProfileRepository: HomeProfileRepository,
    private val translationRepository: TranslationRepository,
    private val type: LoginType,
    fetchUserConsentsUseCase: FetchUserConsentsUseCase,
    getConsentsUseCase: GetConsentsUseCase,
    updateConsentUseCase: UpdateConsentUseCase,
    logoutUseCase: LogoutUseCase,
    private val magicLinkListener: MagicLinkListener,
    private val scope: CoroutineScope,
) : CredentialVerifier {

    private val loginStatus = LoginStatusVerifier(
        loading,
        loginRepository,
        homeProfileRepository,
        fetchUserConsentsUseCase,
        getConsentsUseCase,
        updateConsentUseCase,
        logoutUseCase,
        magicLinkListener,
        scope,
    )

    override fun observeVerification(activity: FragmentActivity) {
        ticketResult.observe(activity) { result ->
            loading?.let { scope.launch { it.emit(false) } }
            val translation = translationRepository.translation
            when (result) {
                is MagicLinkTicketResultDomain.Success -> magicLinkListener.navigateToEmailVerification(
                    type,
                    result.email,
                    result.loginEmail,
                    result.loginAccountNumber,
                )
                MagicLinkTicketResultDomain.ErrorGeneral -> DialogFactory.buildErrorDialog(activity).show()
                MagicLinkTicketResultDomain.ErrorTraditionalNotSupported -> DialogFactory.buildInfoDialog(
                    activity,
                    DialogFactory.Type.INFO,
                    translation.common.error,
                    translation.error.traditionalUserLoginError,
                ).show()
            }
        }
    }

    override fun observeUserLoggedInStatus(activity: FragmentActivity) =
        loginStatus.observeUserLoggedInStatus(activity)
}

/**
 * The part of a login that follows the stored login: when it arrives, the login consents not yet
 * given are asked for (accepting them, or having none to give, ends in
 * [MagicLinkListener.onLoginSuccess]; declining logs out and goes back); a logout is passed on as
 * [MagicLinkListener.onLogout]. BankID uses it alone, as its order is followed by
 * [BankIdTicketObserver].
 */
internal class LoginStatusVerifier(
    private val loading: MutableSharedFlow<Boolean>?,
    private val loginRepository: LoginRepository,
    private val homeProfileRepository: HomeProfileRepository,
    private val fetchUserConsentsUseCase: FetchUserConsentsUseCase,
    private val getConsentsUseCase: GetConsentsUseCase,
    private val updateConsentUseCase: UpdateConsentUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val listener: MagicLinkListener,
    private val scope: CoroutineScope,
) : CredentialVerifier {
    private var consentJob: Job? = null

    override fun observeVerification(activity: FragmentActivity) = Unit

    override fun observeUserLoggedInStatus(activity: FragmentActivity) {
        scope.launch {
            loginRepository.getUserUpdate().collectLatest {
                when (it) {
                    is UserLoggedInStatus.LoggedIn -> checkConsents(activity)
                    is UserLoggedInStatus.LoggedOut -> listener.onLogout()
                }
            }
        }
    }

    private fun checkConsents(activity: FragmentActivity) {
        consentJob?.cancel()
        consentJob = scope.launch {
            getConsentsUseCase(ConsentType.LOGIN_CONSENT).collectLatest { state ->
                val isLoading = state is ConsentState.Loading
                loading?.emit(isLoading)
                if (!isLoading) {
                    if (state is ConsentState.Success && state.data.isNotEmpty()) {
                        buildTermsAndConditionsDialog(activity, state.data)
                    } else {
                        // A failed consent lookup does not block the login.
                        homeProfileRepository.setFreshLogin()
                        listener.onLoginSuccess()
                    }
                }
            }
        }
        scope.launch { fetchUserConsentsUseCase() }
    }

    private fun buildTermsAndConditionsDialog(activity: FragmentActivity, consentList: List<ConsentData>) {
        val links = consentList.mapNotNull { consent ->
            consent.url?.let { with(ConsentName) { consent.name.toRemote() } to it }
        }
        DialogFactory.buildTermsAndConditionsDialog(
            activity,
            consentList.any { it.isUpdated },
            links,
            {
                // The consents flow then holds nothing left to give, which ends the login.
                scope.launch { updateConsentUseCase(consentList) }
            },
            {
                scope.launch { logoutUseCase() }
                activity.onBackPressedDispatcher.onBackPressed()
            },
        ).show()
    }
}
