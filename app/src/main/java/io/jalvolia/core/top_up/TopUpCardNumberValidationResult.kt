/*
 * Lists the outcomes a top-up card number check can report.
 */
package io.jalvolia.core.top_up

enum class TopUpCardNumberValidationResult {
    Ok,
    MaybeOk,
    Invalid,
    FuelMismatch
}
