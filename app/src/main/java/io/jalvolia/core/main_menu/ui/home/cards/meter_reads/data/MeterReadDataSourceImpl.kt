/*
 * Implements MeterReadDataSource by calling EliqApi for SMR devices, submittable meters, meter
 * reads and read history. Each method makes one suspend API call and wraps the response with
 * handleResponse from BaseDataSource, so callers get an ApiResult. Any other Throwable is turned
 * into an ApiResult by handleError instead of being thrown. CancellationException is rethrown
 * first, so coroutine cancellation still stops the caller instead of becoming an error result.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.data

import io.jalvolia.eliqmodels.meters.MeterHistory
import io.jalvolia.eliqmodels.meters.PostMeterRead
import io.jalvolia.eliqmodels.meters.SMRDevice
import io.jalvolia.eliqmodels.meters.SubmittableMeters
import io.jalvolia.eliqmodels.meters.ValidationError
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.BaseDataSource
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import java.util.concurrent.CancellationException
import javax.inject.Inject

class MeterReadDataSourceImpl @Inject constructor(
        private val eliqApi: EliqApi
) : BaseDataSource(), MeterReadDataSource {
    override suspend fun fetchSMRDevices(billingAccountId: String): ApiResult<List<SMRDevice>> {
        return try {
            handleResponse(eliqApi.getSMRDevices(billingAccountId))
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (cause: Throwable) {
            handleError(cause)
        }
    }

    override suspend fun fetchSubmittableMeters(
            billingAccountId: String,
            meterId: String
    ): ApiResult<SubmittableMeters> {
        return try {
            handleResponse(eliqApi.getSubmittableMeters(billingAccountId, meterId))
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (cause : Throwable) {
            handleError(cause)
        }
    }

    /**
     * On success the result carries a list of ValidationError values for the posted read.
     */
    override suspend fun postMeterRead(
            billingAccountId: String,
            meterId: String,
            postItem: PostMeterRead
    ): ApiResult<List<ValidationError>> {
        return try {
            handleResponse(eliqApi.postMeterRead(billingAccountId, meterId, postItem))
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (cause : Throwable) {
            handleError(cause)
        }
    }

    override suspend fun getMeterHistory(
            billingAccountId: String,
            meterId: String
    ): ApiResult<List<MeterHistory>> {
        return try {
            handleResponse(eliqApi.getMeterReadHistory(billingAccountId, meterId))
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (cause : Throwable) {
            handleError(cause)
        }
    }
}
