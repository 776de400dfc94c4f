/*
 * Renders a home-screen card with the account balance and the latest bill, with each part switched
 * on by the card's feature set. `drawView` runs first. It sets translations, shows a progress
 * indicator, hides the data view, sets section visibility from the features and runs one setup
 * step per feature with the invoice. `bindAccountBalance` is called separately when balance data
 * arrives. Either that call or `initLatestBill` with a non-null invoice clears the progress and
 * reveals the data. Date formats come from a repository that is resolved lazily. Clicks go to the
 * bills listener.
 */
package io.jalvolia.core.main_menu.ui.home.cards.account_balance.ui

import android.view.View
import dagger.hilt.android.EntryPointAccessors
import io.jalvolia.appstructure.domain.model.AccountBalanceCardFeatures
import io.jalvolia.appstructure.domain.model.CardFeature
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import io.jalvolia.core.databinding.ActivityAccountBalanceCardBinding
import io.jalvolia.core.di.AppStructureRepositoryEntryPoint
import io.jalvolia.core.listener.BillAdapterListener
import io.jalvolia.core.main_menu.ui.bills.data.BillsUtility
import io.jalvolia.core.main_menu.ui.bills.data.getExpireText
import io.jalvolia.core.ui_components.BaseViewHolder
import io.jalvolia.core.utilities.EliqDateTimeFormatter
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.remove
import io.jalvolia.core.utilities.extensions.show
import io.jalvolia.core.utilities.extensions.visibleIf
import io.jalvolia.eliqmodels.billing.BillingInvoice
import io.jalvolia.network.service.AccountBalanceModel

