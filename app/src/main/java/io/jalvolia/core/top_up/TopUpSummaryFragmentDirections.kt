/*
 * Builds the navigation action that leads from the top-up summary screen to the ticket-check
 * destination, carrying a ticket id and a payer. The only entry point is the toCheckTicket
 * factory, which hides the private action class behind NavDirections.
 */
package io.jalvolia.core.top_up

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.jalvolia.core.R
import io.jalvolia.utils.TicketId
import java.io.Serializable

class TopUpSummaryFragmentDirections private constructor() {
    /**
     * As a data class, two actions with equal ticketId and payer compare equal.
     */
    private data class ToCheckTicket(
        val ticketId: TicketId,
        val payer: Payer
    ) : NavDirections {
        /**
         * Identifies the action in the navigation resources; it is paired with the arguments
         * Bundle below.
         */
        override val actionId: Int = R.id.toCheckTicket

        /**
         * A new Bundle is built on every read of arguments. The keys "ticketId" and "payer" must
         * match those the destination reads, and a type implementing neither Parcelable nor
         * Serializable makes every read throw.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TicketId::class.java)) {
                    result.putParcelable("ticketId", this.ticketId as Parcelable)
                } else {
                    if (Serializable::class.java.isAssignableFrom(TicketId::class.java)) {
                        result.putSerializable(
                            "ticketId", this.ticketId as
                                    Serializable
                        )
                    } else {
                        throw UnsupportedOperationException(
                            TicketId::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
                if (Parcelable::class.java.isAssignableFrom(Payer::class.java)) {
                    result.putParcelable("payer", this.payer as Parcelable)
                } else {
                    if (Serializable::class.java.isAssignableFrom(Payer::class.java)) {
                        result.putSerializable("payer", this.payer as Serializable)
                    } else {
                        throw UnsupportedOperationException(
                            Payer::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
                return result
            }
    }

    companion object {
        /**
         * Returns the action typed as NavDirections, so callers never see the private class.
         */
        fun toCheckTicket(ticketId: TicketId, payer: Payer): NavDirections =
            ToCheckTicket(ticketId, payer)
    }
}
