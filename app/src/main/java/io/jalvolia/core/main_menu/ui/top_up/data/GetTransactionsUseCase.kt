/*
 * Builds a paged stream of invoices for the current billing account and one fuel type, turned into
 * list items. invoke watches the billing account id and starts a new paging stream for each id it
 * receives; a failed lookup yields an empty list. transactionsFlow creates a Pager whose Source
 * asks HomeDataSource for invoices, using the previous page's last invoice id as the cursor. Each
 * loaded invoice is then mapped to an Item.
 */
package io.jalvolia.core.main_menu.ui.top_up.data

import android.os.Parcelable
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.map
import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success
import dev.forkhandles.result4k.peek
import io.jalvolia.analytics.trackers.CrashlyticsTracker
import io.jalvolia.core.consumption.domain.usecase.toRemote
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.main_menu.ui.home.data.HomeDataSource
import io.jalvolia.core.usecase.billingaccount.ObserveCurrentBillingAccountIdUseCase
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.eliqmodels.billing.BillingInvoice
import io.jalvolia.network.service.toResult
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize

class GetTransactionsUseCase @Inject constructor(
    private val dataSource: HomeDataSource,
    private val observeBillingAccountId: ObserveCurrentBillingAccountIdUseCase,
    private val crashlyticsTracker: CrashlyticsTracker
) {
    /**
     * The top-level strings are ready to display, while Details is Parcelable so the whole record
     * can be written to a Bundle.
     */
    data class Item(val id: String, val amount: String, val date: String, val details: Details) {
        @Parcelize
        data class Details(
            val amount: Double,
            val date: LocalDateTime,
            val topUpCode: String,
            val paymentReference: String,
            val fuel: FuelType,
            val meterNumber: String
        ) : Parcelable
    }

    /**
     * flatMapLatest cancels the previous account's paging whenever a new id arrives, so invoices
     * from an old account stop loading after a switch.
     */
    operator fun invoke(fuel: FuelType): Flow<PagingData<Item>> = observeBillingAccountId()
        .flatMapLatest {
            // A Failure is not retried here; the list stays empty until the account flow emits a
            // Success.
            when (it) {
                is Success -> transactionsFlow(it.value, fuel)
                is Failure -> flowOf(PagingData.empty())
            }
        }
        .map { it.map { invoice -> toItem(invoice, fuel) } }

    /**
     * PagingConfig(10) sets the page size to 10. With the Paging defaults, the first load asks for
     * 30 items and later loads ask for 10.
     */
    private fun transactionsFlow(
        billingAccountId: String,
        fuel: FuelType
    ): Flow<PagingData<BillingInvoice>> = Pager(
        PagingConfig(10),
    ) {
        // The Pager calls this factory for every new Source after invalidation. The first load has
        // a null key, so getInvoices receives no cursor.
        Source { params ->
            dataSource
                .getInvoices(billingAccountId, params.loadSize, params.key, fuel.toRemote())
                .toResult()
                .peek {
                    // The key is the id of the previous page's last invoice, so a page that
                    // contains it would repeat an item and could return the same cursor as
                    // nextKey; such a page is reported and failed instead.
                    if (it.none { invoice -> invoice.id == params.key }) return@peek

                    // The message records the cursor, the load size and all returned ids, so the
                    // repeated item can be traced.
                    val identifier = "Result contains an item with the id that was used as a cursor parameter. " +
                            "Paging parameters: ${params.format()}, Item ids: ${it.map(BillingInvoice::id)}"
                    crashlyticsTracker.trackException(IllegalStateException(identifier))
                    // This Failure reaches Source.load and becomes LoadResult.Error, so the page
                    // is never shown.
                    return@Source Failure(Unit)
                }
        }
    }.flow

    /**
     * Adapts a suspend request that returns a Result into a PagingSource keyed by invoice id.
     */
    private class Source(private val request: suspend (LoadParams<String>) -> Result<List<BillingInvoice>, Unit>) :
        PagingSource<String, BillingInvoice>() {

        /**
         * nextKey is the last invoice's id, so a page [a, b, c] leads to a next request with key
         * "c". An empty page gives a null nextKey, which ends paging. prevKey is always null, so
         * there is no backward loading.
         */
        override suspend fun load(params: LoadParams<String>): LoadResult<String, BillingInvoice> =
            when (val result = request(params)) {
                is Success -> LoadResult.Page(result.value, prevKey = null, nextKey = result.value.lastOrNull()?.id)
                is Failure -> LoadResult.Error(Exception())
            }

        /**
         * A refresh always reloads from the first page (null key).
         */
        override fun getRefreshKey(state: PagingState<String, BillingInvoice>): Nothing? = null
    }

    /**
     * The list shows formatted text, while Details keeps the raw amount and date; paymentReference
     * is the invoice id.
     */
    private fun toItem(invoice: BillingInvoice, fuel: FuelType) = Item(
        id = invoice.id,
        amount = Utilities.getCurrencyFormattedValue(invoice.data.amount),
        date = invoice.date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)),
        details = Item.Details(
            amount = invoice.data.amount,
            date = invoice.date,
            topUpCode = invoice.transactionNumber,
            paymentReference = invoice.id,
            fuel = fuel,
            meterNumber = invoice.data.accountNumber ?: ""
        )
    )
}

// Describes the paging parameters for error reports.
internal fun PagingSource.LoadParams<String>.format(): String =
    "${this::class.simpleName}(key=$key, loadSize=$loadSize)"
