/*
 * Fetches an account balance for one location and fuel in a background coroutine and caches it as
 * a BalanceEntity through the DAO. invoke only launches the work. doInvoke then resolves the
 * location, checks that the fuel applies, looks up the billing account, requests the balance and
 * stores the result. Every failed step returns without writing anything, and the caller never sees
 * the outcome. Rows written here are read back on later runs: fetchedAt decides the trigger sent
 * with the request, and the stored updatedAt decides whether updatedChangedAt moves.
 */
package io.jalvolia.core.main_menu.ui.top_up.data

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.consumption.domain.usecase.toRemote
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.database.balance.BalanceDao
import io.jalvolia.core.database.balance.BalanceEntity
import io.jalvolia.core.usecase.billingaccount.GetCurrentBillingAccountIdUseCase
import io.jalvolia.eliqmodels.location.Location
import io.jalvolia.network.service.AccountBalanceModel
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.EliqApi.BalanceTriggeredBy.AppLaunch
import io.jalvolia.network.service.EliqApi.BalanceTriggeredBy.FirstDailyBalanceViewed
import io.jalvolia.network.service.EliqApi.BalanceTriggeredBy.Notification
import io.jalvolia.network.service.EliqApi.BalanceTriggeredBy.RefreshButton
import io.jalvolia.network.service.EliqApi.BalanceTriggeredBy.TopUp
import io.jalvolia.network.service.FailureReason
import io.jalvolia.network.service.parseErrorBody
import io.jalvolia.network.service.toResult
import java.io.IOException
import java.time.Instant
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException

/**
 * Queries the network for the latest [AccountBalanceModel] and saves it to the local database.
 * For [CalledOn.AppMovedToForeground], [EliqApi.BalanceTriggeredBy.FirstDailyBalanceViewed] is
 * used for the first fetch per location and fuel each day, and
 * [EliqApi.BalanceTriggeredBy.AppLaunch] afterwards.
 */
