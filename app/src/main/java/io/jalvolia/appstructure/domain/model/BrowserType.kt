package io.jalvolia.appstructure.domain.model

/** How a tab's web link opens: in the tab's web view, in a Custom Tab or in the browser app. */
enum class BrowserType {
    WebView,
    CustomTabs,
    BrowserApp
}
