/*
 * Drives the steps after a login attempt for a fragment. OAuth ticket results become navigation or
 * error dialogs, and each logged-in update starts a check of login consents. When consents are
 * returned, the user is asked to accept them in a terms dialog; otherwise a fresh login is marked
 * and success is reported. Both paths share the optional loading flow to toggle a progress
 * indicator. Declining the terms or an API error logs out and goes back toward login.
 */
package io.jalvolia.core.login.ui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import io.jalvolia.core.consent.data.model.ConsentData
import io.jalvolia.core.consent.data.model.ConsentName
import io.jalvolia.core.consent.data.model.ConsentState
import io.jalvolia.core.consent.data.model.ConsentType
import io.jalvolia.core.consent.domain.usecase.FetchUserConsentsUseCase
import io.jalvolia.core.consent.domain.usecase.GetConsentsUseCase
import io.jalvolia.core.consent.domain.usecase.UpdateConsentUseCase
import io.jalvolia.core.login.domain.LoginRepository
import io.jalvolia.core.login.domain.model.OAuthResult
import io.jalvolia.core.login.domain.model.UserLoggedInStatus
import io.jalvolia.core.login.domain.usecase.LogoutUseCase
import io.jalvolia.core.login.listener.KeyCloakVerificationListener
import io.jalvolia.core.login.ui.keycloak.KeyCloakCredentialVerifier
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileRepository
import io.jalvolia.core.translation.domain.repository.TranslationRepository
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.eliqmodels.translation.Translation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class KeyCloakCredentialVerifierImpl(
    private val ticketResult: Flow<OAuthResult>,
    private val loading: MutableSharedFlow<Boolean>?,
    private val loginRepository: LoginRepository,
    private val homeProfileRepository: HomeProfileRepository,
    private val translationRepository: TranslationRepository,
    private val fetchUserConsentsUseCase: FetchUserConsentsUseCase,
    private val getConsentsUseCase: GetConsentsUseCase,
    private val updateConsentUseCase: UpdateConsentUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val keycloakListener: KeyCloakVerificationListener,
    private val scope: CoroutineScope
) : KeyCloakCredentialVerifier {
    /**
     * Holds the running consent collector so checkConsents can cancel it before starting another;
     * stays null until the first LoggedIn status.
     */
    private var consentJob: Job? = null

    override fun observeVerification(fragment: Fragment) {
        scope.launch {
            // collectLatest drops handling of an earlier result if a newer one arrives while that
            // handling is suspended.
            ticketResult.collectLatest {
                // A result arrived, so the loading indicator is no longer needed
                loading?.let { scope.launch { it.emit(false) } }
                when (it) {
                    is OAuthResult.Success -> {
                        keycloakListener.navigateToVerification(it.redirectUrl)
                    }
                    is OAuthResult.ErrorGeneral -> {
                        // The dialog title comes from the current translations, while its message
                        // is fixed English text.
                        buildNoInternetDialog(fragment.requireContext(), getTranslations()).show()
                    }
                    is OAuthResult.ErrorApi -> {
                        buildLoginFailedDialog(fragment).show()
                    }
                }
            }
        }
    }

    override fun observeUserLoggedInStatus(fragment: Fragment) {
        scope.launch {
            // Every LoggedIn emission calls checkConsents again, which replaces the previous consent
            // collector and starts another fetch.
            loginRepository.getUserUpdate().collectLatest {
                when (it) {
                    is UserLoggedInStatus.LoggedIn -> checkConsents(fragment)
                    is UserLoggedInStatus.LoggedOut -> keycloakListener.onLogout()
                }
            }
        }
    }

    private fun checkConsents(fragment: Fragment) {
        // Cancelling first keeps a single collector alive, so a repeated LoggedIn status does not
        // show duplicate dialogs or report success twice.
        consentJob?.cancel()
        consentJob = scope.launch {
            getConsentsUseCase(ConsentType.LOGIN_CONSENT).collectLatest { state ->
                val isLoading = state is ConsentState.Loading
                // Loading emits true and every other state emits false; unlike in
                // observeVerification, this emit suspends inside the collector.
                loading?.emit(isLoading)
                if (!isLoading) {
                    when (state) {
                        is ConsentState.Success -> {
                            // A non-empty list needs user action, so this branch neither reports
                            // success nor marks a fresh login; only accepting in the dialog marks
                            // it, through updateConsent.
                            if (state.data.isNotEmpty())
                                buildTermsAndConditionsDialog(fragment, state.data)
                            else {
                                homeProfileRepository.setFreshLogin()
                                keycloakListener.onLoginSuccess()
                            }
                        }
                        else -> {
                            homeProfileRepository.setFreshLogin()
                            keycloakListener.onLoginSuccess()
                        }
                    }
                }
            }
        }
        // Called after the collector is launched, so the states produced by the fetch reach that
        // collector.
        fetchConsents()
    }

    private fun fetchConsents() {
        scope.launch { fetchUserConsentsUseCase() }
    }

    private fun buildLoginFailedDialog(fragment: Fragment): AlertDialog {
        return DialogFactory.buildErrorDialog(fragment.requireContext()) {
            navigateToLogin(fragment)
        }
    }

    private fun buildNoInternetDialog(
        context: Context,
        translation: Translation
    ): AlertDialog {
        return DialogFactory.buildInfoDialog(
            context,
            DialogFactory.Type.INFO,
            translation.common.error,
            "No internet connection"
        )
    }

    private fun buildTermsAndConditionsDialog(fragment: Fragment, consentList: List<ConsentData>) {
        val checkboxList = ArrayList<Pair<String, String>>()

        // Consents without a URL get no checkbox but are still sent to updateConsent. For example,
        // three consents with one null URL give two checkboxes, yet all three are updated on
        // acceptance.
        consentList.forEach {
            if (it.url != null)
                checkboxList.add(Pair(with(ConsentName) { it.name.toRemote() }, it.url))
        }

        DialogFactory.buildTermsAndConditionsDialog(
            fragment.requireContext(),
            consentList.any { it.isUpdated },
            checkboxList,
            { updateConsent(consentList) },
            { navigateToLogin(fragment) }
        ).show()
    }

    private fun navigateToLogin(fragment: Fragment) {
        // Logout runs in its own coroutine, so the navigation below does not wait for it.
        scope.launch { logoutUseCase() }

        // popBackStack returns false when there is nothing to pop, so the activity's back
        // dispatcher is used as a fallback.
        if (!fragment.findNavController().popBackStack()) {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun updateConsent(consentList: List<ConsentData>) {
        // Marked before the update coroutine starts, so the flag is set whatever the update's
        // outcome.
        homeProfileRepository.setFreshLogin()
        scope.launch { updateConsentUseCase(consentList) }
    }

    private fun getTranslations(): Translation {
        return translationRepository.translation
    }
}
