/*
 * Provides navigation from the guest top-up screen: toAmount wraps a TopUpArgs in a NavDirections
 * using the R.id.toAmount action, with the args stored under the key "details". The Bundle is
 * rebuilt each time arguments is read.
 */
package io.jalvolia.core.top_up

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import io.jalvolia.core.R

import java.io.Serializable

class GuestTopUpFragmentDirections private constructor() {
  companion object {
    fun toAmount(details: TopUpArgs): NavDirections = ToAmount(details)
  }

  private data class ToAmount(
    public val details: TopUpArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toAmount

    public override val arguments: Bundle
        @SuppressWarnings("CheckResult")
        get() {
      val result = Bundle()
      // Parcelable takes precedence if TopUpArgs implements both interfaces; if it implements
      // neither, reading arguments throws UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(TopUpArgs::class.java)) {
        result.putParcelable("details", this.details as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TopUpArgs::class.java)) {
        result.putSerializable("details", this.details as Serializable)
      } else {
        throw UnsupportedOperationException(TopUpArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
