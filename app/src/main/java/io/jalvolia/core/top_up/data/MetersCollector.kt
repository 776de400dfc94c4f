/*
 * Turns each incoming Int into its meter list via getMetersUseCase.dataSource and forwards it
 * downstream, emitting an empty list when takeOrNull yields null.
 */
package io.jalvolia.core.top_up.data

import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.takeOrNull
import kotlinx.coroutines.flow.FlowCollector

internal class MetersCollector(
    private val collector: FlowCollector<List<EliqApi.Meter>>,
    private val getMetersUseCase: GetMetersUseCase,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        collector.emit(getMetersUseCase.dataSource.getMeters(value).takeOrNull() ?: emptyList())
    }
}
