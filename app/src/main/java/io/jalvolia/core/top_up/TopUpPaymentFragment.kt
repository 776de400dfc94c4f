/*
 * Collects a new payment card for a top-up and sends guests and signed-in users to different next
 * screens. onViewCreated tunes the container's layout animations and then sets up the card fields,
 * the optional save-card section and the action button. Each card field restores its text from the
 * activity-scoped shared model under a fixed key and writes every change back. A tap on the action
 * button logs an analytics event and validates the card and the nickname. Only when both pass does
 * it set the forward transitions and navigate, using the arguments this screen received.
 */
package io.jalvolia.core.top_up

import androidx.fragment.app.Fragment
import android.animation.LayoutTransition
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.transition.MaterialSharedAxis
import com.google.android.material.transition.MaterialSharedAxis.X
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.AnalyticsRepository
import io.jalvolia.analytics.events.Screen
import io.jalvolia.analytics.events.TopupNewCardNextBtn
import io.jalvolia.core.R
import io.jalvolia.core.databinding.FragmentTopUpPaymentBinding
import io.jalvolia.core.utilities.extensions.resetErrorOnTextChanged
import io.jalvolia.core.utilities.extensions.safeNavigate
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.utils.PaymentCard
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
internal class TopUpPaymentFragment : Hilt_TopUpPaymentFragment(R.layout.fragment_top_up_payment) {

    // region Properties Propagation
    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var translation: Translation
    // endregion

    private val args: TopUpPaymentFragmentArgs by navArgs()

    /**
     * Scoped to the host activity, so other fragments of the top-up flow see the same model and
     * the card text it holds.
     */
    private val sharedModel: GuestTopUpViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The exit and reenter pair is set only in onActionClick, just before navigating forward.
        enterTransition = MaterialSharedAxis(X, true)
        returnTransition = MaterialSharedAxis(X, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentTopUpPaymentBinding.bind(view)
        // The overshooting interpolators make the container bounce when the nickname field under
        // the save-card checkbox appears or disappears.
        binding.container.layoutTransition.setInterpolator(
            LayoutTransition.CHANGING,
            AnticipateOvershootInterpolator()
        )
        binding.container.layoutTransition.setInterpolator(
            LayoutTransition.CHANGE_APPEARING,
            AnticipateOvershootInterpolator()
        )
        // LayoutTransition leaves CHANGING off by default; turning it on also animates children
        // whose bounds change without being added or removed.
        binding.container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        setupView(binding)
    }

    private fun setupView(binding: FragmentTopUpPaymentBinding) {
        setupCardDetails(binding)
        setupSaveCardSection(binding)
        setupActionButton(binding)
    }

    private fun setupCardDetails(binding: FragmentTopUpPaymentBinding) {
        binding.cardInput.binding.apply {
            bindTextInput(cardNumber, "CardNumber")
            bindTextInput(expiryDate, "CardExpiryDate")
            bindTextInput(name, "Name")
            bindTextInput(securityNumber, "SecurityNumber")
        }
    }

    // Restores the input from the shared saved state and keeps it updated while typing
    private fun bindTextInput(editText: EditText, key: String) =
        with(editText) {
            // Text is restored before the watcher is attached, so restoring does not write the
            // same value back; a missing key gives null and an empty field.
            setText(sharedModel.handle[key] as CharSequence?)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    sharedModel.handle[key] = text!!.toString()
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
        }

    private fun setupSaveCardSection(binding: FragmentTopUpPaymentBinding) {
        binding.cardNameLayout.hint = translation.paymentCard.nickname
        binding.cardNameLayout.helperText = translation.paymentCard.nicknameHelperText
        binding.cardNameLayout.placeholderText = translation.paymentCard.nicknamePlaceholder
        binding.cardNameLayout.resetErrorOnTextChanged()
        binding.saveCard.isVisible = args.details.payer is Payer.User // Saving cards only available to users
        binding.saveCard.text = translation.paymentCard.saveCardForTransactions
        // The nickname field follows the checkbox; its starting visibility comes from the layout.
        binding.saveCard.setOnCheckedChangeListener { _, isChecked ->
            binding.cardNameLayout.isVisible = isChecked
        }
    }

    private fun setupActionButton(binding: FragmentTopUpPaymentBinding) {
        // Guests see the top-up label because nextScreen sends them straight to the summary, while
        // users see next because the address screen follows.
        binding.action.text = when (args.details.payer) {
            is Payer.Guest -> translation.common.topUp
            is Payer.User -> translation.common.next
        }
        binding.action.setOnClickListener { onActionClick(binding) }
    }

    private fun onActionClick(binding: FragmentTopUpPaymentBinding) {
        // Tracked on every tap before validation, so taps that fail validation are logged too.
        analyticsRepository.track(
            TopupNewCardNextBtn(
                fuel = args.details.fuel.toString(),
                amount = args.amount.value.toString(),
                is_save_card = binding.saveCard.isChecked
            )
        )
        // The card check always runs; the nickname check below can only lower the result, so card
        // errors and the nickname error can appear on the same tap.
        var isPaymentCardValid = binding.cardInput.isFilledCorrectly()
        // A nickname is required only when saving is ticked, and whitespace alone counts as blank:
        // ticked with "  " sets the error and blocks navigation.
        if (binding.saveCard.isChecked && binding.cardName.text.isNullOrBlank()) {
            binding.cardNameLayout.error = translation.paymentCard.nicknameIsIncorrect
            isPaymentCardValid = false
        }
        if (isPaymentCardValid) {
            val card = binding.cardInput.paymentCard
            // Set before navigating so that the transaction uses them: this fragment slides out
            // forward and slides back in on pop.
            exitTransition = MaterialSharedAxis(X, true)
            reenterTransition = MaterialSharedAxis(X, false)
            findNavController().safeNavigate(nextScreen(binding, card))
        }
    }

    private fun nextScreen(binding: FragmentTopUpPaymentBinding, card: PaymentCard): NavDirections {
        // Guests get the card wrapped as a custom card type, while users get the raw card plus the
        // optional name.
        return when (args.details.payer) {
            is Payer.Guest -> TopUpPaymentFragmentDirections.toSummary(
                args.details,
                args.amount,
                PaymentCardType.Custom(card, null)
            )
            Payer.User -> TopUpPaymentFragmentDirections.toAddress(
                details = args.details,
                amount = args.amount,
                paymentCard = card,
                paymentCardToSaveName = if (binding.saveCard.isChecked) binding.cardName.text!!.toString() else null
            )
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setCurrentScreen(this, Screen.TOP_UP_ADD_NEW_CARD_SCREEN)
    }
}
