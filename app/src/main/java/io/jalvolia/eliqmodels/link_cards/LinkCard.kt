package io.jalvolia.eliqmodels.link_cards

/**
 * An info card with links, as the cards endpoint sends it. Nothing reads its content yet, so it
 * declares none.
 */
class LinkCard
