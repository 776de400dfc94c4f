package io.jalvolia.core.main_menu.ui.settings.home_details

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.appstructure.domain.usecase.GetHomeDetailsUseCase
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import io.jalvolia.eliqmodels.location.Location
import javax.inject.Inject

/** A home's details: the location (the current one without an id) and the fields the config lists. */
@HiltViewModel
class HomeDetailViewModel @Inject constructor(
    private val getLocationUseCase: GetLocationUseCase,
    private val getHomeDetailsUseCase: GetHomeDetailsUseCase,
) : ViewModel() {

    fun location(locationId: Int): Location? =
        getLocationUseCase.getLocationFromId(locationId) ?: getLocationUseCase.getCurrentLocation()

    fun fields(): List<String> = getHomeDetailsUseCase()
}
