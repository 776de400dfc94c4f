/*
 * Collects a guest's top-up details (fuel type, top-up card number, and an email or phone contact)
 * and, when Next is tapped, validates them and navigates to the amount screen with a TopUpArgs.
 * onViewCreated binds the layout, and setupView fills labels from the injected Translation and
 * attaches listeners. onNextClicked runs every check without stopping at the first failure, so all
 * errors appear together, and it navigates only when every check passes. The electricity and gas
 * checkboxes behave as a mutually exclusive pair.
 */
package io.jalvolia.core.top_up

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View

import androidx.core.widget.doOnTextChanged
import androidx.navigation.fragment.findNavController

import com.google.android.material.transition.MaterialSharedAxis

import dagger.hilt.android.AndroidEntryPoint

import io.jalvolia.core.R
import io.jalvolia.core.databinding.FragmentGuestTopUpInfoBinding
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.extensions.resetErrorOnTextChanged
import io.jalvolia.core.utilities.extensions.safeNavigate
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.network.service.top_up.InitTopUpRequest
import io.jalvolia.utils.MeterPan

import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class GuestTopUpFragment : Hilt_GuestTopUpFragment(R.layout.fragment_guest_top_up_info) {

    /**
     * Supplies every label, hint and error message shown on this screen.
     */
    @Inject
    lateinit var translation: Translation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentGuestTopUpInfoBinding.bind(view)

        setupView(binding)
    }

    private fun setupView(binding: FragmentGuestTopUpInfoBinding) = binding.apply {
        setupFuelChoice()

        setupTopUpCard()

        setupContactDetails()

        setupNext()
    }

    private fun FragmentGuestTopUpInfoBinding.setupFuelChoice() {
        chooseEnergy.text = translation.guestTopUp.chooseEnergy

        fuelElectricity.apply {
            text = translation.common.elec

            // The card-number error is cleared as well, because its FuelMismatch outcome depends
            // on the fuel chosen here.
            setOnCheckedChangeListener { _, isChecked ->
                cardNumberLayout.isErrorEnabled = false
                fuelError.visibility = View.GONE

                // Unchecking the other box fires that box's listener with isChecked false, which
                // only clears errors, so the two listeners do not loop.
                if (isChecked) fuelGas.isChecked = false
            }
        }

        fuelGas.apply {
            text = translation.common.gas

            setOnCheckedChangeListener { _, isChecked ->
                cardNumberLayout.isErrorEnabled = false
                fuelError.visibility = View.GONE

                if (isChecked) fuelElectricity.isChecked = false
            }
        }

        fuelError.text = translation.guestTopUp.energyNotSelected
    }

    private fun FragmentGuestTopUpInfoBinding.setupTopUpCard() {
        cardNumberLayout.hint = translation.guestTopUp.topUpCardNumber
        cardNumberLayout.resetErrorOnTextChanged()
    }

    private fun FragmentGuestTopUpInfoBinding.setupContactDetails() {
        contactDetails.text = translation.guestTopUp.contactDetails

        emailLayout.hint = translation.settings_personal_details.email
        // Only the email layout gets its error reset on edit, because onNextClicked sets a layout
        // error on email but never on phone.
        emailLayout.resetErrorOnTextChanged()
        // Typing in either contact field hides the email-or-phone prompt, since either field alone
        // satisfies that check.
        email.doOnTextChanged { _, _, _, _ ->
            enterEmailOrPhone.visibility = View.GONE
        }

        phoneLayout.hint = translation.settings_personal_details.phone_number
        phone.doOnTextChanged { _, _, _, _ ->
            enterEmailOrPhone.visibility = View.GONE
        }
        phone.addTextChangedListener(phoneNumberFormattingTextWatcher())

        enterEmailOrPhone.text = translation.guestTopUp.enterEmailOrPhone
    }

    private fun FragmentGuestTopUpInfoBinding.setupNext() {
        next.text = translation.common.next
        next.setOnClickListener { onNextClicked(this) }
    }

    private fun onNextClicked(binding: FragmentGuestTopUpInfoBinding) {
        // Every check below can clear this flag, and none of them returns early, so each failing
        // field shows its own error.
        var valid = true

        // Selected fuel:
        val fuel = binding.selectedFuel()
        if (fuel == null) {
            valid = false
            binding.fuelError.visibility = View.VISIBLE
        }

        // Entered top up card:
        when(binding.cardNumber.text!!.validateTopUpCardNumber(fuel)) {
            TopUpCardNumberValidationResult.Ok,
            TopUpCardNumberValidationResult.MaybeOk -> {
            }

            TopUpCardNumberValidationResult.Invalid -> {
                binding.cardNumberLayout.error = translation.guestTopUp.invalidTopUpCardNumber
                valid = false
            }
            TopUpCardNumberValidationResult.FuelMismatch -> {
                binding.cardNumberLayout.error = translation.guestTopUp.topUpCardNumberHasWrongFuel
                valid = false
            }
        }

        // Entered email address/phone number:
        val email = binding.email.text!!.toString()
        // For example, a blank email with the phone "0701" passes this check, but leaving both
        // blank fails it.
        if (email.isBlank() && binding.phone.text!!.isBlank()) {
            valid = false
            binding.enterEmailOrPhone.visibility = View.VISIBLE
        }

        // The email format is checked only when something was typed, so a phone-only entry is
        // accepted.
        if (!(email.isBlank()) && !Utilities.isEmailValid(email)) {
            valid = false
            binding.emailLayout.error = translation.guestTopUp.invalidEmail
        }


        if (valid) {
            val directions = GuestTopUpFragmentDirections.toAmount(binding.topUpArgs())

            // These transitions are set before navigating so that this screen slides out forward
            // along the X axis and slides back in reversed on return.
            exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
            reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
            findNavController().safeNavigate(directions)
        }
    }

    /**
     * The throw is not reached from onNextClicked, which calls this only after a fuel has been
     * confirmed. Payer.Guest is told whether an email was given.
     */
    private fun FragmentGuestTopUpInfoBinding.topUpArgs(): TopUpArgs =
        TopUpArgs(
            selectedFuel() ?: throw IllegalArgumentException("No fuel selected."),
            meterNumber = MeterPan(cardNumber.text!!.toString()),
            email = email.text!!.toString(),
            phone = phone.text!!.toString(),
            payer = Payer.Guest(email.text!!.isNotBlank())
        )

    /**
     * Returns null when neither box is checked; because the listeners keep at most one box
     * checked, the order of the branches does not change the result.
     */
    private fun FragmentGuestTopUpInfoBinding.selectedFuel(): InitTopUpRequest.PaymentData.TopUpFuel? =
        when {
            fuelElectricity.isChecked -> InitTopUpRequest.PaymentData.TopUpFuel.Electricity
            fuelGas.isChecked -> InitTopUpRequest.PaymentData.TopUpFuel.Gas
            else -> null // No fuel selected
        }
}
