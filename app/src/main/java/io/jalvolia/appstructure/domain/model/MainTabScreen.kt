package io.jalvolia.appstructure.domain.model

/**
 * A configured tab. [customLabel] is a translation key for its label ("" for the default label),
 * [browserType] is null for the tab's own screen, and [link] is the page of a WEB tab (an empty
 * [WebUrl.Raw] for the others).
 */
data class MainTabScreen(
    val type: MainTab,
    val customLabel: String,
    val browserType: BrowserType?,
    val link: WebUrl
)
