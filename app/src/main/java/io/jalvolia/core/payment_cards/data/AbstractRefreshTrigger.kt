package io.jalvolia.core.payment_cards.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onStart

/**
 * Tells the observers of some cached data to load it again. Each subclass is one singleton, shared
 * by those who refresh and those who observe.
 *
 * With [emitOnObserve], a new observer gets one signal at once, so it loads the data a first time.
 */
abstract class AbstractRefreshTrigger(private val emitOnObserve: Boolean = true) {

    // One buffered signal: a refresh while the observer is busy is not lost, and refreshes that
    // pile up meanwhile count as one.
    private val signals = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun refresh() {
        signals.tryEmit(Unit)
    }

    fun observe(): Flow<Unit> =
        if (emitOnObserve) signals.onStart { emit(Unit) } else signals
}
