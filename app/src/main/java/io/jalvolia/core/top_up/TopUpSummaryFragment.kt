/*
 * Shows a top-up confirmation screen whose texts come from the injected translations and whose
 * values come from the navigation arguments. Tapping the button logs an analytics event and passes
 * the amount and card to the view model. Three coroutines tied to the view lifecycle then react to
 * the view model: ticket ids lead to the check-ticket screen, errors show a snackbar, and the
 * pending flag toggles the progress overlay and the button.
 */
package io.jalvolia.core.top_up

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialSharedAxis
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.AnalyticsRepository
import io.jalvolia.analytics.events.Screen
import io.jalvolia.analytics.events.TopupSummaryBtn
import io.jalvolia.core.R
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.consumption.model.getName
import io.jalvolia.core.databinding.FragmentTopUpSummaryBinding
import io.jalvolia.core.payment_cards.formatted
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.network.service.top_up.InitTopUpRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class TopUpSummaryFragment : Hilt_TopUpSummaryFragment(R.layout.fragment_top_up_summary) {

    /**
     * Holds the amount, card type and details (fuel, payer) that every formatter and the click
     * handler read.
     */
    private val args: TopUpSummaryFragmentArgs by navArgs()

    private val model: TopUpSummaryViewModel by viewModels()

    /**
     * Hilt fills these injected fields before onViewCreated uses them.
     */
    @Inject lateinit var analyticsRepository: AnalyticsRepository
    @Inject lateinit var translation: Translation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Slides in along the X axis when opened and slides back the opposite way when popped.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Needs no binding, so it is started before the views are bound.
        observeSuccess()
        with(FragmentTopUpSummaryBinding.bind(view)) {
            message.text = translation.transactionConfirmationSummary.description
            amountLabel.text = translation.transactionConfirmationSummary.topUpAmount
            amount.text = amountFormatted()
            fuelLabel.text = translation.transactionConfirmationSummary.fuelType
            fuel.text = fuelFormatted()
            cardLabel.text = translation.transactionConfirmationSummary.cardDetails
            card.text = paymentCardFormatted()
            topUp.text = translation.transactionConfirmationSummary.buttonTitle
            // The analytics event is sent before the request, so a tap is tracked even if the
            // top-up later fails.
            topUp.setOnClickListener {
                analyticsRepository.track(
                    TopupSummaryBtn(
                        fuel = args.details.fuel.name,
                        amount = args.amount.toString(),
                    ),
                )
                model.onTopUpClick(args.amount, args.cardType)
            }
            // These two observers get the binding because their collectors write straight to its
            // views.
            observeError(this)
            observePending(this)
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setCurrentScreen(
            fragment = this,
            screen = Screen.TOP_UP_PAYMENT_SUMMARY_SCREEN,
        )
    }

    /**
     * The amount's value is turned into a Double only to pass it to the shared currency formatter.
     */
    private fun amountFormatted(): String = Utilities.getCurrencyFormattedValue(args.amount.value.toDouble())

    /**
     * Used as an expression, this when must cover every TopUpFuel case, mapping each one to the
     * FuelType whose translated name is shown.
     */
    private fun fuelFormatted(): String = when (args.details.fuel) {
        InitTopUpRequest.PaymentData.TopUpFuel.Electricity -> FuelType.ELECTRICITY
        InitTopUpRequest.PaymentData.TopUpFuel.Gas -> FuelType.GAS
    }.getName(translation)

    /**
     * A custom card shows its type label, the last three digits of its number and its expiry date
     * on a second line. For example, number 4111111111111234 becomes "**** 234". A stored card
     * shows its own title instead of the number.
     */
    private fun paymentCardFormatted(): String = when (val paymentCardType = args.cardType) {
        is PaymentCardType.Custom -> getString(paymentCardType.card.type.formatted()) +
            " **** ${paymentCardType.card.number.takeLast(3)}" +
            "\n" +
            "${translation.paymentCard.expiryDateLabel}: ${paymentCardType.card.expiryDate.format()}"
        is PaymentCardType.Stored -> with(paymentCardType.card) {
            "$title\n" +
                "${translation.paymentCard.expiryDateLabel}: ${expiryDate.format()}"
        }
    }

    private fun observeSuccess() {
        // Collection stops when the view drops below STARTED, starts again on return, and ends
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Reading through receiveAsFlow removes each ticket id from the channel, so
                // restarting collection never repeats a navigation.
                model.navigateToTicketStatusCheck.receiveAsFlow()
                    .collectLatest { ticketId ->
                        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
                        // Exit and reenter transitions are set only here, so they apply to this
                        // forward move to the ticket check.
                        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
                        // The payer from the incoming details is passed on with the new ticket id.
                        findNavController().navigate(
                            TopUpSummaryFragmentDirections.toCheckTicket(
                                ticketId = ticketId,
                                payer = args.details.payer,
                            ),
                        )
                    }
            }
        }
    }

    private fun observeError(
        binding: FragmentTopUpSummaryBinding,
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each error is received once and shown briefly.
                model.showError.receiveAsFlow()
                    .collectLatest { error ->
                        Snackbar.make(
                            binding.root,
                            error,
                            Snackbar.LENGTH_SHORT,
                        ).show()
                    }
            }
        }
    }

    private fun observePending(
        binding: FragmentTopUpSummaryBinding,
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // While pending, the progress overlay shows and the button is disabled, which
                // blocks repeat top-up taps until the flag turns false.
                model.isPending.collectLatest {
                    binding.progress.root.isVisible = it
                    binding.topUp.isEnabled = !it
                }
            }
        }
    }
}
