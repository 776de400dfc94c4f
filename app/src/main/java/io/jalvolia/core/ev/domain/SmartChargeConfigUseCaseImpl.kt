/*
 * Converts between one combined smart-charge setting and the two configs the repository stores per
 * vehicle, one for Monday to Friday and one for Saturday and Sunday. getVehicleConf fetches the
 * stored configs for the current user and merges them. When none are stored, it saves a default
 * and returns that. updateVehicleConf splits a combined value into the two configs and puts them,
 * and it needs both a location id and a user id.
 */
package io.jalvolia.core.ev.domain

import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.ev.data.EvRepository
import io.jalvolia.core.ev.domain.model.SmartChargeCombinedConfig
import io.jalvolia.core.ev.domain.model.SmartChargeConfig
import io.jalvolia.core.ev.domain.model.Weekday
import io.jalvolia.core.user.domain.UserRepository
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import java.time.LocalTime
import javax.inject.Inject

internal class SmartChargeConfigUseCaseImpl @Inject constructor(
    private val evRepository: EvRepository,
    private val userRepository: UserRepository,
    private val locationRepository: LocationRepository
) : SmartChargeConfigUseCase {

    /**
     * combineConfigs compares each config's days as a set, so order and repeats do not matter, but
     * the set must match exactly: a Monday-to-Saturday config matches neither set.
     */
    private val weekdays = setOf(
        Weekday.MONDAY, Weekday.TUESDAY, Weekday.WEDNESDAY, Weekday.THURSDAY, Weekday.FRIDAY
    )
    private val weekEndDays = setOf(Weekday.SATURDAY, Weekday.SUNDAY)


    override suspend fun getVehicleConf(vehicleId: Int): Result<SmartChargeCombinedConfig> {
        val userId =
            userRepository.getCurrentUserId() ?: return Result.failure(
                IllegalArgumentException("No user Id")
            )
        return evRepository.getSmartChargingConfigurations(userId, vehicleId).run {
            // A repository failure returns early from getVehicleConf itself, not just from the run
            // block.
            val configs = this.getOrElse { return Result.failure(it) }
            if (configs.isNotEmpty()) {
                // combineConfigs throws when either the weekday or the weekend config is missing,
                // and that becomes a generic failure here.
                try {
                    Result.success(combineConfigs(configs))
                } catch (e: Exception) {
                    Result.failure(IllegalArgumentException("Couldn't create combine smart charge config."))
                }
            } else {
                // An empty list means nothing is stored yet, so even a read ends up writing the
                // default through updateVehicleConf.
                addDefaultConfig(vehicleId)
            }
        }
    }

    override suspend fun updateVehicleConf(
        vehicleId: Int,
        newConfig: SmartChargeCombinedConfig
    ): Result<SmartChargeCombinedConfig> {
        val locationId = locationRepository.getLocation()?.id
        val userId = userRepository.getCurrentUserId()
        if (locationId == null || userId == null) {
            return Result.failure(IllegalArgumentException("LocationId=$locationId and userId=$userId can't be null"))
        }
        val configs = splitToConfigs(newConfig, userId, vehicleId, locationId)
        return evRepository.putSmartChargingConfigurations(userId, vehicleId, configs)
            .run {
                // On success the caller gets back the newConfig it passed in, not anything the
                // repository returned.
                return if (this.isSuccess) {
                    this.getOrNull()
                    Result.success(newConfig)
                } else {
                    Result.failure(exceptionOrNull()!!)
                }
            }
    }

    private suspend fun addDefaultConfig(vehicleId: Int): Result<SmartChargeCombinedConfig> {
        // Charges between 20 and 80, with a deadline of 08:00 on weekdays and 09:00 at weekends,
        // enabled and optimized by cost.
        val defaultConfig = SmartChargeCombinedConfig(
            safetyLevel = 20,
            maxLevel = 80,
            weekDayHour = 8,
            weekDayMinute = 0,
            weekEndHour = 9,
            weekEndMinute = 0,
            smartChargeEnabled = true,
            chargeOptimizedBy = ConsumptionUnit.COST
        )
        return updateVehicleConf(vehicleId, defaultConfig)
    }

    private fun combineConfigs(configs: List<SmartChargeConfig>): SmartChargeCombinedConfig {
        // first throws when nothing matches, and when several configs match, the earliest one
        // wins.
        val weekDayConf = configs.first { it.weekdays.toSet() == weekdays }
        val weekEndConf = configs.first { it.weekdays.toSet() == weekEndDays }
        // The limits, the enabled flag and the optimization target come only from the weekday
        // config, so the weekend config's values for these are ignored.
        return SmartChargeCombinedConfig(
            safetyLevel = weekDayConf.minChargeLimit,
            maxLevel = weekDayConf.maxChargeLimit,
            weekDayHour = weekDayConf.deadline.hour,
            weekDayMinute = weekDayConf.deadline.minute,
            weekEndHour = weekEndConf.deadline.hour,
            weekEndMinute = weekEndConf.deadline.minute,
            smartChargeEnabled = weekDayConf.isEnabled,
            chargeOptimizedBy = weekDayConf.chargeOptimizedBy
        )
    }

    private fun isWeekend(day: Weekday): Boolean {
        return (day == Weekday.SATURDAY || day == Weekday.SUNDAY)
    }

    private fun splitToConfigs(
        combined: SmartChargeCombinedConfig,
        userId: Int,
        vehicleId: Int,
        locationId: Int
    ): List<SmartChargeConfig> {
        // LocalTime.of throws for an hour outside 0 to 23 or a minute outside 0 to 59, and that
        // exception is not caught on the update path.
        val weekdayConfig = SmartChargeConfig(
            userId = userId,
            vehicleId = vehicleId,
            locationId = locationId,
            maxChargeLimit = combined.maxLevel,
            minChargeLimit = combined.safetyLevel,
            weekdays = Weekday.entries.filter { !isWeekend(it) },
            chargeOptimizedBy = combined.chargeOptimizedBy,
            deadline = LocalTime.of(combined.weekDayHour, combined.weekDayMinute),
            isEnabled = combined.smartChargeEnabled
        )
        val weekendConfig = SmartChargeConfig(
            userId = userId,
            vehicleId = vehicleId,
            locationId = locationId,
            maxChargeLimit = combined.maxLevel,
            minChargeLimit = combined.safetyLevel,
            weekdays = Weekday.entries.filter { isWeekend(it) },
            chargeOptimizedBy = combined.chargeOptimizedBy,
            deadline = LocalTime.of(combined.weekEndHour, combined.weekEndMinute),
            isEnabled = combined.smartChargeEnabled
        )
        // Both configs carry the same limits and flag. Only the day lists and the deadlines
        // differ, for example 08:00 versus 09:00 for the default.
        return listOf(weekdayConfig, weekendConfig)
    }
}
