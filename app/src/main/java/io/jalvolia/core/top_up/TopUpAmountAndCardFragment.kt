/*
 * Shows a top-up screen where the user picks an amount and a payment card, then moves to card
 * entry or to a summary. The fragment collects `Model.cards` while its view exists and re-renders
 * the card chooser and action button on each emission. Guest payers get an immediately loaded
 * empty list, so they always go to card entry. Other payers load stored cards, and failures become
 * a translated message.
 */
package io.jalvolia.core.top_up

import androidx.fragment.app.Fragment
import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.transition.MaterialSharedAxis
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success
import dev.forkhandles.result4k.valueOrNull
import io.jalvolia.analytics.AnalyticsRepository
import io.jalvolia.analytics.events.Screen
import io.jalvolia.analytics.events.TopupNextBtn
import io.jalvolia.analytics.events.TopupUseAnotherPaymentCardBtn
import io.jalvolia.core.Loadable
import io.jalvolia.core.R
import io.jalvolia.core.takeOrNull
import io.jalvolia.core.databinding.FragmentTopUpAmountAndCardBinding
import io.jalvolia.core.payment_cards.PaymentCard
import io.jalvolia.core.payment_cards.data.GetPaymentCardsUseCase
import io.jalvolia.core.utilities.extensions.safeNavigate
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.utils.TopUpAmount
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class TopUpAmountAndCardFragment : Hilt_TopUpAmountAndCardFragment(R.layout.fragment_top_up_amount_and_card) {
    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var translation: Translation

    private val args: TopUpAmountAndCardFragmentArgs by navArgs()
    private val model: Model by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the enter and return transitions are set here; exit and reenter are set just before
        // each navigation call below.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentTopUpAmountAndCardBinding.bind(view)
        binding.container.layoutTransition.setInterpolator(4, AnticipateOvershootInterpolator())
        // Enabling CHANGING lets the container animate size changes, for example when the card
        // list or buttons appear after loading.
        binding.container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.useAnotherCard.text = translation.paymentCard.useAnotherCard
        binding.useAnotherCard.setOnClickListener {
            // With no amount selected the click does nothing, so neither analytics nor navigation
            // fire.
            val amount = binding.amountView.selectedAmount() ?: return@setOnClickListener
            analyticsRepository.track(
                TopupUseAnotherPaymentCardBtn(
                    fuel = args.details.fuel.toString(),
                    amount = amount.value.toString(),
                ),
            )
            navigateToCardDetails(amount)
        }

        // `collectLatest` on the view lifecycle scope stops collection when the view is destroyed,
        // so `binding` is not used after that.
        viewLifecycleOwner.lifecycleScope.launch {
            model.cards.collectLatest {
                renderCards(binding, it)
            }
        }
    }

    /**
     * This runs on every emission and replaces the action click listener, so each click acts on
     * the latest `cards` state.
     */
    private fun renderCards(
        binding: FragmentTopUpAmountAndCardBinding,
        cards: Loadable<Result<List<PaymentCard>, String>>,
    ) {
        binding.chooseCard.setCards(cards) {
            // "Use another card" appears only when stored cards loaded successfully and the list
            // is non-empty; loading, failure and empty all hide it.
            binding.useAnotherCard.isVisible = cards.takeOrNull()?.valueOrNull()?.isNotEmpty() ?: false
            // The button shows only for a loaded `Success`, which lets `onActionClick` treat other
            // states as unreachable.
            binding.action.isVisible = if (cards is Loadable.Loaded && cards.data is Success) true else false
            binding.action.text = actionButtonLabel(cards)
        }
        binding.action.setOnClickListener {
            onActionClick(binding, cards)
        }
    }

    /**
     * Guests always see "next". Otherwise a non-empty list gives "top up" and an empty list gives
     * "next". Any other state gives an empty label, and the button is hidden in those states
     * anyway.
     */
    private fun actionButtonLabel(cards: Loadable<Result<List<PaymentCard>, String>>) = if (args.details.payer is Payer.Guest) {
        translation.common.next
    } else {
        when (cards) {
            is Loadable.Loaded -> when {
                cards.data is Success && cards.data.value.isNotEmpty() -> translation.common.topUp
                cards.data is Success && cards.data.value.isEmpty() -> translation.common.next
                else -> ""
            }
            else -> ""
        }
    }

    private fun onActionClick(
        binding: FragmentTopUpAmountAndCardBinding,
        cards: Loadable<Result<List<PaymentCard>, String>>,
    ) {
        val amount = binding.amountView.selectedAmount() ?: return
        // Branch order matters: the guest check comes first because guests never receive a failure
        // or loading state from the model.
        when {
            args.details.payer is Payer.Guest -> {
                trackTopUpNext(amount = amount.value, guest = true)
                navigateToCardDetails(amount)
            }
            // `error` throws `IllegalStateException`, which would crash if the button were
            // clickable while hidden.
            cards !is Loadable.Loaded -> error("Clicked on the button that should be invisible.")
            cards.data !is Success -> error("Clicked on the button that should be invisible.")
            cards.data.value.isNotEmpty() -> {
                trackTopUpNext(amount = amount.value, guest = false)
                navigateToSummaryIfValid(binding, amount)
            }
            else -> {
                trackTopUpNext(amount = amount.value, guest = true)
                navigateToCardDetails(amount)
            }
        }
    }

    /**
     * `guest` is sent as `is_new_card`, so it is true for guests and for users with no stored
     * cards.
     */
    private fun trackTopUpNext(
        amount: Int,
        guest: Boolean,
    ) {
        analyticsRepository.track(
            TopupNextBtn(
                fuel = args.details.fuel.toString(),
                amount = amount.toString(),
                is_new_card = guest,
            ),
        )
    }

    private fun navigateToCardDetails(amount: TopUpAmount) {
        // The exit and reenter transitions must be set before navigating so the outgoing and
        // returning animations slide along X.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        findNavController().safeNavigate(
            TopUpAmountAndCardFragmentDirections.toPaymentCardDetails(
                details = args.details,
                amount = amount,
            ),
        )
    }

    private fun navigateToSummaryIfValid(
        binding: FragmentTopUpAmountAndCardBinding,
        amount: TopUpAmount,
    ) {
        // With no card selected the call returns silently; the click is already tracked and no
        // navigation happens.
        val selectedCard = binding.chooseCard.selectedCard ?: return
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        findNavController().safeNavigate(
            TopUpAmountAndCardFragmentDirections.toSummary(
                details = args.details,
                amount = amount,
                cardType = PaymentCardType.Stored(
                    selectedCard.first,
                    selectedCard.second,
                ),
            ),
        )
    }

    override fun onResume() {
        super.onResume()
        // The screen is reported on every resume, including when the user returns from a later
        // step.
        analyticsRepository.setCurrentScreen(this, Screen.TOP_UP_AMOUNT_AND_PAYMENT_METHOD_SCREEN)
    }

    /**
     * Reads the same navigation arguments from `SavedStateHandle` as the fragment, so both agree
     * on guest status.
     */
    @HiltViewModel
    class Model @Inject constructor(
        handle: SavedStateHandle,
        getCards: GetPaymentCardsUseCase,
        translation: Translation,
    ) : ViewModel() {
        private val args = TopUpAmountAndCardFragmentArgs.fromSavedStateHandle(handle)
        private val isGuest = args.details.payer is Payer.Guest
        /**
         * For guests the flow starts as `Loaded(Success(emptyList()))` and never changes, so no
         * cards are fetched.
         */
        val cards: StateFlow<Loadable<Result<List<PaymentCard>, String>>> = if (isGuest) {
            MutableStateFlow<Loadable<Result<List<PaymentCard>, String>>>(Loadable.Loaded(Success(emptyList())))
        } else {
            getCards()
                .map {
                    when (it) {
                        is Success -> it
                        is Failure -> Failure(it.reason ?: translation.common.error)
                    }
                }
                .map<_, Loadable<Result<List<PaymentCard>, String>>> { Loadable.Loaded(it) }
                .stateIn(viewModelScope, SharingStarted.Lazily, Loadable.Loading)
        }
    }
}
