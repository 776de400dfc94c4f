/*
 * Connects the home-profile screens to the repositories and use cases behind them. Each fetch,
 * patch or estimate call first picks a location: the one passed in, else the repository's
 * location. It then starts the work off the main thread, and the results are read back through the
 * exposed repository streams. Reading `homeProfile` has a side effect: each emission it delivers
 * recomputes `requiredProperties`, so `hasRequiredProperties` reflects only profiles that have
 * passed through that stream.
 */
package io.jalvolia.core.main_menu.home_profile_setup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import io.jalvolia.appstructure.domain.usecase.ShouldShowHomeWizardUseCase
import io.jalvolia.core.base.BaseFragment
import io.jalvolia.core.connect_meter.domain.usecase.YearlyEstimateUseCase
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.consumption.domain.usecase.FetchSimilarHomesDataUseCase
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import io.jalvolia.core.main_menu.ui.settings.home_profile.HomeProfileUtility
import io.jalvolia.core.main_menu.ui.settings.home_profile.profile_type.MultipleSelectCounterFragment
import io.jalvolia.core.main_menu.ui.settings.home_profile.profile_type.MultipleSelectFragment
import io.jalvolia.core.main_menu.ui.settings.home_profile.profile_type.NumberSelectFragment
import io.jalvolia.core.main_menu.ui.settings.home_profile.profile_type.SingleSelectFragment
import io.jalvolia.core.utilities.extensions.needsAnnualConsumption
import io.jalvolia.core.utilities.extensions.onIO
import io.jalvolia.eliqmodels.estimate.Estimate
import io.jalvolia.eliqmodels.home_profile.HomeProfile
import io.jalvolia.eliqmodels.home_profile.PatchHomeProfile
import io.jalvolia.eliqmodels.home_profile.Property
import io.jalvolia.eliqmodels.location.Address
import io.jalvolia.eliqmodels.location.Location
import io.jalvolia.features.toggle.Features

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@HiltViewModel
class HomeProfileViewModel @Inject constructor(
    private val homeProfileRepository: HomeProfileRepository,
    private val locationRepository: LocationRepository,
    private val fetchSimilarHomesDataUseCase: FetchSimilarHomesDataUseCase,
    private val getLocationUseCase: GetLocationUseCase,
    private val shouldShowHomeWizardUseCase: ShouldShowHomeWizardUseCase,
    private val yearlyEstimateUseCase: YearlyEstimateUseCase,
    private val features: Features
) : ViewModel() {

    /**
     * Recomputed on every read, and null when there is no current location.
     */
    val address: Address?
        get() = getLocationUseCase.getCurrentLocation()?.address

    /**
     * Written only inside the `homeProfile` mapping, so it stays empty until that stream delivers
     * a value.
     */
    private var requiredProperties = emptyList<Property>()

    fun patchHomeProfile(location: Location?, patchList: List<PatchHomeProfile>) {
        // Runs in `viewModelScope`, so a patch still in flight is cancelled when the view model is
        // cleared. If neither location is available, the patch is dropped without notice.
        viewModelScope.launch(Dispatchers.IO) {
            (location ?: locationRepository.getLocation())?.run {
                homeProfileRepository.patchHomeProfile(patchList, this)
            }
        }
    }

    /**
     * The location is resolved on the calling thread, and only the repository call is moved to IO.
     */
    fun fetchHomeProfile(location: Location?) {
        (location ?: locationRepository.getLocation())?.run {
            onIO {
                // A fresh fetch is forced only when the account has several homes, e.g. 2
                // locations give `forceFetch = true` and 1 gives false.
                homeProfileRepository.fetchHomeProfile(
                    location = this@run,
                    forceFetch = getLocationUseCase.getAllLocations().size > 1
                )
            }
        }
    }

    /**
     * Null statuses are skipped, so collectors see only actual results.
     */
    val homeProfileResult get() = homeProfileRepository.getResultStatus().filterNotNull()

    /**
     * Each read of this property builds a new mapped stream. The mapping, and with it the update
     * of `requiredProperties`, runs only for values delivered to an observer.
     */
    val homeProfile get() = homeProfileRepository.getHomeProfile().map { homeProfile ->
        requiredProperties = getRequiredProperties(homeProfile)
        homeProfile
    }

    // Unless the feature is enabled, only properties still lacking a value count as required
    private fun getRequiredProperties(homeProfile: HomeProfile) =
        (if (homeProfile is HomeProfile.Data) {
            HomeProfileUtility.getProperties(
                homeProfile,
                homeProfileRepository.isRequiredEnabled()
            )
        } else {
            emptyList()
        }).filter { property -> homeProfileRepository.isFeatureEnabled() || property.value == null }

    fun setHomeProfile(result: HomeProfile) {
        viewModelScope.launch {
            homeProfileRepository.setHomeProfile(result)
        }
    }

    suspend fun setProgressStatus(value: Boolean) {
        homeProfileRepository.setProgressStatus(value)
    }

    /**
     * The match is exact, so any string other than these four, including a differently cased one,
     * gets the number selector.
     */
    fun getTypedFragment(property: Property, saveBtnText: String): BaseFragment =
        when (property.type) {
            "single_select" -> SingleSelectFragment.newInstance(property, saveBtnText)
            "number" -> NumberSelectFragment.newInstance(property, saveBtnText)
            "multiple_select_counter" ->
                MultipleSelectCounterFragment.newInstance(property, saveBtnText)

            "multiple_select" ->
                MultipleSelectFragment.newInstance(property, saveBtnText)

            else -> // default to number selection
                NumberSelectFragment.newInstance(property, saveBtnText)
        }

    /**
     * Reads a one-off snapshot of the current value. Unlike `getRequiredProperties`, it does not
     * filter out properties that already have values. It returns empty when the value is not
     * `Data` or its data is empty.
     */
    fun getProperties(): List<Property> {
        (homeProfileRepository.getHomeProfile().value as? HomeProfile.Data)?.let { homeProfile ->
            if (homeProfile.data.isNotEmpty()) {
                return HomeProfileUtility.getProperties(
                    homeProfile,
                    homeProfileRepository.isRequiredEnabled()
                )
            }
        }
        return emptyList()
    }

    fun fetchSimilarHomesData(owner: LifecycleOwner) {
        // Each non-null location emitted while the owner is active starts a new similar-homes
        // fetch, and null emissions are ignored.
        getLocationUseCase().observe(owner) { location ->
            location?.run {
                onIO {
                    fetchSimilarHomesDataUseCase(this@run)
                }
            }
        }
    }

    fun setMainLocation(position: Int) {
        // The profile held is the previous home's: it goes, so the screens wait for the chosen home's.
        // The current home's stays: nothing fetches it again.
        if (getLocationUseCase.getAllLocations().getOrNull(position)?.id != getCurrentLocation()?.id) {
            viewModelScope.launch { homeProfileRepository.clearData() }
        }
        getLocationUseCase.setCurrentLocation(position)
    }

    fun getCurrentLocation() = getLocationUseCase.getCurrentLocation()

    /**
     * Falls back to an empty string when there is no location or no street address.
     */
    val streetAddress: String get() =
        (locationRepository.getLocation()?.address?.street_address) ?: ""

    val accountImageFlow get() = homeProfileRepository.getAccountImageUrlFlow()

    val accountImageLocal get() = homeProfileRepository.getAccountImageUrlLocal()

    fun getLocationFromId(id: Int) = getLocationUseCase.getLocationFromId(id)

    /**
     * Reflects only the most recent profile mapped through `homeProfile`.
     */
    fun hasRequiredProperties(): Boolean = requiredProperties.isNotEmpty()

    fun shouldShowWizard(): Boolean = shouldShowHomeWizardUseCase.invoke()

    fun clearFreshLogin() {
        homeProfileRepository.clearFreshLogin()
    }

    fun shouldDisplayMaps(): Boolean =
        features.showHomeProfileMaps.value

    fun fetchYearlyEstimate(location: Location? = null) {
        (location ?: locationRepository.getLocation())?.takeIf { loc -> loc.needsAnnualConsumption() }?.run {
            onIO { yearlyEstimateUseCase.fetchYearlyEstimate(id.toString()) }
        }
    }

    fun postYearlyEstimate(value: Estimate, locationId: Int?) {
        // An explicit id takes precedence over the repository's location. When neither exists,
        // nothing is posted.
        if (locationId != null) {
            onIO { yearlyEstimateUseCase.postYearlyEstimate(locationId.toString(), value) }
        } else {
            (locationRepository.getLocation()?.id)?.run {
                onIO { yearlyEstimateUseCase.postYearlyEstimate(toString(), value) }
            }
        }
    }

    val estimateResult get() = yearlyEstimateUseCase.getYearlyEstimate()

    val postEstimateResult get() =
        yearlyEstimateUseCase.getPostEstimateResult()
}
