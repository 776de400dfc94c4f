/*
 * Implements the login repository over a remote login data source, shared preferences, a user DAO
 * and a token repository. The ticket-issuing calls (sign-up URL, OAuth, magic link, BankID) clear
 * the stored set of open ticket ids and, on a usable result, put the new ticket id into it.
 * isTicketCompleted then polls those stored ids until one reaches a final status, and
 * getTokenWithTicket exchanges a completed ticket for tokens. Responses arrive as ApiResult or
 * Result4k values and are mapped into domain result types, with empty successes treated as errors.
 * Storing a user writes it to the DAO, records its id with the token repository and emits a
 * logged-in or logged-out status on a shared flow that getUserUpdate exposes.
 */
package io.jalvolia.core.login.data

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success

import io.jalvolia.core.database.PreferenceManager
import io.jalvolia.core.database.user.UserDAO
import io.jalvolia.core.di.ApplicationModule
import io.jalvolia.core.di.DefaultDispatcher
import io.jalvolia.core.login.domain.LoginDataSource
import io.jalvolia.core.login.domain.LoginRepository
import io.jalvolia.core.login.domain.model.LoginType
import io.jalvolia.core.login.domain.model.MagicLinkTicketResult
import io.jalvolia.core.login.domain.model.OAuthResult
import io.jalvolia.core.login.domain.model.TicketResult
import io.jalvolia.core.login.domain.model.TokenResult
import io.jalvolia.core.login.domain.model.UserLoggedInStatus
import io.jalvolia.core.login.ui.multiple.data.AuthenticateBankIdResult
import io.jalvolia.core.login.ui.multiple.data.BankIdTicketResult
import io.jalvolia.core.utilities.constants.AppData
import io.jalvolia.eliqmodels.login.SignUpUrlResponse
import io.jalvolia.eliqmodels.login.UserModel
import io.jalvolia.eliqmodels.login.UserPatchPath
import io.jalvolia.eliqmodels.login.UserPatchRequest
import io.jalvolia.eliqmodels.login.UserPatchType
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.eliqmodels.translation.replacePlaceholder
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.FailureReason
import io.jalvolia.network.service.TokenRepository
import io.jalvolia.network.service.remote.auth.GrantType
import io.jalvolia.network.service.remote.auth.OAuthRequest
import io.jalvolia.network.service.remote.bankid.BankIdAuthRequest
import io.jalvolia.network.service.remote.error.ApiError

import javax.inject.Inject
import io.jalvolia.eliqmodels.common.Ticket
import io.jalvolia.network.service.NoInternetException
import io.jalvolia.network.service.remote.auth.OAuthResponse
import io.jalvolia.network.service.remote.auth.TokenResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The injected scope runs work that must outlive the caller, which here is only the terms patch
 * launched by patchUserTermsToUser.
 */
