package io.jalvolia.appstructure.domain.model

import io.jalvolia.eliqmodels.dep.Item

/**
 * A configured settings row, or a section header when [isHeader]. [title] is the label of a LINK
 * row, [resourceName] the drawable name of its icon ("" for none), [url] the page a link row
 * opens, and [content] what the row's screen lists (the details of PERSONAL_DETAILS, the channels
 * of CONTACT).
 */
data class SettingsItem(
    val type: SettingsType,
    val title: String?,
    val resourceName: String,
    val isHeader: Boolean,
    val url: String?,
    val content: List<Item>
)
