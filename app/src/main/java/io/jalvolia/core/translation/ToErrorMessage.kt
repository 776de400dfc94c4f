/*
 * Turns a network FailureReason into a user-facing message drawn from the given Translation.
 */
package io.jalvolia.core.translation

import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.eliqmodels.translation.replacePlaceholder
import io.jalvolia.network.service.FailureReason

fun FailureReason.toErrorMessage(translation: Translation) = when (this) {
    is FailureReason.Client -> translation.error.failedWithCode.replacePlaceholder(
        "code",
        code.toString()
    )

    FailureReason.Network -> translation.error.connectionError
    FailureReason.ResponseFormat, FailureReason.Server -> translation.error.serverError
}
