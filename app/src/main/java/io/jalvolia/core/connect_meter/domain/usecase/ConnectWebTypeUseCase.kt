package io.jalvolia.core.connect_meter.domain.usecase

import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import io.jalvolia.eliqmodels.connect_meter.ConnectWebType
import javax.inject.Inject

/** Where the connect-meter flow opens, as the app-structure config sets it. */
class ConnectWebTypeUseCase @Inject constructor(
    private val appStructureRepository: AppStructureRepository,
) {
    operator fun invoke(): ConnectWebType = appStructureRepository.connectWebType
}
