/*
 * Declares the app's Room database with sixteen entity tables at schema version 30. Version 30 is
 * reached from version 21 by a chain of single-step auto-migrations, two of which carry a spec
 * class with extra steps. Room generates the subclass and every DAO implementation. Entity fields
 * of types SQLite cannot hold go through the converters registered on the class. clearAllData uses
 * the DAO accessors to empty the stored tables in a fixed order and relies on foreign-key cascades
 * for Meter and TopUpBarcode rows.
 */
package io.jalvolia.core.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import io.jalvolia.core.bill_breakdown.domain.model.BillBreakdownData
import io.jalvolia.core.database.accounts.BillingAccountsDAO
import io.jalvolia.core.database.balance.BalanceDao
import io.jalvolia.core.database.balance.BalanceEntity
import io.jalvolia.core.database.bill_breakdown.BillBreakdownDAO
import io.jalvolia.core.database.forecast.Forecast
import io.jalvolia.core.database.forecast.ForecastDAO
import io.jalvolia.core.database.fuel.DistrictHeating
import io.jalvolia.core.database.fuel.DistrictHeatingDAO
import io.jalvolia.core.database.fuel.Electricity
import io.jalvolia.core.database.fuel.ElectricityDAO
import io.jalvolia.core.database.fuel.Gas
import io.jalvolia.core.database.fuel.GasDAO
import io.jalvolia.core.database.fuel.Temperature
import io.jalvolia.core.database.fuel.TemperatureDao
import io.jalvolia.core.database.location.LocationDAO
import io.jalvolia.core.database.location.LocationDeviceDAO
import io.jalvolia.core.database.marketprice.MarketPriceDao
import io.jalvolia.core.database.marketprice.MarketPriceSummaryCache
import io.jalvolia.core.database.similarhomes.SimilarHomes
import io.jalvolia.core.database.similarhomes.SimilarHomesDAO
import io.jalvolia.core.database.user.UserDAO
import io.jalvolia.core.meter.Meter
import io.jalvolia.core.meter.MeterDao
import io.jalvolia.core.top_up.data.TopUpBarcode
import io.jalvolia.core.top_up.data.TopUpCard
import io.jalvolia.core.top_up.data.TopUpCardDao
import io.jalvolia.eliqmodels.billing.BillingAccount
import io.jalvolia.eliqmodels.location.Location
import io.jalvolia.eliqmodels.location.LocationDevice
import io.jalvolia.eliqmodels.login.UserModel

/**
 * Auto-migrations diff the exported schemas of both versions. The schema file for every listed
 * version has to stay available.
 */
@Database(
    entities = [
        Location::class,
        LocationDevice::class,
        UserModel::class,
        Forecast::class,
        Electricity::class,
        Gas::class,
        DistrictHeating::class,
        Temperature::class,
        MarketPriceSummaryCache::class,
        BillingAccount::class,
        SimilarHomes::class,
        BillBreakdownData::class,
        TopUpCard::class,
        TopUpBarcode::class,
        Meter::class,
        BalanceEntity::class
    ],
    version = 30,
    autoMigrations = [
        AutoMigration(from = 21, to = 22),
        AutoMigration(from = 22, to = 23),
        AutoMigration(23, 24),
        AutoMigration(24, 25),
        AutoMigration(25, 26),
        AutoMigration(from = 26, to = 27, spec = AutoMigrationSpec26_27::class),
        AutoMigration(from = 27, to = 28),
        AutoMigration(28, 29),
        AutoMigration(from = 29, to = 30, spec = AutoMigrationSpec29_30::class)
    ]
)
/**
 * Registering Converters on the database lets every entity and DAO here use those converters. A
 * field type with no matching converter is rejected when Room processes the schema at build time.
 */
@TypeConverters(Converters::class)
internal abstract class EliqDB : RoomDatabase() {

    /**
     * Room supplies the implementations. Each accessor hands out the DAO bound to this database.
     */
    abstract fun userDao(): UserDAO

    abstract fun locationDAO(): LocationDAO

    abstract fun locationDeviceDAO(): LocationDeviceDAO

    abstract fun forecastDAO(): ForecastDAO

    abstract fun electricityDAO(): ElectricityDAO

    abstract fun gasDAO(): GasDAO

    abstract fun districtHeatingDAO(): DistrictHeatingDAO

    abstract fun temperatureDAO(): TemperatureDao

    abstract fun marketPriceDAO(): MarketPriceDao

    abstract fun billingAccountsDAO(): BillingAccountsDAO

    abstract fun similarHomesDAO(): SimilarHomesDAO

    abstract fun billBreakdownDAO(): BillBreakdownDAO

    abstract fun topUpCardDao(): TopUpCardDao

    abstract fun meterDao(): MeterDao

    abstract fun balanceDao(): BalanceDao

    /**
     * Deletes run one after another with no enclosing transaction here. An exception part way
     * leaves the earlier tables already emptied.
     */
    fun clearAllData() {
        userDao().deleteUser()
        // Removing locations also removes their Meter rows through ON DELETE CASCADE.
        locationDAO().deleteLocations()
        // Location devices are removed by their own DAO call, because the cascade noted above
        // covers only Meter rows.
        locationDeviceDAO().deleteLocationDevices()
        billingAccountsDAO().delete()
        // The forecast, per-fuel, temperature, market price and similar homes tables are each
        // emptied by a deleteAll on their own DAO. An entity added to the list above is cleared
        // here only if a matching call is added.
        forecastDAO().deleteAll()
        electricityDAO().deleteAll()
        gasDAO().deleteAll()
        districtHeatingDAO().deleteAll()
        temperatureDAO().deleteAll()
        marketPriceDAO().deleteAll()
        similarHomesDAO().deleteAll()
        billBreakdownDAO().delete()
        // Removing cards also removes their TopUpBarcode rows through the cascade on meter.
        topUpCardDao().deleteAll()
    }
}
