/*
 * Declares the backend calls for submitted meter reads, each scoped by billing account: the meters
 * that take reads, one meter's submittable registers, posting a read (which answers with
 * validation errors), and a meter's read history.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.data

import io.jalvolia.eliqmodels.meters.MeterHistory
import io.jalvolia.eliqmodels.meters.PostMeterRead
import io.jalvolia.eliqmodels.meters.SMRDevice
import io.jalvolia.eliqmodels.meters.SubmittableMeters
import io.jalvolia.eliqmodels.meters.ValidationError
import io.jalvolia.network.service.ApiResult

interface MeterReadDataSource {
    suspend fun fetchSMRDevices(billingAccountId: String): ApiResult<List<SMRDevice>>

    suspend fun fetchSubmittableMeters(billingAccountId: String, meterId: String): ApiResult<SubmittableMeters>

    suspend fun postMeterRead(billingAccountId: String, meterId: String, postItem: PostMeterRead): ApiResult<List<ValidationError>>

    suspend fun getMeterHistory(billingAccountId: String, meterId: String): ApiResult<List<MeterHistory>>
}
