package io.jalvolia.appstructure.domain.usecase

import io.jalvolia.eliqmodels.dep.LoginScreenType
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import javax.inject.Inject

/** The login types; one type starts on its own screen, several on the multi-login screen. */
class GetLoginScreenTypeUseCase @Inject constructor(
    private val appStructureRepository: AppStructureRepository
) {
    operator fun invoke(): List<LoginScreenType> = appStructureRepository.getLoginScreenTypes()
}
