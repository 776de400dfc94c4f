package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.data

import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.MeterHistoryResponse
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.PostMeterReadResult
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.SubmittableMeterResponse
import io.jalvolia.eliqmodels.meters.PostMeterRead
import io.jalvolia.eliqmodels.meters.SMRDevice
import kotlinx.coroutines.flow.Flow

/**
 * Meter Read Repository
 *
 * The Meter Read Repository provides the methods needed
 * to fetch, post, and fetch history data.
 *
 * It provides methods to fetch meter lists, history and
 * post data for a given meter.
 *
 */
interface MeterReadRepository {
    // Fetch data
    suspend fun fetchSMRDevices(billingAccountId: String)
    suspend fun fetchSubmittableMeters(meterId: String)
    suspend fun fetchMeterHistory(billingAccountId: String, meterId: String)
    suspend fun postSubmittableMeter(
            meterId: String,
            postItem: PostMeterRead
    )

    // Clear and access fetched data
    suspend fun clearData()

    /**
     * The fetch and post methods return nothing. Their results arrive through these flows, so
     * collectors see data only after a matching fetch or post.
     */
    fun getSMRDevices(): Flow<List<SMRDevice>>
    fun getMeters(): Flow<SubmittableMeterResponse>
    fun getMeterHistory(): Flow<MeterHistoryResponse>
    fun getPostMeterResult(isValidate : Boolean): Flow<PostMeterReadResult>
}
