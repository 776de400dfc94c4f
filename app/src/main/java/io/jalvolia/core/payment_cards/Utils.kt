/*
 * Each card Type maps to the string resource id of its display name; the when has no else branch,
 * so an added Type without a mapping fails to compile.
 */
package io.jalvolia.core.payment_cards

import androidx.annotation.StringRes
import io.jalvolia.core.R
import io.jalvolia.utils.PaymentCard.Type

@StringRes
fun Type.formatted() = when (this) {
    Type.VisaDebit -> R.string.card_type_visa_debit
    Type.VisaCredit -> R.string.card_type_visa_credit
    Type.VisaElectron -> R.string.card_type_visa_electron
    Type.MastercardDebit -> R.string.card_type_mastercard_debit
    Type.MastercardCredit -> R.string.card_type_mastercard_credit
    Type.MastercardMaestro -> R.string.card_type_mastercard_maestro
}
