/*
 * Two parcelable payer kinds: a guest recording whether an email was entered, or a user.
 */
package io.jalvolia.core.top_up

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface Payer : Parcelable {

    @Parcelize
    data class Guest(val enteredEmail: Boolean) : Payer

    @Parcelize
    data object User : Payer
}
