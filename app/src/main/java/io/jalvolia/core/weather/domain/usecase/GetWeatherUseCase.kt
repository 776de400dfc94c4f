/*
 * Produces a flow of weather for the current location, keeping only the fields that the app
 * structure config enables for a screen target. Each non-null location from the location
 * repository triggers one API request, sent with that location's local time and celsius units. The
 * response is then reduced to a Weather, with temperature or condition set to null if the target
 * does not show it. The flags are read once for each invoke call, not once for each location. If
 * neither field is shown, a single null is emitted and neither location nor network is touched.
 */
package io.jalvolia.core.weather.domain.usecase

import io.jalvolia.appstructure.domain.model.PVCard
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.consumption.domain.repository.currentLocationFlow
import io.jalvolia.core.weather.domain.model.Weather
import io.jalvolia.eliqmodels.location.Location
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import io.jalvolia.network.service.remote.location.WeatherResponse
import io.jalvolia.network.service.takeOrNull
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class GetWeatherUseCase @Inject constructor(
    private val appStructureRepository: AppStructureRepository,
    private val locationRepository: LocationRepository,
    private val api: EliqApi
) {
    /**
     * Chooses which part of the app structure config decides the shown fields: the home top view,
     * or the PV card list.
     */
    enum class Target {
        HomeScreen,
        PvCard
    }

    operator fun invoke(target: Target): Flow<Weather?> {
        val hasTemperature = target.hasTemperature()
        val hasCondition = target.hasCondition()
        // The short path when both flags are false: the flow emits null once and then completes,
        // so nothing subscribes to location.
        return if (hasTemperature || hasCondition) {
            locationRepository.currentLocationFlow
                .filterNotNull()
                .map { location ->
                    // Cancellation is rethrown, any other failure becomes an error result
                    val result = try {
                        // Catching here means a failed request does not end the location flow, so
                        // later locations still trigger requests. A null from takeOrNull then
                        // becomes a null emission.
                        handleResponse(api.getWeather(location.id, dateTime(location), "celsius"))
                    } catch (e: CancellationException) {
                        // Rethrowing keeps coroutine cancellation working instead of turning it
                        // into an error result.
                        throw e
                    } catch (e: Throwable) {
                        handleError(e)
                    }
                    result.takeOrNull()
                        ?.toDomain(
                            hasTemperature,
                            hasCondition
                        )
                }
        } else {
            flowOf(null)
        }
    }


    /**
     * HomeScreen follows the top view's temperature flag, and PvCard checks whether the
     * TEMPERATURE card is configured.
     */
    private fun Target.hasTemperature() = when (this) {
        Target.HomeScreen -> appStructureRepository.homeTopView.hasTemperature
        Target.PvCard -> appStructureRepository.pVCards.contains(PVCard.TEMPERATURE)
    }

    /**
     * Same pattern as the temperature check, using the weather icon flag or the WEATHER_ICONS
     * card.
     */
    private fun Target.hasCondition() = when (this) {
        Target.HomeScreen -> appStructureRepository.homeTopView.hasWeatherIcon
        Target.PvCard -> appStructureRepository.pVCards.contains(PVCard.WEATHER_ICONS)
    }

    // Current local time at the location
    private fun dateTime(location: Location): LocalDateTime =
        ZonedDateTime.now().withZoneSameInstant(location.timezone).toLocalDateTime()


    /**
     * For example, hasTemperature true and hasCondition false gives Weather(temperature, null). A
     * missing condition stays null even when it is enabled.
     */
    private fun WeatherResponse.toDomain(hasTemperature: Boolean, hasCondition: Boolean) =
        Weather(
            if (hasTemperature) temperature else null,
            if (hasCondition) condition?.let {
                Weather.Condition(
                    id = it.key,
                    icon = it.icon
                )
            } else null
        )
}
