package io.jalvolia.core.main_menu.ui.pv.domain.usecase

import io.jalvolia.eliqmodels.location.Location

interface FetchPVSavingUseCase {
    suspend operator fun invoke(location: Location)
}
