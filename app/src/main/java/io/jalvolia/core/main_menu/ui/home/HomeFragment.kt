/*
 * Runs the home tab of the main screen: a list of cards (HomeAdapter) fed by HomeCardsViewModel,
 * with data coming from HomeViewModel. observeData starts one coroutine per HomeViewModel stream
 * and hands each value to HomeCardsViewModel or to a handler at the bottom of the file, all tied
 * to the view lifecycle. The fragment is also every card listener the adapter needs, so taps end
 * here as analytics events, activity starts or view-model requests. Taps that fetch a PDF or the
 * pay link show a loading dialog, and the handler that receives the fetched value dismisses it.
 * The binding exists only between onCreateView and onDestroyView.
 */
package io.jalvolia.core.main_menu.ui.home

import io.jalvolia.core.base.BaseFragment
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.core.util.TypedValueCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import io.jalvolia.analytics.events.BudgetCreateBudgetStarted
import io.jalvolia.analytics.events.BudgetHomeCardBudgetClicked
import io.jalvolia.analytics.events.EliqInfoCardOpen
import io.jalvolia.analytics.events.EvConnectEvClicked
import io.jalvolia.analytics.events.EvViewCarClicked
import io.jalvolia.analytics.events.EventFrom
import io.jalvolia.analytics.events.FutureTariffInfoLink
import io.jalvolia.analytics.events.OpenMeterReadHistoryButtonClicked
import io.jalvolia.analytics.events.OpenSubmitMeterReadButtonClicked
import io.jalvolia.analytics.events.Screen
import io.jalvolia.analytics.events.TouCardViewDetails
import io.jalvolia.analytics.events.WeatherIconClicked
import io.jalvolia.analytics.events.WebTipsViewNewTips
import io.jalvolia.appstructure.domain.usecase.GetAccountBalanceCardUseCaseImpl
import io.jalvolia.core.advisor.listener.AdvisorCardListener
import io.jalvolia.core.connect_meter.domain.usecase.GetUserConnectionsUseCase
import io.jalvolia.core.connect_meter.view.ConnectMeterCardListener
import io.jalvolia.core.databinding.FragmentHomeBinding
import io.jalvolia.core.ev.presentation.EvCardListener
import io.jalvolia.core.ev.presentation.EvDetailsActivity
import io.jalvolia.core.ev.presentation.EvVendorsActivity
import io.jalvolia.core.info.view.FutureTariffActivity
import io.jalvolia.core.listener.BillAdapterListener
import io.jalvolia.core.listener.MeterReadCardListener
import io.jalvolia.core.listener.OnMoveTabListener
import io.jalvolia.core.login.domain.model.CustomMessageUi
import io.jalvolia.core.main_menu.MainTabsNavigationViewModel
import io.jalvolia.core.main_menu.MenuScreen
import io.jalvolia.core.main_menu.budget.ui.BudgetViewPagerActivity
import io.jalvolia.core.main_menu.budget.ui.CreateBudgetActivity
import io.jalvolia.core.main_menu.budget.ui.EditBudgetActivity
import io.jalvolia.core.main_menu.ui.bills.data.toTrackingEvent
import io.jalvolia.core.main_menu.ui.home.cards.budget.OnBudgetCardListener
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.SMRDeviceUI
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.history.MeterReadHistoryActivity
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.submit.SubmitMeterReadActivity
import io.jalvolia.core.main_menu.ui.top_up.BalanceViewModel
import io.jalvolia.core.main_menu.ui.top_up.data.FetchAndCacheBalanceUseCase
import io.jalvolia.core.main_menu.ui.top_up.data.ObserveBalanceUseCase
import io.jalvolia.core.top_up.TopUpActivity.Companion.startTopUpActivity
import io.jalvolia.core.top_up.TopUpCardsActivity
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.addLocaleQueryParameter
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.isNotNull
import io.jalvolia.core.utilities.openEliqConnect
import io.jalvolia.eliqmodels.billing.BillDeliveryType
import io.jalvolia.eliqmodels.billing.BillingInvoice
import io.jalvolia.eliqmodels.budget.Budgets
import io.jalvolia.eliqmodels.budget.BudgetsItem
import io.jalvolia.eliqmodels.budget.Status
import io.jalvolia.eliqmodels.link_cards.Link
import java.io.Serializable
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import kotlin.math.sin
import io.jalvolia.analytics.events.PaymentClicked
import io.jalvolia.core.main_menu.ui.bills.data.AccountBalanceData
import io.jalvolia.core.main_menu.ui.bills.data.TransactionsData
import io.jalvolia.eliqmodels.billing.PaymentUrlModel
import okhttp3.ResponseBody
import okhttp3.internal.EMPTY_RESPONSE
import java.time.Duration
import java.time.Instant

