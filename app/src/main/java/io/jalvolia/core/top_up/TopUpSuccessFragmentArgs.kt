/*
 * Holds the success screen's two navigation arguments, a nullable receipt and a required payer,
 * and moves them into and out of a Bundle or SavedStateHandle under the keys "receipt" and
 * "payer". For each direction, runtime reflection picks Parcelable or Serializable storage from
 * the interface the declared class implements, and UnsupportedOperationException is thrown if it
 * implements neither. Reading requires both keys to be present, accepts a null receipt and rejects
 * a null payer with IllegalArgumentException.
 */
package io.jalvolia.core.top_up

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.jalvolia.core.top_up.TopUpCheckTicketFragment.Receipt
import java.io.Serializable

/**
 * The receipt may be null, and the fragment then shows error text, while the payer must always be
 * set.
 */
data class TopUpSuccessFragmentArgs(
  val receipt: Receipt?,
  val payer: Payer
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Receipt::class.java)) {
      // The nullable cast lets a null receipt be written; the key still exists, so fromBundle
      // accepts it.
      result.putParcelable("receipt", this.receipt as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Receipt::class.java)) {
      result.putSerializable("receipt", this.receipt as Serializable?)
    } else {
      throw UnsupportedOperationException(Receipt::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Payer::class.java)) {
      // The non-null cast matches the payer's non-null type.
      result.putParcelable("payer", this.payer as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Payer::class.java)) {
      result.putSerializable("payer", this.payer as Serializable)
    } else {
      throw UnsupportedOperationException(Payer::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * The same key names and storage choice as toBundle are used, so values written here read back
   * through fromSavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Receipt::class.java)) {
      result.set("receipt", this.receipt as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Receipt::class.java)) {
      result.set("receipt", this.receipt as Serializable?)
    } else {
      throw UnsupportedOperationException(Receipt::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Payer::class.java)) {
      result.set("payer", this.payer as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Payer::class.java)) {
      result.set("payer", this.payer as Serializable)
    } else {
      throw UnsupportedOperationException(Payer::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TopUpSuccessFragmentArgs {
      // The class loader is set before reading so that Receipt and Payer can be unparceled.
      bundle.classLoader = TopUpSuccessFragmentArgs::class.java.classLoader
      val __receipt : Receipt?
      if (bundle.containsKey("receipt")) {
        if (Parcelable::class.java.isAssignableFrom(Receipt::class.java) ||
            Serializable::class.java.isAssignableFrom(Receipt::class.java)) {
          // Both storage kinds are read with the same untyped get and cast to Receipt.
          __receipt = bundle.get("receipt") as Receipt?
        } else {
          throw UnsupportedOperationException(Receipt::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"receipt\" is missing and does not have an android:defaultValue")
      }
      val __payer : Payer?
      if (bundle.containsKey("payer")) {
        if (Parcelable::class.java.isAssignableFrom(Payer::class.java) ||
            Serializable::class.java.isAssignableFrom(Payer::class.java)) {
          __payer = bundle.get("payer") as Payer?
        } else {
          throw UnsupportedOperationException(Payer::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike the receipt, a payer key that is present but holds null is rejected.
        if (__payer == null) {
          throw IllegalArgumentException("Argument \"payer\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"payer\" is missing and does not have an android:defaultValue")
      }
      // A null __payer has been rejected above, so it is smart-cast to non-null Payer here.
      return TopUpSuccessFragmentArgs(__receipt, __payer)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TopUpSuccessFragmentArgs {
      // This follows fromBundle step for step, without setting a class loader.
      val __receipt : Receipt?
      if (savedStateHandle.contains("receipt")) {
        if (Parcelable::class.java.isAssignableFrom(Receipt::class.java) ||
            Serializable::class.java.isAssignableFrom(Receipt::class.java)) {
          __receipt = savedStateHandle.get<Receipt?>("receipt")
        } else {
          throw UnsupportedOperationException(Receipt::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"receipt\" is missing and does not have an android:defaultValue")
      }
      val __payer : Payer?
      if (savedStateHandle.contains("payer")) {
        if (Parcelable::class.java.isAssignableFrom(Payer::class.java) ||
            Serializable::class.java.isAssignableFrom(Payer::class.java)) {
          __payer = savedStateHandle.get<Payer?>("payer")
        } else {
          throw UnsupportedOperationException(Payer::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same null rejection as fromBundle applies, so both readers accept the same inputs.
        if (__payer == null) {
          throw IllegalArgumentException("Argument \"payer\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"payer\" is missing and does not have an android:defaultValue")
      }
      return TopUpSuccessFragmentArgs(__receipt, __payer)
    }
  }
}
