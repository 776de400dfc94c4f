/*
 * Offers the two ways out of the amount-and-card screen. One goes to the payment card details
 * screen with details and amount; the other goes straight to the summary with details, amount and
 * card type. Each companion factory wraps its values in a private NavDirections data class. That
 * class's actionId names the navigation action, and its arguments getter packs the values under
 * fixed keys. The private constructor leaves the companion as the only entry point.
 */
package io.jalvolia.core.top_up

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import io.jalvolia.core.R
import io.jalvolia.utils.TopUpAmount

import java.io.Serializable

class TopUpAmountAndCardFragmentDirections private constructor() {
  /**
   * Only details and amount travel on this action, so its bundle has two keys where ToSummary's
   * has three.
   */
  private data class ToPaymentCardDetails(
    val details: TopUpArgs,
    val amount: TopUpAmount
  ) : NavDirections {
    override val actionId: Int = R.id.toPaymentCardDetails

    /**
     * A new Bundle is built on every read. A type that is neither Parcelable nor Serializable
     * makes that read throw UnsupportedOperationException, so the failure shows up when
     * navigating, not when the directions object is created.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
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
        return result
      }
  }

  /**
   * Uses the same action id and the same three keys as the summary route from the address screen,
   * so the summary destination receives one argument layout from either screen.
   */
  private data class ToSummary(
    val details: TopUpArgs,
    val amount: TopUpAmount,
    val cardType: PaymentCardType
  ) : NavDirections {
    override val actionId: Int = R.id.toSummary

    override val arguments: Bundle
      get() {
        val result = Bundle()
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
        return result
      }
  }

  companion object {
    /**
     * The factories return the NavDirections interface, so callers never depend on the private
     * data classes behind it.
     */
    fun toPaymentCardDetails(details: TopUpArgs, amount: TopUpAmount): NavDirections =
        ToPaymentCardDetails(details, amount)

    fun toSummary(
      details: TopUpArgs,
      amount: TopUpAmount,
      cardType: PaymentCardType
    ): NavDirections = ToSummary(details, amount, cardType)
  }
}
