/*
 * Outcome of a ticket check: a generic error, a ticket-not-found error, or success carrying the
 * ticket id.
 */
package io.jalvolia.core.login.domain.model

sealed class TicketResult {
    data class Error(val errorMessage: String?) : TicketResult()
    data class ErrorTicketNotFound(val errorMessage: String?) : TicketResult()
    data class Success(val ticketId: String) : TicketResult()
}
