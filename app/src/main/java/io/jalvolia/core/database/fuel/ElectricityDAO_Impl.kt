/*
 * Stores and reads Electricity rows in the electricity table (dataPoint, date, locationId,
 * entityType, unit, resolution) through Room. Writes use two reusable statement adapters: one for
 * INSERT OR REPLACE, and one for a DELETE that matches rows on five columns. Each write runs in a
 * blocking, writable transaction. Each read binds its filters in placeholder order, steps through
 * the result and rebuilds Electricity objects column by column. Dates, units and resolutions go
 * through the shared Converters instance, and entity types through the private string mappers.
 * getElectricity returns a Flow that re-runs when the electricity table changes; the other reads
 * block and return directly.
 */
package io.jalvolia.core.database.fuel

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import io.jalvolia.core.consumption.model.EntityType
import io.jalvolia.core.database.Converters
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.insights.Resolution

import java.time.LocalDateTime

import java.util.Date

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "ABSTRACT_FAKE_OVERRIDE", "KDocUnresolvedReference", "FunctionName",
    "LocalVariableName")
/**
 * Implements ElectricityDAO against the given RoomDatabase, which every query and write below runs
 * on.
 */
public class ElectricityDAO_Impl(
  __db: RoomDatabase,
) : ElectricityDAO {
  private val __db: RoomDatabase = __db

  /**
   * One Converters instance serves all methods, so the stored text for units and resolutions and
   * the stored number for dates are exactly what the reads parse back.
   */
  private val __converters: Converters = Converters()

  /**
   * Statement for insert and insertAll; with OR REPLACE, a new row that clashes with an existing
   * row on a unique constraint replaces that row rather than failing.
   */
  private val __insertAdapterOfElectricity: EntityInsertAdapter<Electricity> = object :
      EntityInsertAdapter<Electricity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Electricity` (`dataPoint`,`date`,`locationId`,`entityType`,`unit`,`resolution`) VALUES (?,?,?,?,?,?)"

    // Bind indexes 1 to 6 must follow the column order in createQuery; swapping two would write
    // values into the wrong columns.
    protected override fun bind(statement: SQLiteStatement, entity: Electricity) {
      val _tmpDataPoint: Double? = entity.dataPoint
      if (_tmpDataPoint == null) {
        statement.bindNull(1)
      } else {
        statement.bindDouble(1, _tmpDataPoint)
      }
      // A null date is stored as SQL NULL, but every read below throws when it meets a NULL date,
      // so such a row cannot be read back.
      val _tmp: Long? = __converters.localDateTimeToTimestamp(entity.date)
      if (_tmp == null) {
        statement.bindNull(2)
      } else {
        statement.bindLong(2, _tmp)
      }
      statement.bindLong(3, entity.locationId.toLong())
      statement.bindText(4, __EntityType_enumToString(entity.entityType))
      statement.bindText(5, __converters.fromConsumptionUnit(entity.unit))
      statement.bindText(6, __converters.fromResolution(entity.resolution))
    }
  }

  /**
   * Removes rows whose locationId, entityType, date, unit and resolution all equal the entity's;
   * dataPoint plays no part in the match.
   */
  private val __deleteAdapterOfElectricity: EntityDeleteOrUpdateAdapter<Electricity> = object :
      EntityDeleteOrUpdateAdapter<Electricity>() {
    protected override fun createQuery(): String = "DELETE FROM `Electricity` WHERE `locationId` = ? AND `entityType` = ? AND `date` = ? AND `unit` = ? AND `resolution` = ?"

    // Binding order here follows the WHERE clause (locationId first), not the insert column order,
    // so indexes 1 to 5 differ from the insert adapter's.
    protected override fun bind(statement: SQLiteStatement, entity: Electricity) {
      statement.bindLong(1, entity.locationId.toLong())
      statement.bindText(2, __EntityType_enumToString(entity.entityType))
      val _tmp: Long? = __converters.localDateTimeToTimestamp(entity.date)
      if (_tmp == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmp)
      }
      statement.bindText(4, __converters.fromConsumptionUnit(entity.unit))
      statement.bindText(5, __converters.fromResolution(entity.resolution))
    }
  }

  /**
   * Writes all given rows in one transaction, so if one insert throws, none of the batch is kept.
   */
  public override fun insert(vararg electricity: Electricity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfElectricity.insert(_connection, electricity)
  }

  public override fun insertAll(electricity: List<Electricity>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfElectricity.insert(_connection, electricity)
  }

  /**
   * Runs the delete statement once per entity; an entity that matches no row simply deletes
   * nothing.
   */
  public override fun delete(vararg dataPoint: Electricity): Unit = performBlocking(__db, false, true) { _connection ->
    __deleteAdapterOfElectricity.handleMultiple(_connection, dataPoint)
  }

  /**
   * Returns a Flow of rows for one location, unit and resolution across all entity types, sorted
   * by date ascending.
   */
  public override fun getElectricity(
    locationId: Int,
    unit: ConsumptionUnit,
    resolution: Resolution
  ): Flow<List<Electricity>> {
    // Each LIKE here has no wildcard in its pattern unless the bound text holds % or _, so it
    // matches whole values, ignoring ASCII letter case under SQLite's default LIKE; the integer
    // locationId is compared in its text form, so 12 matches 12 but not 120.
    val _sql: String = "SELECT * FROM electricity WHERE locationId LIKE ? and unit LIKE ? and resolution LIKE ? ORDER by date"
    // The query re-runs, and the Flow emits a fresh list, each time Room marks the electricity
    // table as changed.
    return createFlow(__db, false, arrayOf("electricity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, locationId.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, __converters.fromConsumptionUnit(unit))
        _argIndex = 3
        _stmt.bindText(_argIndex, __converters.fromResolution(resolution))
        // Columns are looked up by name once before the loop; a missing column throws here instead
        // of inside the row loop.
        val _columnIndexOfDataPoint: Int = getColumnIndexOrThrow(_stmt, "dataPoint")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfEntityType: Int = getColumnIndexOrThrow(_stmt, "entityType")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
        val _result: MutableList<Electricity> = mutableListOf()
        // step() returns false once rows run out, so an empty result yields an empty list, not
        // null.
        while (_stmt.step()) {
          val _item: Electricity
          val _tmpDataPoint: Double?
          if (_stmt.isNull(_columnIndexOfDataPoint)) {
            _tmpDataPoint = null
          } else {
            _tmpDataPoint = _stmt.getDouble(_columnIndexOfDataPoint)
          }
          val _tmpDate: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getLong(_columnIndexOfDate)
          }
          // Converts the stored number back to LocalDateTime; a NULL column, or a converter result
          // of null, ends the whole query with IllegalStateException.
          val _tmp: LocalDateTime? = __converters.timestampToLocalDateTime(_tmpDate)
          if (_tmp == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          }
          val _tmpLocationId: Int
          // toInt keeps only the low 32 bits, so a stored 4294967297 would read back as 1.
          _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId).toInt()
          val _tmpEntityType: EntityType
          // Text that is not one of the four exact enum names throws IllegalArgumentException and
          // fails the whole query.
          _tmpEntityType = __EntityType_stringToEnum(_stmt.getText(_columnIndexOfEntityType))
          val _tmpUnit: ConsumptionUnit
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfUnit)
          _tmpUnit = __converters.toConsumptionUnit(_tmp_1)
          val _tmpResolution: Resolution
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfResolution)
          _tmpResolution = __converters.toResolution(_tmp_2)
          _item = Electricity(_tmpDataPoint, _tmp, _tmpLocationId, _tmpEntityType, _tmpUnit, _tmpResolution)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even when a bind, lookup or conversion throws.
        _stmt.close()
      }
    }
  }

  public override fun getElectricityDistinct(
    locationId: Int,
    unit: ConsumptionUnit,
    resolution: Resolution
  ): Flow<List<Electricity>> {
    // Delegates to the default body declared in ElectricityDAO; no SQL runs in this class for this
    // call.
    return super.getElectricityDistinct(locationId,unit,resolution)
  }

  /**
   * Same filter and mapping as getElectricity, narrowed to one entity type, but it runs once on
   * the calling thread and returns a plain list.
   */
  public override fun getElectricityList(
    locationId: Int,
    unit: ConsumptionUnit,
    resolution: Resolution,
    entityType: EntityType
  ): List<Electricity> {
    val _sql: String = "SELECT * FROM electricity WHERE locationId LIKE ? and unit LIKE ? and resolution LIKE ? and entityType LIKE ? ORDER by date"
    // Read-only access without a transaction; the call blocks until the list is built.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, locationId.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, __converters.fromConsumptionUnit(unit))
        _argIndex = 3
        _stmt.bindText(_argIndex, __converters.fromResolution(resolution))
        _argIndex = 4
        _stmt.bindText(_argIndex, __EntityType_enumToString(entityType))
        val _columnIndexOfDataPoint: Int = getColumnIndexOrThrow(_stmt, "dataPoint")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfEntityType: Int = getColumnIndexOrThrow(_stmt, "entityType")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
        val _result: MutableList<Electricity> = mutableListOf()
        while (_stmt.step()) {
          val _item: Electricity
          val _tmpDataPoint: Double?
          if (_stmt.isNull(_columnIndexOfDataPoint)) {
            _tmpDataPoint = null
          } else {
            _tmpDataPoint = _stmt.getDouble(_columnIndexOfDataPoint)
          }
          val _tmpDate: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getLong(_columnIndexOfDate)
          }
          val _tmp: LocalDateTime? = __converters.timestampToLocalDateTime(_tmpDate)
          if (_tmp == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          }
          val _tmpLocationId: Int
          _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId).toInt()
          val _tmpEntityType: EntityType
          _tmpEntityType = __EntityType_stringToEnum(_stmt.getText(_columnIndexOfEntityType))
          val _tmpUnit: ConsumptionUnit
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfUnit)
          _tmpUnit = __converters.toConsumptionUnit(_tmp_1)
          val _tmpResolution: Resolution
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfResolution)
          _tmpResolution = __converters.toResolution(_tmp_2)
          _item = Electricity(_tmpDataPoint, _tmp, _tmpLocationId, _tmpEntityType, _tmpUnit, _tmpResolution)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getDataByDate(
    locationId: Int,
    unit: ConsumptionUnit,
    resolution: Resolution,
    entityType: EntityType,
    date: LocalDateTime
  ): List<Electricity> {
    // The date is matched through LIKE against its stored number, so only rows whose date converts
    // to exactly the same value are returned.
    val _sql: String =
        "SELECT * FROM electricity WHERE locationId LIKE ? and unit LIKE ? and resolution LIKE ? and entityType LIKE ? and date LIKE ? ORDER by date"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, locationId.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, __converters.fromConsumptionUnit(unit))
        _argIndex = 3
        _stmt.bindText(_argIndex, __converters.fromResolution(resolution))
        _argIndex = 4
        _stmt.bindText(_argIndex, __EntityType_enumToString(entityType))
        _argIndex = 5
        // If the converter turns the date into null, NULL is bound and the comparison with it is
        // never true, so no rows come back.
        val _tmp: Long? = __converters.localDateTimeToTimestamp(date)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        val _columnIndexOfDataPoint: Int = getColumnIndexOrThrow(_stmt, "dataPoint")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfEntityType: Int = getColumnIndexOrThrow(_stmt, "entityType")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
        val _result: MutableList<Electricity> = mutableListOf()
        while (_stmt.step()) {
          val _item: Electricity
          val _tmpDataPoint: Double?
          if (_stmt.isNull(_columnIndexOfDataPoint)) {
            _tmpDataPoint = null
          } else {
            _tmpDataPoint = _stmt.getDouble(_columnIndexOfDataPoint)
          }
          val _tmpDate: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getLong(_columnIndexOfDate)
          }
          val _tmp_1: LocalDateTime? = __converters.timestampToLocalDateTime(_tmpDate)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          }
          val _tmpLocationId: Int
          _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId).toInt()
          val _tmpEntityType: EntityType
          _tmpEntityType = __EntityType_stringToEnum(_stmt.getText(_columnIndexOfEntityType))
          val _tmpUnit: ConsumptionUnit
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfUnit)
          _tmpUnit = __converters.toConsumptionUnit(_tmp_2)
          val _tmpResolution: Resolution
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfResolution)
          _tmpResolution = __converters.toResolution(_tmp_3)
          _item = Electricity(_tmpDataPoint, _tmp_1, _tmpLocationId, _tmpEntityType, _tmpUnit, _tmpResolution)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds the latest date that has a non-null dataPoint for one location, unit and resolution,
   * across all entity types.
   */
  public override fun getToDate(
    locationId: Int,
    unit: ConsumptionUnit,
    resolution: Resolution
  ): Date? {
    // DESC LIMIT 1 keeps only the newest matching row, and only its date column is read.
    val _sql: String = "SELECT date FROM electricity WHERE locationId LIKE ? and unit LIKE ? and resolution LIKE ? and dataPoint IS NOT NULL ORDER by date DESC LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, locationId.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, __converters.fromConsumptionUnit(unit))
        _argIndex = 3
        _stmt.bindText(_argIndex, __converters.fromResolution(resolution))
        val _result: Date?
        if (_stmt.step()) {
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          _result = if (_tmp == null) {
            null
          } else {
            // The stored number is turned into a java.util.Date here, unlike the row reads, which
            // build LocalDateTime.
            __converters.fromTimestamp(_tmp)
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears every row of the table in a single writable transaction, for all locations and entity
   * types.
   */
  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM electricity"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // A DELETE returns no rows, so one step runs it to completion.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The stored text is the exact constant name; the when lists every constant, so adding an
   * EntityType constant needs a new branch here and in the reverse mapper below.
   */
  private fun __EntityType_enumToString(_value: EntityType): String = when (_value) {
    EntityType.CONSUMPTION -> "CONSUMPTION"
    EntityType.PRODUCTION -> "PRODUCTION"
    EntityType.IMPORT -> "IMPORT"
    EntityType.EXPORT -> "EXPORT"
  }

  /**
   * The match is case-sensitive, so "consumption" throws where "CONSUMPTION" maps to
   * EntityType.CONSUMPTION.
   */
  private fun __EntityType_stringToEnum(_value: String): EntityType = when (_value) {
    "CONSUMPTION" -> EntityType.CONSUMPTION
    "PRODUCTION" -> EntityType.PRODUCTION
    "IMPORT" -> EntityType.IMPORT
    "EXPORT" -> EntityType.EXPORT
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * Returns an empty list because this class creates its own Converters instance rather than
     * receiving one from the database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
