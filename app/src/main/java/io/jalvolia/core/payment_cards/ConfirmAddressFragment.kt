/*
 * Lets the user confirm a billing address and then adds the card passed in the fragment's
 * arguments. On first creation the form is prefilled from the current location's address. The
 * confirm button hands the address read from the form to Model, which runs AddPaymentCardUseCase
 * one call at a time. Model reports back through isPending, which drives the progress bar and the
 * button state, and through two one-slot channels: added navigates back to the card list, and
 * showError shows a dialog. Callers build the arguments with the companion's bundleOf, because
 * Model reads the card and nickname from its SavedStateHandle under the same keys.
 */
package io.jalvolia.core.payment_cards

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
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Success
import io.jalvolia.core.R
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.databinding.FragmentConfirmAddressBinding
import io.jalvolia.core.payment_cards.data.AddPaymentCardUseCase
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.network.service.top_up.InitTopUpRequest
import io.jalvolia.utils.PaymentCard
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The new card's billing address (the home's address filled in); confirming adds the card, which
 * waits for the card issuer's check, and returns to the list of cards.
 */
@AndroidEntryPoint(Fragment::class)
class ConfirmAddressFragment : Hilt_ConfirmAddressFragment(R.layout.fragment_confirm_address) {

    @Inject
    lateinit var translation: Translation

    @Inject
    lateinit var locationRepository: LocationRepository

    private val model by viewModels<Model>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentConfirmAddressBinding.bind(view)
        // Runs only on first creation. After the fragment is recreated from saved state, the
        // address is not loaded again and not written over the fields.
        if (savedInstanceState == null) viewLifecycleOwner.lifecycleScope.launch {
            val address = locationRepository.getAddress() ?: return@launch
            binding.addressInput.setAddress(address.street_address, address.city, address.postal_code)
        }
        binding.confirm.text = translation.paymentCard.saveCard
        // When getAddress returns null, the click does nothing.
        binding.confirm.setOnClickListener { binding.addressInput.getAddress()?.let(model::onConfirmClick) }
        // All three collectors are cancelled when the view drops below STARTED and restart on
        // return. The last collect runs in this block directly, which keeps the block suspended.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    model.isPending.collect {
                        binding.progress.isVisible = it
                        binding.confirm.isEnabled = !it
                    }
                }
                // Pops every destination above the payment cards list but keeps the list itself,
                // since inclusive is false.
                launch { model.added.receiveAsFlow().collect { findNavController().popBackStack(R.id.fragment_payment_cards, false) } }
                model.showError.receiveAsFlow().collect {
                    DialogFactory.buildErrorDialog(requireContext(), it).show()
                }
            }
        }
    }

    @HiltViewModel
    class Model @Inject constructor(
        private val addCard: AddPaymentCardUseCase,
        handle: SavedStateHandle,
    ) : ViewModel() {
        /**
         * With !!, a missing argument fails as soon as the view model is created, so this fragment
         * must be opened with the bundleOf below.
         */
        private val card: PaymentCard = handle.get<PaymentCard>(KEY_CARD)!!
        private val nick: String = handle.get<String>(KEY_NICK)!!
        val isPending = MutableStateFlow(false)
        /**
         * Each event waits in one buffered slot and goes to a single collector. A result that
         * arrives while the fragment is stopped is handled once, when it starts again.
         */
        val added = Channel<Unit>(1)
        val showError = Channel<String>(1)

        fun onConfirmClick(address: InitTopUpRequest.PaymentData.BillingAddress) {
            // Taps are ignored while an add is running, so one confirm adds the card at most once.
            if (isPending.value) return
            isPending.update { true }
            viewModelScope.launch {
                when (val result = addCard(card, nick, address)) {
                    is Success -> added.send(Unit)
                    is Failure -> showError.send(result.reason)
                }
                isPending.update { false }
            }
        }
    }

    companion object {
        private const val KEY_CARD = "Card"
        private const val KEY_NICK = "Nickname"

        fun bundleOf(card: PaymentCard, nick: String): Bundle = bundleOf(KEY_CARD to card, KEY_NICK to nick)
    }
}
