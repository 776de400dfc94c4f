package io.jalvolia.appstructure.domain.usecase

import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import javax.inject.Inject

/** Whether the home and account images of the user's home are fetched and shown. */
class ShouldShowPersonalisedImagesUseCase @Inject constructor(
    private val appStructureRepository: AppStructureRepository
) {
    operator fun invoke(): Boolean = appStructureRepository.showPersonalisedImages
}
