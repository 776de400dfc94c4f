/*
 * onViewCreated stacks three delivery headers and the transaction list in one ConcatAdapter. It
 * then wires the account spinner to BillsViewModel and collects the view model's flows while the
 * view is started. showBills stores each bill list in transactions. updateHeaders uses that list
 * together with the delivery type LiveData to choose which header to show. Every download or
 * payment tap shows a loading dialog, which openPdf or openPaymentUrl dismisses when the matching
 * flow emits.
 */
package io.jalvolia.core.main_menu.ui.bills.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.PaymentClicked
import io.jalvolia.analytics.events.Screen
import io.jalvolia.appstructure.domain.model.CardFeature
import io.jalvolia.core.base.BaseFragment
import io.jalvolia.core.base.FragmentActivity
import io.jalvolia.core.databinding.FragmentBillsBinding
import io.jalvolia.core.listener.BillAdapterListener
import io.jalvolia.core.main_menu.ui.bills.data.TransactionsData
import io.jalvolia.core.main_menu.ui.bills.data.toTrackingEvent
import io.jalvolia.core.main_menu.ui.settings.billing_detail.BillingDetailActivity
import io.jalvolia.core.utilities.EliqDateTimeFormatter
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.eliqmodels.billing.BillDeliveryType
import io.jalvolia.eliqmodels.billing.BillingInvoice
import kotlinx.coroutines.launch
import okhttp3.internal.EMPTY_RESPONSE

/**
 * The bills screen: the BILLS tab, and the screen of the settings row BILLS_AND_PAYMENTS (in
 * [FragmentActivity]). Over the transactions of the chosen billing account it shows how bills are
 * delivered, with the way to the bill settings (when the bills tab's header has BILL_SETTINGS), or
 * that there are no bills yet. A transaction's PDF, a part's PDF and the pay link open on a tap.
 */
@AndroidEntryPoint(BaseFragment::class)
class BillsFragment : Hilt_BillsFragment(), BillAdapterListener {

    /**
     * Also passed into each invoice's tracking event when a PDF is downloaded.
     */
    override val trackableScreen = Screen.BILLS

    /**
     * Holds a value only between onCreateView and onDestroyView. Reading binding outside that
     * window throws.
     */
    private var _binding: FragmentBillsBinding? = null
    private val binding get() = _binding!!

    private val billsViewModel: BillsViewModel by viewModels()

    /**
     * Created in onViewCreated. Each adapter reports taps back to this fragment.
     */
    private lateinit var headerPaymentAdapter: HeaderPaymentAdapter
    private lateinit var headerDigitalAdapter: HeaderDigitalAdapter
    private lateinit var headerPaperAdapter: HeaderPaperAdapter
    private lateinit var transactionsAdapter: TransactionsAdapter

    /** The transactions shown last; null while they load. */
    private var transactions: List<BillingInvoice>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBillsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(translation.menu_options.invoices)
        // The back arrow appears only when hosted by FragmentActivity, not as a tab.
        if (activity is FragmentActivity) setBackArrow()
        hideNotificationIcon()

        headerPaymentAdapter = HeaderPaymentAdapter(this, translation)
        headerDigitalAdapter = HeaderDigitalAdapter(this, translation)
        headerPaperAdapter = HeaderPaperAdapter(this, translation)
        transactionsAdapter = TransactionsAdapter(this, billsViewModel.features.transactionFeatures, billsViewModel.dateFormat)
        // Order on screen: payment header, digital header, paper header, then transactions. A
        // header adds rows only when it has items or a set flag.
        binding.rvBills.adapter = ConcatAdapter(headerPaymentAdapter, headerDigitalAdapter, headerPaperAdapter, transactionsAdapter)

