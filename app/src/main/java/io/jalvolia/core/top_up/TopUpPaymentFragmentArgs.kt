/*
 * Holds the payment screen's two required arguments, details and amount, and moves them into and
 * out of a Bundle or a SavedStateHandle under those same keys. The writers choose the storage call
 * at runtime: they check Parcelable first, then Serializable, and raise
 * UnsupportedOperationException for a type that is neither. The readers run the same type checks,
 * then raise IllegalArgumentException when a key is absent or holds null, so a successful read
 * always gives two non-null values. Because both directions use the same keys, fromBundle accepts
 * the output of toBundle and fromSavedStateHandle accepts the output of toSavedStateHandle.
 */
package io.jalvolia.core.top_up

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.jalvolia.utils.TopUpAmount
import java.io.Serializable

data class TopUpPaymentFragmentArgs(
  val details: TopUpArgs,
  val amount: TopUpAmount
) : NavArgs {
  /**
   * The casts are guarded by the class checks below, which the compiler cannot follow, so its cast
   * warning is suppressed.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // A type that implements both interfaces is stored as Parcelable, because this check comes
    // first.
    if (Parcelable::class.java.isAssignableFrom(TopUpArgs::class.java)) {
      result.putParcelable("details", this.details as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TopUpArgs::class.java)) {
      result.putSerializable("details", this.details as Serializable)
    } else {
      throw UnsupportedOperationException(TopUpArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Amount is stored by the same Parcelable-then-Serializable rule as details.
    if (Parcelable::class.java.isAssignableFrom(TopUpAmount::class.java)) {
      result.putParcelable("amount", this.amount as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TopUpAmount::class.java)) {
      result.putSerializable("amount", this.amount as Serializable)
    } else {
      throw UnsupportedOperationException(TopUpAmount::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same keys and the same order of type checks, but writes into a fresh
   * handle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TopUpArgs::class.java)) {
      result.set("details", this.details as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TopUpArgs::class.java)) {
      result.set("details", this.details as Serializable)
    } else {
      throw UnsupportedOperationException(TopUpArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(TopUpAmount::class.java)) {
      result.set("amount", this.amount as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TopUpAmount::class.java)) {
      result.set("amount", this.amount as Serializable)
    } else {
      throw UnsupportedOperationException(TopUpAmount::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TopUpPaymentFragmentArgs {
      // Points the Bundle at this class's loader so that app-defined Parcelable classes can be
      // rebuilt when it is unparcelled.
      bundle.classLoader = TopUpPaymentFragmentArgs::class.java.classLoader
      val __details : TopUpArgs?
      if (bundle.containsKey("details")) {
        if (Parcelable::class.java.isAssignableFrom(TopUpArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(TopUpArgs::class.java)) {
          // A value of a different type fails this cast with a ClassCastException before the null
          // check is reached.
          __details = bundle.get("details") as TopUpArgs?
        } else {
          throw UnsupportedOperationException(TopUpArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, because the property is non-null.
        if (__details == null) {
          throw IllegalArgumentException("Argument \"details\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"details\" is missing and does not have an android:defaultValue")
      }
      // Amount goes through the same sequence as details: key present, type supported, value
      // non-null.
      val __amount : TopUpAmount?
      if (bundle.containsKey("amount")) {
        if (Parcelable::class.java.isAssignableFrom(TopUpAmount::class.java) ||
            Serializable::class.java.isAssignableFrom(TopUpAmount::class.java)) {
          __amount = bundle.get("amount") as TopUpAmount?
        } else {
          throw UnsupportedOperationException(TopUpAmount::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__amount == null) {
          throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      // Reached only when both values have passed every check.
      return TopUpPaymentFragmentArgs(__details, __amount)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TopUpPaymentFragmentArgs {
      // Same checks and error messages as fromBundle, but the values are read with typed gets on
      // the handle.
      val __details : TopUpArgs?
      if (savedStateHandle.contains("details")) {
        if (Parcelable::class.java.isAssignableFrom(TopUpArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(TopUpArgs::class.java)) {
          __details = savedStateHandle.get<TopUpArgs?>("details")
        } else {
          throw UnsupportedOperationException(TopUpArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__details == null) {
          throw IllegalArgumentException("Argument \"details\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"details\" is missing and does not have an android:defaultValue")
      }
      val __amount : TopUpAmount?
      if (savedStateHandle.contains("amount")) {
        if (Parcelable::class.java.isAssignableFrom(TopUpAmount::class.java) ||
            Serializable::class.java.isAssignableFrom(TopUpAmount::class.java)) {
          __amount = savedStateHandle.get<TopUpAmount?>("amount")
        } else {
          throw UnsupportedOperationException(TopUpAmount::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__amount == null) {
          throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      // Like fromBundle, this returns only after both keys are found with non-null values.
      return TopUpPaymentFragmentArgs(__details, __amount)
    }
  }
}