/**
 * Implements the bill, meter-read, EV, advisor, budget and connect-meter card listeners so that
 * initAdapter can pass this fragment into HomeAdapter for each of those roles.
 */
@AndroidEntryPoint(BaseFragment::class)
class HomeFragment : Hilt_HomeFragment(),
    BillAdapterListener,
    MeterReadCardListener,
    EvCardListener,
    AdvisorCardListener,
    OnBudgetCardListener,
    ConnectMeterCardListener {

    /**
     * Used only by the adapter's balance-refresh callback, and only when shouldRefreshBalance
     * allows a new fetch.
     */
    @Inject
    lateinit var fetchAndCacheBalance: FetchAndCacheBalanceUseCase

    /**
     * Passed to openEliqConnect when the connect-meter card is tapped.
     */
    @Inject
    lateinit var getUserConnections: GetUserConnectionsUseCase

    override val trackableScreen: Screen
        get() = Screen.HOME

    internal val homeViewModel by viewModels<HomeViewModel>()
    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; code that touches views must run
     * while the view exists, which is why the collectors below use viewLifecycleOwner.
     */
    internal val binding get() = _binding!!

    /**
     * The creation callback builds HomeCardsViewModel through its factory and gives it the
     * activity-scoped BalanceViewModel, so the balance shown on the cards comes from the same
     * BalanceViewModel instance as any other fragment of this activity that asks for it.
     */
    internal val homeCardsViewModel by viewModels<HomeCardsViewModel>(extrasProducer = {
        defaultViewModelCreationExtras.withCreationCallback<HomeCardsViewModel.Factory> { factory ->
            val balanceViewModel by activityViewModels<BalanceViewModel>()
            factory.create(balanceViewModel)
        }
    })

    /**
     * Stays null until initAdapter runs in onViewCreated.
     */
    internal var homeAdapter: HomeAdapter? = null
    /**
     * Activity-scoped, so its navigateToTopUp switches tabs of the hosting main screen rather than
     * acting inside this fragment.
     */
    private val tabsNavigationViewModel by activityViewModels<MainTabsNavigationViewModel>()

    /**
     * The hosting activity must implement OnMoveTabListener or the cast throws; the tap opens
     * daily insights for today's date with no extra selection.
     */
    private val dailyEnergyPriceDetailsListener: View.OnClickListener = View.OnClickListener {
        trackEvent(TouCardViewDetails(Screen.HOME))
        val activity = requireActivity() as OnMoveTabListener
        activity.onTabMovedToDailyInsights(LocalDate.now(), null)
    }

    // region Fragment lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * The order matters only in that the adapter and the weather listener exist before observeData
     * starts delivering values, and fetchInitials is asked for data after the collectors are
     * running.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLiftingWhenScrolled(binding.cardsScrollView)

        initLocations()

        initHomeImage()

        initAdapter(view.context)

        // Weather taps are reported with the home screen's remote name.
        binding.weatherView.setAnalyticsListener {
            analyticsRepository.track(
                WeatherIconClicked(Screen.HOME.remoteName))
        }

        observeData()
        homeViewModel.fetchInitials()
        setCustomMessage(view.context, homeViewModel.getCustomMessage())
        initAwaitingDataSyncMessage()
        initAutoscroll()
    }

    /**
     * Elevation follows a half sine of how far the app bar has collapsed. Offset 0 gives progress
     * 0 and no elevation; half the scroll range gives progress 0.5, sin(π/2) = 1 and the full 16
     * dp; fully collapsed gives sin(π) ≈ 0, so the shadow shows mid-scroll and fades at both ends.
     */
    private fun setupLiftingWhenScrolled(view: View) {
        val offsetLiftWhenListenerScrolledWithAppBarListener =
            AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
                val progress = -offset.toDouble() / appBarLayout.totalScrollRange
                val elevation =
                    TypedValueCompat.dpToPx(16f, resources.displayMetrics) * sin(
                        progress * Math.PI).toFloat()
                view.elevation = elevation
            }
        // The coroutine waits forever after adding the listener; when the view lifecycle scope is
        // cancelled the finally block removes it, so the listener is bound to the view's lifetime.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                binding.abl.addOnOffsetChangedListener(offsetLiftWhenListenerScrolledWithAppBarListener)
                awaitCancellation()
            } finally {
                binding.abl.removeOnOffsetChangedListener(
                    offsetLiftWhenListenerScrolledWithAppBarListener)
            }
        }
    }

    /**
     * When a translation is missing, the raw key string is shown as the text instead of leaving it
     * blank.
     */
    private fun initAwaitingDataSyncMessage() {
        binding.awaitingDataSyncMessage.title.text =
            translation.awaiting_data_sync.title ?: "awaiting_data_sync.title"
        binding.awaitingDataSyncMessage.body.text =
            translation.awaiting_data_sync.body ?: "awaiting_data_sync.body"
        viewLifecycleOwner.lifecycleScope.launch {
            homeViewModel.isAwaitingDataSync.collectLatest { isAwaitingDataSync ->
                updateAwaitingDataSyncMessage(isAwaitingDataSync)
            }
        }
    }

    /**
     * Collection runs only while the view is at least STARTED and restarts on each start; a null
     * URL leaves whatever image is already shown.
     */
    private fun initHomeImage() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                homeViewModel.getHomeImageFlow().collectLatest { url ->
                url?.let { loadImage(it.addLanguageParameter()) }
                }
            }
        }
    }

    /**
     * Each stream gets its own coroutine because collectLatest suspends for as long as the flow
     * lasts, so two collectors in one coroutine would never reach the second.
     */
    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            homeViewModel.getLinkInfoCardData().collectLatest(homeCardsViewModel::setLinkInfoCard)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            homeViewModel.consumptionCardData.collectLatest(homeCardsViewModel::addConsumptionData)
        }
        // Null LiveData values are dropped, so a null never clears PV data already on the cards.
        homeViewModel.homePvData.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                homeCardsViewModel.addPVData(data)
            }
        }
        homeViewModel.homePvDisaggData.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                homeCardsViewModel.addPVDisaggData(data)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            homeViewModel.currentTemperature.collectLatest(binding.weatherView::setValue)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            homeViewModel.accountBalance.collectLatest { balance -> handleAccountBalance(balance) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            homeViewModel.latestTransactionData.collectLatest { data ->
                handleTransactions(data)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            homeViewModel.invoiceUrl
                .collectLatest { url -> handlePdfBody(url) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            homeViewModel.paymentURL
                .collectLatest { url -> handlePaymentUrl(url) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            homeViewModel.meterReadData
                .collectLatest(homeCardsViewModel::addMeterReadData)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            homeViewModel.evData.collectLatest(homeCardsViewModel::addEvData)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            homeViewModel.advicesData.collectLatest(homeCardsViewModel::addAdvisorData)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            homeViewModel.advicesLink.collectLatest { link -> handleAdvicesWebLinkResult(link) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            homeViewModel.locationMeterConnections.collectLatest { connections ->
                handleLocationConnectionStatus(connections)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { observeHomeCards() }
    }

    /**
     * toHttpUrl throws IllegalArgumentException for a string that is not an http or https URL, so
     * callers must pass a full URL.
     */
    internal fun String.addLanguageParameter(): String {
        return toHttpUrl().newBuilder()
            .addLocaleQueryParameter()
            .build()
            .toString()
    }

    /**
     * Images are cached on disk both as originals and as transformed results, cross-fade in, and
     * fall back to the bundled home illustration when loading fails.
     */
    private fun loadImage(url: String) {
        Glide.with(requireContext())
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(io.jalvolia.core.R.drawable.home_illustration)
            .fitCenter()
            .into(binding.ivHome)
    }

    /**
     * NoMessage hides the line. A Message shows its entry text underlined and opens an info dialog
     * with its title, description, URL and button text on tap.
     */
    private fun setCustomMessage(context: Context, message: CustomMessageUi) {
        when (message) {
            CustomMessageUi.NoMessage -> {
                binding.customMessage.visibility = View.GONE
            }

            is CustomMessageUi.Message -> {
                binding.customMessage.visibility = View.VISIBLE
                binding.customMessage.text = message.entryText
                binding.customMessage.apply {
                    // OR-ing with the current flags adds the underline without dropping flags
                    // already set.
                    paintFlags = Paint.UNDERLINE_TEXT_FLAG or paintFlags
                }
                binding.customMessage.setOnClickListener {
                    DialogFactory.buildInfoDialog(context,
                        DialogFactory.Type.NONE,
                        message.title,
                        message.description,
                        message.url,
                        message.ok).show()
                }
            }
        }
    }

    // endregion

    // region Adapter data
    private fun initAdapter(context: Context) {
        // Arguments are positional, so the listener roles passed as this and as lambdas must stay
        // in the order HomeAdapter's constructor declares.
        homeAdapter =
            HomeAdapter(
                this,
                GetAccountBalanceCardUseCaseImpl(homeViewModel.getAppStructureRepo()),
                dailyEnergyPriceDetailsListener,
                openDialogListener(context),
                this,
                this,
                this,
                this,
                ::openLink,
                { link ->
                    trackEvent(FutureTariffInfoLink(link.value))
                    FutureTariffActivity.startActivity(this@HomeFragment.requireActivity(), link)
                },
                this,
                this,
                homeCardsViewModel::hideProfileCard,
                {
                    startActivity(Intent(requireContext(),
                        TopUpCardsActivity::class.java))
                },
                translation,
                {
                    startTopUpActivity(it)
                },
                tabsNavigationViewModel::navigateToTopUp,
                ::showBalanceInfoPopUp,
                { date, fuel, tabPosition ->
                    if (shouldRefreshBalance(date)) {
                        // The callback returns true when a fresh fetch was started and false when
                        // a dialog was shown instead. Balance refreshed within the last hour is
                        // not fetched again.
                        fetchAndCacheBalance(tabPosition,
                            fuel,
                            FetchAndCacheBalanceUseCase.CalledOn.RefreshButtonClick)
                        true
                    } else {
                        showFetchingBalanceDialog()
                        false
                    }
                })
        // Asks for fresh adapter data each time the view comes back to STARTED, for example after
        // returning from another activity.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                homeViewModel.refreshAdapterData()
            }
        }
    }

    private fun showFetchingBalanceDialog() {
        DialogFactory.buildInfoSimpleDialog(requireContext(),
            translation.balance.fetchingBalanceTitle,
            translation.balance.fetchingBalanceBody).show()
    }

    /**
     * Balance info content goes through the same HTML conversion as the other info dialogs.
     */
    private fun showBalanceInfoPopUp(content: ObserveBalanceUseCase.Data.InfoDialog.Content) {
        buildInfoDialog(requireContext(),
            content.header,
            content.body).show()
    }

    /**
     * Only the "DailyEnergyPriceInfo" tag opens a dialog; any other tag is ignored.
     */
    private fun openDialogListener(context: Context): (String) -> Unit = { tag ->
        if (tag == "DailyEnergyPriceInfo") {
            buildInfoDialog(context,
                translation.home_price_per_hour_card.info_dialog_title,
                translation.home_price_per_hour_card.info_dialog_description).show()
        }
    }

    /**
     * Newlines are turned into <br> before HTML parsing because HTML collapses plain line breaks.
     * For example, "A\nB" becomes "A<br>B" and shows on two lines.
     */
    private fun buildInfoDialog(context: Context,
        title: String,
        description: String): AlertDialog {
        val htmlDescription =
            HtmlCompat.fromHtml(description.replace("\n", "<br>"),
                HtmlCompat.FROM_HTML_MODE_COMPACT)
        return DialogFactory.buildInfoSimpleDialog(context, title, htmlDescription)
    }

    // endregion

    // region Listeners
    override fun onDownloadBillClicked(item: BillingInvoice) {
        // The loading dialog stays up until invoiceUrl emits and handlePdfBody dismisses it.
        showLoadingDialog()
        analyticsRepository.track(
            item.toTrackingEvent(Screen.HOME))
        homeViewModel.fetchInvoiceUrl(item.id)
    }

    override fun onDownloadBillBreakdownClicked(item: BillingInvoice, breakdownKey: String) {
        showLoadingDialog()
        analyticsRepository.track(
            item.toTrackingEvent(Screen.HOME))
        // The breakdown PDF comes back through the same invoiceUrl stream and handler as the full
        // invoice.
        homeViewModel.fetchInvoiceBreakdownUrl(item.id, breakdownKey)
    }

    /**
     * Dismissed again by handlePaymentUrl once paymentURL emits.
     */
    override fun onClickPaymentButton() {
        showLoadingDialog()
        homeViewModel.fetchPaymentURL()
    }

    /**
     * The home cards do nothing for payment-method and delivery-settings taps.
     */
    override fun onClickPaymentMethod() = Unit

    override fun onOpenSettingsClicked(preselectedType: BillDeliveryType) = Unit

    /**
     * Depends on the activity implementing OnMoveTabListener, like the price-details listener.
     */
    override fun onTabMoveToBills() {
        val activity = requireActivity() as OnMoveTabListener
        activity.onTabMoved(MenuScreen.BILLS)
    }

    override fun onMeterReadItemClicked(item: SMRDeviceUI) {
        analyticsRepository.track(
            OpenSubmitMeterReadButtonClicked(trackableScreen.remoteName))
        val intent = Intent(requireContext(), SubmitMeterReadActivity::class.java)
        // The submit screen reads the meter from the "meterId" extra, filled from the device's
        // extRef.
        intent.putExtra("meterId", item.extRef)
        startActivity(intent)
    }

    override fun onMeterReadHistoryClicked() {
        analyticsRepository.track(
            OpenMeterReadHistoryButtonClicked(trackableScreen.remoteName))
        startActivity(Intent(requireContext(), MeterReadHistoryActivity::class.java))
    }

    override fun onConnectClicked() {
        trackEvent(EvConnectEvClicked(trackableScreen))
        startActivity(Intent(requireContext(), EvVendorsActivity::class.java))
    }

    override fun onVehicleClicked(vehicleId: Int, vendorModel: String) {
        trackEvent(EvViewCarClicked(vendorModel, trackableScreen))
        startActivity(EvDetailsActivity.newIntent(requireContext(), vehicleId))
    }

    /**
     * The loading dialog is left to handleAdvicesWebLinkResult, which receives the link once
     * advicesLink emits.
     */
    override fun onAdvisorClicked(advice: String?) {
        analyticsRepository.track(WebTipsViewNewTips())
        showLoadingDialog()
        homeViewModel.fetchAdvicesLink(advice)
    }

    private fun openLink(link: Link) {
        trackEvent(EliqInfoCardOpen(link.value))
        Utilities.openTarget(requireContext(), link.target, link.value)
    }

    override fun onConnectMeterCardClicked() {
        // The loading dialog is shown around the suspending openEliqConnect call, so it stays up
        // for as long as that call runs.
        viewLifecycleOwner.lifecycleScope.launch {
            showLoadingDialog()
            this@HomeFragment.openEliqConnect(getUserConnections)
            dismissLoadingDialog()
        }
    }

    // endregion

    // region BudgetCardListener
    override fun navigateToViewBudget(budgetsItem: BudgetsItem) {

        // Only the exact resolution "week" counts as weekly; any other value, null included, is
        // tracked as monthly.
        val eventFrom = if (budgetsItem.resolution == "week") EventFrom.PERIOD_WEEK
        else EventFrom.PERIOD_MONTH
        analyticsRepository.track(BudgetHomeCardBudgetClicked(eventFrom))

        // A budget whose status code is NotOk opens the edit screen; a missing status or any other
        // code opens the budget pager.
        if (budgetsItem.status.isNotNull() && budgetsItem.status?.code == Status.Code.NotOk) {
            startActivity(EditBudgetActivity.intent(requireContext(), budgetsItem))
        } else {
            val bundle = Intent(requireContext(), BudgetViewPagerActivity::class.java)
            bundle.putExtra("budgetsItem", budgetsItem as Serializable)
            startActivity(bundle)
        }
    }

    override fun navigateToCreateBudget(budgets: Budgets) {
        analyticsRepository.track(BudgetCreateBudgetStarted(trackableScreen))
        val bundle = Intent(requireContext(), CreateBudgetActivity::class.java)
        // The list is converted to an array so it can travel as a Serializable extra under
        // "budgets".
        bundle.putExtra("budgets", budgets.toTypedArray() as Serializable)
        startActivity(bundle)
    }
    // endregion

    // region HomeFragment lifecycle
    private fun initAutoscroll() {
        // Budget-card requests are collected only while the fragment is RESUMED, so a request
        // arriving while another tab is shown is handled when this one resumes.
        val navigationViewModel by activityViewModels<MainTabsNavigationViewModel>()
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                navigationViewModel.observeBudgetCard().collectLatest {
                    scrollToBudgetCard()
                }
            }
        }
    }

    private fun scrollToBudgetCard() {
        // When the card's position is not known yet, nothing happens. Otherwise the app bar is
        // collapsed and the cards are scrolled to the card's y position.
        binding.cardsLayout.budgetCardYPosition?.let {
            binding.abl.setExpanded(false)
            binding.cardsScrollView.smoothScrollTo(0, it.toInt())
        }
    }

    override fun onResume() {
        super.onResume()
        // Data is refreshed on every resume, and onReselect does the same when the tab is tapped
        // again.
        homeViewModel.refreshData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    // endregion

    // refresh on tab reselect
    fun onReselect() {
        homeViewModel.refreshData()
    }
}

/**
 * Any state other than Success, loading included, clears the balance card by passing null.
 */
private suspend fun HomeFragment.handleAccountBalance(data: AccountBalanceData) {
    if (data is AccountBalanceData.Success)
        homeCardsViewModel.addAccountBalanceData(data.accountBalance)
    else
        homeCardsViewModel.addAccountBalanceData(null)
}

/**
 * Only the first invoice of a successful result reaches the card; an empty list or any non-success
 * state passes null.
 */
private suspend fun HomeFragment.handleTransactions(data: TransactionsData) {
    if (data is TransactionsData.Success && data.data.firstOrNull() != null) {
        homeCardsViewModel.addTransactionData(data.data.first())
    } else {
        homeCardsViewModel.addTransactionData(null)
    }
}

/**
 * Only the shared EMPTY_RESPONSE instance counts as failure and shows the error dialog; any other
 * body is opened as a PDF under the prefix from getPDFName.
 */
private suspend fun HomeFragment.handlePdfBody(body: ResponseBody) {
    dismissLoadingDialog()
    if (body == EMPTY_RESPONSE) {
        DialogFactory.buildErrorDialog(requireContext()).show()
    } else {
        Utilities.openPDFContent(requireContext(), body.byteStream(), homeViewModel.getPDFName())
    }
}

/**
 * A null model, a null link and an empty link all end in the general error dialog. Only a
 * non-empty link opens the web page and is tracked as a payment click, which is what makes the !!
 * below hold.
 */
private suspend fun HomeFragment.handlePaymentUrl(model: PaymentUrlModel?) {
    dismissLoadingDialog()
    if (model?.link.isNullOrEmpty().not()) {
        Utilities.openWeb(requireContext(), model?.link!!, translation.cge_bills.make_payment)
        analyticsRepository.track(PaymentClicked())
    } else {
        DialogFactory.buildGeneralErrorDialog(requireContext()).show()
    }
}

// The balance is considered stale once an hour has passed since the last refresh.
private fun shouldRefreshBalance(refreshedAt: Instant?): Boolean {
    // A null time always allows a refresh. Refreshed 59 minutes ago gives false and the fetching
    // dialog; exactly 60 minutes ago reaches the one-hour bound and gives true.
    return refreshedAt == null ||
        Duration.between(refreshedAt, Instant.now()) >= Duration.ofHours(1)
}
