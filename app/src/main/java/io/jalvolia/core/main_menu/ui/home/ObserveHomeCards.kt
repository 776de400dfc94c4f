/*
 * Pushes each emitted card list into the home screen's cards layout.
 */
package io.jalvolia.core.main_menu.ui.home

import kotlinx.coroutines.flow.collectLatest

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun HomeFragment.observeHomeCards() {
    homeCardsViewModel
        .observeItems()
        .collectLatest {
            // homeAdapter must be set before collecting starts, or this throws.
            binding.cardsLayout.setCards(it, adapter = homeAdapter!!)
        }
}
