/*
 * Declares the operations home profile screens rely on: loading and patching the profile for a
 * Location, exposing it as LiveData, and exposing result status as a SharedFlow. It also covers
 * home and account image URLs as flows, a fresh-login flag, data clearing and two feature checks.
 */
package io.jalvolia.core.main_menu.home_profile_setup

import androidx.lifecycle.LiveData
import io.jalvolia.eliqmodels.home_profile.HomeProfile
import io.jalvolia.eliqmodels.home_profile.PatchHomeProfile
import io.jalvolia.eliqmodels.location.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface HomeProfileRepository {
    fun shouldShowWizard(): Boolean
    /**
     * The element type is nullable, so collectors must handle a null status.
     */
    fun getResultStatus(): SharedFlow<HomeProfileResult?>
    fun getHomeProfile(): LiveData<HomeProfile>
    /**
     * forceFetch defaults to false, so callers that omit it get the non-forced fetch. The location
     * may also be null.
     */
    suspend fun fetchHomeProfile(location: Location?, forceFetch: Boolean = false)
    suspend fun patchHomeProfile(patchList: List<PatchHomeProfile>, location: Location)
    fun getHomeImageUrlFlow(): Flow<String?>
    fun getAccountImageUrlFlow(): Flow<String?>
    /**
     * Synchronous counterpart to getAccountImageUrlFlow; it may be null, so callers must handle a
     * missing image URL.
     */
    fun getAccountImageUrlLocal(): String?
    fun clearFreshLogin()
    /**
     * setFreshLogin pairs with clearFreshLogin above, and the two set and reset the same flag.
     */
    fun setFreshLogin()
    suspend fun clearData()
    suspend fun setHomeProfile(newHomeProfile: HomeProfile)
    suspend fun setProgressStatus(value: Boolean)
    fun isRequiredEnabled(): Boolean
    fun isFeatureEnabled(): Boolean
}
