/*
 * Keeps a location's home profile and its personalised image URLs, fetching and patching through
 * the data source and publishing results two ways. Fetched profiles go into a LiveData that starts
 * as NotInitialized, while patch outcomes and progress events are emitted on a shared flow. A
 * successful fetch or patch first refreshes the home image, writing URLs into preferences that the
 * image flows observe. A fresh-login preference flag and feature toggles decide whether the wizard
 * shows.
 */
package io.jalvolia.core.main_menu.home_profile_setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.jalvolia.appstructure.domain.usecase.ShouldShowHomeWizardUseCase
import io.jalvolia.appstructure.domain.usecase.ShouldShowPersonalisedImagesUseCase
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import io.jalvolia.core.database.PreferenceManager
import io.jalvolia.core.utilities.extensions.needsAnnualConsumption
import io.jalvolia.eliqmodels.home_profile.HomeProfile
import io.jalvolia.eliqmodels.home_profile.PatchHomeProfile
import io.jalvolia.eliqmodels.location.Location
import io.jalvolia.features.toggle.Features
import io.jalvolia.network.service.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class HomeProfileRepositoryImpl @Inject constructor(
    private val homeProfileDataSource: HomeProfileDataSource,
    private val prefs: PreferenceManager,
    private val features: Features,
    private val shouldShowHomeWizardUseCase: ShouldShowHomeWizardUseCase,
    private val shouldShowPersonalisedImagesUseCase: ShouldShowPersonalisedImagesUseCase,
    private val getLocationUseCase: GetLocationUseCase
) : HomeProfileRepository {

    private val spFreshLogin = "freshLogin"

    /**
     * With no replay, emissions made while nothing collects are dropped; the one-slot extra buffer
     * lets a single emission wait for a slow collector without suspending the sender.
     */
    private val resultStatus = MutableSharedFlow<HomeProfileResult>(extraBufferCapacity = 1)

    private val homeProfile = MutableLiveData<HomeProfile>(HomeProfile.NotInitialized)

    override suspend fun patchHomeProfile(patchList: List<PatchHomeProfile>, location: Location) {
        val response =
            homeProfileDataSource.patchHomeProfile(location.id, location.address.country_code, patchList)
        // A success with empty data emits nothing, so collectors of the result status see no
        // outcome for it.
        if (response is ApiResult.Success && response.data.isNotEmpty()) {
            getHomeImage(location.id)
            resultStatus.emit(HomeProfileResult.Success(HomeProfile.Data(response.data)))
        } else if (response is ApiResult.Error) {
            resultStatus.emit(HomeProfileResult.Error(response.error))
        }
    }

    override suspend fun fetchHomeProfile(location: Location?, forceFetch: Boolean) {
        if (location == null) return
        // A cached Data profile is reused unless forceFetch is set; NotInitialized or Error states
        // always lead to a request.
        if (homeProfile.value is HomeProfile.Data && !forceFetch) return
        val response =
            homeProfileDataSource.getLocationHomeProfile(location.id, location.address.country_code)
        if (response is ApiResult.Success && response.data.isNotEmpty()) {
            getHomeImage(location.id)
            // postValue lets this suspend function run off the main thread, but the LiveData
            // changes later, not immediately.
            homeProfile.postValue(HomeProfile.Data(response.data))
        } else if (response is ApiResult.Error) {
            homeProfile.postValue(HomeProfile.Error(response.message))
        }
    }

    private suspend fun getHomeImage(locationId: Int) {
        if (!shouldShowPersonalisedImagesUseCase()) {
            return
        }
        val response = homeProfileDataSource.getHomeImage(locationId)
        if (response is ApiResult.Success) {
            val homeImageUrl = response.data
            // The home image URL is only written for the current location, so patching another
            // location updates just the account image URL.
            if (getLocationUseCase.getCurrentLocation()?.id == locationId) {
                prefs.save("homeImageUrl", homeImageUrl.original)
            }
            prefs.save("accountImageUrl", homeImageUrl.house)
        } else {
            // On failure, the "error" marker is stored only if no home image URL exists yet, so an
            // earlier URL is kept; the account image URL is always removed.
            if (getLocationUseCase.getCurrentLocation()?.id == locationId && !prefs.contains(
                    "homeImageUrl"
                )
            ) {
                prefs.save("homeImageUrl", "error")
            }
            prefs.removeValue("accountImageUrl")
        }
    }

    override fun getResultStatus(): SharedFlow<HomeProfileResult> = resultStatus

    override suspend fun setProgressStatus(value: Boolean) {
        val needsConsumptionYear = if (value)
            // A true value needs a current location, since the non-null assertion throws when
            // there is none.
            getLocationUseCase.getCurrentLocation()!!.needsAnnualConsumption()
        else
            false
        resultStatus.emit(HomeProfileResult.ProgressCompleted(value, needsConsumptionYear))
    }

    /**
     * With the force toggle off, the wizard shows only when the fresh-login flag is true and the
     * home wizard use case also returns true.
     */
    override fun shouldShowWizard() =
        isFeatureEnabled() || (prefs.getValueBoolean(spFreshLogin) && shouldShowHomeWizardUseCase())


    override fun isFeatureEnabled() = features.forceShowHomeProfileWizard.value
    override fun isRequiredEnabled(): Boolean = features.showRequiredHomeProfile.value

    override fun clearFreshLogin() = prefs.save(spFreshLogin, false)

    override fun setFreshLogin() = prefs.save(spFreshLogin, true)

    override fun getHomeProfile(): LiveData<HomeProfile> = homeProfile

    override suspend fun clearData() {
        // Setting value directly must happen on the main thread; the immediate dispatcher skips a
        // redispatch when already there, and the reset is visible synchronously, unlike postValue.
        withContext(Dispatchers.Main.immediate) {
            homeProfile.value = HomeProfile.NotInitialized
        }
    }

    override suspend fun setHomeProfile(newHomeProfile: HomeProfile) {
        homeProfile.postValue(newHomeProfile)
    }

    override fun getAccountImageUrlLocal(): String {
        if (shouldShowPersonalisedImagesUseCase()) {
            return prefs.getValueString("accountImageUrl", "") ?: ""
        }
        return ""
    }

    override fun getHomeImageUrlFlow(): Flow<String> {
        // The sentinel default is filtered out, so collectors see only stored values, including
        // the "error" marker; when images are disabled an empty flow completes at once.
        return if (shouldShowPersonalisedImagesUseCase()) {
            // "Not initialized" marks a value that has not been stored yet
            prefs.observeString("homeImageUrl", "Not initialized")
                .filterNot { it == "Not initialized" }
        } else {
            flow { }
        }
    }

    override fun getAccountImageUrlFlow(): Flow<String> {
        return if (shouldShowPersonalisedImagesUseCase())
            // When disabled, a fresh shared flow with no emitter is returned, which never emits
            // and never completes, unlike the home image case.
            prefs.observeString("accountImageUrl").distinctUntilChanged()
        else
            MutableSharedFlow()
    }
}
