/*
 * Reads the check-ticket screen's two required arguments, a TicketId and a Payer, from a Bundle or
 * a SavedStateHandle under the keys "ticketId" and "payer". If either one is missing, it throws
 * IllegalArgumentException.
 */
package io.jalvolia.core.top_up

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.jalvolia.utils.TicketId

/**
 * Navigation arguments for TopUpCheckTicketFragment, under the keys TopUpSummaryFragmentDirections
 * writes: the ticket of the started top-up and who pays.
 */
data class TopUpCheckTicketFragmentArgs(
  val ticketId: TicketId,
  val payer: Payer
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TopUpCheckTicketFragmentArgs {
      // Needed so that the parcelables can be rebuilt with this app's classes.
      bundle.classLoader = TopUpCheckTicketFragmentArgs::class.java.classLoader
      // The value is read as a plain Parcelable and then cast. A value of another type stored
      // under "ticketId" therefore fails with ClassCastException instead of the missing-argument
      // message.
      @Suppress("DEPRECATION")
      val ticketId = bundle.getParcelable<Parcelable>("ticketId") as TicketId?
        ?: throw IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue")
      @Suppress("DEPRECATION")
      val payer = bundle.getParcelable<Payer>("payer")
        ?: throw IllegalArgumentException("Required argument \"payer\" is missing and does not have an android:defaultValue")
      return TopUpCheckTicketFragmentArgs(ticketId, payer)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TopUpCheckTicketFragmentArgs {
      val ticketId = savedStateHandle.get<TicketId>("ticketId")
        ?: throw IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue")
      val payer = savedStateHandle.get<Payer>("payer")
        ?: throw IllegalArgumentException("Required argument \"payer\" is missing and does not have an android:defaultValue")
      return TopUpCheckTicketFragmentArgs(ticketId, payer)
    }
  }
}
