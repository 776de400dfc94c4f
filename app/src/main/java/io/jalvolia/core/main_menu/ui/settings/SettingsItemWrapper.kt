package io.jalvolia.core.main_menu.ui.settings

import io.jalvolia.appstructure.domain.model.SettingsType

/**
 * A row of the settings list as the list shows it: its type, the texts of a header or a row, the
 * drawable names of its icon ([resourceName]) and of its arrow ([secondaryResName]), and the page
 * a link row opens.
 */
class SettingsItemWrapper(
    type: SettingsType,
    val headerText: String,
    val titleText: String,
    imageName: String,
    arrowIconName: String,
    val isHeader: Boolean,
    val url: String?,
) {
    val settingsType: SettingsType = type
    val resourceName: String = imageName
    val secondaryResName: String = arrowIconName
}
