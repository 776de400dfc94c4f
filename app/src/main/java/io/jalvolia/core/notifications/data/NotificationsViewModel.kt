/*
 * Backs a notifications screen: a category state flow drives a paged notification stream, which is
 * cached in the view model scope so collectors share one set of loaded pages. Category selection
 * works by index into the same list that getCategories builds, so the screen's list and this
 * lookup must stay in step. Invoice fetches post a response body to LiveData and fall back to
 * EMPTY_RESPONSE on failure. Displayed notification ids collect in a delegate that reports the
 * newly seen ones after a one-second quiet period.
 */
package io.jalvolia.core.notifications.data

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Success
import io.jalvolia.appstructure.domain.model.BillsTabFeatures
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import io.jalvolia.core.main_menu.budget.data.FetchBudgetWithCacheUseCase
import io.jalvolia.core.main_menu.ui.bills.data.BillingRepository
import io.jalvolia.core.usecase.billingaccount.GetCurrentBillingAccountIdUseCase
import io.jalvolia.eliqmodels.budget.BudgetsItem
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.notifications.Notification
import io.jalvolia.eliqmodels.notifications.NotificationCategories
import io.jalvolia.network.service.takeOrNull
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import okhttp3.internal.EMPTY_RESPONSE

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
    private val billingRepository: BillingRepository,
    private val fetchBudget: FetchBudgetWithCacheUseCase,
    getLocationUseCase: GetLocationUseCase,
    private val getCurrentBillingAccountId: GetCurrentBillingAccountIdUseCase,
    private val getNotifications: GetNotificationsUseCase,
    reportNotificationsRead: ReportNotificationsReadUseCase,
) : ViewModel() {

    val locationUseCase: GetLocationUseCase = getLocationUseCase

    private val _invoiceUrl = MutableLiveData<ResponseBody>()
    val invoiceUrl: LiveData<ResponseBody> = _invoiceUrl

    /**
     * Starts at ALL, so the first load shows every category before any selection.
     */
    private val category = MutableStateFlow(NotificationCategories.ALL)

    private val notificationReadDelegate =
        NotificationReadDelegate(viewModelScope, reportNotificationsRead)

    /**
     * flatMapLatest cancels the previous category's stream when the category changes, and cachedIn
     * keeps loaded pages when collection restarts.
     */
    val notificationData: Flow<PagingData<Notification>> = category
        .flatMapLatest { getNotifications(it) }
        .cachedIn(viewModelScope)

    fun fetchInvoiceUrl(invoiceId: String) {
        viewModelScope.launch {
            // A failed account lookup and a failed invoice request both post EMPTY_RESPONSE, so
            // observers must compare against it rather than wait for an error.
            when (val accountId = getCurrentBillingAccountId()) {
                is Success -> _invoiceUrl.postValue(
                    billingRepository.getInvoiceUrl(accountId.value, invoiceId)
                        .takeOrNull() ?: EMPTY_RESPONSE
                )
                is Failure -> _invoiceUrl.postValue(EMPTY_RESPONSE)
            }
        }
    }

    /**
     * ALL comes first, so index 0 selects it. distinct drops a second ALL if the repository also
     * returns that name, which keeps indices aligned: for types [ALL, "x"], the result is [ALL,
     * "x"] and index 1 maps to "x".
     */
    fun getCategories(): List<String> = buildList {
        add(NotificationCategories.ALL.remoteName)
        addAll(notificationsRepository.getNotificationTypes())
    }.distinct()

    fun onCategorySelected(index: Int) {
        // The list is rebuilt on each call, so the index must fit its current size. Reselecting
        // the same category sets an equal value, which StateFlow does not re-emit, so nothing
        // reloads.
        category.update { NotificationCategories.fromRemote(getCategories()[index]) }
    }

    fun getItemBlocks(): BillsTabFeatures = billingRepository.getItemBlocks()

    /**
     * Takes only the first emission of the budget flow and returns the first enabled budget that
     * has a status and a matching resolution. Returns null on failure or when no budget matches.
     */
    suspend fun getLastBudget(resolution: Resolution): BudgetsItem? =
        when (val budgets = fetchBudget().first()) {
            is Success -> budgets.value.firstOrNull { budget ->
                budget.resolution == resolution.remoteName &&
                budget.status != null &&
                budget.enabled
            }
            is Failure -> null
        }

    fun onNotificationDisplayed(id: Int) = notificationReadDelegate.onNotificationDisplayed(id)

    class NotificationReadDelegate(
        scope: CoroutineScope,
        reportNotificationsRead: ReportNotificationsReadUseCase,
    ) {
        private val displayedNotifications = MutableStateFlow(setOf<Int>())

        // The set union ignores repeats, so showing an id again leaves the state unchanged and
        // does not restart the debounce.
        fun onNotificationDisplayed(id: Int) = displayedNotifications.update { it + id }

        init {
            // Holds ids already reported and only ever grows, so an id is sent once per delegate.
            val reportedAsDisplayed = Collections.newSetFromMap(ConcurrentHashMap<Int, Boolean>())
            // Once the displayed set settles, report only the ids not reported before.
            scope.launch {
                displayedNotifications
                    .debounce(1.toDuration(DurationUnit.SECONDS))
                    .collectLatest { notificationsId ->
                        reportNotificationsRead(notificationsId - reportedAsDisplayed)
                        // Recorded after reporting: displayed sets {1,2} and then {1,2,3} report
                        // {1,2} and then {3}.
                        reportedAsDisplayed.addAll(notificationsId)
                    }
            }
        }
    }
}
