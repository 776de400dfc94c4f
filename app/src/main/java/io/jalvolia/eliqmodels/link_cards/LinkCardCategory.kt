package io.jalvolia.eliqmodels.link_cards

/**
 * Where a link card is shown.
 */
enum class LinkCardCategory {
    HOME_PAGE,
}
