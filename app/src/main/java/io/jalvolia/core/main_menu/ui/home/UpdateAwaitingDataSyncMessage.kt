/*
 * A true value hides the home cards and shows the awaiting-data-sync message, and false does the
 * reverse.
 */
package io.jalvolia.core.main_menu.ui.home

import androidx.core.view.isGone
import androidx.core.view.isVisible

@Suppress("NOTHING_TO_INLINE")
internal inline fun HomeFragment.updateAwaitingDataSyncMessage(value: Boolean) {
    binding.cardsLayout.isGone = value
    binding.awaitingDataSyncMessage.root.isVisible = value
}
