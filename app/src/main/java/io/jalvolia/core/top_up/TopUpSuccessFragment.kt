/*
 * Shows the result screen after a top-up, using the receipt and payer passed in by navigation. On
 * first creation it asks for a balance refresh for signed-in users who have a receipt. When the
 * view is built it fills the success message and the receipt labels, then appends a balance notice
 * once the asynchronous meter check returns. Tapping Done records an analytics event, then
 * finishes the activity for a user or shows a reminder dialog for a guest. The screen is also
 * reported to analytics on each resume.
 */
package io.jalvolia.core.top_up

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.transition.MaterialSharedAxis
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.AnalyticsRepository
import io.jalvolia.analytics.events.Screen
import io.jalvolia.analytics.events.TopupReceiptDoneBtn
import io.jalvolia.core.R
import io.jalvolia.core.consumption.model.getName
import io.jalvolia.core.databinding.DialogTopUpMakeNoteBinding
import io.jalvolia.core.databinding.FragmentTopUpSuccessBinding
import io.jalvolia.core.main_menu.ui.top_up.data.FetchAndCacheBalanceUseCase
import io.jalvolia.core.top_up.TopUpCheckTicketFragment.Receipt
import io.jalvolia.core.top_up.data.IsMeterDccUseCase
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.eliqmodels.translation.replacePlaceholder
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The layout id goes up to the Hilt base class, so the view is inflated without overriding
 * onCreateView.
 */
@AndroidEntryPoint(Fragment::class)
class TopUpSuccessFragment :
    Hilt_TopUpSuccessFragment(R.layout.fragment_top_up_success) {

    /**
     * Read lazily from the fragment's arguments bundle through TopUpSuccessFragmentArgs.fromBundle
     * on first access.
     */
    private val args: TopUpSuccessFragmentArgs by navArgs()

    @Inject lateinit var fetchAndCacheBalance: FetchAndCacheBalanceUseCase
    @Inject lateinit var analyticsRepository: AnalyticsRepository
    @Inject lateinit var translation: Translation
    @Inject lateinit var isMeterDcc: IsMeterDccUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The screen slides in forward along the X axis and slides back the opposite way when it
        // returns.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, /* forward= */ true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, /* forward= */ false)

        // The state is null only on first creation, so rotation or state restore does not repeat
        // the balance refresh.
        if (savedInstanceState == null) {
            // A missing receipt means no fuel to refresh with, so nothing is fetched, and guests
            // never trigger a fetch.
            args.receipt?.let { receipt ->
                when (args.payer) {
                    is Payer.User -> fetchAndCacheBalance(
                        null,
                        receipt.fuel,
                        FetchAndCacheBalanceUseCase.CalledOn.TopUpComplete
                    )
                    is Payer.Guest -> {}
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentTopUpSuccessBinding.bind(view)
        setupLabels(binding)
        binding.done.setOnClickListener {
            // This is a plain let, not ?.let, so the event is still tracked without a receipt,
            // with an empty string for each of the three fields.
            args.receipt.let {
                analyticsRepository.track(
                    TopupReceiptDoneBtn(
                        it?.fuel?.toString().orEmpty(),
                        it?.amount?.toString().orEmpty(),
                        it?.paymentReference.orEmpty()
                    )
                )
            }
            // A user leaves the flow at once, while a guest must see the note dialog first and
            // only its Continue button finishes the activity.
            when (args.payer) {
                is Payer.User -> {
                    requireActivity().finish()
                }
                is Payer.Guest -> {
                    showMakeNoteDialog()
                }
            }
        }
    }

    /**
     * Continue finishes the activity, and Back only cancels the dialog, leaving this screen in
     * place.
     */
    private fun showMakeNoteDialog() {
        val dialogBinding = DialogTopUpMakeNoteBinding.inflate(layoutInflater)
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(dialogBinding.root)
            .create()

        with(dialogBinding) {
            message1.text = translation.guestTopUp.noteConfirmationCode1
            message2.text = translation.guestTopUp.noteConfirmationCode2
            ok.text = translation.common.`continue`
            ok.setOnClickListener {
                requireActivity().finish()
            }
            back.text = translation.guestTopUp.backToConfirmationDetails
            back.paint.isUnderlineText = true
            back.setOnClickListener {
                dialog.cancel()
            }
        }
        dialog.show()
    }

    private fun setupLabels(binding: FragmentTopUpSuccessBinding) {
        with(binding) {

            // The message and Done label are set before the receipt check, so even with no receipt
            // the screen shows error text and a working button.
            message.text = successMessage()
            done.text = translation.common.button_done

            // Without a receipt the title and detail labels keep whatever the layout defines.
            val receipt = args.receipt ?: return

            title.text = translation.topUp.topUpDetails

            topUpCodeLabel.text = translation.topUp.topUpCode
            topUpCode.text = receipt.topUpCode

            paymentCardEndingLabel.text = translation.paymentCard.cardEnding
            paymentCardEnding.text = receipt.cardEnding

            paymentReferenceLabel.text = translation.topUp.paymentReference
            paymentReference.text = receipt.paymentReference

            // The balance notice depends on whether the meter is DCC, which is looked up asynchronously
            viewLifecycleOwner.lifecycleScope.launch {
                // The coroutine runs in the view lifecycle scope, so it is cancelled if the view
                // is destroyed first. A notice is added after a blank line, giving "<success
                // text>\n\n<notice>", and a null notice leaves the message unchanged.
                balanceUpdateNotice(receipt)?.let { notice ->
                    message.text = "${message.text}\n\n$notice"
                }
            }
        }
    }

    /**
     * Returns the DCC or non-DCC wording for users and null for guests.
     */
    private suspend fun balanceUpdateNotice(receipt: Receipt): String? {
        when (args.payer) {
            is Payer.User -> {
                val isDcc = isMeterDcc(receipt.fuel)
                return when (isDcc) {
                    true -> translation.topUp.balanceUpdateInfoDcc
                    false -> translation.topUp.balanceUpdateInfoNonDcc
                    // A null from the DCC lookup means the meter type is unknown, so no notice is
                    // shown.
                    null -> null
                }
            }
            is Payer.Guest -> return null
        }
    }

    private fun successMessage(): String {
        // With no receipt the error text becomes the whole message, and no email sentence is
        // added.
        val receipt = args.receipt ?: return translation.topUp.errorFetchingReceipt
        val message = translation.topUp.successBody
            .replacePlaceholder("fuel", receipt.fuel.getName(translation))
            .replacePlaceholder("meter", receipt.meterNumber)
            .replacePlaceholder("amount", receipt.currencyFormatted())
        // The email sentence carries a leading space so it joins the body text. Users always get
        // it, and guests get it only if enteredEmail is true.
        val emailPart = when (val payer = args.payer) {
            is Payer.User -> " ${translation.topUp.receiptSentEmail}"
            is Payer.Guest -> {
                if (payer.enteredEmail) {
                    " ${translation.topUp.receiptSentEmail}"
                } else {
                    ""
                }
            }
        }
        return message + emailPart
    }

    override fun onResume() {
        super.onResume()
        // The screen is reported to analytics every time the fragment resumes, not just once.
        analyticsRepository.setCurrentScreen(this, Screen.TOP_UP_RECEIPT_SCREEN)
    }
}
