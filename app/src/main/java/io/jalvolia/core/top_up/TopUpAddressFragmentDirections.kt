/*
 * Builds the navigation request that leads from the address screen to the summary screen, carrying
 * the top-up details, the amount and the card type. Callers get it only from the companion
 * factory, typed as a plain NavDirections. A navigation controller then reads actionId to pick the
 * action and reads arguments to fill the destination's bundle.
 */
package io.jalvolia.core.top_up

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import io.jalvolia.core.R
import io.jalvolia.utils.TopUpAmount

import java.io.Serializable

class TopUpAddressFragmentDirections private constructor() {
  private data class ToSummary(
    val details: TopUpArgs,
    val amount: TopUpAmount,
    val cardType: PaymentCardType
  ) : NavDirections {
    override val actionId: Int = R.id.toSummary

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each check tests the declared class, not the runtime object, so every call takes the
        // same branch. Parcelable wins when a type implements both interfaces. An enum lands in
        // the Serializable branch, because every Java enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(TopUpArgs::class.java)) {
          result.putParcelable("details", this.details as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TopUpArgs::class.java)) {
          result.putSerializable("details", this.details as Serializable)
        } else {
          throw UnsupportedOperationException(TopUpArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(TopUpAmount::class.java)) {
          result.putParcelable("amount", this.amount as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TopUpAmount::class.java)) {
          result.putSerializable("amount", this.amount as Serializable)
        } else {
          throw UnsupportedOperationException(TopUpAmount::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PaymentCardType::class.java)) {
          result.putParcelable("cardType", this.cardType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentCardType::class.java)) {
          result.putSerializable("cardType", this.cardType as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentCardType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The bundle is rebuilt on each read of arguments and holds exactly the three keys
        // "details", "amount" and "cardType". These keys must match the argument names the
        // destination reads.
        return result
      }
  }

  companion object {
    fun toSummary(
      details: TopUpArgs,
      amount: TopUpAmount,
      cardType: PaymentCardType
    ): NavDirections = ToSummary(details, amount, cardType)
  }
}
