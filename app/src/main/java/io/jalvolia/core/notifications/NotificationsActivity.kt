/*
 * Lists the user's notifications page by page, filtered by a row of category radio buttons, and
 * sends each tapped notification to the screen it concerns. onCreate builds the category buttons
 * before the adapter, so that a category named in the "type" extra can be checked once the group's
 * listener is set. While the activity is at least started, the view model's paging data is fed to
 * NotificationsAdapter, and the adapter's load state drives the empty text. Each adapter callback
 * tracks the tap and usually opens TabBarActivity, reordered to the front with the extras for the
 * insights or home tab, then finishes this screen. Bill downloads show a loading dialog, and the
 * invoiceUrl observer dismisses it.
 */
package io.jalvolia.core.notifications

import io.jalvolia.core.base.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.analytics.events.ViewNotification
import io.jalvolia.core.R
import io.jalvolia.core.connect_meter.domain.usecase.GetUserConnectionsUseCase
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.databinding.ActivityNotificationsBinding
import io.jalvolia.core.listener.NotificationAdapterListener
import io.jalvolia.core.main_menu.MenuScreen
import io.jalvolia.core.main_menu.TabBarActivity
import io.jalvolia.core.main_menu.budget.ui.BudgetViewPagerActivity
import io.jalvolia.core.main_menu.budget.ui.EditBudgetActivity
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.submit.SubmitMeterReadActivity
import io.jalvolia.core.notifications.adapter.NotificationsAdapter
import io.jalvolia.core.notifications.data.NotificationsViewModel
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.applyBottomPaddingFromSystemBar
import io.jalvolia.core.utilities.extensions.getOrKey
import io.jalvolia.core.utilities.extensions.isNotNull
import io.jalvolia.core.utilities.extensions.putExtra
import io.jalvolia.core.utilities.openEliqConnect
import io.jalvolia.eliqmodels.TargetType
import io.jalvolia.eliqmodels.budget.Status
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.notifications.ActionPayload
import io.jalvolia.eliqmodels.notifications.Notification
import io.jalvolia.eliqmodels.notifications.NotificationCategories
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import okhttp3.internal.EMPTY_RESPONSE

