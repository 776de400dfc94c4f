/*
 * Caches photovoltaic savings as one LiveData per PVSavingsDataType and fills it from the data
 * source. The fetchSavings call records its start time and then fetches. Only a successful result
 * is published, and a failure leaves the previous value in place. The clearData call resets both
 * the timestamp and the cache.
 */
package io.jalvolia.core.main_menu.ui.pv.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.jalvolia.core.main_menu.ui.pv.data.model.PVSavingsDataType
import io.jalvolia.core.main_menu.ui.pv.domain.PVSavingDataSource
import io.jalvolia.core.main_menu.ui.pv.domain.PVSavingRepository
import io.jalvolia.eliqmodels.consumption.PVSavingsData
import io.jalvolia.network.service.ApiResult

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PVSavingRepositoryImpl @Inject constructor(private val pvSavingDataSource: PVSavingDataSource) :
    PVSavingRepository {

    private val savingsData = HashMap<PVSavingsDataType, MutableLiveData<PVSavingsData?>>()
    /**
     * A value of 0 means no fetch has started since creation or since the last clearData.
     */
    private var lastInitiatedFetch: Long = 0

    override suspend fun fetchSavings(
        pv_id: Int,
        from: String,
        to: String,
        type: PVSavingsDataType,
    ) {
        // Set before the request, so this is the start time of the fetch and is updated even when
        // the fetch fails.
        lastInitiatedFetch = System.currentTimeMillis()
        val result = pvSavingDataSource.getSavings(pv_id, from, to)
        if(result is ApiResult.Success) {
            // Posted on the main dispatcher because LiveData.value may only be set on the main
            // thread.
            withContext(Dispatchers.Main) {
                getInternalSavingsData(type).value = result.data
            }
        }
    }

    override fun getSavingsData(
        pvSavingsDataType: PVSavingsDataType
    ): LiveData<PVSavingsData?> = getInternalSavingsData(pvSavingsDataType)

    /**
     * Creates the LiveData for a type on first use, so callers can observe a type before it is
     * fetched.
     */
    private fun getInternalSavingsData(pvSavingsDataType: PVSavingsDataType): MutableLiveData<PVSavingsData?> {
        return savingsData[pvSavingsDataType] ?: MutableLiveData<PVSavingsData?>().also {
            savingsData[pvSavingsDataType] = it
        }
    }

    override fun getLastFetchTimeStamp(): Long = lastInitiatedFetch

    override fun clearData() {
        lastInitiatedFetch = 0
        // Calls made after this create fresh LiveData objects, and objects handed out earlier no
        // longer receive updates.
        savingsData.clear()
    }
}
