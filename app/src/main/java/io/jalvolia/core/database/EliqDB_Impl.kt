/*
 * Backs the EliqDB database with a sixteen-table SQLite schema and hands out one DAO object per
 * DAO interface. When the file is opened, the delegate from createOpenDelegate does one of two
 * things. On a database with no schema it creates every table and records its identity string in
 * room_master_table. On an older database the nine auto migrations listed below run first, and
 * then onValidateSchema compares each live table with the expected columns, keys and foreign keys.
 * onOpen turns on foreign key enforcement and starts the invalidation tracker, which watches the
 * same sixteen tables that clearAllTables empties. DAOs are built lazily around this database
 * object, so none exists until its accessor is first called.
 */
package io.jalvolia.core.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import io.jalvolia.core.database.accounts.BillingAccountsDAO
import io.jalvolia.core.database.accounts.BillingAccountsDAO_Impl
import io.jalvolia.core.database.balance.BalanceDao
import io.jalvolia.core.database.balance.BalanceDao_Impl
import io.jalvolia.core.database.bill_breakdown.BillBreakdownDAO
import io.jalvolia.core.database.bill_breakdown.BillBreakdownDAO_Impl
import io.jalvolia.core.database.forecast.ForecastDAO
import io.jalvolia.core.database.forecast.ForecastDAO_Impl
import io.jalvolia.core.database.fuel.DistrictHeatingDAO
import io.jalvolia.core.database.fuel.DistrictHeatingDAO_Impl
import io.jalvolia.core.database.fuel.ElectricityDAO
import io.jalvolia.core.database.fuel.ElectricityDAO_Impl
import io.jalvolia.core.database.fuel.GasDAO
import io.jalvolia.core.database.fuel.GasDAO_Impl
import io.jalvolia.core.database.fuel.TemperatureDao
import io.jalvolia.core.database.fuel.TemperatureDao_Impl
import io.jalvolia.core.database.location.LocationDAO
import io.jalvolia.core.database.location.LocationDAO_Impl
import io.jalvolia.core.database.location.LocationDeviceDAO
import io.jalvolia.core.database.location.LocationDeviceDAO_Impl
import io.jalvolia.core.database.marketprice.MarketPriceDao
import io.jalvolia.core.database.marketprice.MarketPriceDao_Impl
import io.jalvolia.core.database.similarhomes.SimilarHomesDAO
import io.jalvolia.core.database.similarhomes.SimilarHomesDAO_Impl
import io.jalvolia.core.database.user.UserDAO
import io.jalvolia.core.database.user.UserDAO_Impl
import io.jalvolia.core.meter.MeterDao
import io.jalvolia.core.meter.MeterDao_Impl
import io.jalvolia.core.top_up.data.TopUpCardDao
import io.jalvolia.core.top_up.data.TopUpCardDao_Impl

import kotlin.reflect.KClass

/**
 * Implements EliqDB's abstract DAO accessors and the schema callbacks that RoomDatabase calls
 * while opening, migrating and clearing the file.
 */
@Suppress("ClassName", "RedundantVisibilityModifier", "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER")
internal class EliqDB_Impl : EliqDB() {
  /**
   * Each DAO field uses Kotlin's default lazy, which is synchronized. The first accessor call
   * builds the implementation around this database, and every later call from any thread gets that
   * same instance. The same pattern repeats for all fifteen fields below.
   */
  private val _userDAO: Lazy<UserDAO> = lazy {
    UserDAO_Impl(this)
  }

  private val _locationDAO: Lazy<LocationDAO> = lazy {
    LocationDAO_Impl(this)
  }

  private val _locationDeviceDAO: Lazy<LocationDeviceDAO> = lazy {
    LocationDeviceDAO_Impl(this)
  }

  private val _billingAccountsDAO: Lazy<BillingAccountsDAO> = lazy {
    BillingAccountsDAO_Impl(this)
  }

  private val _forecastDAO: Lazy<ForecastDAO> = lazy {
    ForecastDAO_Impl(this)
  }

  private val _electricityDAO: Lazy<ElectricityDAO> = lazy {
    ElectricityDAO_Impl(this)
  }

  private val _gasDAO: Lazy<GasDAO> = lazy {
    GasDAO_Impl(this)
  }

  private val _districtHeatingDAO: Lazy<DistrictHeatingDAO> = lazy {
    DistrictHeatingDAO_Impl(this)
  }

  private val _temperatureDao: Lazy<TemperatureDao> = lazy {
    TemperatureDao_Impl(this)
  }

  private val _marketPriceDao: Lazy<MarketPriceDao> = lazy {
    MarketPriceDao_Impl(this)
  }

  private val _similarHomesDAO: Lazy<SimilarHomesDAO> = lazy {
    SimilarHomesDAO_Impl(this)
  }

  private val _billBreakdownDAO: Lazy<BillBreakdownDAO> = lazy {
    BillBreakdownDAO_Impl(this)
  }