@AndroidEntryPoint(BaseActivity::class)
class NotificationsActivity : Hilt_NotificationsActivity(),
    RadioGroup.OnCheckedChangeListener, NotificationAdapterListener {

    @Inject
    lateinit var getUserConnections: GetUserConnectionsUseCase

    override val trackableScreen = Screen.NOTIFICATIONS
    private val notificationsViewModel: NotificationsViewModel by viewModels()
    /**
     * The category key from the "type" extra; it is checked in the group only when it is one of
     * the categories.
     */
    private var intentType: String? = null
    lateinit var notificationsAdapter: NotificationsAdapter
    private lateinit var binding: ActivityNotificationsBinding
    /**
     * The category keys in button order; a button's id is its index here, so ids and positions
     * must stay aligned.
     */
    private lateinit var categoryList: MutableList<String>

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intentType = intent.getStringExtra("type")
        translation.notifications_view.apply {
            hideNotificationIcon()
            setBackArrow()
            setTitle(notifications)
            setScrollShadow(binding.rvNotifications)
            binding.rvNotifications.applyBottomPaddingFromSystemBar()
            binding.tvNoData.text = you_have_no_notifications
            // The category list must exist before the adapter setup selects the requested category
            initCategoryRadioGroup()
            initNotificationAdapter()

            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // collectLatest drops the submission of an older PagingData when a newer one
                    // arrives, and repeatOnLifecycle stops collecting below STARTED.
                    notificationsViewModel.notificationData.collectLatest(notificationsAdapter::submitData)
                }
            }
            initBillsObserver()
        }
    }

    private fun initBillsObserver() {
        // Closes the loading dialog opened by onDownloadBillClicked; a response equal to
        // EMPTY_RESPONSE is treated as a failed fetch and shows an error dialog.
        notificationsViewModel.invoiceUrl.observe(this@NotificationsActivity) { response ->
            dismissLoadingDialog()
            if (response == EMPTY_RESPONSE) {
                DialogFactory.buildErrorDialog(this).show()
            } else {
                // The PDF bytes are streamed out, and the file name prefix comes from the view
                // model's item blocks.
                Utilities.openPDFContent(
                    this,
                    response.byteStream(),
                    notificationsViewModel.getItemBlocks().sharedPdfNamePrefix,
                )
            }
        }
    }

    private fun initCategoryRadioGroup() {
        categoryList = mutableListOf()
        categoryList.addAll(notificationsViewModel.getCategories())
        val array = arrayOfNulls<RadioButton>(categoryList.size)
        // Both LayoutParams objects are shared by the buttons; only the first button gets a start
        // margin (margin_extra_short), the others start at 0.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val layoutParamsFirst = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val horizontalPadding = resources.getDimension(R.dimen.margin_large).toInt()
        val margin = resources.getDimension(R.dimen.margin_standard).toInt()
        val firstStartMargin = resources.getDimension(R.dimen.margin_extra_short).toInt()

        layoutParams.setMargins(0, margin, margin, margin)
        layoutParamsFirst.setMargins(firstStartMargin, margin, margin, margin)

        for (i in categoryList.indices) {
            // The style is passed as defStyleRes, with no style attribute, so it alone styles the
            // button.
            array[i] = RadioButton(this, null, 0, R.style.eliqNotificationRadioButton)
            array[i]?.layoutParams = if (i == 0) layoutParamsFirst else layoutParams
            array[i]?.apply {
                translation.notifications_categories.run {
                    // The label is looked up by category key in the notifications_categories
                    // translation.
                    text = getOrKey(categoryList[i])
                }
                // The id is the index into categoryList, which both onCheckedChanged and the
                // check() in initNotificationAdapter rely on.
                id = i
                elevation = resources.getDimension(R.dimen.cardElevation)
                setPadding(horizontalPadding, 0, horizontalPadding, 0)
            }
            binding.rgCategory.addView(array[i])
        }
        // The first button is checked before the listener is attached, so this default pick does
        // not call onCategorySelected.
        array.firstOrNull()?.isChecked = true

        // Checks made from here on, including the one for the "type" extra, reach the view model
        // through onCheckedChanged.
        binding.rgCategory.setOnCheckedChangeListener(this)
    }


    private fun initNotificationAdapter() {
        notificationsAdapter = NotificationsAdapter(
            listener = this,
            getLocationUseCase = notificationsViewModel.locationUseCase,
            translation = translation,
            onDisplayed = notificationsViewModel::onNotificationDisplayed,
        )
        initEmptyDataView(binding, notificationsAdapter)
        binding.rvNotifications.adapter = notificationsAdapter

        binding.rvNotifications.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // For example, a "type" found at index 2 of categoryList checks button id 2, which calls
        // onCategorySelected(2).
        intentType?.let {
            if (categoryList.contains(it)) {
                binding.rgCategory.check(categoryList.indexOf(it))
            }
        }
    }

    private fun initEmptyDataView(
        binding: ActivityNotificationsBinding,
        adapter: NotificationsAdapter,
    ) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The empty text shows only when the refresh has finished loading and the adapter
                // holds no items; during a load it stays hidden.
                adapter.loadStateFlow.map { it.refresh is LoadState.NotLoading }
                    .collectLatest {
                        binding.tvNoData.visibility = if (it && adapter.itemCount == 0) View.VISIBLE
                        else View.GONE // Show an empty view
                    }
            }
        }
    }

    /**
     * checkedId is the index into categoryList, because each button's id was set to its position.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        notificationsViewModel.onCategorySelected(checkedId)
    }

    override fun onDownloadBillClicked(item: Notification) {
        // A notification without a header is tracked under a fixed label.
        trackNotificationClick(item.header ?: "bill (no header)", item.event.type.remoteName)
        showLoadingDialog()
        // Without a source id no invoice result will arrive, so the dialog is dismissed here
        // instead of in the observer.
        item.event.source?.id?.let(notificationsViewModel::fetchInvoiceUrl)
            ?: dismissLoadingDialog()
    }

    override fun onReportClicked(monthYearName: String, header: String, eventType: String) {
        trackNotificationClick(header, eventType)
        val intent = Intent(this, TabBarActivity::class.java).apply {
            // REORDER_TO_FRONT brings an existing TabBarActivity forward instead of stacking a new
            // one; finishing afterwards keeps Back from returning to this list.
            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            putExtra("menuScreen", MenuScreen.INSIGHTS)
            putExtra("month", monthYearName)
        }
        startActivity(intent)
        finish()
    }

    override fun onAnomalyClicked(date: String, header: String, eventType: String) {
        trackNotificationClick(header, eventType)
        val intent = Intent(this, TabBarActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            putExtra("menuScreen", MenuScreen.INSIGHTS)
            putExtra("day", date)
        }
        startActivity(intent)
        finish()
    }

    override fun onDailyAnomalyClicked(date: LocalDate?, header: String, eventType: String, fuelType: FuelType?) {
        trackNotificationClick(header, eventType)
        // The day and fuel go in under TabBarActivity's own keys, and null values are put as well.
        Intent(this, TabBarActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            .putExtra("menuScreen", MenuScreen.INSIGHTS)
            .putExtra(TabBarActivity.targetDay, date)
            .putExtra(TabBarActivity.targetFuel, fuelType)
            .also(::startActivity)
        finish()
    }

    override fun onMonthlyAnomalyClicked(month: YearMonth?, header: String, eventType: String, fuelType: FuelType?) {
        trackNotificationClick(header, eventType)
        Intent(this, TabBarActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            .putExtra("menuScreen", MenuScreen.INSIGHTS)
            .putExtra(TabBarActivity.targetYearMonth, month)
            .putExtra(TabBarActivity.targetFuel, fuelType)
            .also(::startActivity)
        finish()
    }

    override fun onBudgetClicked(category: NotificationCategories, header: String, eventType: String) {
        trackNotificationClick(header, eventType)
        // getLastBudget suspends, so the screen is chosen inside the activity's lifecycle scope.
        lifecycleScope.launch {
            val budget = when (category) {
                NotificationCategories.WEEKLY_BUDGET -> notificationsViewModel.getLastBudget(Resolution.WEEK)
                NotificationCategories.MONTHLY_BUDGET -> notificationsViewModel.getLastBudget(Resolution.MONTH)
                else -> null
            }
            // Stops here if the scope was cancelled during the fetch, so no activity is started
            // from a destroyed screen.
            ensureActive()
            budget?.let {
                // A budget whose status code is NotOk opens the budget editor; any other budget
                // opens the budget pager. This activity stays open in both cases.
                if (it.status.isNotNull() && it.status?.code == Status.Code.NotOk)
                    EditBudgetActivity.intent(this@NotificationsActivity, it).let(::startActivity)
                else
                    Intent(this@NotificationsActivity, BudgetViewPagerActivity::class.java).apply {
                        putExtra("budgetsItem", it)
                    }.let(::startActivity)
            } ?: run {
                // With no budget, or a category other than weekly or monthly budget, the home tab
                // is asked to show its budget card, and this screen finishes.
                Intent(this@NotificationsActivity, TabBarActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    putExtra("menuScreen", MenuScreen.HOME)
                    putExtra("card", "budget")
                }.let(::startActivity)
                finish()
            }
        }
    }

    override fun onSubmitReadClicked(meterId: String?, header: String, eventType: String) {
        trackNotificationClick(header, eventType)
        Intent(this, SubmitMeterReadActivity::class.java)
            .apply {
                meterId?.let { putExtra("meterId", it) }
            }
            .let(::startActivity)
        finish()
    }

    override fun onCustomNotificationClicked(actionPayload: ActionPayload, header: String, eventType: String) {
        // A payload without a target is ignored entirely, without tracking the tap.
        val target = actionPayload.target ?: return
        trackNotificationClick(header, eventType)
        val targetUrl = actionPayload.url

        // The connect flow suspends, so the loading dialog is shown for its whole duration inside
        // a coroutine. Every other target needs a url, and without one nothing opens.
        if (target == TargetType.ELIQ_CONNECT) {
            lifecycleScope.launch {
                showLoadingDialog()
                openEliqConnect(getUserConnections)
                dismissLoadingDialog()
            }
            return
        }

        targetUrl?.let { Utilities.openTarget(this@NotificationsActivity, target, it) }
    }

    override fun onPriceAlertClicked(date: LocalDate) {
        openDayInsights(date)
    }

    private fun openDayInsights(date: LocalDate) {
        val intent = Intent(this, TabBarActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            // The helper from TabBarActivity's companion writes the day destination into this
            // intent.
            with(TabBarActivity) { putInsightsScreenDayDestination(date) }
        }
        startActivity(intent)
        finish()
    }

    /**
     * The notification's header is reported as its category and its event type as its type, for
     * the trackable screen.
     */
    private fun trackNotificationClick(header: String, eventType: String) {
        trackEvent(
            ViewNotification(
                screen = trackableScreen,
                notificationCategory = header,
                notificationType = eventType,
            ),
        )
    }
}
