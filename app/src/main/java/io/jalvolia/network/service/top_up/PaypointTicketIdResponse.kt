/*
 * Serializable result pairing a success flag with a TicketId value.
 */
package io.jalvolia.network.service.top_up

import io.jalvolia.utils.TicketId
import kotlinx.serialization.Serializable

@Serializable
data class PaypointTicketIdResponse(val isSuccessful: Boolean, val ticketId: TicketId)
