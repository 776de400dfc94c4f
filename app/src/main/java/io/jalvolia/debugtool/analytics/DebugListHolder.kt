/*
 * Contract for debug list sources that stream their entries as DebugAction lists.
 */
package io.jalvolia.debugtool.analytics

import kotlinx.coroutines.flow.Flow

interface DebugListHolder {
    fun observeEntries(): Flow<List<DebugAction>>
}
