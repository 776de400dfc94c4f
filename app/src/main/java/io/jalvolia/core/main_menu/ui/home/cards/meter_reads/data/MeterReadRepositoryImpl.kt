/*
 * Fetches meter data through the data source and publishes each outcome on a flow that callers
 * read apart from the fetch calls. The suspend fetch and post methods turn each ApiResult into a
 * response type and emit it, and the get methods return those same flows. Devices sit in a
 * StateFlow that keeps the latest value. Submittable meters, history and post results go through
 * SharedFlows with no replay, so a collector must subscribe before the matching call runs or it
 * misses the emission.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.data

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Success
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.MeterHistoryResponse
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.PostMeterReadResult
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.SubmittableMeterResponse
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.toUI
import io.jalvolia.core.usecase.billingaccount.GetCurrentBillingAccountIdUseCase
import io.jalvolia.eliqmodels.meters.PostMeterRead
import io.jalvolia.eliqmodels.meters.SMRDevice
import io.jalvolia.network.service.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class MeterReadRepositoryImpl @Inject constructor(
    private val meterReadDataSource: MeterReadDataSource,
    private val getCurrentBillingAccountId: GetCurrentBillingAccountIdUseCase
) : MeterReadRepository {

    /**
     * Starts empty and is reset to empty on a failed fetch or on clearData, so collectors see no
     * devices rather than an earlier list.
     */
    private val smrDevices = MutableStateFlow<List<SMRDevice>>(emptyList())
    /**
     * A default MutableSharedFlow has no replay or buffer: emit waits for current subscribers to
     * take the value, and the value is dropped when there are none.
     */
    private val submittableMeters = MutableSharedFlow<SubmittableMeterResponse>()
    private val meterHistory = MutableSharedFlow<MeterHistoryResponse>()
    private val validatePostMeterResult = MutableSharedFlow<PostMeterReadResult>()
    private val postMeterResult = MutableSharedFlow<PostMeterReadResult>()

    override suspend fun fetchSMRDevices(billingAccountId: String) {
        // Both Error and SuccessEmpty fall into else and clear the device list.
        when (val result = meterReadDataSource.fetchSMRDevices(billingAccountId)) {
            is ApiResult.Success -> smrDevices.emit(result.data)
            else -> smrDevices.emit(emptyList())
        }
    }

    override suspend fun fetchSubmittableMeters(meterId: String) {
        // If the current billing account can't be resolved, the call returns without emitting, so
        // getMeters collectors get nothing for this call.
        val billingAccountId = when (val result = getCurrentBillingAccountId()) {
            is Success -> result.value
            is Failure -> return
        }
        val result = meterReadDataSource.fetchSubmittableMeters(
            billingAccountId = billingAccountId,
            meterId = meterId
        )
        when (result) {
            is ApiResult.Success -> submittableMeters.emit(
                SubmittableMeterResponse.Success(
                    result.data
                )
            )

            is ApiResult.Error -> submittableMeters.emit(
                SubmittableMeterResponse.Error(result.error.message)
            )

            is ApiResult.SuccessEmpty -> {
                // An empty success carries no meters, so it is surfaced as an error with a fixed
                // message.
                submittableMeters.emit(SubmittableMeterResponse.Error("Unknown error"))
            }
        }
    }

    override suspend fun postSubmittableMeter(
        meterId: String,
        postItem: PostMeterRead
    ) {
        // Validate-only items go to the data source like any other post, and their results are
        // emitted on their own flow.
        val resultFlow = if (postItem.validate_only) validatePostMeterResult else postMeterResult
        // A failed billing account lookup returns without emitting on either post flow.
        val billingAccountId = when (val result = getCurrentBillingAccountId()) {
            is Success -> result.value
            is Failure -> return
        }
        // An empty success means the read was accepted and echoes the submitted item. A success
        // with a body is treated as a rejection, converted with toUI into
        // PostMeterReadResult.Error. An ApiResult.Error becomes GeneralError.
        when (val result =
            meterReadDataSource.postMeterRead(billingAccountId, meterId, postItem)) {
            is ApiResult.SuccessEmpty -> resultFlow.emit(
                PostMeterReadResult.Success(
                    postItem
                )
            )

            is ApiResult.Error -> resultFlow.emit(PostMeterReadResult.GeneralError(result.error.message))

            is ApiResult.Success -> resultFlow.emit(
                PostMeterReadResult.Error(result.data.toUI())
            )
        }
    }

    override suspend fun fetchMeterHistory(billingAccountId: String, meterId: String) {
        when (val result = meterReadDataSource.getMeterHistory(billingAccountId, meterId)) {
            is ApiResult.Success -> meterHistory.emit(
                MeterHistoryResponse.Success(
                    result.data
                )
            )

            is ApiResult.SuccessEmpty -> meterHistory.emit(MeterHistoryResponse.Success(emptyList()))
            is ApiResult.Error ->
                meterHistory.emit(MeterHistoryResponse.Error(result.message))
        }
    }

    override fun getSMRDevices(): Flow<List<SMRDevice>> = smrDevices

    override fun getMeters(): Flow<SubmittableMeterResponse> = submittableMeters

    override fun getMeterHistory(): Flow<MeterHistoryResponse> = meterHistory

    /**
     * Callers must pass the same flag as the post's validate_only to receive that post's result.
     */
    override fun getPostMeterResult(isValidate: Boolean): Flow<PostMeterReadResult> {
        return if (isValidate) validatePostMeterResult else postMeterResult
    }

    override suspend fun clearData() {
        // Only the device list is reset, because the SharedFlows keep no value to clear.
        smrDevices.emit(emptyList())
    }
}
