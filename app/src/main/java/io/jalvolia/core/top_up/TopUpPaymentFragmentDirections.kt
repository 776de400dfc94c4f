/*
 * Builds the navigation actions that leave the top-up payment screen. The companion's two
 * factories wrap their parameters in private NavDirections data classes, one per destination. A
 * navigation controller reads actionId to choose the route and arguments to get a Bundle of the
 * values. Each arguments getter creates a fresh Bundle and checks by reflection whether each
 * declared parameter type is Parcelable or Serializable. It stores each value under a fixed key
 * and throws UnsupportedOperationException when a type is neither. Instances share no state.
 */
package io.jalvolia.core.top_up

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.jalvolia.core.R
import io.jalvolia.utils.PaymentCard
import io.jalvolia.utils.TopUpAmount
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated, so directions are obtained only
 * through the companion functions.
 */
class TopUpPaymentFragmentDirections private constructor() {
  /**
   * Carries the three values for the summary destination; as a data class, two instances with
   * equal fields compare equal.
   */
  private data class ToSummary(
    val details: TopUpArgs,
    val amount: TopUpAmount,
    val cardType: PaymentCardType
  ) : NavDirections {
    /**
     * The route is fixed per class, so every ToSummary navigates through the same action whatever
     * its arguments.
     */
    override val actionId: Int = R.id.toSummary

    override val arguments: Bundle
      /**
       * The checks test the declared class, not the runtime object, so every call takes the same
       * branch. An unsupported type throws only when arguments is read, not when the direction is
       * built.
       */
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TopUpArgs::class.java)) {
          // Parcelable is tested first, so a type that implements both interfaces is stored as
          // Parcelable.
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

  /**
   * Carries the chosen card and an optional name for saving it, on top of the details and amount
   * shared with ToSummary.
   */
  private data class ToAddress(
    val details: TopUpArgs,
    val amount: TopUpAmount,
    val paymentCard: PaymentCard,
    val paymentCardToSaveName: String?
  ) : NavDirections {
    override val actionId: Int = R.id.toAddress

    override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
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
        if (Parcelable::class.java.isAssignableFrom(PaymentCard::class.java)) {
          result.putParcelable("paymentCard", this.paymentCard as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentCard::class.java)) {
          result.putSerializable("paymentCard", this.paymentCard as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentCard::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null name is stored as a null entry, so the key is still present in the Bundle when no
        // name is given.
        result.putString("paymentCardToSaveName", this.paymentCardToSaveName)
        return result
      }
  }

  companion object {
    /**
     * The return type is the NavDirections interface, so callers never see the private class.
     */
    fun toSummary(
      details: TopUpArgs,
      amount: TopUpAmount,
      cardType: PaymentCardType
    ): NavDirections = ToSummary(details, amount, cardType)

    /**
     * Passes a nullable name straight through; null means no name was supplied.
     */
    fun toAddress(
      details: TopUpArgs,
      amount: TopUpAmount,
      paymentCard: PaymentCard,
      paymentCardToSaveName: String?
    ): NavDirections = ToAddress(details, amount, paymentCard, paymentCardToSaveName)
  }
}
