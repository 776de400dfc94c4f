/*
 * Wraps a downstream collector and forwards each consent state, narrowing a successful one to the
 * consents of a single type that are not yet given.
 */
package io.jalvolia.core.consent.domain.usecase

import io.jalvolia.core.consent.data.model.ConsentState
import io.jalvolia.core.consent.data.model.ConsentType
import kotlinx.coroutines.flow.FlowCollector

class OpenConsentsOfTypeCollector<T>(
    private val collector: FlowCollector<ConsentState>,
    private val type: ConsentType
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each emitted value must be a ConsentState, whatever T is; any other value throws
        // ClassCastException.
        var consentState: ConsentState = value as ConsentState
        if (consentState is ConsentState.Success) {
            val filtered = consentState.data.filter { it.type == type && !it.givenConsent }
            consentState = ConsentState.Success(filtered)
        }
        collector.emit(consentState)
    }
}