        // Passes the spinner position to the view model. The view model falls back to the first
        // stored account when that position has none.
        billingAccountSpinnerManager.initData(
            scope = viewLifecycleOwner.lifecycleScope,
            billAccountSpinner = binding.dropdown.eliqSpinner,
            itemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
                    billsViewModel.selectBillingAccount(position)

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            },
        )

        // A delivery type change rebuilds the headers. This does nothing until the first bill list
        // has arrived.
        billsViewModel.billingType.observe(viewLifecycleOwner) { updateHeaders() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view stops and restarts when it starts again. bills is a
            // StateFlow and hands its latest value to each new collector. pdf and paymentUrl
            // replay nothing.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { billsViewModel.bills.collect(::showBills) }
                launch { billsViewModel.pdf.collect { pdf -> openPdf(pdf) } }
                launch { billsViewModel.paymentUrl.collect { url -> openPaymentUrl(url?.link) } }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the bill settings (or another screen) the bills and their delivery are fetched again.
        billsViewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showBills(data: TransactionsData) {
        // The progress bar shows only while loading. A Loading value returns early and keeps the
        // last list on screen.
        binding.progressBar.isVisible = data is TransactionsData.Loading
        when (data) {
            is TransactionsData.Loading -> return
            is TransactionsData.Success -> transactions = data.invoiceStatement
            is TransactionsData.Error -> {
                // An error leaves an empty list, so the header still appears, marked as having no
                // data, behind the error dialog.
                transactions = emptyList()
                DialogFactory.buildErrorDialog(requireContext()).show()
            }
        }
        transactionsAdapter.submitList(transactions)
        updateHeaders()
    }

    /** The delivery header that fits the bills' delivery, once the bills are known. */
    private fun updateHeaders() {
        // Null until the first Success or Error arrives, so no header is shown while loading.
        val bills = transactions ?: return
        // The date comes from the first invoice in list order and is null when there are no
        // invoices. For example, with three invoices the first one's createdDate appears after the
        // updated-date label.
        val latest = bills.firstOrNull()?.let { "${translation.my_bills.updated_date} ${EliqDateTimeFormatter.getFormattedDate(it.createdDate)}" }
        val header = listOf(HeaderData(lastUpdated = latest.orEmpty(), noData = bills.isEmpty()))
        // With BILL_SETTINGS and DIGITAL, only the digital header gets the item. With PAPER, only
        // the paper header gets it. With a null or NONE type, only the payment header is switched
        // on. Without BILL_SETTINGS, all three headers stay hidden.
        val type = billsViewModel.billingType.value
        val withSettings = billsViewModel.features.headerFeatures.contains(CardFeature.BILL_SETTINGS)
        headerDigitalAdapter.submitList(if (withSettings && type == BillDeliveryType.DIGITAL) header else emptyList())
        headerPaperAdapter.submitList(if (withSettings && type == BillDeliveryType.PAPER) header else emptyList())
        headerPaymentAdapter.hasHeader = withSettings && (type == null || type == BillDeliveryType.NONE)
    }

    private fun openPdf(pdf: okhttp3.ResponseBody) {
        dismissLoadingDialog()
        // The view model emits this same object when a PDF request fails or is not a Success.
        if (pdf == EMPTY_RESPONSE) {
            DialogFactory.buildErrorDialog(requireContext()).show()
        } else {
            // The file name comes from the bills tab's shared PDF name prefix.
            Utilities.openPDFContent(requireContext(), pdf.byteStream(), billsViewModel.getPDFName())
        }
    }

    private fun openPaymentUrl(link: String?) {
        dismissLoadingDialog()
        // Null means the view model could not get the link. An empty link is treated the same way.
        if (link.isNullOrEmpty()) {
            DialogFactory.buildGeneralErrorDialog(requireContext()).show()
        } else {
            Utilities.openWeb(requireContext(), link, translation.cge_bills.make_payment)
            // The payment click is tracked only after the link has opened.
            analyticsRepository.track(PaymentClicked())
        }
    }

    // region BillAdapterListener
    override fun onDownloadBillClicked(item: BillingInvoice) {
        // Dismissed in openPdf once the view model emits on pdf.
        showLoadingDialog()
        analyticsRepository.track(item.toTrackingEvent(trackableScreen))
        billsViewModel.fetchInvoicePdf(item.id)
    }

    /**
     * Same path as a full invoice, with the breakdown key choosing the part's PDF.
     */
    override fun onDownloadBillBreakdownClicked(item: BillingInvoice, breakdownKey: String) {
        showLoadingDialog()
        analyticsRepository.track(item.toTrackingEvent(trackableScreen))
        billsViewModel.fetchInvoiceBreakdownPdf(item.id, breakdownKey)
    }

    override fun onClickPaymentButton() {
        showLoadingDialog()
        // Dismissed in openPaymentUrl once paymentUrl emits.
        billsViewModel.fetchPaymentURL()
    }

    override fun onClickPaymentMethod() {
        startActivity(Intent(requireContext(), BillingDetailActivity::class.java))
    }

    /**
     * The preselected type travels as its enum name.
     */
    override fun onOpenSettingsClicked(preselectedType: BillDeliveryType) {
        startActivity(
            Intent(requireContext(), BillSettingsActivity::class.java)
                .putExtra(BillSettingsActivity.INTENT_EXTRA_PRESELECTED_TYPE, preselectedType.name),
        )
    }

    /** This is the bills screen already. */
    override fun onTabMoveToBills() = Unit
    // endregion
}
