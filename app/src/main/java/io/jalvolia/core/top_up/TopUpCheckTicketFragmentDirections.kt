/*
 * Builds the NavDirections that lead away from the ticket check. toSuccess packs the receipt and
 * payer through TopUpSuccessFragmentArgs.toBundle, and toError puts the message under "message",
 * where TopUpErrorFragment reads it. Both direction types are private, so they are reached only
 * through the companion's factories.
 */
package io.jalvolia.core.top_up

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.jalvolia.core.R
import io.jalvolia.core.top_up.TopUpCheckTicketFragment.Receipt

/**
 * Where the ticket check leads: the receipt (under the keys TopUpSuccessFragmentArgs reads), or
 * the error screen with its message.
 */
class TopUpCheckTicketFragmentDirections private constructor() {
  private data class ToSuccess(
    val receipt: Receipt?,
    val payer: Payer
  ) : NavDirections {
    override val actionId: Int = R.id.toSuccess

    /**
     * Built anew on each read, from the current receipt and payer.
     */
    override val arguments: Bundle
      get() = TopUpSuccessFragmentArgs(receipt, payer).toBundle()
  }

  private data class ToError(
    val message: String
  ) : NavDirections {
    override val actionId: Int = R.id.toError

    override val arguments: Bundle
      get() = Bundle().apply { putString("message", message) }
  }

  companion object {
    fun toSuccess(receipt: Receipt?, payer: Payer): NavDirections = ToSuccess(receipt, payer)

    fun toError(message: String): NavDirections = ToError(message)
  }
}
