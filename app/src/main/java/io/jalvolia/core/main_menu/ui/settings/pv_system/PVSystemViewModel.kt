/*
 * Builds the settings screen's label and value rows from the PV systems of the current location.
 * Labels come from the translation's pv_system map, and values come from each system.
 */
package io.jalvolia.core.main_menu.ui.settings.pv_system

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase
import io.jalvolia.eliqmodels.customer_info.CustomerInfoModel
import javax.inject.Inject

/** The current home's PV systems as rows: each system's number and the date its data starts. */
@HiltViewModel
class PVSystemViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val translationUseCase: GetTranslationUseCase,
    private val appStructureRepository: AppStructureRepository,
) : ViewModel() {

    /**
     * Each system gives two rows, its id and then its start date, or only the id row when
     * data_from is null. No location, or a location without systems, gives an empty list, and a
     * missing label key gives an empty label.
     */
    fun getDataModel(): List<CustomerInfoModel> {
        val labels = translationUseCase().pv_system
        // substringBefore('T') keeps the date part of a timestamp, so "2021-03-01T00:00:00"
        // becomes "2021-03-01". A value without 'T' is kept whole.
        return locationRepository.getLocation()?.pv_systems.orEmpty().flatMap { system ->
            listOfNotNull(
                CustomerInfoModel(labels["id"].orEmpty(), system.id.toString()),
                system.data_from?.let { CustomerInfoModel(labels["data_from"].orEmpty(), it.substringBefore('T')) },
            )
        }
    }
}
