/*
 * Streams a meter's top-up barcode as a Bitmap from the local database while refreshing it from
 * the API. The channelFlow starts collecting the DAO query in a child coroutine, then fetches the
 * barcode for the current billing account and fuel type and inserts it. The new value reaches
 * collectors through the DAO flow's re-emission, not directly.
 */
package io.jalvolia.core.top_up.data

import android.graphics.Bitmap
import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Success
import dev.forkhandles.result4k.map
import io.jalvolia.core.consumption.domain.usecase.toRemote
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.database.EliqDB
import io.jalvolia.core.usecase.billingaccount.GetCurrentBillingAccountIdUseCase
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import io.jalvolia.network.service.toResult
import io.jalvolia.utils.MeterPan
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class GetBarcodeUseCase @Inject constructor(
    private val api: EliqApi,
    private val getBillingAccountId: GetCurrentBillingAccountIdUseCase,
    private val database: EliqDB,
) {
    // Exposes the cached barcode as a [Bitmap] and triggers a remote fetch
    // while the cache is collected. The flow re-emits whenever a new barcode is persisted.
    operator fun invoke(
        fuel: FuelType,
        pan: MeterPan,
    ) = channelFlow {
        // The query is collected in a child coroutine so that the fetch below starts without
        // waiting, and the channelFlow stays open while this child runs.
        launch {
            // A missing row maps to null, so collectors can receive null before the first fetch is
            // stored.
            dao.selectBarcode(pan)
                .mapLatest { it?.toBitmap() }
                .collectLatest { send(it) }
        }

        fetchAndCacheBarcode(fuel, pan)
    }.flowOn(Dispatchers.Default)

    suspend fun String.toBitmap(): Bitmap = withContext(Dispatchers.Default) {
        bitmapFromBarcode(this@toBitmap)
    }

    // Fetches a fresh barcode string from the API and writes it through to
    // the local [TopUpBarcode] cache.
    private suspend fun fetchAndCacheBarcode(
        fuel: FuelType,
        pan: MeterPan,
    ) {
        // If there is no billing account, the fetch is skipped, and the cached value is still
        // emitted.
        val billingAccountId = when (val accountResult = getBillingAccountId()) {
            is Success -> accountResult.value
            is Failure -> return
        }
        val apiResult = try {
            api.getBarcode(billingAccountId, fuel.toRemote()).handleResponse()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }
        val newBarcode = apiResult.toResult().map { it.barcode }

        // A failed fetch leaves the stored barcode as it is, so collectors keep the last cached
        // image.
        if (newBarcode is Success) {
            dao.insertBarcode(
                TopUpBarcode(
                    meter = pan,
                    barcode = newBarcode.value,
                ),
            )
        }
    }

    val dao get() = database.topUpCardDao()
}
