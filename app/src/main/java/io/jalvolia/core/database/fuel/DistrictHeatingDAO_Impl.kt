/*
 * Implements the district heating DAO on a RoomDatabase by binding entity fields to SQLite
 * statements and mapping result rows back into DistrictHeating objects. Dates pass through the
 * shared Converters as Long timestamps, unit and resolution go through them as text, and entity
 * type goes through the two private mapping functions here, so writes and reads depend on the same
 * mappings. Writes block inside a transaction and list reads block on a read-only connection.
 * getDistrictHeating returns a Flow that runs its query again whenever the districtHeating table
 * is invalidated.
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
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class DistrictHeatingDAO_Impl(
  __db: RoomDatabase,
) : DistrictHeatingDAO {
  private val __db: RoomDatabase

  /**
   * Declared before the init block, so it is assigned before the adapters are built; the adapters
   * read it each time they bind a row.
   */
  private val __converters: Converters = Converters()

  private val __insertAdapterOfDistrictHeating: EntityInsertAdapter<DistrictHeating>

  private val __deleteAdapterOfDistrictHeating: EntityDeleteOrUpdateAdapter<DistrictHeating>
  init {
    this.__db = __db
    // The column order in this INSERT fixes the 1-based bind positions below: dataPoint 1, date 2,
    // locationId 3, entityType 4, unit 5, resolution 6. Adding or reordering a column means
    // changing the query and the binds together.
    this.__insertAdapterOfDistrictHeating = object : EntityInsertAdapter<DistrictHeating>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `DistrictHeating` (`dataPoint`,`date`,`locationId`,`entityType`,`unit`,`resolution`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DistrictHeating) {
        // A null dataPoint is stored as SQL NULL, so a missing reading still keeps its row and key
        // instead of being skipped.
        if (entity.dataPoint == null) {
          statement.bindNull(1)
        } else {
          statement.bindDouble(1, entity.dataPoint)
        }
        // The converter turns the date into a Long timestamp, and a null result is bound as NULL;
        // the readers below throw if the converter maps such a stored NULL back to null.
        val _tmpTimestamp: Long? = __converters.localDateTimeToTimestamp(entity.date)
        if (_tmpTimestamp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpTimestamp)
        }
        // Int widens to Long without loss, and the readers narrow it back with toInt, which
        // returns the same value for anything written here.
        statement.bindLong(3, entity.locationId.toLong())
        val _tmp: String = __EntityType_enumToString(entity.entityType)
        statement.bindText(4, _tmp)
        val _tmp_1: String = __converters.fromConsumptionUnit(entity.unit)
        statement.bindText(5, _tmp_1)
        val _tmp_2: String = __converters.fromResolution(entity.resolution)
        statement.bindText(6, _tmp_2)
      }
    }
    // Binds only the five key columns, so a delete matches by key and ignores dataPoint; passing a
    // row with an outdated value still removes the stored row.
    this.__deleteAdapterOfDistrictHeating = object :
        EntityDeleteOrUpdateAdapter<DistrictHeating>() {
      protected override fun createQuery(): String =
          "DELETE FROM `DistrictHeating` WHERE `locationId` = ? AND `entityType` = ? AND `date` = ? AND `unit` = ? AND `resolution` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DistrictHeating) {
        // Bind positions follow the WHERE clause, whose order differs from the INSERT: locationId
        // 1, entityType 2, date 3, unit 4, resolution 5.
        statement.bindLong(1, entity.locationId.toLong())
        val _tmp: String = __EntityType_enumToString(entity.entityType)
        statement.bindText(2, _tmp)
        val _tmpTimestamp: Long? = __converters.localDateTimeToTimestamp(entity.date)
        if (_tmpTimestamp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpTimestamp)
        }
        val _tmp_1: String = __converters.fromConsumptionUnit(entity.unit)
        statement.bindText(4, _tmp_1)
        val _tmp_2: String = __converters.fromResolution(entity.resolution)
        statement.bindText(5, _tmp_2)
      }
    }
  }

  /**
   * Runs on a write connection inside a transaction and blocks until it finishes; the adapter
   * binds and executes the INSERT OR REPLACE once for each element.
   */
  public override fun insert(vararg districtHeating: DistrictHeating): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfDistrictHeating.insert(_connection, districtHeating)
  }

  public override fun insertAll(districtHeating: List<DistrictHeating>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfDistrictHeating.insert(_connection, districtHeating)
  }

  /**
   * Executes the DELETE once for each passed row; a row with no stored match deletes nothing and
   * raises no error.
   */
  public override fun delete(vararg dataPoint: DistrictHeating): Unit = performBlocking(__db, false, true) { _connection ->
    __deleteAdapterOfDistrictHeating.handleMultiple(_connection, dataPoint)
  }

  public override fun getDistrictHeating(
    locationId: Int,
    unit: ConsumptionUnit,
    resolution: Resolution,
  ): Flow<List<DistrictHeating>> {
    val _sql: String =
        "SELECT * FROM districtHeating WHERE locationId LIKE ? and unit LIKE ? and resolution LIKE ? ORDER by date"
    // createFlow ties the block to the districtHeating table and runs it once for the first
    // emission. It runs it again after each write that invalidates that table, so every emission
    // comes from a fresh full query.
    return createFlow(__db, false, arrayOf("districtHeating")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Positions 1 to 3 match the three placeholders in order, and the unit and resolution are
        // bound as the same text the insert adapter writes, so the LIKE comparisons can match
        // stored rows.
        _stmt.bindLong(_argIndex, locationId.toLong())
        _argIndex = 2
        val _tmp: String = __converters.fromConsumptionUnit(unit)
        _stmt.bindText(_argIndex, _tmp)
        _argIndex = 3
        val _tmp_1: String = __converters.fromResolution(resolution)
        _stmt.bindText(_argIndex, _tmp_1)
        // Column indices are looked up by name once per run, before stepping, so the mapping does
        // not depend on the column order SELECT * returns; a missing column throws here.
        val _columnIndexOfDataPoint: Int = getColumnIndexOrThrow(_stmt, "dataPoint")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfEntityType: Int = getColumnIndexOrThrow(_stmt, "entityType")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
        val _result: MutableList<DistrictHeating> = mutableListOf()
        // step returns false after the last row, so a query with no matching rows yields an empty
        // list rather than null.
        while (_stmt.step()) {
          val _tmpDataPoint: Double?
          if (_stmt.isNull(_columnIndexOfDataPoint)) {
            _tmpDataPoint = null
          } else {
            _tmpDataPoint = _stmt.getDouble(_columnIndexOfDataPoint)
          }
          val _tmpDate: LocalDateTime
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfDate)
          }
          // date is non-null in the entity, so a row whose stored value converts to null stops the
          // whole query with IllegalStateException; in this Flow that exception reaches the
          // collector and ends the flow.
          val _tmp_3: LocalDateTime? = __converters.timestampToLocalDateTime(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpDate = _tmp_3
          }
          val _tmpLocationId: Int
          _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId).toInt()
          val _tmpEntityType: EntityType
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfEntityType)
          // The stored text must be exactly one of the four names; anything else, including a
          // different letter case, throws IllegalArgumentException.
          _tmpEntityType = __EntityType_stringToEnum(_tmp_4)
          val _tmpUnit: ConsumptionUnit
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfUnit)
          _tmpUnit = __converters.toConsumptionUnit(_tmp_5)
          val _tmpResolution: Resolution
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfResolution)
          _tmpResolution = __converters.toResolution(_tmp_6)
          _result.add(DistrictHeating(_tmpDataPoint, _tmpDate, _tmpLocationId, _tmpEntityType,
              _tmpUnit, _tmpResolution))
        }
        _result
      } finally {
        // Closing the statement in finally releases it even when binding or row mapping throws.
        _stmt.close()
      }
    }
  }

  public override fun getDistrictHeatingList(
    locationId: Int,
    unit: ConsumptionUnit,
    resolution: Resolution,
    entityType: EntityType,
  ): List<DistrictHeating> {
    val _sql: String =
        "SELECT * FROM districtHeating WHERE locationId LIKE ? and unit LIKE ? and resolution LIKE ? and entityType LIKE ? ORDER by date"
    // Uses a read-only connection without a transaction and blocks the caller until the full list
    // is built.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, locationId.toLong())
        _argIndex = 2
        val _tmp: String = __converters.fromConsumptionUnit(unit)
        _stmt.bindText(_argIndex, _tmp)
        _argIndex = 3
        val _tmp_1: String = __converters.fromResolution(resolution)
        _stmt.bindText(_argIndex, _tmp_1)
        _argIndex = 4
        // The fourth filter on entityType means that, unlike getDistrictHeating, this list holds
        // rows of one entity type only.
        val _tmp_2: String = __EntityType_enumToString(entityType)
        _stmt.bindText(_argIndex, _tmp_2)
        val _columnIndexOfDataPoint: Int = getColumnIndexOrThrow(_stmt, "dataPoint")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfEntityType: Int = getColumnIndexOrThrow(_stmt, "entityType")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
        val _result: MutableList<DistrictHeating> = mutableListOf()
        // The row mapping repeats the one in getDistrictHeating, so a change to DistrictHeating
        // columns or converters needs the same edit in all three readers.
        while (_stmt.step()) {
          val _tmpDataPoint: Double?
          if (_stmt.isNull(_columnIndexOfDataPoint)) {
            _tmpDataPoint = null
          } else {
            _tmpDataPoint = _stmt.getDouble(_columnIndexOfDataPoint)
          }
          val _tmpDate: LocalDateTime
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfDate)
          }
          val _tmp_4: LocalDateTime? = __converters.timestampToLocalDateTime(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpDate = _tmp_4
          }
          val _tmpLocationId: Int
          _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId).toInt()
          val _tmpEntityType: EntityType
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfEntityType)
          _tmpEntityType = __EntityType_stringToEnum(_tmp_5)
          val _tmpUnit: ConsumptionUnit
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfUnit)
          _tmpUnit = __converters.toConsumptionUnit(_tmp_6)
          val _tmpResolution: Resolution
          val _tmp_7: String
          _tmp_7 = _stmt.getText(_columnIndexOfResolution)
          _tmpResolution = __converters.toResolution(_tmp_7)
          _result.add(DistrictHeating(_tmpDataPoint, _tmpDate, _tmpLocationId, _tmpEntityType,
              _tmpUnit, _tmpResolution))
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
    date: LocalDateTime,
  ): List<DistrictHeating> {
    val _sql: String =
        "SELECT * FROM districtHeating WHERE locationId LIKE ? and unit LIKE ? and resolution LIKE ? and entityType LIKE ? and date LIKE ? ORDER by date"
    // Filters on every primary-key column, with the date converted to the same Long timestamp the
    // insert adapter writes, so a row is found only when its stored timestamp equals this one
    // exactly.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, locationId.toLong())
        _argIndex = 2
        val _tmp: String = __converters.fromConsumptionUnit(unit)
        _stmt.bindText(_argIndex, _tmp)
        _argIndex = 3
        val _tmp_1: String = __converters.fromResolution(resolution)
        _stmt.bindText(_argIndex, _tmp_1)
        _argIndex = 4
        val _tmp_2: String = __EntityType_enumToString(entityType)
        _stmt.bindText(_argIndex, _tmp_2)
        _argIndex = 5
        val _tmpTimestamp: Long? = __converters.localDateTimeToTimestamp(date)
        if (_tmpTimestamp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmpTimestamp)
        }
        val _columnIndexOfDataPoint: Int = getColumnIndexOrThrow(_stmt, "dataPoint")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfEntityType: Int = getColumnIndexOrThrow(_stmt, "entityType")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
        val _result: MutableList<DistrictHeating> = mutableListOf()
        while (_stmt.step()) {
          val _tmpDataPoint: Double?
          if (_stmt.isNull(_columnIndexOfDataPoint)) {
            _tmpDataPoint = null
          } else {
            _tmpDataPoint = _stmt.getDouble(_columnIndexOfDataPoint)
          }
          val _tmpDate: LocalDateTime
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfDate)
          }
          val _tmp_4: LocalDateTime? = __converters.timestampToLocalDateTime(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpDate = _tmp_4
          }
          val _tmpLocationId: Int
          _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId).toInt()
          val _tmpEntityType: EntityType
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfEntityType)
          _tmpEntityType = __EntityType_stringToEnum(_tmp_5)
          val _tmpUnit: ConsumptionUnit
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfUnit)
          _tmpUnit = __converters.toConsumptionUnit(_tmp_6)
          val _tmpResolution: Resolution
          val _tmp_7: String
          _tmp_7 = _stmt.getText(_columnIndexOfResolution)
          _tmpResolution = __converters.toResolution(_tmp_7)
          _result.add(DistrictHeating(_tmpDataPoint, _tmpDate, _tmpLocationId, _tmpEntityType,
              _tmpUnit, _tmpResolution))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs one statement that empties the whole table inside a transaction; any active
   * getDistrictHeating flow then queries again and emits an empty list.
   */
  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM districtHeating"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Covers all four EntityType constants, so the when needs no else branch. Adding a constant
   * fails compilation here until it is mapped, and __EntityType_stringToEnum must get the same
   * text or reading such rows throws.
   */
  private fun __EntityType_enumToString(_value: EntityType): String = when (_value) {
    EntityType.CONSUMPTION -> "CONSUMPTION"

    EntityType.PRODUCTION -> "PRODUCTION"

    EntityType.IMPORT -> "IMPORT"

    EntityType.EXPORT -> "EXPORT"
  }

  /**
   * Reverses __EntityType_enumToString with an exact, case-sensitive match: "EXPORT" gives EXPORT,
   * while "export" throws an IllegalArgumentException that names the value.
   */
  private fun __EntityType_stringToEnum(_value: String): EntityType = when (_value) {
    "IMPORT" -> EntityType.IMPORT

    "PRODUCTION" -> EntityType.PRODUCTION

    "CONSUMPTION" -> EntityType.CONSUMPTION

    "EXPORT" -> EntityType.EXPORT

    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * Returns an empty list; the Converters used here are created by this class in its own field.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
