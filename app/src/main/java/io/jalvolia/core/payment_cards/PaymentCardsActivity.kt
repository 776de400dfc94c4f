/*
 * Hosts the payment card screens in a navigation graph and keeps the window title matched to the
 * current destination. onCreate sets the content view and back arrow, hides the notification icon,
 * then starts title tracking. While resumed, each back stack entry goes through screenTitle to a
 * translated string that becomes the title.
 */
package io.jalvolia.core.payment_cards

import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavBackStackEntry
import io.jalvolia.core.R
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.databinding.ActivityPaymentCardsBinding
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class PaymentCardsActivity : Hilt_PaymentCardsActivity() {

    override val trackableScreen = null

    /**
     * A getter, so the controller is looked up on each use; this only works after setContentView
     * has added nav_host_fragment.
     */
    private val navController get() = findNavController(R.id.nav_host_fragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityPaymentCardsBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setBackArrow()
        hideNotificationIcon()
        setupTitle()
    }

    private fun setupTitle() {
        lifecycleScope.launch {
            // Title updates run only while the activity is resumed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The flow emits the current entry when collection starts and again after each
                // navigation, so the title is also refreshed on every resume.
                navController.currentBackStackEntryFlow
                    .map { screenTitle(it) }
                    .collect { title = it }
            }
        }
    }

    /**
     * Every destination reachable in this activity needs a case here. Any other destination id
     * throws IllegalStateException.
     */
    private fun screenTitle(entry: NavBackStackEntry) = when (entry.destination.id) {
        R.id.fragment_payment_cards -> translation.paymentCard.paymentCards
        R.id.fragment_payment_card_details -> translation.paymentCard.cardDetails
        R.id.fragment_add_payment_card -> translation.paymentCard.addCard
        R.id.fragment_confirm_address -> translation.settings_account_details.address
        else -> error("Incorrect destination")
    }
}
