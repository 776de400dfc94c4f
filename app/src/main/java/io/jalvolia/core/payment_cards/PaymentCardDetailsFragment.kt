/*
 * Shows one card read from the arguments and runs either make-default or delete through its Model.
 * Model.run guards both actions with a single isPending flag. On success it sends done, which pops
 * back. On failure it sends an error text, which is shown in a Snackbar. Collection is bound to
 * STARTED, so the one-slot channels hold an event until the view can handle it.
 */
package io.jalvolia.core.payment_cards

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success
import io.jalvolia.core.R
import io.jalvolia.core.databinding.FragmentPaymentCardDetailsBinding
import io.jalvolia.core.payment_cards.data.DeletePaymentCardUseCase
import io.jalvolia.core.payment_cards.data.MakePaymentCardDefaultUseCase
import io.jalvolia.eliqmodels.translation.Translation
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** One saved payment card: make it the default, or delete it; either returns to the list. */
@AndroidEntryPoint(Fragment::class)
class PaymentCardDetailsFragment : Hilt_PaymentCardDetailsFragment(R.layout.fragment_payment_card_details) {

    @Inject
    lateinit var translation: Translation

    private val model by viewModels<Model>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentPaymentCardDetailsBinding.bind(view)
        binding.card.setCard(model.card)
        binding.makeDefault.text = translation.paymentCard.makeDefault
        // A card already marked default gets no make-default button.
        binding.makeDefault.isVisible = !model.card.isDefault
        binding.makeDefault.setOnClickListener { model.onMakeDefaultClick() }
        binding.delete.text = translation.paymentCard.removeCard
        binding.delete.setOnClickListener { model.onDeleteClick() }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { model.isPending.collect { binding.progress.isVisible = it } }
                launch { model.done.receiveAsFlow().collect { findNavController().popBackStack() } }
                // The last collector runs directly in the block, so cancelling at STOPPED ends all
                // three.
                model.showError.receiveAsFlow().collect { Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show() }
            }
        }
    }

    @HiltViewModel
    class Model @Inject constructor(
        private val makeCardDefault: MakePaymentCardDefaultUseCase,
        private val deleteCard: DeletePaymentCardUseCase,
        handle: SavedStateHandle,
        private val translation: Translation,
    ) : ViewModel() {
        /**
         * Public because the fragment draws the card from it. With !!, a missing argument fails
         * when the view model is created.
         */
        val card: PaymentCard = handle.get<PaymentCard>(KEY_CARD)!!
        val isPending = MutableStateFlow(false)
        val done = Channel<Unit>(1)
        val showError = Channel<String>(1)

        fun onMakeDefaultClick() = run { makeCardDefault(card.id) }

        fun onDeleteClick() = run { deleteCard(card.id) }

        /**
         * One pending flag covers both actions, so a delete tap is dropped while make-default is
         * still running, and the other way round.
         */
        private fun run(action: suspend () -> Result<Unit, String?>) {
            if (isPending.value) return
            isPending.update { true }
            viewModelScope.launch {
                // A Failure without a reason falls back to the common error text, so the Snackbar
                // always gets a message.
                when (val result = action()) {
                    is Success -> done.send(Unit)
                    is Failure -> showError.send(result.reason ?: translation.common.error)
                }
                isPending.update { false }
            }
        }
    }

    companion object {
        private const val KEY_CARD = "Card"

        /**
         * The key matches the one Model reads through SavedStateHandle, which is seeded from the
         * fragment's arguments.
         */
        fun bundleOf(card: PaymentCard): Bundle = bundleOf(KEY_CARD to card)
    }
}
