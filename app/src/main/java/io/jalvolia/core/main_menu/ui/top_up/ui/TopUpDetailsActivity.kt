/*
 * Screen showing the details of one top-up payment. A caller builds the launch Intent with
 * intent(), which stores the Details parcelable under a private key. The details extension
 * property reads that parcelable back from the activity's intent each time it is used. onCreate
 * sets up the toolbar, then setupLabels fills the message, amount, date, top-up code and reference
 * from those details next to their translated labels.
 */
package io.jalvolia.core.main_menu.ui.top_up.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.consumption.model.getName
import io.jalvolia.core.databinding.ActivityTopUpDetailsBinding
import io.jalvolia.core.main_menu.ui.top_up.data.GetTransactionsUseCase
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.eliqmodels.translation.replacePlaceholder

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

@AndroidEntryPoint(BaseActivity::class)
internal class TopUpDetailsActivity : Hilt_TopUpDetailsActivity() {

    override val trackableScreen: Nothing? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTopUpDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setBackArrow()
        hideNotificationIcon()
        setTitle(translation.topUp.paymentDetails)

        setupLabels(binding)
    }

    private fun setupLabels(binding: ActivityTopUpDetailsBinding) {
        // The translated template has fuel, meter and amount placeholders, which are replaced by
        // the fuel's translated name, the meter number and the currency-formatted amount.
        binding.message.text = translation.topUp.detailsSuccessMessage
            .replacePlaceholder("fuel", details.fuel.getName(translation))
            .replacePlaceholder("meter", details.meterNumber)
            .replacePlaceholder("amount", Utilities.getCurrencyFormattedValue(details.amount))

        binding.amountLabel.text = translation.topUp.paymentAmount
        binding.amount.text = Utilities.getCurrencyFormattedValue(details.amount)
        binding.dateLabel.text = translation.topUp.paymentDate
        // FormatStyle.SHORT uses the device locale's short date pattern, so the same date can look
        // different on other locales.
        binding.date.text = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).format(details.date)
        binding.topUpCodeLabel.text = translation.topUp.topUpCode
        binding.topUpCode.text = details.topUpCode.formatTopUpCode()
        binding.paymentReferenceLabel.text = translation.topUp.paymentReference
        binding.paymentReference.text = details.paymentReference
    }

    companion object {

        private const val DETAILS = "Details"

        /**
         * Re-read from the intent on every access. The !! throws if the extra is missing or of
         * another type, so the activity must be started with an intent built by intent().
         */
        private val TopUpDetailsActivity.details: GetTransactionsUseCase.Item.Details
            get() = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(DETAILS, GetTransactionsUseCase.Item.Details::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(DETAILS) as? GetTransactionsUseCase.Item.Details
            })!!

        /** The top-up code in groups of four digits, as it is keyed into the meter. */
        private fun String.formatTopUpCode(): String = chunked(4).joinToString(" ")

        /**
         * Stores details under the same key that the details getter reads.
         */
        fun intent(context: Context, details: GetTransactionsUseCase.Item.Details): Intent =
            Intent(context, TopUpDetailsActivity::class.java).putExtra(DETAILS, details)
    }
}
