package io.jalvolia.core.meter

import io.jalvolia.eliqmodels.location.LocationJson

/** Stores the meters of the fetched locations, each under its location's id. */
fun MeterDao.insertMeters(locations: List<LocationJson>) = insert(
    locations.flatMap { location ->
        location.meters.orEmpty().map { meter ->
            Meter(
                location = location.id,
                id = meter.id,
                fuel = meter.fuel,
                isSubmeter = meter.isSubmeter,
                suggestedName = meter.suggestedName,
                direction = meter.direction,
            )
        }
    }
)
