/*
 * Wraps the one required "details" argument of the amount-and-card screen and converts it both
 * ways: to and from a Bundle, and to and from a SavedStateHandle. Writers and readers share the
 * key "details", so a value written by one side is found by the matching reader. Both readers
 * reject a missing entry or a null entry with IllegalArgumentException rather than falling back to
 * a default.
 */
package io.jalvolia.core.top_up

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import kotlin.jvm.JvmStatic

data class TopUpAmountAndCardFragmentArgs(
  val details: TopUpArgs
) : NavArgs {
  /**
   * Returns a new Bundle holding only "details". The Parcelable test comes first, so a type that
   * is both Parcelable and Serializable is stored as Parcelable.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(TopUpArgs::class.java)) {
      result.putParcelable("details", this.details as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TopUpArgs::class.java)) {
      result.putSerializable("details", this.details as Serializable)
    } else {
      throw UnsupportedOperationException(TopUpArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same key and the same branch order as toBundle, but stores the value in a fresh
   * SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TopUpArgs::class.java)) {
      result.set("details", this.details as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TopUpArgs::class.java)) {
      result.set("details", this.details as Serializable)
    } else {
      throw UnsupportedOperationException(TopUpArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TopUpAmountAndCardFragmentArgs {
      // The class loader is set before reading, so that a parcelled value of an app class can be
      // unmarshalled. Without it, the lookup of that class during reading can fail.
      bundle.setClassLoader(TopUpAmountAndCardFragmentArgs::class.java.classLoader)
      val __details : TopUpArgs?
      if (bundle.containsKey("details")) {
        if (Parcelable::class.java.isAssignableFrom(TopUpArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(TopUpArgs::class.java)) {
          // An entry of some other type stored under "details" fails this cast with
          // ClassCastException, not IllegalArgumentException.
          __details = bundle.get("details") as TopUpArgs?
        } else {
          throw UnsupportedOperationException(TopUpArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is a separate case from a missing key. Both end in
        // IllegalArgumentException, but with different messages.
        if (__details == null) {
          throw IllegalArgumentException("Argument \"details\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"details\" is missing and does not have an android:defaultValue")
      }
      return TopUpAmountAndCardFragmentArgs(__details)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TopUpAmountAndCardFragmentArgs {
      // Unlike fromBundle, no class loader is set here. Also, contains tests only for the key, so
      // a stored null still gets through to the null check below.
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
      return TopUpAmountAndCardFragmentArgs(__details)
    }
  }
}
