/*
 * Lists the current top-up cards as inflated rows, rebuilt from each emission of the view model's
 * flow while the fragment's view is STARTED. A row with an error message shows that message and is
 * not clickable. The other rows open the barcode screen with the card's fuel, converted by toUi,
 * and its meter number.
 */
package io.jalvolia.core.top_up

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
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
import io.jalvolia.core.R
import io.jalvolia.core.consumption.domain.usecase.toUi
import io.jalvolia.core.consumption.model.getName
import io.jalvolia.core.databinding.FragmentTopUpCardsBinding
import io.jalvolia.core.databinding.ItemTopUpCardBinding
import io.jalvolia.core.top_up.data.GetTopUpCardsUseCase
import io.jalvolia.core.top_up.data.TopUpCard
import io.jalvolia.eliqmodels.translation.Translation
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The user's top-up cards, one per prepayment meter of the current location; a card opens its
 * pay-in-store barcode (TopUpBarcodeFragment).
 */
@AndroidEntryPoint(Fragment::class)
class TopUpCardsFragment : Hilt_TopUpCardsFragment(R.layout.fragment_top_up_cards) {

    @Inject
    lateinit var translation: Translation

    private val model by viewModels<Model>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentTopUpCardsBinding.bind(view)
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.cards.collect { cards -> showCards(binding, cards) }
            }
        }
    }

    private fun showCards(binding: FragmentTopUpCardsBinding, cards: List<TopUpCard>) {
        // Clearing first keeps rows from piling up when the flow emits again.
        binding.cards.removeAllViews()
        cards.forEach { card ->
            val item = ItemTopUpCardBinding.inflate(LayoutInflater.from(requireContext()), binding.cards, true)
            item.fuel.text = card.fuel.toUi().getName(translation.common)
            item.number.text = card.number.value
            // A meter whose balance the provider can't read has no barcode, only the reason.
            item.errorMessage.isVisible = card.errorMessage != null
            item.errorMessage.text = card.errorMessage
            if (card.errorMessage == null) {
                item.root.setOnClickListener {
                    // The barcode screen's arguments come from TopUpBarcodeFragment.bundle, with
                    // the same converted fuel that the row shows.
                    findNavController().navigate(R.id.toBarcode, TopUpBarcodeFragment.bundle(card.fuel.toUi(), card.number))
                }
            }
        }
    }

    @HiltViewModel
    internal class Model @Inject constructor(getCards: GetTopUpCardsUseCase) : ViewModel() {
        /**
         * Lazily starts the use case at the first collector and keeps it running until the view
         * model is cleared, even while the fragment is stopped. Until the first value arrives, the
         * list is empty.
         */
        val cards: StateFlow<List<TopUpCard>> = getCards().stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    }
}
