package io.jalvolia.core.payment_cards.data

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Tells the observers of some data that it changed and should be loaded again. The last request
 * is kept for an observer that comes later; with [emitInitially] observers also get one request
 * before any refresh, so they load once at the start.
 */
abstract class AbstractRefreshTrigger(emitInitially: Boolean = true) {

    private val requests = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    init {
        if (emitInitially) requests.tryEmit(Unit)
    }

    fun refresh() {
        requests.tryEmit(Unit)
    }

    fun observe(): Flow<Unit> = requests
}
