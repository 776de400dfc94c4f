package io.jalvolia.core.main_menu.ui.pv.domain.usecase

import io.jalvolia.eliqmodels.location.Location

/** Fetches and stores the PV savings of [location]. */
interface FetchPVSavingUseCase {
    suspend operator fun invoke(location: Location)
}