class FetchAndCacheBalanceUseCase @Inject constructor(
    private val api: EliqApi,
    private val getBalance: GetBalanceUseCase,
    private val getBillingAccountId: GetCurrentBillingAccountIdUseCase,
    private val dao: BalanceDao,
    private val locationRepository: LocationRepository,
) {

    /**
     * @param location optional location id to update, when un-specified, the
     *   users current [Location] is fetched and used.
     */
    operator fun invoke(
        location: Int?,
        fuel: FuelType,
        calledOn: CalledOn
    ) {
        // Launched in GlobalScope, so invoke returns before any lookup or request happens, and the
        // work is not tied to the caller's lifetime.
        GlobalScope.launch {
            doInvoke(fuel, location, calledOn)
        }
    }

    private suspend fun doInvoke(
        fuel: FuelType,
        locationId: Int?,
        calledOn: CalledOn
    ) {
        // A null id means the current location; if no location is found, the call ends with
        // nothing cached.
        val location = if (locationId == null) {
            locationRepository.getLocation()
        } else {
            locationRepository.getLocationFromId(locationId)
        } ?: return

        // bail early if the fuel doesn't apply to this location
        if (!location.hasFuel(fuel)) {
            return
        }

        // A billing account lookup failure also ends the call silently.
        val billingId = when (val result = getBillingAccountId(location.id)) {
            is Success -> result.value
            is Failure -> return
        }

        // The trigger is chosen from the cache as it stands before this fetch is saved, so the
        // first foreground fetch of a day sends FirstDailyBalanceViewed, and once the insert below
        // succeeds, later ones send AppLaunch.
        val updatedModel = when (val result = getBalance(
            billingId,
            fuel,
            calledOn.toTriggeredBy(location, fuel),
        ).toResult()) {
            is Success -> result.value
            is Failure -> return
        }

        // toEntity returns null when the meters request fails or the balance has no status, and in
        // that case no row is inserted.
        dao.insert(updatedModel.toEntity(location, fuel) ?: return)
    }

    private suspend fun CalledOn.toTriggeredBy(location: Location, fuel: FuelType) =
        when (this) {
            // Example: with no cached row, or a fetchedAt of yesterday, this sends
            // FirstDailyBalanceViewed; with a fetchedAt equal to today it sends AppLaunch.
            CalledOn.AppMovedToForeground -> if (fetchedToday(location, fuel)) {
                AppLaunch
            } else {
                FirstDailyBalanceViewed
            }
            CalledOn.RefreshButtonClick -> RefreshButton
            CalledOn.TopUpComplete -> TopUp
            CalledOn.NotificationReceived -> Notification
        }

    /**
     * A location with null fuels has neither fuel. Fuel types other than electricity and gas throw
     * inside the launched coroutine.
     */
    private fun Location.hasFuel(fuel: FuelType) = when (fuel) {
        FuelType.ELECTRICITY -> fuels?.electricity != null
        FuelType.GAS -> fuels?.gas != null
        else -> error("Unsupported fuel type: $fuel")
    }

    private suspend fun AccountBalanceModel.toEntity(
        location: Location,
        fuel: FuelType
    ): BalanceEntity? {
        // network and parsing errors become failures, only the call itself is guarded
        val metersResult: Result<List<EliqApi.Meter>, FailureReason> = run {
            // Only the getMeters call is guarded, and only serialization and IO exceptions are
            // turned into failures; anything else propagates.
            val response = try {
                api.getMeters(location.id)
            } catch (e: SerializationException) {
                return@run Failure(FailureReason.ResponseFormat)
            } catch (e: IOException) {
                return@run Failure(FailureReason.Network)
            }
            val code = response.code()
            when {
                // isSuccessful covers the 2xx range, and the body is cast to the meter list.
                response.isSuccessful -> Success(response.body() as List<EliqApi.Meter>)
                // 4xx keeps the code and the parsed error body, 5xx becomes Server, and any other
                // unsuccessful code throws.
                code in 400 until 500 -> Failure(FailureReason.Client(code, parseErrorBody(response)))
                code in 500 until 600 -> Failure(FailureReason.Server)
                else -> error("Unknown response code $code")
            }
        }
        val meters = when (metersResult) {
            is Success -> metersResult.value
            is Failure -> return null
        }
        // True only if some meter has the matching remote fuel and isDcc set.
        val hasDccMeter = hasDccMeter(meters, fuel)

        val balanceStatus = balance.status ?: return null
        // The server time is placed in the location's timezone before conversion; a missing value
        // is stored as Instant.EPOCH, so updatedAt is never null.
        val updatedAt = balance.updated?.atZone(location.timezone)?.toInstant() ?: Instant.EPOCH

        // fetchedAt is today's local date, the value fetchedToday compares against on the next
        // foreground call.
        return BalanceEntity(
            location = location.id,
            fuel = fuel,
            fetchedAt = LocalDate.now(),
            updatedChangedAt = updatedChangedAt(location, fuel, updatedAt),
            amount = balance.amount,
            status = balanceStatus,
            processingStatus = balance.processingStatus,
            updatedAt = updatedAt,
            message = balance.message,
            lastBalanceRequestDate = balance.lastBalanceRequestDate,
            hasDccMeter = hasDccMeter,
        )
    }

    /**
     * Tracks when the server's updated time last changed. Example: stored 10:00 and new 10:00
     * keeps the previous updatedChangedAt; new 11:00, or no stored row, gives now. The else branch
     * runs only when a stored updatedAt equals the new one, so a row exists for the !! read.
     */
    private suspend fun updatedChangedAt(
        location: Location,
        fuel: FuelType,
        newUpdatedAt: Instant,
    ): Instant {
        val existingUpdatedAt = dao.selectUpdatedAt(location.id, fuel)
        return if (existingUpdatedAt != newUpdatedAt) {
            Instant.now()
        } else {
            dao.selectUpdatedChangedAt(location.id, fuel)!!
        }
    }

    /**
     * A missing row counts as not fetched today.
     */
    private suspend fun fetchedToday(location: Location, fuel: FuelType) =
        dao.selectFetchedAt(location.id, fuel)?.let { it == LocalDate.now() } ?: false

    private fun hasDccMeter(meters: Iterable<EliqApi.Meter>, fuel: FuelType) =
        meters.any { it.fuel == fuel.toRemote() && it.isDcc }

    /**
     * Event that triggered this function.
     */
    enum class CalledOn {

        /**
         * The refresh button on top-up centre was clicked.
         * Always uses [EliqApi.BalanceTriggeredBy.RefreshButton].
         */
        RefreshButtonClick,

        /**
         * App was opened and moved into the foreground,
         * either completely from closed or from background.
         * [EliqApi.BalanceTriggeredBy.FirstDailyBalanceViewed] or [EliqApi.BalanceTriggeredBy.AppLaunch]
         * is used here depending on whether a balance was already fetched today or not.
         */
        AppMovedToForeground,

        /**
         * After a top-up completed. Always uses [EliqApi.BalanceTriggeredBy.TopUp].
         */
        TopUpComplete,

        /**
         * A balance-related notification was received.
         * Always uses [EliqApi.BalanceTriggeredBy.Notification].
         */
        NotificationReceived
    }
}
