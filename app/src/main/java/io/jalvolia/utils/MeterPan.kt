package io.jalvolia.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * Meter PAN model
 *
 * @property value The meter PAN
 */
@Parcelize
@Serializable
@JvmInline
value class MeterPan(val value: String): Parcelable
