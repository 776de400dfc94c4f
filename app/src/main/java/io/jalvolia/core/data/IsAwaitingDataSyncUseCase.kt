package io.jalvolia.core.data

import kotlinx.coroutines.flow.Flow

/** Whether the current location still waits for its first data, as it changes. */
interface IsAwaitingDataSyncUseCase {
    operator fun invoke(): Flow<Boolean>
}