  private val _meterDao: Lazy<MeterDao> = lazy {
    MeterDao_Impl(this)
  }

  private val _topUpCardDao: Lazy<TopUpCardDao> = lazy {
    TopUpCardDao_Impl(this)
  }

  private val _balanceDao: Lazy<BalanceDao> = lazy {
    BalanceDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version, 30, which is also where the last auto migration
    // ends. The second string is the identity that createAllTables writes into room_master_table,
    // and Room compares the stored value with it on open, so the two places must always hold the
    // same text.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(30, "677f44034e5357861ba1609da4ad7b08", "8668d66cb50a5ed719765094baa13bcf") {
      // Creates every table in its version 30 shape. IF NOT EXISTS turns each statement into a
      // no-op for a table that is already present instead of failing.
      public override fun createAllTables(connection: SQLiteConnection) {
        // UserModel is keyed only by id. client_id is NOT NULL but carries no uniqueness, so
        // several rows may share one value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `UserModel` (`client_id` INTEGER NOT NULL, `created_date` TEXT, `email` TEXT, `ext_ref` TEXT, `forname` TEXT, `id` INTEGER NOT NULL, `language_code` TEXT, `phone` TEXT, `surname` TEXT, `terms_accepted` TEXT, `name` TEXT, `ext` TEXT, PRIMARY KEY(`id`))")
        // Location.id is the parent key referenced by Meter.location. A Meter row can only be
        // inserted for a location id that already exists here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Location` (`current` INTEGER NOT NULL, `address` TEXT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `timezone` TEXT NOT NULL, `currency_code` TEXT, `fuels` TEXT, `pv_systems` TEXT, PRIMARY KEY(`id`))")
        // LocationDevice uses a TEXT id as its key and keeps location_id as a plain column with no
        // foreign key, so deleting a Location leaves its devices in place.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LocationDevice` (`location_id` INTEGER NOT NULL, `created_date` TEXT, `ext_ref` TEXT NOT NULL, `freq_log` INTEGER NOT NULL, `freq_send` INTEGER NOT NULL, `fuel` TEXT NOT NULL, `id` TEXT NOT NULL, `model` TEXT, `name` TEXT, PRIMARY KEY(`id`))")
        // BillingAccount is keyed by a TEXT id. user_ref is required but is not a foreign key to
        // any table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `BillingAccount` (`ext_ref` TEXT NOT NULL, `id` TEXT NOT NULL, `user_ref` TEXT NOT NULL, `billing_details` TEXT, PRIMARY KEY(`id`))")
        // The five-column key allows one forecast value per location, fuel, date, unit and
        // resolution. A second insert with the same five values conflicts with the first, while
        // the nullable forecast column may hold NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Forecast` (`forecast` REAL, `date` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, `unit` TEXT NOT NULL, `fuel` TEXT NOT NULL, `resolution` TEXT NOT NULL, PRIMARY KEY(`locationId`, `fuel`, `date`, `unit`, `resolution`))")
        // Electricity, Gas and DistrictHeating share one layout keyed by locationId, entityType,
        // date, unit and resolution. Each table still has its own expected TableInfo in
        // onValidateSchema, which must match any column change made here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Electricity` (`dataPoint` REAL, `date` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, `entityType` TEXT NOT NULL, `unit` TEXT NOT NULL, `resolution` TEXT NOT NULL, PRIMARY KEY(`locationId`, `entityType`, `date`, `unit`, `resolution`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Gas` (`dataPoint` REAL, `date` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, `entityType` TEXT NOT NULL, `unit` TEXT NOT NULL, `resolution` TEXT NOT NULL, PRIMARY KEY(`locationId`, `entityType`, `date`, `unit`, `resolution`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DistrictHeating` (`dataPoint` REAL, `date` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, `entityType` TEXT NOT NULL, `unit` TEXT NOT NULL, `resolution` TEXT NOT NULL, PRIMARY KEY(`locationId`, `entityType`, `date`, `unit`, `resolution`))")
        // Temperature has no unit or entityType, so its key is only locationId, date and
        // resolution.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Temperature` (`dataPoint` REAL, `date` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, `resolution` TEXT NOT NULL, PRIMARY KEY(`locationId`, `date`, `resolution`))")
        // `values` is backtick-quoted because VALUES is an SQL keyword. The key includes both
        // fromDate and toDate, so each distinct range for a location and resolution is stored as
        // its own row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MarketPriceSummaryCache` (`locationId` INTEGER NOT NULL, `resolution` TEXT NOT NULL, `currency` TEXT NOT NULL, `fromDate` INTEGER NOT NULL, `toDate` INTEGER NOT NULL, `values` TEXT NOT NULL, PRIMARY KEY(`locationId`, `resolution`, `fromDate`, `toDate`))")
        // Unlike the other series tables, this key lists date before locationId. The validation
        // below expects exactly that order.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SimilarHomes` (`dataPoint` REAL, `date` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, `unit` TEXT NOT NULL, `fuel` TEXT NOT NULL, `resolution` TEXT NOT NULL, PRIMARY KEY(`date`, `locationId`, `unit`, `fuel`, `resolution`))")
        // BillBreakdownData stores date as TEXT, unlike the INTEGER dates of the series tables. It
        // is keyed by date, billing account and insightsPeriod.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `BillBreakdownData` (`billingAccountId` TEXT NOT NULL, `date` TEXT NOT NULL, `breakdown` TEXT NOT NULL, `insightsPeriod` TEXT NOT NULL, PRIMARY KEY(`date`, `billingAccountId`, `insightsPeriod`))")
        // Meter is keyed by (location, id), so one meter id may appear under two locations. The
        // foreign key removes a location's meters when its Location row is deleted. The DEFAULT
        // clauses fill isSubmeter, suggestedName and direction when an insert leaves them out.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Meter` (`location` INTEGER NOT NULL, `id` TEXT NOT NULL, `fuel` TEXT NOT NULL, `isSubmeter` INTEGER NOT NULL DEFAULT 0, `suggestedName` TEXT DEFAULT NULL, `direction` TEXT NOT NULL DEFAULT 'Import', PRIMARY KEY(`location`, `id`), FOREIGN KEY(`location`) REFERENCES `Location`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // TopUpCard.location is a plain INTEGER with no foreign key, unlike Meter.location, so
        // deleting a Location does not remove its cards.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TopUpCard` (`number` TEXT NOT NULL, `fuel` TEXT NOT NULL, `location` INTEGER NOT NULL, `errorMessage` TEXT, PRIMARY KEY(`number`))")
        // TopUpBarcode.meter holds a TopUpCard number and is also the primary key. Each card
        // therefore has at most one barcode, and the cascading foreign key deletes it together
        // with the card.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TopUpBarcode` (`meter` TEXT NOT NULL, `barcode` TEXT NOT NULL, PRIMARY KEY(`meter`), FOREIGN KEY(`meter`) REFERENCES `TopUpCard`(`number`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Only processingStatus and lastBalanceRequestDate may be NULL. A null in any other column
        // fails the NOT NULL check. The key allows one row per location and fuel.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `BalanceEntity` (`location` INTEGER NOT NULL, `fuel` TEXT NOT NULL, `fetchedAt` INTEGER NOT NULL, `updatedChangedAt` INTEGER NOT NULL, `amount` REAL NOT NULL, `status` TEXT NOT NULL, `processingStatus` TEXT, `updatedAt` INTEGER NOT NULL, `message` TEXT NOT NULL, `lastBalanceRequestDate` INTEGER, `hasDccMeter` INTEGER NOT NULL, PRIMARY KEY(`location`, `fuel`))")
        // room_master_table holds the identity that Room reads back on later opens. INSERT OR
        // REPLACE overwrites the existing row with that id instead of adding a second one when
        // this runs again.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '677f44034e5357861ba1609da4ad7b08')")
      }

      // Drops each of the sixteen entity tables and leaves room_master_table alone. IF EXISTS
      // keeps a missing table from raising an error.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `UserModel`")
        connection.execSQL("DROP TABLE IF EXISTS `Location`")
        connection.execSQL("DROP TABLE IF EXISTS `LocationDevice`")
        connection.execSQL("DROP TABLE IF EXISTS `BillingAccount`")
        connection.execSQL("DROP TABLE IF EXISTS `Forecast`")
        connection.execSQL("DROP TABLE IF EXISTS `Electricity`")
        connection.execSQL("DROP TABLE IF EXISTS `Gas`")
        connection.execSQL("DROP TABLE IF EXISTS `DistrictHeating`")
        connection.execSQL("DROP TABLE IF EXISTS `Temperature`")
        connection.execSQL("DROP TABLE IF EXISTS `MarketPriceSummaryCache`")
        connection.execSQL("DROP TABLE IF EXISTS `SimilarHomes`")
        connection.execSQL("DROP TABLE IF EXISTS `BillBreakdownData`")
        connection.execSQL("DROP TABLE IF EXISTS `Meter`")
        connection.execSQL("DROP TABLE IF EXISTS `TopUpCard`")
        connection.execSQL("DROP TABLE IF EXISTS `TopUpBarcode`")
        connection.execSQL("DROP TABLE IF EXISTS `BalanceEntity`")
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      // Runs before the migration steps. dropFtsSyncTriggers removes Room's FTS sync triggers, and
      // this schema declares no FTS tables of its own.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      // Checks the schema after migration. For each table it builds the expected TableInfo, reads
      // the live one and returns false at the first difference, so tables after a mismatch are not
      // checked. In every Column the fourth argument is the 1-based position in the primary key,
      // and 0 means the column is not part of the key.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsUserModel: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserModel.put("client_id", TableInfo.Column("client_id", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserModel.put("created_date", TableInfo.Column("created_date", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserModel.put("email", TableInfo.Column("email", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserModel.put("ext_ref", TableInfo.Column("ext_ref", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserModel.put("forname", TableInfo.Column("forname", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // id is the only key column, so it is position 1 and every other UserModel column is 0.
        _columnsUserModel.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserModel.put("language_code", TableInfo.Column("language_code", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserModel.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserModel.put("surname", TableInfo.Column("surname", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserModel.put("terms_accepted", TableInfo.Column("terms_accepted", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserModel.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserModel.put("ext", TableInfo.Column("ext", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // UserModel declares no foreign keys or indices, so both expected sets stay empty and the
        // live table must match that.
        val _foreignKeysUserModel: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserModel: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserModel: TableInfo = TableInfo("UserModel", _columnsUserModel,
            _foreignKeysUserModel, _indicesUserModel)
        // read loads the table's actual columns, foreign keys and indices from the open
        // connection. equals then compares them with the expected info.
        val _existingUserModel: TableInfo = read(connection, "UserModel")
        if (!_infoUserModel.equals(_existingUserModel)) {
          // trimMargin strips the leading bars. The message therefore reads: the table name with
          // its entity class, then "Expected:" followed by the built info, then a blank line and
          // "Found:" followed by the live info.
          return RoomOpenDelegate.ValidationResult(false, """
              |UserModel(io.jalvolia.eliqmodels.login.UserModel).
              | Expected:
              |""".trimMargin() + _infoUserModel + """
              |
              | Found:
              |""".trimMargin() + _existingUserModel)
        }
        val _columnsLocation: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLocation.put("current", TableInfo.Column("current", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLocation.put("address", TableInfo.Column("address", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Location, like UserModel, has a single INTEGER key column, so only id has position 1.
        _columnsLocation.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLocation.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLocation.put("timezone", TableInfo.Column("timezone", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLocation.put("currency_code", TableInfo.Column("currency_code", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocation.put("fuels", TableInfo.Column("fuels", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLocation.put("pv_systems", TableInfo.Column("pv_systems", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLocation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLocation: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLocation: TableInfo = TableInfo("Location", _columnsLocation, _foreignKeysLocation,
            _indicesLocation)
        val _existingLocation: TableInfo = read(connection, "Location")
        if (!_infoLocation.equals(_existingLocation)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Location(io.jalvolia.eliqmodels.location.Location).
              | Expected:
              |""".trimMargin() + _infoLocation + """
              |
              | Found:
              |""".trimMargin() + _existingLocation)
        }
        val _columnsLocationDevice: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLocationDevice.put("location_id", TableInfo.Column("location_id", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocationDevice.put("created_date", TableInfo.Column("created_date", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocationDevice.put("ext_ref", TableInfo.Column("ext_ref", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLocationDevice.put("freq_log", TableInfo.Column("freq_log", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocationDevice.put("freq_send", TableInfo.Column("freq_send", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocationDevice.put("fuel", TableInfo.Column("fuel", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // LocationDevice's key is a TEXT id, and the position (1) is the same whatever the column
        // type.
        _columnsLocationDevice.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLocationDevice.put("model", TableInfo.Column("model", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLocationDevice.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLocationDevice: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLocationDevice: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLocationDevice: TableInfo = TableInfo("LocationDevice", _columnsLocationDevice,
            _foreignKeysLocationDevice, _indicesLocationDevice)
        val _existingLocationDevice: TableInfo = read(connection, "LocationDevice")
        if (!_infoLocationDevice.equals(_existingLocationDevice)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |LocationDevice(io.jalvolia.eliqmodels.location.LocationDevice).
              | Expected:
              |""".trimMargin() + _infoLocationDevice + """
              |
              | Found:
              |""".trimMargin() + _existingLocationDevice)
        }
        val _columnsBillingAccount: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBillingAccount.put("ext_ref", TableInfo.Column("ext_ref", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // BillingAccount's id is its only key column. ext_ref and user_ref are required but not
        // part of the key.
        _columnsBillingAccount.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBillingAccount.put("user_ref", TableInfo.Column("user_ref", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBillingAccount.put("billing_details", TableInfo.Column("billing_details", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBillingAccount: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBillingAccount: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBillingAccount: TableInfo = TableInfo("BillingAccount", _columnsBillingAccount,
            _foreignKeysBillingAccount, _indicesBillingAccount)
        val _existingBillingAccount: TableInfo = read(connection, "BillingAccount")
        if (!_infoBillingAccount.equals(_existingBillingAccount)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |BillingAccount(io.jalvolia.eliqmodels.billing.BillingAccount).
              | Expected:
              |""".trimMargin() + _infoBillingAccount + """
              |
              | Found:
              |""".trimMargin() + _existingBillingAccount)
        }
        val _columnsForecast: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsForecast.put("forecast", TableInfo.Column("forecast", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Key positions follow the PRIMARY KEY clause, not the column order. Here locationId is 1,
        // fuel 2, date 3, unit 4 and resolution 5, while forecast is 0 and nullable.
        _columnsForecast.put("date", TableInfo.Column("date", "INTEGER", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsForecast.put("locationId", TableInfo.Column("locationId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsForecast.put("unit", TableInfo.Column("unit", "TEXT", true, 4, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsForecast.put("fuel", TableInfo.Column("fuel", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsForecast.put("resolution", TableInfo.Column("resolution", "TEXT", true, 5, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysForecast: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesForecast: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoForecast: TableInfo = TableInfo("Forecast", _columnsForecast, _foreignKeysForecast,
            _indicesForecast)
        val _existingForecast: TableInfo = read(connection, "Forecast")
        if (!_infoForecast.equals(_existingForecast)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Forecast(io.jalvolia.core.database.forecast.Forecast).
              | Expected:
              |""".trimMargin() + _infoForecast + """
              |
              | Found:
              |""".trimMargin() + _existingForecast)
        }
        val _columnsElectricity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsElectricity.put("dataPoint", TableInfo.Column("dataPoint", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // date is position 3 because the key order is locationId, entityType, date, unit,
        // resolution. Gas and DistrictHeating use the same numbering.
        _columnsElectricity.put("date", TableInfo.Column("date", "INTEGER", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsElectricity.put("locationId", TableInfo.Column("locationId", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsElectricity.put("entityType", TableInfo.Column("entityType", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsElectricity.put("unit", TableInfo.Column("unit", "TEXT", true, 4, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsElectricity.put("resolution", TableInfo.Column("resolution", "TEXT", true, 5, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysElectricity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesElectricity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoElectricity: TableInfo = TableInfo("Electricity", _columnsElectricity,
            _foreignKeysElectricity, _indicesElectricity)
        val _existingElectricity: TableInfo = read(connection, "Electricity")
        if (!_infoElectricity.equals(_existingElectricity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Electricity(io.jalvolia.core.database.fuel.Electricity).
              | Expected:
              |""".trimMargin() + _infoElectricity + """
              |
              | Found:
              |""".trimMargin() + _existingElectricity)
        }
        val _columnsGas: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsGas.put("dataPoint", TableInfo.Column("dataPoint", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGas.put("date", TableInfo.Column("date", "INTEGER", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGas.put("locationId", TableInfo.Column("locationId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGas.put("entityType", TableInfo.Column("entityType", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGas.put("unit", TableInfo.Column("unit", "TEXT", true, 4, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGas.put("resolution", TableInfo.Column("resolution", "TEXT", true, 5, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGas: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesGas: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoGas: TableInfo = TableInfo("Gas", _columnsGas, _foreignKeysGas, _indicesGas)
        val _existingGas: TableInfo = read(connection, "Gas")
        if (!_infoGas.equals(_existingGas)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Gas(io.jalvolia.core.database.fuel.Gas).
              | Expected:
              |""".trimMargin() + _infoGas + """
              |
              | Found:
              |""".trimMargin() + _existingGas)
        }
        val _columnsDistrictHeating: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDistrictHeating.put("dataPoint", TableInfo.Column("dataPoint", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDistrictHeating.put("date", TableInfo.Column("date", "INTEGER", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDistrictHeating.put("locationId", TableInfo.Column("locationId", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDistrictHeating.put("entityType", TableInfo.Column("entityType", "TEXT", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDistrictHeating.put("unit", TableInfo.Column("unit", "TEXT", true, 4, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDistrictHeating.put("resolution", TableInfo.Column("resolution", "TEXT", true, 5,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDistrictHeating: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDistrictHeating: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDistrictHeating: TableInfo = TableInfo("DistrictHeating", _columnsDistrictHeating,
            _foreignKeysDistrictHeating, _indicesDistrictHeating)
        val _existingDistrictHeating: TableInfo = read(connection, "DistrictHeating")
        if (!_infoDistrictHeating.equals(_existingDistrictHeating)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DistrictHeating(io.jalvolia.core.database.fuel.DistrictHeating).
              | Expected:
              |""".trimMargin() + _infoDistrictHeating + """
              |
              | Found:
              |""".trimMargin() + _existingDistrictHeating)
        }
        val _columnsTemperature: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTemperature.put("dataPoint", TableInfo.Column("dataPoint", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // With only three key columns, Temperature puts date at 2 and resolution at 3.
        _columnsTemperature.put("date", TableInfo.Column("date", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTemperature.put("locationId", TableInfo.Column("locationId", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTemperature.put("resolution", TableInfo.Column("resolution", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTemperature: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTemperature: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTemperature: TableInfo = TableInfo("Temperature", _columnsTemperature,
            _foreignKeysTemperature, _indicesTemperature)
        val _existingTemperature: TableInfo = read(connection, "Temperature")
        if (!_infoTemperature.equals(_existingTemperature)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Temperature(io.jalvolia.core.database.fuel.Temperature).
              | Expected:
              |""".trimMargin() + _infoTemperature + """
              |
              | Found:
              |""".trimMargin() + _existingTemperature)
        }
        val _columnsMarketPriceSummaryCache: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // locationId 1, resolution 2, fromDate 3 and toDate 4 form the key. currency and values
        // are stored but are position 0.
        _columnsMarketPriceSummaryCache.put("locationId", TableInfo.Column("locationId", "INTEGER",
            true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarketPriceSummaryCache.put("resolution", TableInfo.Column("resolution", "TEXT",
            true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarketPriceSummaryCache.put("currency", TableInfo.Column("currency", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarketPriceSummaryCache.put("fromDate", TableInfo.Column("fromDate", "INTEGER",
            true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarketPriceSummaryCache.put("toDate", TableInfo.Column("toDate", "INTEGER", true, 4,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarketPriceSummaryCache.put("values", TableInfo.Column("values", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMarketPriceSummaryCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMarketPriceSummaryCache: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMarketPriceSummaryCache: TableInfo = TableInfo("MarketPriceSummaryCache",
            _columnsMarketPriceSummaryCache, _foreignKeysMarketPriceSummaryCache,
            _indicesMarketPriceSummaryCache)
        val _existingMarketPriceSummaryCache: TableInfo = read(connection,
            "MarketPriceSummaryCache")
        if (!_infoMarketPriceSummaryCache.equals(_existingMarketPriceSummaryCache)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |MarketPriceSummaryCache(io.jalvolia.core.database.marketprice.MarketPriceSummaryCache).
              | Expected:
              |""".trimMargin() + _infoMarketPriceSummaryCache + """
              |
              | Found:
              |""".trimMargin() + _existingMarketPriceSummaryCache)
        }
        val _columnsSimilarHomes: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSimilarHomes.put("dataPoint", TableInfo.Column("dataPoint", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // date leads this key at position 1 and locationId follows at 2, matching the CREATE TABLE
        // order for SimilarHomes.
        _columnsSimilarHomes.put("date", TableInfo.Column("date", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSimilarHomes.put("locationId", TableInfo.Column("locationId", "INTEGER", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSimilarHomes.put("unit", TableInfo.Column("unit", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSimilarHomes.put("fuel", TableInfo.Column("fuel", "TEXT", true, 4, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSimilarHomes.put("resolution", TableInfo.Column("resolution", "TEXT", true, 5, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSimilarHomes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSimilarHomes: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSimilarHomes: TableInfo = TableInfo("SimilarHomes", _columnsSimilarHomes,
            _foreignKeysSimilarHomes, _indicesSimilarHomes)
        val _existingSimilarHomes: TableInfo = read(connection, "SimilarHomes")
        if (!_infoSimilarHomes.equals(_existingSimilarHomes)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |SimilarHomes(io.jalvolia.core.database.similarhomes.SimilarHomes).
              | Expected:
              |""".trimMargin() + _infoSimilarHomes + """
              |
              | Found:
              |""".trimMargin() + _existingSimilarHomes)
        }
        val _columnsBillBreakdownData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // billingAccountId is the first column added here but is key position 2. date is 1 and
        // insightsPeriod is 3.
        _columnsBillBreakdownData.put("billingAccountId", TableInfo.Column("billingAccountId",
            "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBillBreakdownData.put("date", TableInfo.Column("date", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBillBreakdownData.put("breakdown", TableInfo.Column("breakdown", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBillBreakdownData.put("insightsPeriod", TableInfo.Column("insightsPeriod", "TEXT",
            true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBillBreakdownData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBillBreakdownData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBillBreakdownData: TableInfo = TableInfo("BillBreakdownData",
            _columnsBillBreakdownData, _foreignKeysBillBreakdownData, _indicesBillBreakdownData)
        val _existingBillBreakdownData: TableInfo = read(connection, "BillBreakdownData")
        if (!_infoBillBreakdownData.equals(_existingBillBreakdownData)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |BillBreakdownData(io.jalvolia.core.bill_breakdown.domain.model.BillBreakdownData).
              | Expected:
              |""".trimMargin() + _infoBillBreakdownData + """
              |
              | Found:
              |""".trimMargin() + _existingBillBreakdownData)
        }
        val _columnsMeter: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMeter.put("location", TableInfo.Column("location", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMeter.put("id", TableInfo.Column("id", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMeter.put("fuel", TableInfo.Column("fuel", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Default values are given as SQL text, matching the DEFAULT clauses in createAllTables: 0
        // unquoted, NULL as the keyword, and 'Import' with its quotes.
        _columnsMeter.put("isSubmeter", TableInfo.Column("isSubmeter", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMeter.put("suggestedName", TableInfo.Column("suggestedName", "TEXT", false, 0,
            "NULL", TableInfo.CREATED_FROM_ENTITY))
        _columnsMeter.put("direction", TableInfo.Column("direction", "TEXT", true, 0, "'Import'",
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMeter: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The arguments are the parent table, the ON DELETE action, the ON UPDATE action, the
        // child columns and the parent columns. So Meter.location references Location.id, cascades
        // on delete and takes no action on update.
        _foreignKeysMeter.add(TableInfo.ForeignKey("Location", "CASCADE", "NO ACTION",
            listOf("location"), listOf("id")))
        val _indicesMeter: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMeter: TableInfo = TableInfo("Meter", _columnsMeter, _foreignKeysMeter,
            _indicesMeter)
        val _existingMeter: TableInfo = read(connection, "Meter")
        if (!_infoMeter.equals(_existingMeter)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Meter(io.jalvolia.core.meter.Meter).
              | Expected:
              |""".trimMargin() + _infoMeter + """
              |
              | Found:
              |""".trimMargin() + _existingMeter)
        }
        val _columnsTopUpCard: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTopUpCard.put("number", TableInfo.Column("number", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTopUpCard.put("fuel", TableInfo.Column("fuel", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTopUpCard.put("location", TableInfo.Column("location", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTopUpCard.put("errorMessage", TableInfo.Column("errorMessage", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTopUpCard: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTopUpCard: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTopUpCard: TableInfo = TableInfo("TopUpCard", _columnsTopUpCard,
            _foreignKeysTopUpCard, _indicesTopUpCard)
        val _existingTopUpCard: TableInfo = read(connection, "TopUpCard")
        if (!_infoTopUpCard.equals(_existingTopUpCard)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |TopUpCard(io.jalvolia.core.top_up.data.TopUpCard).
              | Expected:
              |""".trimMargin() + _infoTopUpCard + """
              |
              | Found:
              |""".trimMargin() + _existingTopUpCard)
        }
        val _columnsTopUpBarcode: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTopUpBarcode.put("meter", TableInfo.Column("meter", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTopUpBarcode.put("barcode", TableInfo.Column("barcode", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTopUpBarcode: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Same argument order: TopUpBarcode.meter references TopUpCard.number, with a cascading
        // delete and no action on update.
        _foreignKeysTopUpBarcode.add(TableInfo.ForeignKey("TopUpCard", "CASCADE", "NO ACTION",
            listOf("meter"), listOf("number")))
        val _indicesTopUpBarcode: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTopUpBarcode: TableInfo = TableInfo("TopUpBarcode", _columnsTopUpBarcode,
            _foreignKeysTopUpBarcode, _indicesTopUpBarcode)
        val _existingTopUpBarcode: TableInfo = read(connection, "TopUpBarcode")
        if (!_infoTopUpBarcode.equals(_existingTopUpBarcode)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |TopUpBarcode(io.jalvolia.core.top_up.data.TopUpBarcode).
              | Expected:
              |""".trimMargin() + _infoTopUpBarcode + """
              |
              | Found:
              |""".trimMargin() + _existingTopUpBarcode)
        }
        val _columnsBalanceEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Only location and fuel form the key. Every other column, including the four INTEGER time
        // fields, is position 0.
        _columnsBalanceEntity.put("location", TableInfo.Column("location", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBalanceEntity.put("fuel", TableInfo.Column("fuel", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBalanceEntity.put("fetchedAt", TableInfo.Column("fetchedAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBalanceEntity.put("updatedChangedAt", TableInfo.Column("updatedChangedAt",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBalanceEntity.put("amount", TableInfo.Column("amount", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBalanceEntity.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBalanceEntity.put("processingStatus", TableInfo.Column("processingStatus", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBalanceEntity.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBalanceEntity.put("message", TableInfo.Column("message", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBalanceEntity.put("lastBalanceRequestDate", TableInfo.Column("lastBalanceRequestDate",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBalanceEntity.put("hasDccMeter", TableInfo.Column("hasDccMeter", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBalanceEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBalanceEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBalanceEntity: TableInfo = TableInfo("BalanceEntity", _columnsBalanceEntity,
            _foreignKeysBalanceEntity, _indicesBalanceEntity)
        val _existingBalanceEntity: TableInfo = read(connection, "BalanceEntity")
        if (!_infoBalanceEntity.equals(_existingBalanceEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |BalanceEntity(io.jalvolia.core.database.balance.BalanceEntity).
              | Expected:
              |""".trimMargin() + _infoBalanceEntity + """
              |
              | Found:
              |""".trimMargin() + _existingBalanceEntity)
        }
        // Reached only when all sixteen tables matched their expected info.
        return RoomOpenDelegate.ValidationResult(true, null)
      }

      // Nothing is inserted after createAllTables, and nothing runs after migrations.
      public override fun onCreate(connection: SQLiteConnection): Unit {
      }

      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
      }
    }
    return _openDelegate
  }

  /**
   * Both maps stay empty because the schema has no FTS shadow tables and no views. A table must be
   * named in this list for observers of that table to be notified when it is written.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserModel", "Location",
        "LocationDevice", "BillingAccount", "Forecast", "Electricity", "Gas", "DistrictHeating",
        "Temperature", "MarketPriceSummaryCache", "SimilarHomes", "BillBreakdownData", "Meter",
        "TopUpCard", "TopUpBarcode", "BalanceEntity")
  }

  /**
   * Deletes every row of the sixteen tables but keeps the schema. Passing true tells Room the
   * schema has foreign keys, so it defers those checks while clearing. Parents such as Location
   * and TopUpCard can then be emptied in any order relative to Meter and TopUpBarcode.
   */
  public override fun clearAllTables() {
    super.performClear(true, "UserModel", "Location", "LocationDevice", "BillingAccount",
        "Forecast", "Electricity", "Gas", "DistrictHeating", "Temperature",
        "MarketPriceSummaryCache", "SimilarHomes", "BillBreakdownData", "Meter", "TopUpCard",
        "TopUpBarcode", "BalanceEntity")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports. Room checks this
   * map against the converters supplied to the builder.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(UserDAO::class, UserDAO_Impl.getRequiredConverters())
    _typeConvertersMap.put(LocationDAO::class, LocationDAO_Impl.getRequiredConverters())
    _typeConvertersMap.put(LocationDeviceDAO::class, LocationDeviceDAO_Impl.getRequiredConverters())
    _typeConvertersMap.put(BillingAccountsDAO::class, BillingAccountsDAO_Impl.getRequiredConverters())
    _typeConvertersMap.put(ForecastDAO::class, ForecastDAO_Impl.getRequiredConverters())
    _typeConvertersMap.put(ElectricityDAO::class, ElectricityDAO_Impl.getRequiredConverters())
    _typeConvertersMap.put(GasDAO::class, GasDAO_Impl.getRequiredConverters())
    _typeConvertersMap.put(DistrictHeatingDAO::class, DistrictHeatingDAO_Impl.getRequiredConverters())
    _typeConvertersMap.put(TemperatureDao::class, TemperatureDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MarketPriceDao::class, MarketPriceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SimilarHomesDAO::class, SimilarHomesDAO_Impl.getRequiredConverters())
    _typeConvertersMap.put(BillBreakdownDAO::class, BillBreakdownDAO_Impl.getRequiredConverters())
    _typeConvertersMap.put(MeterDao::class, MeterDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TopUpCardDao::class, TopUpCardDao_Impl.requiredConverters)
    _typeConvertersMap.put(BalanceDao::class, BalanceDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set because none of the auto migrations below takes an AutoMigrationSpec, so
   * the builder needs no spec instance.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val __autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return __autoMigrationSpecsSet
  }

  /**
   * Returns one step per version from 21 to 30 in ascending order, each starting where the
   * previous one ends. The autoMigrationSpecs map goes unused because no step takes a spec. For
   * example, opening a version 28 file runs only 28_29 and 29_30, while a version 21 file runs all
   * nine. Versions below 21 are not covered by this list.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(EliqDB_AutoMigration_21_22_Impl())
    _autoMigrations.add(EliqDB_AutoMigration_22_23_Impl())
    _autoMigrations.add(EliqDB_AutoMigration_23_24_Impl())
    _autoMigrations.add(EliqDB_AutoMigration_24_25_Impl())
    _autoMigrations.add(EliqDB_AutoMigration_25_26_Impl())
    _autoMigrations.add(EliqDB_AutoMigration_26_27_Impl())
    _autoMigrations.add(EliqDB_AutoMigration_27_28_Impl())
    _autoMigrations.add(EliqDB_AutoMigration_28_29_Impl())
    _autoMigrations.add(EliqDB_AutoMigration_29_30_Impl())
    return _autoMigrations
  }

  /**
   * Each accessor returns its lazily built DAO, creating it on the first call and returning the
   * same object on every later call.
   */
  public override fun userDao(): UserDAO = _userDAO.value

  public override fun locationDAO(): LocationDAO = _locationDAO.value

  public override fun locationDeviceDAO(): LocationDeviceDAO = _locationDeviceDAO.value

  public override fun billingAccountsDAO(): BillingAccountsDAO = _billingAccountsDAO.value

  public override fun forecastDAO(): ForecastDAO = _forecastDAO.value

  public override fun electricityDAO(): ElectricityDAO = _electricityDAO.value

  public override fun gasDAO(): GasDAO = _gasDAO.value

  public override fun districtHeatingDAO(): DistrictHeatingDAO = _districtHeatingDAO.value

  public override fun temperatureDAO(): TemperatureDao = _temperatureDao.value

  public override fun marketPriceDAO(): MarketPriceDao = _marketPriceDao.value

  public override fun similarHomesDAO(): SimilarHomesDAO = _similarHomesDAO.value

  public override fun billBreakdownDAO(): BillBreakdownDAO = _billBreakdownDAO.value

  public override fun meterDao(): MeterDao = _meterDao.value

  public override fun topUpCardDao(): TopUpCardDao = _topUpCardDao.value

  public override fun balanceDao(): BalanceDao = _balanceDao.value
}
