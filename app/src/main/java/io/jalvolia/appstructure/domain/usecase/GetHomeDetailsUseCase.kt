package io.jalvolia.appstructure.domain.usecase

import io.jalvolia.appstructure.domain.model.SettingsType
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import javax.inject.Inject

/**
 * What a home's details screen lists: the names of the ADDRESS row's content, in the config's
 * order, or the street address, postal code and city when the config lists none.
 */
class GetHomeDetailsUseCase @Inject constructor(
    private val appStructureRepository: AppStructureRepository,
) {
    operator fun invoke(): List<String> = appStructureRepository.getSettingsItems()
        .firstOrNull { !it.isHeader && it.type == SettingsType.ADDRESS }?.content?.map { it.name }
        ?.takeIf { it.isNotEmpty() } ?: listOf("street_address", "postal_code", "city")
}
