package io.jalvolia.appstructure.domain.model

/** A tab of the bottom navigation; the config names them as written here. */
enum class MainTab {
    HOME,
    INSIGHTS,
    BILLS,
    TOP_UP,
    ACCOUNT,
    PV,
    EV,
    WEB
}
