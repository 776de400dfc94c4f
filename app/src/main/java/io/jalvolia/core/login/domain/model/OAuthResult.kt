package io.jalvolia.core.login.domain.model

import io.jalvolia.network.service.remote.auth.Ticket
import io.jalvolia.network.service.remote.error.ApiError

/**
 * The outcome of starting a web (OAuth) login: the page to open and the ticket it completes.
 */
sealed class OAuthResult {
    data class Success(val redirectUrl: String, val ticket: Ticket) : OAuthResult()
    data class ErrorApi(val data: ApiError) : OAuthResult()
    data class ErrorGeneral(val exception: Exception) : OAuthResult()
}
