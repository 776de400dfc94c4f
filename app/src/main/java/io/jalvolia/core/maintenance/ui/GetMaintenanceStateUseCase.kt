/*
 * Reports whether the backend is in a maintenance window, either by replaying the last known
 * result or by asking the API as the MAINTENANCE_CHECK setting directs. invoke picks the source.
 * fetchState calls the API, takes the first window that is active now and turns it into a message
 * with localized start and end times. Each fresh result is emitted and written to the shared
 * companion cache, so later invoke(true) callers see the latest state, which is Normal before any
 * fetch.
 */
package io.jalvolia.core.maintenance.ui

import io.jalvolia.core.Features
import io.jalvolia.core.di.ApplicationModule
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.eliqmodels.translation.replacePlaceholder
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.parseErrorBody
import io.jalvolia.utils.MaintenanceCheck
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.io.IOException
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.serialization.SerializationException

class GetMaintenanceStateUseCase @Inject constructor(
    @ApplicationModule.NewApiClient private val api: EliqApi,
    private val translation: Translation
) {

    sealed interface State {

        data object Normal : State

        data class Maintenance(val message: String) : State

    }

    companion object {
        /**
         * Lives in the companion, so all instances share it; as a StateFlow it gives new
         * collectors the current value at once and then each distinct change.
         */
        val cache = MutableStateFlow<State>(State.Normal)
    }

    operator fun invoke(useCached: Boolean): Flow<State> {
        // No request is made here, so this reflects only what an earlier uncached flow has already
        // fetched.
        if (useCached) return cache

        return flow {
            when (Features.MAINTENANCE_CHECK) {
                // error is called inside the flow builder, so the exception appears when the flow
                // is collected, not when invoke is called.
                MaintenanceCheck.Disabled -> error("Should not be called if maintenance check is disabled!")
                MaintenanceCheck.OnStart -> {
                    val state = fetchState()
                    emit(state)
                    cache.update { state }
                }

                is MaintenanceCheck.Periodically -> {
                    // Loops until the collecting coroutine is cancelled; delay also stops on
                    // cancellation, so ending the collection ends the polling.
                    while (currentCoroutineContext().isActive) {
                        val state = fetchState()
                        emit(state)
                        cache.update { state }
                        // The interval is read as seconds, so a value of 60 waits one minute
                        // between requests.
                        delay(
                            (Features.MAINTENANCE_CHECK as MaintenanceCheck.Periodically).interval
                                .toDuration(DurationUnit.SECONDS)
                        )
                    }
                }
            }
        }
    }

    private suspend fun fetchState(): State {
        // Network and response format failures are treated as normal operation
        val response = try {
            api.getMaintenanceWindows(ApplicationModule.CLIENT_ID)
        } catch (e: SerializationException) {
            return State.Normal
        } catch (e: IOException) {
            return State.Normal
        }
        // A 2xx status uses the body, 4xx and 5xx fall back to Normal, and any other code, such as
        // a 3xx, throws.
        val code = response.code()
        if (response.isSuccessful) {
            // Only the first active window in the list is used; an empty list or no active window
            // gives Normal.
            val maintenanceWindow = response.body()!!.firstOrNull {
                isHappeningNow(it)
            } ?: return State.Normal
            return State.Maintenance(message(maintenanceWindow))
        } else if (code in 400..499) {
            response.parseErrorBody()
            return State.Normal
        } else if (code in 500..599) {
            return State.Normal
        } else {
            error("Unknown response code $code")
        }
    }

    private fun isHappeningNow(maintenance: EliqApi.MaintenanceWindow): Boolean {
        // Both bounds are strict and now is read twice, so a window counts only while the current
        // time is strictly between start and end.
        return maintenance.start.isBefore(ZonedDateTime.now()) &&
                maintenance.end.isAfter(ZonedDateTime.now())
    }

    private fun message(maintenance: EliqApi.MaintenanceWindow): String {
        // The first content entry's text is used; with no entries, or a null text, the translated
        // default body is used instead.
        val body = maintenance.content.getOrNull(0)?.text ?: translation.maintenance.body
        return body + "\n\n" + translation.maintenance.period
            .replacePlaceholder("from", format(maintenance.start))
            .replacePlaceholder("to", format(maintenance.end))
    }

    private fun format(date: ZonedDateTime): String {
        // Converts the time to the device zone and prints only a short localized time, so a window
        // ending at 14:30 UTC shows as 16:30 on a device two hours ahead.
        return DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
            .format(date.withZoneSameInstant(ZoneId.systemDefault()))
    }

}
