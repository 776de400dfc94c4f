package io.jalvolia.core.main_menu.ui.settings.my_homes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import javax.inject.Inject

/** The user's homes, as stored after the last fetch of the locations. */
@HiltViewModel
class MyHomeViewModel @Inject constructor(
    getLocationUseCase: GetLocationUseCase,
) : ViewModel() {
    val homes = getLocationUseCase.getAllLocationsFlow().asLiveData()
}
