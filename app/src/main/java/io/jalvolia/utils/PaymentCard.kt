/*
 * Bundles a card's number, owner name, security number, expiry date and type into one Parcelable
 * value for passing between Android components.
 */
package io.jalvolia.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
data class PaymentCard(
    /** The card number as a string. */
    val number: String,
    val ownerName: String,
    val securityNumber: String,
    val expiryDate: PaymentCardExpiryDate,
    val type: Type,
) : Parcelable {
    /**
     * The serial names differ from the constant names, so JSON carries text such as "Visa Debit"
     * or "MasterCard Maestro"; renaming a constant leaves that text unchanged.
     */
    @Serializable
    enum class Type {
        @SerialName("Visa Debit")
        VisaDebit,

        @SerialName("Visa Credit")
        VisaCredit,

        @SerialName("Visa Electron")
        VisaElectron,

        @SerialName("MasterCard Debit")
        MastercardDebit,

        @SerialName("MasterCard Credit")
        MastercardCredit,

        @SerialName("MasterCard Maestro")
        MastercardMaestro,
    }
}
