/*
 * Watches a lifecycle so that, while its owner is resumed, it waits on the login repository for a
 * ticket to complete, then either hands the ticket to a redirect callback or exchanges it for
 * tokens and fetches and stores the user. Each resume starts a coroutine on the main dispatcher
 * and each pause cancels it, so one wait runs per resumed period and restarts on the next resume.
 * Every ticket outcome is sent to analytics before it is acted on. Failures at any later stage go
 * to one error handler that clears stored tokens and shows a login error dialog whose button calls
 * the move-back callback.
 */
package io.jalvolia.core.login.ui

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import dagger.hilt.android.EntryPointAccessors
import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Success
import io.jalvolia.analytics.AnalyticsRepository
import io.jalvolia.analytics.events.EliqTicketResult
import io.jalvolia.core.R
import io.jalvolia.core.di.AnalyticsRepositoryEntryPoint
import io.jalvolia.core.di.LoginRepositoryEntryPoint
import io.jalvolia.core.di.TokenRepositoryEntryPoint
import io.jalvolia.core.di.TranslationEntryPoint
import io.jalvolia.core.login.domain.LoginRepository
import io.jalvolia.core.login.domain.model.TicketResult
import io.jalvolia.core.login.domain.model.TokenResult
import io.jalvolia.core.utilities.updateAppLocale
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.eliqmodels.login.UserModel
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.network.service.TokenRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Waits for a login ticket to be completed while the lifecycle is resumed
 * and finishes the login (or shows an error) once a result is known.
 */
