package io.jalvolia.core.payment_cards.data

import kotlinx.coroutines.flow.FlowCollector

// Maps every emitted value to Unit before passing it on.
class ObserveMapCollector<T>(
    private val collector: FlowCollector<Unit>
) : FlowCollector<T> {
    /**
     * The value is discarded; each emission reaches the wrapped collector as one Unit.
     */
    override suspend fun emit(value: T) {
        collector.emit(Unit)
    }
}
