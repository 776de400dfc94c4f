/*
 * Turns the current location into a stream of display-ready balance state for one fuel type. Each
 * distinct location is passed downstream and, while the app process is in the started state, a
 * fetch-and-cache of the balance is run for it. Downstream, the cached BalanceEntity row for that
 * location and fuel is read from the DAO and mapped to Data. A transient Updated processing status
 * carries a remaining lifetime, and the last stage re-emits the same model with that status
 * cleared once the time runs out.
 */
package io.jalvolia.core.main_menu.ui.top_up.data

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.consumption.domain.repository.currentLocationFlow
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.database.balance.BalanceDao
import io.jalvolia.core.database.balance.BalanceEntity
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.formatBalanceUpdatedAt
import io.jalvolia.eliqmodels.location.Location
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.network.service.AccountBalanceModel.AccountBalance.ProcessingStatus
import io.jalvolia.network.service.AccountBalanceModel.AccountBalance.Status
import io.jalvolia.network.service.AccountBalanceModel.AccountBalance.Status.BalanceNotAvailable
import io.jalvolia.network.service.AccountBalanceModel.AccountBalance.Status.LowCredit
import io.jalvolia.network.service.AccountBalanceModel.AccountBalance.Status.Normal
import io.jalvolia.network.service.AccountBalanceModel.AccountBalance.Status.NotSupplied
import io.jalvolia.network.service.AccountBalanceModel.AccountBalance.Status.OffSupply
import io.jalvolia.network.service.AccountBalanceModel.AccountBalance.Status.OffSupplyWarning
import io.jalvolia.network.service.AccountBalanceModel.AccountBalance.Status.TraditionalNotSupported
import java.time.Instant
import java.time.ZoneId
import javax.inject.Inject
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class ObserveBalanceUseCase @Inject constructor(
    private val locationRepository: LocationRepository,
    private val translation: Translation,
    private val dao: BalanceDao,
    private val fetchAndCacheBalance: FetchAndCacheBalanceUseCase,
) {
    /**
     * A null cached row becomes a null Data with no timer. All mapping and timing run on
     * Dispatchers.Default.
     */
    operator fun invoke(fuel: FuelType): Flow<Data?> =
        locationRepository.currentLocationFlow
            .distinctUntilChanged()
            .transformLatest { currentLocation ->
                emit(currentLocation)
                // repeatOnLifecycle suspends until the lifecycle is destroyed or this block is
                // cancelled, so the location has to be emitted before it. The fetch runs again
                // each time the process returns to STARTED. transformLatest cancels it when a new
                // location arrives.
                ProcessLifecycleOwner.get().lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    fetchAndCacheBalance(
                        location = currentLocation.id,
                        fuel = fuel,
                        calledOn = FetchAndCacheBalanceUseCase.CalledOn.AppMovedToForeground
                    )
                }
            }
            .flatMapLatest { location ->
                dao.select(location.id, fuel).map { entity ->
                    entity?.let { entity -> toUi(entity, location, fuel) }
                            ?: (null to null)
                }
            }
            .transformLatest { (uiModel, processingStatusTimeout) ->
                emit(uiModel)
                // Without a timeout, the model stays exactly as emitted.
                processingStatusTimeout ?: return@transformLatest
                // A newer DAO emission cancels this delay through transformLatest, so a cleared
                // copy of an outdated model is never emitted.
                delay(processingStatusTimeout)
                emit(uiModel?.copy(processingStatus = null))
            }
            .flowOn(Dispatchers.Default)

    /**
     * Returns the model together with how much longer its Updated status may be shown, or null
     * when no timer is needed.
     */
    private fun toUi(entity: BalanceEntity, location: Location, fuel: FuelType): Pair<Data?, Duration?> {
        val (processingStatus, processingStatusTimeout) = mapProcessingStatus(entity)
        return toUi(
            entity = entity,
            location = location,
            updatedProcessingStatus = processingStatus,
            fuel = fuel,
        ) to
                processingStatusTimeout
    }

    private fun toUi(
        entity: BalanceEntity,
        location: Location,
        updatedProcessingStatus: ProcessingStatus?,
        fuel: FuelType,
    ): Data = Data(
        location = location.id,
        amountFormatted = amountFormatted(entity),
        updatedFormatted = updatedFormatted(entity, location.timezone),
        message = entity.message,
        status = entity.status,
        processingStatus = updatedProcessingStatus,
        canTopUp = canTopUp(entity.status),
        isWarning = isWarning(entity.status),
        refreshed = entity.lastBalanceRequestDate?.atZone(location.timezone)?.toInstant(),
        infoDialog = infoDialog(entity.hasDccMeter, fuel),
        showRefreshButton = entity.hasDccMeter,
    )

    /**
     * Returns null for statuses whose details are hidden, so the amount is not shown for them.
     */
    private fun amountFormatted(entity: BalanceEntity) = if (showDetails(entity.status)) {
        Utilities.getCurrencyFormattedValue(entity.amount)
    } else {
        null
    }

    /**
     * Decides whether the amount and the last-update time are shown. Hidden statuses make both
     * formatted fields null.
     */
    private fun showDetails(status: Status): Boolean = when (status) {
        TraditionalNotSupported, NotSupplied, BalanceNotAvailable -> false
        Normal, LowCredit, OffSupply, OffSupplyWarning -> true
    }

    /**
     * BalanceNotAvailable hides the details but still allows a top-up. Only
     * TraditionalNotSupported and NotSupplied block it.
     */
    private fun canTopUp(status: Status) = when (status) {
        TraditionalNotSupported, NotSupplied -> false
        BalanceNotAvailable, Normal, LowCredit, OffSupply, OffSupplyWarning -> true
    }

    private fun updatedFormatted(
        entity: BalanceEntity,
        zone: ZoneId
    ): String? = if (showDetails(entity.status)) {
        // The stored update time is expressed as a local date-time in the location's own zone
        // before formatting.
        val localTimeStamp = entity.updatedAt.atZone(zone).toLocalDateTime()
        translation.formatBalanceUpdatedAt(localTimeStamp)
    } else {
        null
    }

    /**
     * Maps the stored processing status to what is shown, plus the time left before it must be
     * cleared.
     */
    private fun mapProcessingStatus(entity: BalanceEntity): Pair<ProcessingStatus?, Duration?> = when (val processingStatus =
        entity.processingStatus) {
        null -> {
            null to null
        }

        // Processing has no timeout and is shown for as long as the row keeps it.
        ProcessingStatus.Processing -> {
            ProcessingStatus.Processing to null
        }

        ProcessingStatus.Updated -> {
            // The "updated" state is only shown for 15 seconds after the change
            val updatedAtPlusTimeout = entity.updatedChangedAt.plusSeconds(15)
            val now = Instant.now()
            // Example: updatedChangedAt 10 seconds ago gives 5 seconds left, so Updated is shown
            // and then cleared after 5 seconds. At 20 seconds ago the result is negative, so
            // nothing is shown and no timer starts.
            val ageLeft = updatedAtPlusTimeout - now
            if (ageLeft.isPositive()) {
                ProcessingStatus.Updated to ageLeft
            } else {
                null to null
            }
        }
    }

    /**
     * LowCredit and both off-supply statuses are warnings. Normal is not.
     */
    private fun isWarning(status: Status) = when (status) {
        LowCredit, OffSupply, OffSupplyWarning -> true
        TraditionalNotSupported, NotSupplied, BalanceNotAvailable, Normal -> false
    }

    /**
     * The home-screen text depends only on whether a DCC meter is present. The top-up text also
     * depends on the fuel, but only for DCC meters.
     */
    private fun infoDialog(hasDccMeter: Boolean, fuel: FuelType) = Data.InfoDialog(
        homeScreen = Data.InfoDialog.Content(
            header = translation.balance.balanceInformation,
            body = if (hasDccMeter) translation.balance.informationMessageDcc else translation.balance.informationMessageNonDcc,
        ),
        topUpScreen = Data.InfoDialog.Content(
            header = when {
                // With a DCC meter, any fuel other than ELECTRICITY or GAS throws
                // IllegalStateException through error(), and that exception ends the flow.
                hasDccMeter -> when (fuel) {
                    FuelType.ELECTRICITY -> translation.topUp.infoBoxHeaderElectricity
                    FuelType.GAS -> translation.topUp.infoBoxHeaderGas
                    else -> error("Incorrect fuel ($fuel)")
                }

                else -> translation.topUp.infoBoxHeaderNonDcc
            },
            body = when {
                hasDccMeter -> when (fuel) {
                    FuelType.ELECTRICITY -> translation.topUp.infoBoxBodyElectricity
                    FuelType.GAS -> translation.topUp.infoBoxBodyGas
                    else -> error("Incorrect fuel ($fuel)")
                }

                else -> translation.topUp.infoBoxBodyNonDcc
            }
        )
    )


    /**
     * One balance card for one location. amountFormatted and updatedFormatted are null when the
     * status hides details, and refreshed is the last balance request converted to an Instant in
     * the location's zone.
     */
    data class Data(
        val location: Int,
        val amountFormatted: String?,
        val updatedFormatted: String?,
        val message: String,
        val processingStatus: ProcessingStatus?,
        val canTopUp: Boolean,
        val isWarning: Boolean,
        val status: Status?,
        val refreshed: Instant?,
        val infoDialog: InfoDialog,
        val showRefreshButton: Boolean
    ) {
        // Holds separate help texts for the home screen and the top-up screen.
        data class InfoDialog(
            val homeScreen: Content,
            val topUpScreen: Content,
        ) {
            data class Content(
                val header: String,
                val body: String,
            )
        }
    }
}