class LoginRepositoryImpl @Inject constructor(
    private val loginDataSource: LoginDataSource,
    private val sharedPreferences: PreferenceManager,
    private val userDAO: UserDAO,
    private val tokenRepository: TokenRepository,
    @DefaultDispatcher private val externalScope: CoroutineScope,
    private val translation: Translation
) : LoginRepository {

    private val spInstanceId = "instance_id"
    /**
     * Preference key holding a string set of ticket ids that are still awaited; every final
     * outcome in isTicketCompleted removes the whole set.
     */
    private val spOpenTicketKey = "open_ticket"
    private val spDeepLinkNavigateTo = "deep_link_navigate_to"
    /**
     * Created with no replay and no buffer, so emit suspends until current collectors take the
     * value, and a collector that subscribes later never sees earlier statuses.
     */
    private val _userUpdated: MutableSharedFlow<UserLoggedInStatus> = MutableSharedFlow()
    override fun getUserUpdate(): Flow<UserLoggedInStatus> = _userUpdated

    override suspend fun getSignUpUrl(): ApiResult<SignUpUrlResponse> {
        // apply hands back the unchanged ApiResult; on success the stored set is first removed, so
        // it ends up holding only the new ticket id.
        return loginDataSource.getSignUpUrl(ApplicationModule.CLIENT_ID).apply {
            if(this is ApiResult.Success) {
                sharedPreferences.removeValue(spOpenTicketKey)
                sharedPreferences.putToStringSet(spOpenTicketKey, data.ticket.id)
            }
        }
    }

    /**
     * Loops until a ticket reaches a final state or the coroutine is cancelled. If there is no
     * explicit ticket and the stored set is empty, the loop only sleeps and re-reads the set, so
     * it returns only after another call stores a ticket that later finishes.
     */
    override suspend fun isTicketCompleted(
        requestAgainAfterMs: Long,
        explicitTicket: String?
    ): TicketResult {
        while (true) {
            // The stored set is re-read each round, so ticket ids stored while polling are picked
            // up on the next round.
            val ticketIds = if (explicitTicket != null) setOf(explicitTicket) else sharedPreferences.getValueStringSet(spOpenTicketKey)
            for (ticketId in ticketIds) {
                when (val result = loginDataSource.getTicket(ticketId)) {
                    is Success -> {
                        // Any other status, such as one still pending, falls through to the next
                        // id and then to the delay.
                        if (result.value.status == "completed") {
                            sharedPreferences.removeValue(spOpenTicketKey)
                            return TicketResult.Success(ticketId)
                        }
                        if (result.value.status == "error") {
                            sharedPreferences.removeValue(spOpenTicketKey)
                            // Uses the payload's error code when present, otherwise the literal
                            // status "error".
                            return TicketResult.Error(result.value.payload?.error_code ?: result.value.status)
                        }
                    }

                    is Failure -> when (val reason = result.reason) {
                        // Network failures leave the stored ids in place so the next round asks
                        // again.
                        FailureReason.Network -> {
                            // Just retry
                        }

                        FailureReason.Server, FailureReason.ResponseFormat -> {
                            sharedPreferences.removeValue(spOpenTicketKey)
                            return TicketResult.Error(translation.error.serverError)
                        }

                        is FailureReason.Client -> {
                            sharedPreferences.removeValue(spOpenTicketKey)
                            // Either a 404 code or an entity_not_found category counts as a
                            // missing ticket; any other client failure gets a translated message
                            // built by errorMessage.
                            return if (reason.body?.category == "entity_not_found" || reason.code == 404) {
                                TicketResult.ErrorTicketNotFound(reason.body?.message)
                            } else {
                                TicketResult.Error(errorMessage(reason))
                            }
                        }
                    }
                }
            }
            // The wait comes between rounds, not between tickets: with requestAgainAfterMs = 2000
            // and two stored ids, both are queried back to back and then the loop sleeps 2 s.
            delay(requestAgainAfterMs)
        }
    }

    /**
     * Example: code 401 with body message "Bad credentials" gives the failedWithCode translation
     * with its "code" placeholder replaced by "401", followed by a newline and "Bad credentials".
     */
    private fun errorMessage(
        failure: FailureReason.Client
    ): String {
        var message = translation.error.failedWithCode.replacePlaceholder("code", failure.code.toString())
        failure.body?.message?.let {
            message += "\n$it"
        }
        return message
    }

    /**
     * The device UUID comes from the in-memory instance id that storeFcmId sets.
     */
    override suspend fun getTokenWithTicket(ticketId: String): TokenResult {
        return loginDataSource.getToken(
            grantType = GrantType.TICKET,
            ticketId = ticketId,
            deviceUUID = AppData.instanceId.orEmpty(),
            clientId = ApplicationModule.CLIENT_ID
        ).run {
            when (this) {
                is ApiResult.Error -> TokenResult.Error(message)
                is ApiResult.Success -> data.toDomain()
                is ApiResult.SuccessEmpty -> TokenResult.Error("empty")
            }
        }
    }

    override suspend fun getOAuthTicket(): OAuthResult {
        // The set is cleared before the request, so a failed request leaves no earlier ticket to
        // be polled.
        sharedPreferences.removeValue(spOpenTicketKey)
        val oAuthRequest = OAuthRequest(
            customerId = ApplicationModule.CLIENT_ID
        )
        return loginDataSource.getOAuthTicket(oAuthRequest)
            .run {
                when (this) {
                    is ApiResult.Error -> error.toDomainError()
                    is ApiResult.Success -> {
                        sharedPreferences.putToStringSet(spOpenTicketKey, data.ticket.id)
                        data.toDomain()
                    }

                    is ApiResult.SuccessEmpty -> OAuthResult.ErrorApi(ApiError(errorMessage = "empty response"))
                }
            }
    }

    override suspend fun getMagicLinkTicket(
        loginEmail: String,
        loginAccountNumber: String,
        type: LoginType
    ): MagicLinkTicketResult {
        return when (
            val result = loginDataSource.getMagicLink(
                loginEmail,
                loginAccountNumber,
                type,
                ApplicationModule.CLIENT_ID,
            )
        ) {
            is Success -> {
                sharedPreferences.removeValue(spOpenTicketKey)
                // This status means the ticket is not usable, so no id is stored; because the set
                // was already removed above, polling afterwards finds nothing.
                if (result.value.ticket.status == "login_not_supported_traditional") {
                    MagicLinkTicketResult.ErrorTraditionalNotSupported
                } else {
                    sharedPreferences.putToStringSet(spOpenTicketKey, result.value.ticket.id)
                    MagicLinkTicketResult.Success(
                        email = result.value.email,
                        ticket = result.value.ticket.toDomain()
                    )
                }
            }

            is Failure -> MagicLinkTicketResult.ErrorGeneral
        }
    }

    /**
     * Maps the ApiResult into AuthenticateBankIdResult directly, keeping the ApiError unchanged on
     * failure.
     */
    override suspend fun authenticateBankId(): AuthenticateBankIdResult =
        loginDataSource.loginBankId(BankIdAuthRequest(true)).run {
            when (this) {
                is ApiResult.Error -> AuthenticateBankIdResult.Error(error)
                is ApiResult.Success -> AuthenticateBankIdResult.Success(data)
                is ApiResult.SuccessEmpty -> AuthenticateBankIdResult.Error(ApiError(errorMessage = "empty response"))
            }
        }

    override suspend fun getBankIdTicket(orderRef: String): BankIdTicketResult {
        return loginDataSource.getBankIdTicket(orderRef)
            .run {
                when (this) {
                    is ApiResult.Error -> error.toDomainBankIdError()
                    is ApiResult.Success -> {
                        sharedPreferences.removeValue(spOpenTicketKey)
                        // ticketId is nullable; when it is null the open-ticket set stays empty
                        // even though Success is returned.
                        data.ticketId?.apply { sharedPreferences.putToStringSet(spOpenTicketKey, this) }
                        BankIdTicketResult.Success(data)
                    }

                    is ApiResult.SuccessEmpty -> BankIdTicketResult.ErrorApi(ApiError(errorMessage = "empty response"))
                }
            }
    }

    /**
     * The id is kept both in memory for getTokenWithTicket and in preferences under the
     * instance_id key.
     */
    override fun storeFcmId(instanceId: String) {
        AppData.instanceId = instanceId
        sharedPreferences.save(spInstanceId, instanceId)
    }

    /**
     * The FCM token is held only in memory and is not written to preferences.
     */
    override fun storeFcmToken(token: String) {
        AppData.fcmToken = token
    }

    /**
     * SuccessEmpty, like any other non-Success, non-Error result, becomes the "unknown Error"
     * failure.
     */
    override suspend fun fetchUser(userId: Int): Result<UserModel, String> {
        return when (val res = loginDataSource.getUser(userId)) {
            is ApiResult.Success -> Success(res.data)
            is ApiResult.Error -> Failure(res.message)
            else -> Failure("unknown Error")
        }
    }

    /**
     * Order matters: the user is inserted and its id stored before the token check, and a user is
     * stored even when the emitted status is LoggedOut because no valid token exists.
     */
    override suspend fun storeUser(user: UserModel) {
        userDAO.insertUser(user)
        tokenRepository.storeUserId(user.id)
        val status = if (tokenRepository.hasValidLoginToken()) {
            UserLoggedInStatus.LoggedIn(user)
        } else {
            UserLoggedInStatus.LoggedOut
        }
        _userUpdated.emit(status)
    }

    /**
     * Returns at once; the patch runs in externalScope. A null terms_accepted value is sent as an
     * empty string.
     */
    override fun patchUserTermsToUser(user: UserModel) {
        val patchRequest = UserPatchRequest(
            op = UserPatchType.REPLACE.type,
            path = UserPatchPath.TERMS_ACCEPTED.path,
            value = user.terms_accepted ?: ""
        )

        externalScope.launch {
            when (val patchedUser = loginDataSource.patchUser(user.id, patchRequest)) {
                is ApiResult.Success -> {
                    // The server's returned user replaces the local one and triggers a status
                    // emission.
                    storeUser(patchedUser.data)
                }
                else -> {
                    when (patchedUser) {
                        is ApiResult.SuccessEmpty -> {
                            // An empty success stores the caller's user as given; error responses
                            // are only logged, so nothing is stored or emitted.
                            storeUser(user)
                        }
                        else -> Timber.d("Error response and we let user log in")
                    }
                }
            }
        }
    }

    override fun storeDeepLinkNavigation(activityName: String) {
        sharedPreferences.save(spDeepLinkNavigateTo, activityName)
    }

    /**
     * Read-then-remove makes the navigation target one-shot: a later call no longer finds the
     * saved value.
     */
    override fun consumeDeepLinkNavigation(): String? {
        val value = sharedPreferences.getValueString(spDeepLinkNavigateTo)
        sharedPreferences.removeValue(spDeepLinkNavigateTo)
        return value
    }

    override fun getUser(): UserModel? {
        return userDAO.getUser()
    }

    /**
     * Only emits the status; nothing here clears the DAO, the tokens or the stored tickets.
     */
    override suspend fun logoutUser() {
        _userUpdated.emit(UserLoggedInStatus.LoggedOut)
    }
}

