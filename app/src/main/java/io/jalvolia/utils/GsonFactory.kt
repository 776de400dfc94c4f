/*
 * Builds a Gson with custom adapters for date-time, zone and payment-card types, registering each
 * adapter under the class taken from its type argument.
 */
package io.jalvolia.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

internal fun createGson(): Gson = GsonBuilder()
    .registerTypeAdapter(LocalDateTimeTypeAdapter())
    .registerTypeAdapter(ZonedDateTimeTypeAdapter())
    .registerTypeAdapter(PaymentCardIdTypeAdapter())
    .registerTypeAdapter(PaymentCardExpiryDateTypeAdapter())
    .registerTypeAdapter(ZoneIdTypeAdapter())
    .create()

/**
 * Reified T derives the registered class from the adapter itself, so class and adapter cannot
 * disagree.
 */
private inline fun <reified T> GsonBuilder.registerTypeAdapter(adapter: TypeAdapter<T>) =
    registerTypeAdapter(T::class.java, adapter)
