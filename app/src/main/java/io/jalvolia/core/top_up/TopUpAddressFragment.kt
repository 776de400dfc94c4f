/*
 * Collects a billing address for a top-up paid with a new card, optionally saves that card, then
 * moves on to the summary screen. The fragment prefills the address input from the stored location
 * and, on the action button, tracks an analytics event and hands a complete address to the view
 * model. The view model either forwards the address at once or, when a card name to save was
 * passed, runs the add-card use case first. Results come back through two one-slot channels and a
 * pending state flow, which the fragment collects only while started.
 */
package io.jalvolia.core.top_up

import androidx.fragment.app.Fragment
import dagger.hilt.android.lifecycle.HiltViewModel
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.transition.MaterialSharedAxis
import com.google.android.material.snackbar.Snackbar

import dagger.hilt.android.AndroidEntryPoint

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Success

import io.jalvolia.analytics.AnalyticsRepository
import io.jalvolia.analytics.events.Screen
import io.jalvolia.analytics.events.TopupNewCardSubmitBtn
import io.jalvolia.core.R
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.databinding.FragmentTopUpAddressBinding
import io.jalvolia.core.payment_cards.data.AddPaymentCardUseCase
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.network.service.top_up.InitTopUpRequest

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class TopUpAddressFragment : Hilt_TopUpAddressFragment(R.layout.fragment_top_up_address) {

   private val args: TopUpAddressFragmentArgs by navArgs()
   private val model: Model by viewModels()

   @Inject
   lateinit var analyticsRepository: AnalyticsRepository

   @Inject
   lateinit var locationRepository: LocationRepository

   @Inject
   lateinit var translation: Translation

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
      returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      val binding = FragmentTopUpAddressBinding.bind(view)

      // Prefill only on a fresh creation, so a restored fragment does not run another lookup and
      // overwrite the input.
      if (savedInstanceState == null) prefillFields(binding)

      binding.action.apply {
         text = translation.paymentCard.continueToTopup
         setOnClickListener {
            // The event is tracked on every tap, before the address is read, so taps with an
            // incomplete address are counted too; when getAddress returns null nothing reaches the
            // model.
            analyticsRepository.track(TopupNewCardSubmitBtn(args.details.fuel.toString(), args.amount.toString()))
            binding.addressInput.getAddress()?.let { model.onActionClick(it) }
         }
      }

      observeSuccess()
      observeError(binding)
      observePending(binding)
   }

   private fun prefillFields(binding: FragmentTopUpAddressBinding) {
      viewLifecycleOwner.lifecycleScope.launch {
         // With no stored address the coroutine just ends and the fields stay empty; the view
         // lifecycle scope cancels the lookup if the view is destroyed first.
         val address = locationRepository.getAddress() ?: return@launch
         binding.addressInput.setAddress(address.street_address, address.city, address.postal_code)
      }
   }

   private fun observeSuccess() {
      viewLifecycleOwner.lifecycleScope.launch {
         repeatOnLifecycle(Lifecycle.State.STARTED) {
            // receiveAsFlow hands each sent address to one collector once, so a navigation
            // buffered while stopped runs on the next start and is not repeated.
            model.navigateToSummary.receiveAsFlow().collectLatest { navigateToSummary(it) }
         }
      }
   }

   private fun navigateToSummary(address: InitTopUpRequest.PaymentData.BillingAddress) {
      // Set just before moving forward so the shared-axis motion applies to leaving for the
      // summary and coming back from it.
      exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
      reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
      // The new card is wrapped as PaymentCardType.Custom together with the entered billing
      // address, along with the unchanged details and amount.
      findNavController().navigate(
         TopUpPaymentFragmentDirections.toSummary(
            args.details,
            args.amount,
            PaymentCardType.Custom(args.paymentCard, address)
         )
      )
   }

   private fun observeError(binding: FragmentTopUpAddressBinding) {
      viewLifecycleOwner.lifecycleScope.launch {
         repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The snackbar is anchored to the action button so it appears above it rather than
            // covering it.
            model.showError.receiveAsFlow().collectLatest { message ->
               Snackbar
                  .make(binding.root, message, Snackbar.LENGTH_SHORT)
                  .setAnchorView(binding.action)
                  .show()
            }
         }
      }
   }

   private fun observePending(binding: FragmentTopUpAddressBinding) {
      viewLifecycleOwner.lifecycleScope.launch {
         repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Show the progress indicator and block the action while a card is being saved
            model.isPending.collectLatest {
               binding.progress.root.isVisible = it
               binding.action.isEnabled = !it
            }
         }
      }
   }

   override fun onResume() {
      super.onResume()
      analyticsRepository.setCurrentScreen(this, Screen.TOP_UP_NEW_CARD_ADDRESS_SCREEN)
   }

   @HiltViewModel
   class Model @Inject constructor(
      private val addPaymentCardUseCase: AddPaymentCardUseCase,
      handle: SavedStateHandle
   ) : ViewModel() {

      private val args = TopUpAddressFragmentArgs.fromSavedStateHandle(handle)

      /**
       * A StateFlow, so after each restart the fragment immediately receives the current value and
       * restores the progress and button state.
       */
      val isPending = MutableStateFlow(false)
      /**
       * Capacity 1 lets one event wait while no collector is active; a further send suspends until
       * that one is received.
       */
      val navigateToSummary = Channel<InitTopUpRequest.PaymentData.BillingAddress>(1)
      val showError = Channel<String>(1)


      fun onActionClick(address: InitTopUpRequest.PaymentData.BillingAddress) {
         viewModelScope.launch {
            // Without a name to save, the card is not stored, so the address goes straight to the
            // summary and isPending never changes.
            if (args.paymentCardToSaveName == null) {
               navigateToSummary.send(address)
               return@launch
            }

            isPending.update { true }

            // A Failure's reason string is shown unchanged in the snackbar; on Success the same
            // entered address is used for navigation.
            addPaymentCardUseCase(args.paymentCard, args.paymentCardToSaveName, address).also {
               when (it) {
                  is Success -> navigateToSummary.send(address)
                  is Failure -> showError.send(it.reason)
               }
            }

            // Reset after both outcomes so the progress indicator hides and the action button is
            // enabled again.
            isPending.update { false }
         }
      }
   }
}
