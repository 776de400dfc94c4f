/*
 * Passes the repository's list of bottom-navigation tabs through unchanged to callers injected by
 * Hilt.
 */
package io.jalvolia.appstructure.domain.usecase

import io.jalvolia.appstructure.domain.model.MainTabScreen
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import javax.inject.Inject

/** The bottom-navigation tabs, in order. */
class GetMainTabsUseCase @Inject constructor(
    private val appStructureRepository: AppStructureRepository
) {
    /**
     * Nothing is filtered or sorted here, so the repository's order stands.
     */
    operator fun invoke(): List<MainTabScreen> = appStructureRepository.getMainTabs()
}
