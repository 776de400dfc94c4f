/*
 * Shows the saved payment cards, rebuilding the list from each state of the view model's flow: a
 * progress bar while loading, one error text on failure, or one clickable card view per card. The
 * view model wraps each use case result as Loaded and starts from Loading, and the fragment
 * collects only while its view is STARTED.
 */
package io.jalvolia.core.payment_cards

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success
import io.jalvolia.core.Loadable
import io.jalvolia.core.R
import io.jalvolia.core.databinding.FragmentPaymentCardsBinding
import io.jalvolia.core.payment_cards.data.GetPaymentCardsUseCase
import io.jalvolia.eliqmodels.translation.Translation
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The user's saved payment cards (PaymentCardView each, the default one marked); a card opens its
 * details, "add card" the new card's input.
 */
@AndroidEntryPoint(Fragment::class)
class PaymentCardsFragment : Hilt_PaymentCardsFragment(R.layout.fragment_payment_cards) {

    @Inject
    lateinit var translation: Translation

    /**
     * Scoped to the fragment, so the flow survives view recreation but is cleared with the
     * fragment.
     */
    private val model by viewModels<Model>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentPaymentCardsBinding.bind(view)
        binding.addCard.text = translation.paymentCard.addCard
        binding.addCard.setOnClickListener { findNavController().navigate(R.id.fragment_add_payment_card) }
        // Collection stops below STARTED, restarts on return and ends with the view's lifecycle,
        // so the binding is never touched after the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.cards.collect { showCards(binding, it) }
            }
        }
    }

    private fun showCards(binding: FragmentPaymentCardsBinding, cards: Loadable<Result<List<PaymentCard>, String?>>) {
        binding.progress.isVisible = cards is Loadable.Loading
        // Every state replaces the whole list; without clearing, a reload would add the same cards
        // again.
        binding.cards.removeAllViews()
        // While loading there is no data, so the method stops here with the list empty and only
        // the progress bar shown.
        val result = (cards as? Loadable.Loaded)?.data ?: return
        when (result) {
            is Failure -> binding.cards.addView(TextView(requireContext()).apply { text = result.reason ?: translation.common.error })
            is Success -> result.value.forEach { card ->
                binding.cards.addView(PaymentCardView(requireContext(), null).apply {
                    setCard(card)
                    setOnClickListener {
                        findNavController().navigate(R.id.fragment_payment_card_details, PaymentCardDetailsFragment.bundleOf(card))
                    }
                })
            }
        }
    }

    @HiltViewModel
    class Model @Inject constructor(getCards: GetPaymentCardsUseCase) : ViewModel() {
        /**
         * WhileSubscribed with no timeout stops the use case as soon as the last collector leaves,
         * and starts it again for the next one.
         */
        val cards: StateFlow<Loadable<Result<List<PaymentCard>, String?>>> = getCards()
            .map<_, Loadable<Result<List<PaymentCard>, String?>>> { Loadable.Loaded(it) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), Loadable.Loading)
    }
}
