/*
 * Maps field types that SQLite cannot store directly to column values and back, so Room can use
 * them when it reads or writes entities of the database that registers this class. Structured
 * models and lists become JSON text through the Gson from createGson. Enums become their constant
 * name. Time values become epoch milliseconds on the UTC clock, and LocalDate has a second pair
 * through java.sql.Date. The nullable converters pass null straight through, so an empty column
 * stays empty without reaching Gson or java.time.
 */
package io.jalvolia.core.database

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.core.consumption.model.PriceSummaryValue
import io.jalvolia.eliqmodels.billing.BillingDetails
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.eliqmodels.fuel.Fuels
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.location.Address
import io.jalvolia.eliqmodels.location.PVSystem
import io.jalvolia.network.service.remote.bill_breakdown.BillBreakdown
import io.jalvolia.utils.createGson

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

import java.util.Date

/**
 * Every pair below must round-trip. A value written by one converter must read back equal through
 * its partner.
 */
internal class Converters {
    @TypeConverter
    fun from(value: String): Address {
        // The anonymous TypeToken keeps the full type, so Gson builds the declared class and not a
        // generic map.
        return createGson().fromJson(value, object : TypeToken<Address>() {}.type)
    }

    @TypeConverter
    fun toString(value: Address): String {
        // Both directions use the createGson setup, so the JSON field names written here match the
        // ones the reader expects.
        val gson = createGson()
        return gson.toJson(value)
    }

    @TypeConverter
    fun fromTimestamp(value: Long): Date {
        // The Long is epoch milliseconds, so 0 reads as 1970-01-01T00:00:00Z and dateToTimestamp
        // gives 0 back.
        return Date(value)
    }

    @TypeConverter
    fun dateToTimestamp(date: Date): Long {
        return date.time
    }

    /**
     * enumValueOf throws IllegalArgumentException for a name with no matching constant. Renaming
     * or removing a constant therefore makes rows stored under the old name unreadable, and the
     * same holds for the FuelType, Resolution and InsightsPeriod pairs.
     */
    @TypeConverter
    fun toConsumptionUnit(value: String) = enumValueOf<ConsumptionUnit>(value)

    @TypeConverter
    fun fromConsumptionUnit(value: ConsumptionUnit) = value.name

    @TypeConverter
    fun toResolution(value: String) = enumValueOf<Resolution>(value)

    @TypeConverter
    fun fromResolution(value: Resolution) = value.name

    @TypeConverter
    fun fromFuels(value: String?): Fuels? {
        // A null column yields a null Fuels without calling Gson, and the other nullable JSON
        // pairs below behave the same way.
        return value?.let {
            val gson = createGson()
            gson.fromJson(value, object : TypeToken<Fuels>() {}.type)
        }
    }

    @TypeConverter
    fun toString(value: Fuels?): String? {
        return value?.let {
            val gson = createGson()
            gson.toJson(value)
        }
    }

    @TypeConverter
    fun toFuelType(value: String): FuelType {
        return enumValueOf<FuelType>(value)
    }

    @TypeConverter
    fun fromFuelType(value: FuelType): String {
        return value.name
    }

    @TypeConverter
    fun fromPVSystems(value: String?): List<PVSystem>? {
        return value?.let {
            val gson = createGson()
            gson.fromJson(value, object : TypeToken<List<PVSystem>>() {}.type)
        }
    }

    @TypeConverter
    fun toPVSystems(value: List<PVSystem>?): String? {
        return value?.let {
            val gson = createGson()
            gson.toJson(value)
        }
    }

    @TypeConverter
    fun fromBillingDetails(value: String?): BillingDetails? {
        return value?.let {
            val gson = createGson()
            gson.fromJson(value, object : TypeToken<BillingDetails>() {}.type)
        }
    }

    @TypeConverter
    fun toString(value: BillingDetails?): String? {
        return value?.let {
            val gson = createGson()
            gson.toJson(value)
        }
    }