class AccountBalanceViewHolder(
    private val binding: ActivityAccountBalanceCardBinding,
    private val accountBalanceCardFeatures: AccountBalanceCardFeatures,
    private val billsListener: BillAdapterListener
) : BaseViewHolder(binding.root) {

    /**
     * Resolved on first access through the Hilt application entry point, and used for the date
     * format in `bindAccountBalance` and `updateView`.
     */
    val appStructureRepository: AppStructureRepository by lazy {
        EntryPointAccessors.fromApplication(
            itemView.context,
            AppStructureRepositoryEntryPoint::class.java
        )
            .appStructureRepository()
    }

    fun drawView(invoiceData: BillingInvoice?) {
        binding.bills = translation.my_bills
        binding.cgeBills = translation.cge_bills
        // The progress stays until `bindAccountBalance` runs or `LATEST_BILL` is set with a
        // non-null invoice. Until then `dataView` is `INVISIBLE`, so it still takes layout space.
        Utilities.showProgress(binding.root)
        binding.dataView.visibility = View.INVISIBLE

        binding.llAccountBalance.visibleIf(
            accountBalanceCardFeatures.cardFeatures.contains(
                CardFeature.ACCOUNT_BALANCE
            )
        )
        binding.tvBalanceDate.visibleIf(
            accountBalanceCardFeatures.cardFeatures.contains(
                CardFeature.BALANCE_DATE
            )
        )
        binding.llBillView.visibleIf(
            accountBalanceCardFeatures.cardFeatures.contains(
                CardFeature.LATEST_BILL
            )
        )

        // `ACCOUNT_BALANCE` and `BALANCE_DATE` need no setup here, because their content is filled
        // in by `bindAccountBalance`.
        accountBalanceCardFeatures.cardFeatures.forEach {
            when (it) {
                CardFeature.ACCOUNT_BALANCE -> {}
                CardFeature.PAYMENT_BUTTON -> initPayment(invoiceData)
                CardFeature.LATEST_BILL -> initLatestBill(invoiceData)
                CardFeature.BALANCE_DATE -> {}
                CardFeature.BILL_INFO -> initBillInfo()
                CardFeature.VIEW_BILL -> initViewBill()
                CardFeature.INFO_BUTTON -> initInfoButton()
                else -> {}
            }
        }
    }

    private fun initInfoButton() {
        binding.imgInfo.visibility = View.VISIBLE
        binding.imgInfo.setOnClickListener {
            DialogFactory.buildInfoSimpleDialog(
                binding.root.context,
                translation.my_bills.info_dialog_description,
                translation.my_bills.info_dialog_text
            ).show()
        }
    }

    private fun initBillInfo() {
        binding.tvBillInfo.visibility = View.VISIBLE
    }

    private fun initViewBill() {
        binding.viewBill.show()
        binding.viewBill.setOnClickListener {
            billsListener.onTabMoveToBills()
        }
    }

    private fun initLatestBill(invoiceData: BillingInvoice?) {
        if (invoiceData != null) {
            Utilities.hideProgress(binding.root)
            binding.dataView.show()
            binding.llBillView.show()
            updateView(invoiceData)
        } else {
            // With a null invoice the bill section is removed and the progress is not cleared on
            // this path.
            binding.llBillView.remove()
        }
    }

    fun bindAccountBalance(accountBalanceModel: AccountBalanceModel?) {
        Utilities.hideProgress(binding.root)
        binding.dataView.show()
        // This visibility depends only on whether a model arrived, and it replaces the
        // feature-based visibility set in `drawView`.
        binding.llAccountBalance.visibleIf(accountBalanceModel != null)

        accountBalanceModel?.let {
            binding.tvBalance.text = Utilities.getCurrencyFormattedValue(it.balance.amount)
            // When `updated` is null, `tvBalanceDate` keeps whatever text it already had, which
            // may come from an earlier bind of this holder.
            it.balance.updated?.let { updateDate ->
                binding.tvBalanceDate.text = translation.my_bills.as_of_date.replace(
                    "{{date}}",
                    EliqDateTimeFormatter.getShortDate(updateDate, appStructureRepository.dateFormat)
                )
            }
        }
    }

    private fun initPayment(invoiceData: BillingInvoice?) {
        // The button shows only when the status is exactly `"not_paid"`. A null invoice or any
        // other status removes it.
        if (invoiceData != null && invoiceData.data.status == "not_paid") {
            binding.btnPayment.show()
            binding.btnPayment.setOnClickListener {
                billsListener.onClickPaymentButton()
            }
        } else {
            binding.btnPayment.remove()
        }
    }

    private fun updateView(invoiceData: BillingInvoice) {
        binding.llBillView.visibility = View.VISIBLE

        binding.tvAmount.text = Utilities.getCurrencyFormattedValue(invoiceData.data.amount)
        // A null status leaves `tvStatus` as it was.
        invoiceData.data.status?.let {
            BillsUtility.setStatus(
                binding.root.context,
                binding.tvStatus,
                it,
                translation.my_bills
            )
        }
        binding.tvDate.text =
            invoiceData.getExpireText(translation.my_bills, appStructureRepository.dateFormat)
        // Translate by key, then by type, else show the raw key
        val transactionKey = invoiceData.data.key ?: invoiceData.type
        // When the key is null, `transactionKey` is the type, so both lookups use the same key.
        // For example, with key null and type `"invoice"` absent from the map, the text shown is
        // `"invoice"`.
        binding.tvInvoice.text = translation.transaction_type[transactionKey]
            ?: translation.transaction_type[invoiceData.type]
            ?: transactionKey
        binding.ivDownload.visibleIf(invoiceData.isDownloadable)
        binding.ivIcon.setBackgroundResource(getDrawableRes(invoiceData))

        // The listener is cleared for non-downloadable invoices so that a reused holder cannot
        // fire a listener set up for an earlier invoice.
        if (invoiceData.isDownloadable) {
            binding.llItem.setOnClickListener {
                billsListener.onDownloadBillClicked(
                    invoiceData
                )
            }
        } else binding.llItem.setOnClickListener(null)
    }

    private fun getDrawableRes(data: BillingInvoice): Int {
        // `getIdentifier` returns 0 when no drawable has that name. A key `"fee"` looks up
        // `transaction_fee`, and a null key becomes `transaction_null`. If `transaction_invoice`
        // is also missing, 0 is returned.
        var iconId = binding.root.resources.getIdentifier(
            "transaction_${data.data.key}",
            "drawable",
            binding.root.context.packageName
        )
        if (iconId == 0) {
            iconId = binding.root.resources.getIdentifier(
                "transaction_invoice",
                "drawable",
                binding.root.context.packageName
            )
        }
        return iconId
    }
}
