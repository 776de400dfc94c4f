/*
 * Hosts the top-up card screens in a navigation host and keeps the activity title matched to the
 * current destination. Edge-to-edge is enabled before the base setup, and the layout is set before
 * title syncing starts, because that syncing looks up the nav host in this layout.
 */
package io.jalvolia.core.top_up

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.findNavController
import io.jalvolia.core.R
import io.jalvolia.core.base.BaseActivity
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class TopUpCardsActivity: Hilt_TopUpCardsActivity() {

    override val trackableScreen: Nothing? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_top_up_cards)
        setBackArrow()
        hideNotificationIcon()
        setupTitle()
    }

    private fun setupTitle() {
        lifecycleScope.launch {
            // Collection runs only while the activity is started and restarts on each return, so
            // the title is read again from the current entry.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Keep the title in sync with the current navigation destination
                findNavController(R.id.nav_host_fragment).currentBackStackEntryFlow
                    .map { screenTitle(it) }
                    .collect { title = it }
            }
        }
    }

    /**
     * Maps each destination to its translated title; any destination other than the two listed
     * throws IllegalStateException, so a new destination in the graph needs its own case here.
     */
    fun screenTitle(entry: NavBackStackEntry): String {
        return when (entry.destination.id) {
            R.id.fragment_top_up_cards ->
                translation.settings_menu_options.topUpCards

            R.id.fragment_top_up_barcode -> translation.payInStore.barcode
            else -> error("Incorrect destination")
        }

    }
}