    @TypeConverter
    fun localDateToSqlDate(locDate: LocalDate?): java.sql.Date? {
        return locDate?.let {
            // LocalDate.toString gives the ISO yyyy-MM-dd form, which java.sql.Date.valueOf
            // parses, so 2020-03-01 maps to that same day.
            java.sql.Date.valueOf(locDate.toString())
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @TypeConverter
    fun sqlDateToLocalDate(sqlDate: java.sql.Date?): LocalDate? {
        return sqlDate?.toLocalDate()
    }

    @TypeConverter
    fun timestampToLocalDateTime(value: Long?): LocalDateTime? {
        return if (value != null) {
            // The millis are read on the UTC clock rather than the device zone, so 86_400_000
            // becomes 1970-01-02T00:00 on every device.
            LocalDateTime.ofInstant(Instant.ofEpochMilli(value), ZoneOffset.UTC)
        } else {
            null
        }
    }

    @TypeConverter
    fun localDateTimeToTimestamp(date: LocalDateTime?): Long? {
        // This is the inverse of the converter above under the same UTC rule. toEpochMilli drops
        // anything below one millisecond, so only values at millisecond precision read back equal.
        return date?.atZone(ZoneOffset.UTC)
            ?.toInstant()
            ?.toEpochMilli()
    }

    @TypeConverter
    fun timestampToLocalDate(value: Long?): LocalDate? {
        return if (value != null) {
            // Any instant within a UTC day maps to that date, so 90_000_000 (1970-01-02T01:00Z)
            // gives 1970-01-02.
            LocalDateTime.ofInstant(Instant.ofEpochMilli(value), ZoneOffset.UTC).toLocalDate()
        } else {
            null
        }
    }

    @TypeConverter
    fun localDateToTimestamp(date: LocalDate?): Long? {
        // Stores UTC midnight of the date, so 1970-01-02 becomes 86_400_000 and reads back as the
        // same date through timestampToLocalDate.
        return date?.atStartOfDay()
            ?.atZone(ZoneOffset.UTC)
            ?.toInstant()
            ?.toEpochMilli()
    }

    @TypeConverter
    fun timestampToInstant(value: Long?): Instant? =
        value?.let(Instant::ofEpochMilli)

    @TypeConverter
    fun instantToTimestamp(instant: Instant?): Long? =
        instant?.toEpochMilli()

    @TypeConverter
    fun convertToEntityAttribute(value: String?): List<PriceSummaryValue>? {
        return value?.let {
            val gson = createGson()
            gson.fromJson(value, object : TypeToken<List<PriceSummaryValue>>() {}.type)
        }
    }

    @TypeConverter
    fun convertToDatabaseColumn(value: List<PriceSummaryValue>?): String? {
        return value?.let {
            val gson = createGson()
            gson.toJson(value)
        }
    }

    @TypeConverter
    fun fromBillBreakdown(value: String): List<BillBreakdown> {
        // Unlike the other JSON pairs, this pair is non-null in both directions, so it fits only
        // columns that always hold a value.
        return createGson().fromJson(value, object : TypeToken<List<BillBreakdown>>() {}.type)
    }

    @TypeConverter
    fun toBillBreakdown(value: List<BillBreakdown>): String? {
        return createGson().toJson(value)
    }

    @TypeConverter
    fun toInsightsPeriod(value: String) = enumValueOf<InsightsPeriod>(value)

    @TypeConverter
    fun fromInsightsPeriod(value: InsightsPeriod) = value.name

    /**
     * ZoneId.of throws for an id it cannot parse. fromZoneId stores ZoneId.id, which ZoneId.of
     * accepts, as with "UTC" or "+01:00".
     */
    @TypeConverter
    fun toZoneId(value: String): ZoneId = ZoneId.of(value)

    @TypeConverter
    fun fromZoneId(value: ZoneId): String = value.id
}
