package io.jalvolia.appstructure.domain.usecase

import io.jalvolia.appstructure.domain.model.SettingsItem
import io.jalvolia.appstructure.domain.model.SettingsType
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import javax.inject.Inject

/**
 * The settings rows, each section's header before its rows.
 */
class GetSettingsItemsUseCase @Inject constructor(
    private val appStructureRepository: AppStructureRepository
) {

    /**
     * The rows of the settings tab without those the flags hide: the meter-read history, the
     * hourly tariff, the language and the view/update-tariff rows, and with
     * [hideMultipleUserHeader] the whole "my home" section (for users with several homes it is
     * shown on its own screen, see [getMyHomeItems]).
     */
    operator fun invoke(
        hideMeterReadDate: Boolean = false,
        hideMultipleUserHeader: Boolean = false,
        hideHourlyTariff: Boolean = false,
        hideLanguage: Boolean = false,
        hideViewUpdateTariff: Boolean = false,
    ): List<SettingsItem> {
        val hiddenRows = buildSet {
            if (hideMeterReadDate) add(SettingsType.METER_READS_HISTORY)
            if (hideHourlyTariff) add(SettingsType.HOURLY_TARIFF)
            if (hideLanguage) add(SettingsType.LANGUAGE)
            if (hideViewUpdateTariff) add(SettingsType.VIEW_UPDATE_TARIFF)
        }
        val items = appStructureRepository.getSettingsItems()
        val myHome = if (hideMultipleUserHeader) myHomeSection(items) else emptyList()
        return items.filter { item ->
            myHome.none { it === item } && (item.isHeader || item.type !in hiddenRows)
        }
    }

    /** The configured row of a type, or null when the config has none. */
    fun getSettingItem(type: SettingsType): SettingsItem? =
        appStructureRepository.getSettingsItems().firstOrNull { !it.isHeader && it.type == type }

    /** The "my home" section: its header and its rows. */
    fun getMyHomeItems(): List<SettingsItem> = myHomeSection(appStructureRepository.getSettingsItems())

    private fun myHomeSection(items: List<SettingsItem>): List<SettingsItem> {
        val start = items.indexOfFirst { it.isHeader && it.type == SettingsType.MY_HOME }
        if (start == -1) return emptyList()
        val rows = items.drop(start + 1).takeWhile { !it.isHeader }
        return listOf(items[start]) + rows
    }
}
