/*
 * Polls the login repository for this BankID order's ticket while the lifecycle owner is resumed,
 * and reports the outcome through the listener. On resume, a coroutine on the main dispatcher
 * fetches the ticket, records each result in analytics and repeats after requestAgainAfterMs.
 * Pause cancels the job, and destroy cancels the whole scope. A "complete" status exchanges the
 * ticket for tokens, stores them, then fetches and stores the user. Failure statuses, API errors,
 * token errors and user errors clear the tokens and cancel the scope, after which resuming cannot
 * poll again.
 */
package io.jalvolia.core.login.ui

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import dagger.hilt.android.EntryPointAccessors

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Success

import io.jalvolia.analytics.events.EliqTicketResult
import io.jalvolia.core.di.AnalyticsRepositoryEntryPoint
import io.jalvolia.core.di.LoginRepositoryEntryPoint
import io.jalvolia.core.di.TokenRepositoryEntryPoint
import io.jalvolia.core.login.domain.model.TokenResult
import io.jalvolia.core.login.ui.multiple.BankIdListener
import io.jalvolia.core.login.ui.multiple.data.BankIdTicketResult
import io.jalvolia.core.utilities.updateAppLocale
import io.jalvolia.eliqmodels.login.UserModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class BankIdTicketObserver(
    private val context: Context,
    private val orderRef: String,
    private val bankIdListener: BankIdListener,
    private val requestAgainAfterMs: Long = 2000L,
) : LifecycleEventObserver {
    /**
     * Resolved from the application's Hilt entry point on first use, so building the observer does
     * not touch the graph.
     */
    private val loginRepository by lazy {
        EntryPointAccessors.fromApplication(context, LoginRepositoryEntryPoint::class.java).loginRepository()
    }

    private val tokenRepository by lazy {
        EntryPointAccessors.fromApplication(context, TokenRepositoryEntryPoint::class.java).tokenRepository()
    }

    private val analyticsRepository by lazy {
        EntryPointAccessors.fromApplication(context, AnalyticsRepositoryEntryPoint::class.java).analyticsRepository()
    }

    /**
     * Once cleanUp cancels this scope, every later launch gets an already-cancelled job.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private var job: Job? = null

    private fun waitForBankIdVerification() {
        // Cancelling any earlier job first keeps repeated resumes from running two pollers at
        // once.
        job?.cancel()
        job = coroutineScope.launch {
            if (!isActive) return@launch
            ensureActive()
            // The first fetch runs immediately. Later fetches wait for the delay at the bottom of
            // the loop.
            var result = loginRepository.getBankIdTicket(orderRef)
            while (true) {
                if (isActive) {
                    trackTicketResult(result)
                    when (result) {
                        is BankIdTicketResult.Success -> {
                            // Any other status, such as one still in progress, matches no branch,
                            // so polling simply continues.
                            when (result.data.status) {
                                "failed",
                                "aborted",
                                "error",
                                -> handleError(
                                    result.data.status,
                                )
                                "complete" -> {
                                    val ticketId = result.data.ticketId
                                    // A complete result with a null ticketId skips the token
                                    // exchange and only stops polling.
                                    ticketId?.let {
                                        handleValidTicket(it)
                                    }
                                    // The cancellation takes effect at the next suspension point,
                                    // which is the delay below.
                                    disconnectListener()
                                }
                            }
                        }
                        is BankIdTicketResult.ErrorApi -> handleError(result.error.message)
                        is BankIdTicketResult.ErrorGeneral -> buildNoInternetDialog()
                    }
                }
                // With the default of 2000 ms, each poll starts about two seconds after the
                // previous one has been handled.
                delay(requestAgainAfterMs)
                if (!isActive) return@launch
                ensureActive()
                result = loginRepository.getBankIdTicket(orderRef)
            }
        }
    }


    /**
     * ON_RESUME restarts polling with a fresh fetch. ON_PAUSE stops it without cancelling the
     * scope.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> connectListener()
            Lifecycle.Event.ON_PAUSE -> disconnectListener()
            Lifecycle.Event.ON_DESTROY -> cleanUp()
            else -> { }
        }
    }

    private fun cleanUp() {
        // Cancelling the scope also cancels its child job, so the scope cannot be reused.
        coroutineScope.cancel()
        job?.cancel()
        job = null
    }

    private fun connectListener() {
        waitForBankIdVerification()
    }

    private fun disconnectListener() {
        job?.cancel()
    }

    /**
     * This runs on every poll, including in-progress ones. Success maps to true with the ticketId
     * or "". Errors map to false with their message.
     */
    private fun trackTicketResult(ticketResult: BankIdTicketResult){
        val result: EliqTicketResult = when(ticketResult) {
            is BankIdTicketResult.Success -> EliqTicketResult(true, ticketResult.data.ticketId ?: "")
            is BankIdTicketResult.ErrorApi -> EliqTicketResult(false, ticketResult.error.message)
            is BankIdTicketResult.ErrorGeneral -> EliqTicketResult(false, ticketResult.exception.message ?: "")
        }
        analyticsRepository.track(result)
    }

    private suspend fun handleValidTicket(ticketId: String) {
        when (val tokenResult = loginRepository.getTokenWithTicket(ticketId)) {
            is TokenResult.Success -> {
                handleNewToken(tokenResult)
            }
            is TokenResult.Error -> {
                handleError(tokenResult.errorMessage)
            }
        }
    }

    /**
     * A missing refresh token is stored as "", and a missing expiry is stored as 0.
     */
    private suspend fun handleNewToken(tokenResult: TokenResult.Success) {
        // Store the tokens
        tokenRepository.storeTokens(
            accessToken = tokenResult.accessToken,
            refreshToken = tokenResult.refreshToken ?: "",
            refreshTokenExpireInSeconds = tokenResult.refreshTokenExpireInSeconds ?: 0L,
        )

        when (val result = loginRepository.fetchUser(tokenResult.userId)) {
            is Success -> saveUser(result.value)
            is Failure -> handleError(result.reason)
        }
    }

    /**
     * The locale is applied and the listener notified before the user and analytics values are
     * stored.
     */
    private suspend fun saveUser(user: UserModel) {
        // Set user locale
        updateAppLocale(user)
        // Handle Success
        bankIdListener.onTicketSuccess()
        // Set user
        loginRepository.storeUser(user)
        // Update analytics values
        analyticsRepository.setUserValues(user.id.toString(), user.language_code ?: "")
    }

    /**
     * Unlike handleError, this only cancels the job, so the next ON_RESUME polls again.
     */
    private fun buildNoInternetDialog() {
        bankIdListener.onHandleNoInternet()
        disconnectListener()
    }

    /**
     * If the user fetch fails, this clears the tokens that handleNewToken has just stored.
     */
    private fun handleError(errorMessage: String?) {
        // Handle error
        bankIdListener.onHandleError(errorMessage)
        // Remove tokens
        tokenRepository.clearTokens()
        // Stop coroutineScope and job
        cleanUp()
    }
}
