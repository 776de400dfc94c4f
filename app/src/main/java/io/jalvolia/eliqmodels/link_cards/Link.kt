package io.jalvolia.eliqmodels.link_cards

import io.jalvolia.eliqmodels.TargetType

/**
 * A link and how it opens. A link built from an address alone opens in the app's web view.
 */
data class Link(
    val value: String,
    val target: TargetType = TargetType.WEB_VIEW,
)
