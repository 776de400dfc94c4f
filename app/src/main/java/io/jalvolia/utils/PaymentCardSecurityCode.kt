/*
 * Holds a card security code that must be exactly three digits.
 */
package io.jalvolia.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class PaymentCardSecurityCode(val value: String) : Parcelable {
    init {
        // Construction throws IllegalStateException otherwise.
        check(isCorrect(value)) { "Security code is incorrect. Length: ${value.length}" }
    }

    companion object {
        /**
         * "1234" and "12a" both fail.
         */
        fun isCorrect(value: CharSequence): Boolean = "[0-9]{3}".toRegex().matches(value)
    }
}