/**
 * Flattens the nested token object into TokenResult.Success together with the user id.
 */
private fun TokenResponse.toDomain() =
    TokenResult.Success(userId, token.accessToken, token.refreshToken, token.refreshTokenExpiresIn)

private fun OAuthResponse.toDomain() =
    OAuthResult.Success(redirectUrl, ticket)

/**
 * Copies the network ticket's id, status and payload into the shared model Ticket used by
 * MagicLinkTicketResult.
 */
private fun io.jalvolia.network.service.remote.auth.Ticket.toDomain() = Ticket(
    id = id,
    status = status,
    payload = payload
)

/**
 * Rebuilds the error through toError so a no-internet error becomes ErrorGeneral and any other
 * becomes ErrorApi.
 */
internal fun ApiError.toDomainError(): OAuthResult =
    when (val error = this.toError()) {
        is NoInternetException -> OAuthResult.ErrorGeneral(error)
        is ApiError -> OAuthResult.ErrorApi(error)
        else -> OAuthResult.ErrorGeneral(Exception("Unknown error"))
    }

internal fun ApiError.toDomainBankIdError(): BankIdTicketResult =
    when (val error = this.toError()) {
        is NoInternetException -> BankIdTicketResult.ErrorGeneral(error)
        is ApiError -> BankIdTicketResult.ErrorApi(error)
        else -> BankIdTicketResult.ErrorGeneral(Exception("Unknown error"))
    }

/**
 * An ApiError whose type equals NoInternetException's fully qualified class name becomes that
 * exception; any other is copied with only type, category, transactionId, message and description.
 */
private fun ApiError.toError(): Any =
    if (type == NoInternetException::class.java.name) {
        NoInternetException(message)
    } else {
        ApiError(
            type = type,
            category = category,
            transactionId = transactionId,
            message = message,
            description = description
        )
    }
