package io.jalvolia.core.top_up.data

import androidx.room.withTransaction
import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.database.EliqDB
import io.jalvolia.core.usecase.billingaccount.GetCurrentBillingAccountIdUseCase
import io.jalvolia.network.service.AccountBalanceModel
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import io.jalvolia.network.service.toResult
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Top-up cards flow.
 *
 * 1. A background coroutine watches the current-location flow and forwards
 *    whatever [TopUpCardDao.selectAllCards] yields for the selected location.
 * 2. For every new location id, the cards are fetched from the API and cached
 *    (fetch meters → check balance custom.pan == meter.custom.pan → delete rows
 *    whose pan is no longer present → upsert). `collectLatest` cancels an
 *    in-flight fetch when the location changes.
 *
 * A failed fetch skips the cache update, so the existing cache stays visible.
 */
internal class GetTopUpCardsUseCase @Inject constructor(
    private val repository: LocationRepository,
    private val api: EliqApi,
    private val database: EliqDB,
    private val getBillingAccount: GetCurrentBillingAccountIdUseCase,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(): Flow<List<TopUpCard>> = channelFlow {
        // This runs in its own coroutine because the collectLatest below suspends this block. The
        // cache keeps streaming while fetches run.
        launch {
            // flatMapLatest drops the previous location's query, so cards of an old location are
            // not sent after a switch.
            repository.getCurrentLocationIdFlow()
                .filterNotNull()
                .distinctUntilChanged()
                .flatMapLatest { locationId -> getDao().selectAllCards(locationId) }
                .collect { cards -> send(cards) }
        }
        // collectLatest cancels a fetch that is still running when a new location id arrives.
        repository.getCurrentLocationIdFlow()
            .filterNotNull()
            .distinctUntilChanged()
            .collectLatest { locationId -> fetchAndCacheCards(locationId) }
    }.flowOn(Dispatchers.Default)

    /**
     * Fetch the meters + balances for the given location, then replace the
     * cached cards of that location in one transaction.
     * A [CancellationException] propagates; any other failure leaves the local
     * cache untouched.
     */
    private suspend fun fetchAndCacheCards(locationId: Int) {
        val metersResult = try {
            handleResponse(api.getMeters(locationId))
        } catch (e: CancellationException) {
            // Rethrown so that collectLatest's cancellation is not swallowed by the Throwable
            // catch below.
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }
        val meters = when (val meters = metersResult.toResult()) {
            is Success -> meters.value
            is Failure -> return
        }

        // `map` is inline, so the `return` inside it leaves fetchAndCacheCards itself: one meter
        // whose balance fails or mismatches aborts the whole update, and nothing is written for
        // any meter.
        val cards = meters.map { meter ->
            val errorMessage = when (val message = errorMessage(meter)) {
                is Success -> message.value
                is Failure -> return
            }
            TopUpCard(meter, locationId, errorMessage)
        }

        // The delete and upsert run in one transaction, so the selectAllCards observer never sees
        // the location's cards half replaced.
        database.withTransaction {
            getDao().deleteNotPresent(locationId, cards.map { it.number })
            getDao().upsertCards(cards)
        }
    }

    private suspend fun errorMessage(meter: EliqApi.Meter): Result<String?, Unit> {
        return when (val balance = fetchBalance(meter)) {
            is Success -> {
                val accountBalance = balance.value.balance
                // A balance with no custom block also counts as a mismatch unless the meter's pan
                // is null too.
                if (accountBalance.custom?.pan != meter.custom.pan) {
                    // Balance referenced a different pan.
                    return Failure(Unit)
                }
                Success(
                    if (accountBalance.status == AccountBalanceModel.AccountBalance.Status.TraditionalNotSupported) {
                        accountBalance.message
                    } else {
                        null
                    }
                )
            }

            is Failure -> balance
        }
    }

    private suspend fun fetchBalance(meter: EliqApi.Meter): Result<AccountBalanceModel, Unit> {
        // Without a billing account the balance cannot be fetched, and the failure is passed up
        // unchanged.
        val billingAccountId = when (val billingAccount = getBillingAccount()) {
            is Success -> billingAccount.value
            is Failure -> return billingAccount
        }
        val balanceResult = try {
            handleResponse(
                api.getAccountBalance(billingAccountId, meter.fuel, EliqApi.BalanceTriggeredBy.TopUp)
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }
        return balanceResult.toResult()
    }

    private fun getDao(): TopUpCardDao = database.topUpCardDao()
}
