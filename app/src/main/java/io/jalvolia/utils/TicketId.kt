/*
 * Wraps a ticket id string, parcelled and kotlinx-serialized as the plain string.
 */
package io.jalvolia.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@JvmInline
@Serializable
value class TicketId(val value: String) : Parcelable
