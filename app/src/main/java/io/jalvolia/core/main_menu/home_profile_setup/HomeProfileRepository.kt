package io.jalvolia.core.main_menu.home_profile_setup

import androidx.lifecycle.LiveData
import io.jalvolia.eliqmodels.home_profile.HomeProfile
import io.jalvolia.eliqmodels.home_profile.PatchHomeProfile
import io.jalvolia.eliqmodels.location.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The home profile of the current location (fetched, patched, with its images), and whether the home-profile wizard is due.
 */
interface HomeProfileRepository {
    suspend fun patchHomeProfile(patchList: List<PatchHomeProfile>, location: Location)

    suspend fun fetchHomeProfile(location: Location?, forceFetch: Boolean = false)

    fun getResultStatus(): SharedFlow<HomeProfileResult>

    suspend fun setProgressStatus(value: Boolean)

    fun shouldShowWizard(): Boolean

    fun isFeatureEnabled(): Boolean

    fun isRequiredEnabled(): Boolean

    fun clearFreshLogin()

    fun setFreshLogin()

    fun getHomeProfile(): LiveData<HomeProfile>

    suspend fun clearData()

    suspend fun setHomeProfile(newHomeProfile: HomeProfile)

    fun getAccountImageUrlLocal(): String

    fun getHomeImageUrlFlow(): Flow<String>

    fun getAccountImageUrlFlow(): Flow<String>
}
