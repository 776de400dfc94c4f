package io.jalvolia.core.main_menu.ui.insights

/** Why the usage chart shows no bars (see noDataReason). */
enum class NoDataReason {
    NoFutureData,
    NotEnoughData,
    UnsupportedResolution,
}
