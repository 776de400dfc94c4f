/*
 * Passes each home image to loadImage, and cancels an unfinished load when a newer image arrives.
 */
package io.jalvolia.core.main_menu.ui.home

import kotlinx.coroutines.flow.collectLatest

@Suppress("NOTHING_TO_INLINE")
private suspend inline fun HomeFragment.observeHomeImage() {
    homeViewModel
        .homeImageFlow
        .collectLatest(::loadImage)
}
