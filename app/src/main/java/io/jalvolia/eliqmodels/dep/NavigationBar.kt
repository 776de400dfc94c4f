package io.jalvolia.eliqmodels.dep

/**
 * The icons at the left and right of the top bar.
 */
data class NavigationBar(
    val left: NavigationBarType,
    val right: NavigationBarType
)
