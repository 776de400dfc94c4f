/*
 * Checks a typed top-up card number: it needs 19 characters, one of two prefixes and a two-digit
 * fuel code, which is then compared with the selected fuel.
 */
package io.jalvolia.core.top_up

import io.jalvolia.core.top_up.TopUpCardNumberValidationResult.FuelMismatch
import io.jalvolia.core.top_up.TopUpCardNumberValidationResult.Invalid
import io.jalvolia.core.top_up.TopUpCardNumberValidationResult.MaybeOk
import io.jalvolia.core.top_up.TopUpCardNumberValidationResult.Ok
import io.jalvolia.network.service.top_up.InitTopUpRequest.PaymentData.TopUpFuel
import io.jalvolia.network.service.top_up.InitTopUpRequest.PaymentData.TopUpFuel.Electricity
import io.jalvolia.network.service.top_up.InitTopUpRequest.PaymentData.TopUpFuel.Gas

internal fun CharSequence.validateTopUpCardNumber(
    selectedFuel: TopUpFuel?,
): TopUpCardNumberValidationResult {
    if (length != 19) return Invalid

    // At most one prefix can match, since the two differ in their first character; no match gives
    // Invalid.
    val prefix = setOf("630081", "98260272").singleOrNull { prefix ->
        startsWith(prefix)
    } ?: return Invalid

    // The two characters after the prefix pick the fuel, e.g. 630081, then 02, then 11 more
    // characters gives Electricity.
    val fuel = drop(prefix.length).take(2).toString().let { number ->
        when (number) {
            "01" -> Gas
            "02" -> Electricity
            else -> return Invalid
        }
    }

    return if (selectedFuel == null) MaybeOk
    else if (selectedFuel == fuel) Ok
    else FuelMismatch
}
