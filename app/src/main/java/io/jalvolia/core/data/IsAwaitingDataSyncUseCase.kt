package io.jalvolia.core.data

import kotlinx.coroutines.flow.Flow

interface IsAwaitingDataSyncUseCase {
    operator fun invoke(): Flow<Boolean>
}
