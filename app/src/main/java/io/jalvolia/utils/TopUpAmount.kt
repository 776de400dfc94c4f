/*
 * Wraps an Int amount in an inline class that can be put in a Parcel.
 */
package io.jalvolia.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class TopUpAmount(val value: Int) : Parcelable