class OpenTicketsObserver(
    private val context: Context,
    private val moveBackListener: (() -> Unit) = {},
    private val redirect: Boolean = false,
    private val redirectListener: ((ticketId: String) -> Unit) = {},
    private val customKeyCloakErrorMessage: Boolean = false,
    private val ticketId: String? = null,
) : LifecycleEventObserver {
    //region private properties
    private var job: Job? = null

    // The repositories are resolved lazily from the application's Hilt graph on first use, so
    // building the observer does not create them.
    private val loginRepository: LoginRepository by lazy {
        EntryPointAccessors.fromApplication(context, LoginRepositoryEntryPoint::class.java)
            .loginRepository()
    }

    private val tokenRepository: TokenRepository by lazy {
        EntryPointAccessors.fromApplication(context, TokenRepositoryEntryPoint::class.java)
            .tokenRepository()
    }

    private val analyticsRepository: AnalyticsRepository by lazy {
        EntryPointAccessors.fromApplication(context, AnalyticsRepositoryEntryPoint::class.java)
            .analyticsRepository()
    }

    // Unlike the repositories, the translation is read eagerly in the constructor, so the context
    // must already give access to the application's entry points.
    private val translation: Translation =
        EntryPointAccessors.fromApplication(context, TranslationEntryPoint::class.java)
            .translation()

    // Dispatchers.Main means the dialogs and listener callbacks below all run on the main thread;
    // this class only ever cancels the individual job, not the scope.
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    //endregion

    // when the app is resumed, we should listen to ticket valid state again
    private fun waitForEmailVerification() {
        // Cancelling any earlier wait first keeps repeated resumes from leaving two waits running
        // side by side.
        job?.cancel()
        job = coroutineScope.launch {
            // The first argument is 5000 (5 * 1000). The ticket result decides everything that
            // follows.
            val ticketResult = loginRepository.isTicketCompleted(5 * 1000, ticketId)
            // If a pause cancelled the job while this call was finishing, this throws
            // CancellationException, so no analytics, token storage or dialog happens after the
            // screen has paused.
            ensureActive()

            trackTicketResult(ticketResult)

            // ErrorTicketNotFound is tracked but otherwise ignored: no tokens are cleared and no
            // dialog is shown.
            when (ticketResult) {
                is TicketResult.Success -> handleValidTicket(ticketResult.ticketId)
                is TicketResult.Error -> handleError(ticketResult.errorMessage)
                is TicketResult.ErrorTicketNotFound -> Unit
            }
        }
    }

    // Only resume and pause are acted on; other events leave the current job untouched.
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> waitForEmailVerification()
            Lifecycle.Event.ON_PAUSE -> disconnectListener()
            else -> Unit
        }
    }

    private fun disconnectListener() {
        job?.cancel()
    }

    private fun trackTicketResult(ticketResult: TicketResult) {
        // For both failure types the error message is sent in the ticketId field, and a null
        // message becomes an empty string.
        val result = when (ticketResult) {
            is TicketResult.Success -> EliqTicketResult(
                isSuccess = true,
                ticketId = ticketResult.ticketId,
            )
            is TicketResult.Error -> EliqTicketResult(
                isSuccess = false,
                ticketId = ticketResult.errorMessage ?: ""
            )
            is TicketResult.ErrorTicketNotFound -> EliqTicketResult(
                isSuccess = false,
                ticketId = ticketResult.errorMessage ?: ""
            )
        }

        analyticsRepository.track(result)
    }

    // With redirect set, the ticket goes straight to the listener and no token request is made
    // here.
    private suspend fun handleValidTicket(ticketId: String) {
        if (redirect) {
            redirectListener(ticketId)
        } else {
            val tokenResult = loginRepository.getTokenWithTicket(ticketId)
            when (tokenResult) {
                is TokenResult.Success -> handleNewToken(tokenResult)
                is TokenResult.Error -> handleError(tokenResult.errorMessage)
            }
        }
    }

    private suspend fun handleNewToken(tokenResult: TokenResult.Success) {
        val token = tokenResult.accessToken
        // A missing refresh token is stored as an empty string and a missing expiry as 0.
        val refreshToken = tokenResult.refreshToken ?: ""

        // tokens are saved on their own before usage (userId)
        tokenRepository.storeTokens(
            token,
            refreshToken,
            tokenResult.refreshTokenExpireInSeconds ?: 0
        )
        // A Failure here goes to handleError, which calls clearTokens, removing the tokens that
        // were stored just above.
        val resultUser = loginRepository.fetchUser(tokenResult.userId)

        when (resultUser) {
            is Success -> saveUser(resultUser.value)
            is Failure -> handleError(resultUser.reason)
        }
    }

    // the app locale is updated from the user's language before the user is stored
    private suspend fun saveUser(user: UserModel) {
        user.updateAppLocale()
        loginRepository.storeUser(user)
        // The user id is sent as a string and a null language code as an empty string.
        analyticsRepository.setUserValues(user.id.toString(), user.language_code ?: "")
    }

    private fun handleError(errorMessage: String?) {
        // Tokens are cleared on every error path, including ticket and token errors that occur
        // before anything was stored here.
        tokenRepository.clearTokens()

        // Example: "error" shows the KeyCloak dialog when customKeyCloakErrorMessage is true, and
        // otherwise the general dialog with "error" itself as the description. Null and
        // unrecognised messages also get the general dialog.
        when (errorMessage) {
            "third_party_error" -> {
                // The link pairs the translated link text with a URL taken from string resources.
                DialogFactory.buildLoginErrorDialog(
                    context = context,
                    dialogTitle = translation.error.third_party_error_title,
                    description = translation.error.third_party_error_description,
                    email = null,
                    phoneNumber = null,
                    link = translation.error.third_party_error_url to
                            context.getString(R.string.faq_link),
                    additionalInfo = null,
                    buttonText = translation.common.ok,
                    positiveClickListener = { moveBack() }
                ).show()
            }
            "error" -> if (customKeyCloakErrorMessage) {
                showKeyCloakError()
            } else {
                showGeneralError(errorMessage)
            }
            "no_location_error" -> {
                DialogFactory.buildLoginErrorDialog(
                    context = context,
                    dialogTitle = translation.error.no_location_error_title,
                    description = translation.error.no_location_error_description,
                    email = null,
                    phoneNumber = null,
                    link = translation.error.no_location_error_url to
                            context.getString(R.string.no_location_error_url),
                    additionalInfo = null,
                    buttonText = translation.common.ok,
                    positiveClickListener = { moveBack() }
                ).show()
            }
            else -> showGeneralError(errorMessage)
        }

        // Every error is logged, whichever dialog was chosen.
        Timber.e(errorMessage)
    }

    // The raw error message becomes the description, so a null message gives a dialog without that
    // text.
    private fun showGeneralError(errorMessage: String?) {
        DialogFactory.buildLoginErrorDialog(
            context = context,
            dialogTitle = translation.common.error,
            description = errorMessage,
            email = null,
            phoneNumber = null,
            link = null,
            additionalInfo = null,
            buttonText = translation.common.ok,
            positiveClickListener = { moveBack() }
        ).show()
    }

    private fun showKeyCloakError() {
        DialogFactory.buildLoginErrorDialog(
            context = context,
            dialogTitle = translation.error.keycloakLoginFailedTitle,
            description = translation.error.keycloakLoginFailed,
            email = null,
            phoneNumber = null,
            link = null,
            additionalInfo = null,
            buttonText = translation.error.keycloakLoginFailedButton,
            positiveClickListener = { moveBack() }
        ).show()
    }

    // The positive button of every error dialog in this class ends up here.
    private fun moveBack() {
        moveBackListener()
    }
}
