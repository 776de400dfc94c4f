package io.jalvolia.eliqmodels.link_cards

/**
 * How link cards are laid out.
 */
enum class LinkCardType {
    SINGLE,
}
