/*
 * Runs the top-up flow inside one navigation host, either for a signed-in user topping up
 * electricity or gas, or for a guest. The companion launchers put the fuel and a guest flag into
 * the Intent. onCreate reads them back through private extension properties to pick the graph's
 * start destination and its arguments. Two coroutines tied to the STARTED state then watch the
 * back stack, switching the toolbar back arrow and setting a translated title for each
 * destination.
 */
package io.jalvolia.core.top_up

import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.core.R
import io.jalvolia.core.base.toolbarHideBackArrow
import io.jalvolia.core.base.toolbarHideNotificationIcon
import io.jalvolia.core.base.toolbarSetBackArrow
import io.jalvolia.core.base.toolbarSetTitle
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.consumption.model.getName
import io.jalvolia.core.databinding.ActivityTopUpBinding
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.network.service.top_up.InitTopUpRequest
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

@AndroidEntryPoint(AppCompatActivity::class)
class TopUpActivity : Hilt_TopUpActivity() {

    @Inject
    lateinit var translation: Translation

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        val binding = ActivityTopUpBinding.inflate(layoutInflater)

        val rootView = binding.root
        // Top bar is padded below the status bar, the content is lifted above the navigation bar / keyboard
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val systemBars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.ime()
            )
            // Combining system bars and IME gives, per side, the larger inset of the two. With a
            // 48px navigation bar and a 300px keyboard, the bottom value is 300, so the root is
            // lifted above the keyboard.
            binding.topBar.root.updatePadding(
                top = systemBars.top
            )
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = systemBars.bottom
            }
            // Consuming the insets keeps child views from applying the same insets a second time.
            WindowInsetsCompat.CONSUMED
        }
        setContentView(rootView)
        setNavigationGraph()
        setupBackButton()
        toolbarHideNotificationIcon()
        setupTitle()
    }

    private fun setNavigationGraph() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val navGraph = navController.navInflater
            .inflate(R.xml.navigation_top_up)
        // The start destination is set before setGraph, so the flow opens on the guest or the user
        // screen, with the matching arguments passed in the same call.
        navGraph.setStartDestination(startDestination())
        navController.setGraph(navGraph, startDestinationArgs())
    }

    private fun startDestination(): Int {
        return if (isGuest) R.id.fragment_guest_top_up_info
        else R.id.fragment_top_up_amount
    }

    private fun startDestinationArgs(): Bundle? {
        // The guest start gets no arguments, so fuel, whose getter throws when the extra is
        // absent, is never read for guests.
        return if (isGuest) {
            null
        } else {
            // Only the fuel and the payer are known at launch; the three null fields are left for
            // later screens in the flow.
            TopUpArgs(
                fuel,
                null,
                null,
                null,
                Payer.User,
            ).let {
                TopUpAmountAndCardFragmentArgs(it).toBundle()
            }
        }
    }

    private fun setupBackButton() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops any pending handling when a newer back stack entry arrives,
                // so the arrow always follows the current destination.
                findNavController(R.id.nav_host_fragment)
                    .currentBackStackEntryFlow
                    .collectLatest { entry ->
                        // No way back while the top-up ticket is being checked
                        if (entry.destination.id == R.id.fragment_top_up_check_ticket) {
                            toolbarHideBackArrow()
                        } else {
                            toolbarSetBackArrow()
                        }
                    }
            }
        }
    }

    private fun setupTitle() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val navController = findNavController(R.id.nav_host_fragment)
                // Every destination change maps to a title; a destination missing from screenTitle
                // throws and ends this collection.
                navController.currentBackStackEntryFlow
                    .map { navBackStackEntry -> navBackStackEntry.screenTitle() }
                    .collectLatest { title ->
                        toolbarSetTitle(title)
                    }
            }
        }
    }

    private fun NavBackStackEntry.screenTitle(): String =
        when (destination.id) {
            R.id.fragment_guest_top_up_info,
            R.id.fragment_top_up_amount -> when {
                isGuest -> translation.guestTopUp.guestTopUp
                else -> translation.common.topUp + " " + fuelName()
            }

            R.id.fragment_top_up_payment -> {
                translation.paymentCard.cardDetails
            }

            R.id.fragment_top_up_address -> {
                translation.settings_account_details.address
            }

            R.id.fragment_top_up_summary -> {
                translation.transactionConfirmationSummary.title
            }

            R.id.fragment_top_up_check_ticket -> {
                translation.topUp.inProgressTitle
            }

            R.id.fragment_top_up_success -> {
                translation.topUp.successTitle
            }

            R.id.fragment_top_up_error -> {
                translation.common.error
            }

            else -> error("Incorrect destination")
        }

    private fun fuelName(): String {
        // The request's fuel enum is mapped back to FuelType so the shared getName translation can
        // be reused.
        return when (fuel) {
            InitTopUpRequest.PaymentData.TopUpFuel.Electricity ->
                FuelType.ELECTRICITY

            InitTopUpRequest.PaymentData.TopUpFuel.Gas ->
                FuelType.GAS
        }.getName(translation.common)
    }

    companion object {
        private const val keyFuel = "Fuel"
        private const val keyIsGuest = "isGuest"

        private val TopUpActivity.fuel: InitTopUpRequest.PaymentData.TopUpFuel
            get() {
                // From API 33 the typed getSerializableExtra overload is used, while older
                // versions cast the untyped result. In both cases a missing or mismatched extra
                // becomes null, and the !! then throws NullPointerException.
                val bundle =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getSerializableExtra(
                            keyFuel,
                            InitTopUpRequest.PaymentData.TopUpFuel::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getSerializableExtra(keyFuel)
                            as? InitTopUpRequest.PaymentData.TopUpFuel
                    }!!
                return bundle
            }

        private val TopUpActivity.isGuest: Boolean
            get() = intent.getBooleanExtra(keyIsGuest, false)

        fun Fragment.startTopUpActivity(fuel: FuelType) {
            val intent = Intent(requireContext(), TopUpActivity::class.java)
            // Only ELECTRICITY and GAS can be topped up; any other FuelType throws
            // IllegalStateException before the activity starts.
            val topUpFuel = when (fuel) {
                FuelType.ELECTRICITY ->
                    InitTopUpRequest.PaymentData.TopUpFuel.Electricity

                FuelType.GAS ->
                    InitTopUpRequest.PaymentData.TopUpFuel.Gas

                else ->
                    error("Incorrect fuel type $fuel")
            }
            intent.putExtra(keyFuel, topUpFuel)
            // The flag is written explicitly, although a missing extra would also read as false.
            intent.putExtra(keyIsGuest, false)
            startActivity(intent)
        }

        fun Fragment.startGuestTopUpActivity() {
            val intent = Intent(requireContext(), TopUpActivity::class.java)
            // No fuel extra is added here, which is why the guest paths must never touch fuel.
            intent.putExtra(keyIsGuest, true)
            startActivity(intent)
        }
    }
}
