/*
 * Implements SimilarHomesDAO on a RoomDatabase by preparing and binding SQL statements by hand.
 * Writes run through performBlocking inside a write transaction. One-shot reads run through
 * performBlocking as read-only, and the Flow reads are built with createFlow so their query runs
 * again after the similarHomes table changes. One Converters instance turns LocalDateTime into a
 * Long timestamp and the three enums into text, both when binding parameters and when reading rows
 * back. The insert and delete adapters are built once in init and reused for every call.
 */
package io.jalvolia.core.database.similarhomes

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import io.jalvolia.core.database.Converters
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.eliqmodels.insights.Resolution
import java.time.LocalDateTime
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("ConvertSecondaryConstructorToPrimary", "ConvertSecondaryConstructorToPrimary")
public class SimilarHomesDAO_Impl(
  __db: RoomDatabase,
) : SimilarHomesDAO {
  /**
   * The database every statement here runs against; it is assigned in init from the constructor
   * parameter of the same name.
   */
  private val __db: RoomDatabase

  /**
   * A single shared instance is used for binding and for reading, so values written and values
   * read back go through the same mappings.
   */
  private val __converters: Converters = Converters()

  /**
   * Its query is INSERT OR REPLACE, so a row with the same date, locationId, unit, fuel and
   * resolution (the entity's primary key) replaces the stored dataPoint instead of failing.
   */
  private val __insertAdapterOfSimilarHomes: EntityInsertAdapter<SimilarHomes>

  /**
   * Rows are matched on the five primary-key columns only and dataPoint is ignored, so an entity
   * whose value is out of date still deletes the stored row.
   */
  private val __deleteAdapterOfSimilarHomes: EntityDeleteOrUpdateAdapter<SimilarHomes>
  init {
    this.__db = __db
    this.__insertAdapterOfSimilarHomes = object : EntityInsertAdapter<SimilarHomes>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `SimilarHomes` (`dataPoint`,`date`,`locationId`,`unit`,`fuel`,`resolution`) VALUES (?,?,?,?,?,?)"

      // Parameter indexes start at 1 and follow the column order in createQuery; changing one
      // without the other would store values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: SimilarHomes) {
        val _tmpDataPoint: Double? = entity.dataPoint
        if (_tmpDataPoint == null) {
          statement.bindNull(1)
        } else {
          statement.bindDouble(1, _tmpDataPoint)
        }
        // The converter's result is nullable, so a null timestamp is bound as SQL NULL rather than
        // throwing here.
        val _tmp: Long? = __converters.localDateTimeToTimestamp(entity.date)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp)
        }
        statement.bindLong(3, entity.locationId.toLong())
        statement.bindText(4, __converters.fromConsumptionUnit(entity.unit))
        statement.bindText(5, __converters.fromFuelType(entity.fuel))
        statement.bindText(6, __converters.fromResolution(entity.resolution))
      }
    }
    this.__deleteAdapterOfSimilarHomes = object : EntityDeleteOrUpdateAdapter<SimilarHomes>() {
      protected override fun createQuery(): String =
          "DELETE FROM `SimilarHomes` WHERE `date` = ? AND `locationId` = ? AND `unit` = ? AND `fuel` = ? AND `resolution` = ?"

      // Indexes are shifted down by one compared with the insert because dataPoint is not part of
      // the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: SimilarHomes) {
        val _tmp: Long? = __converters.localDateTimeToTimestamp(entity.date)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmp)
        }
        statement.bindLong(2, entity.locationId.toLong())
        statement.bindText(3, __converters.fromConsumptionUnit(entity.unit))
        statement.bindText(4, __converters.fromFuelType(entity.fuel))
        statement.bindText(5, __converters.fromResolution(entity.resolution))
      }
    }
  }

  /**
   * The flags ask for a write (not read-only) inside a transaction, so the whole vararg batch is
   * committed together on the calling thread.
   */
  public override fun insert(vararg shValue: SimilarHomes): Unit = performBlocking(__db,
      false, true) { _connection ->
    __insertAdapterOfSimilarHomes.insert(_connection, shValue)
  }

  /**
   * Same adapter and transaction as insert; only the argument is a List instead of a vararg array.
   */
  public override fun insertAll(shValues: List<SimilarHomes>): Unit =
      performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfSimilarHomes.insert(_connection, shValues)
  }

  /**
   * handleMultiple runs the delete once per entity; an entity with no matching row deletes
   * nothing, and the affected-row count it returns is discarded.
   */
  public override fun delete(vararg sh: SimilarHomes): Unit = performBlocking(__db, false,
      true) { _connection ->
    __deleteAdapterOfSimilarHomes.handleMultiple(_connection, sh)
  }

  public override fun getAllSimilarHomes(): List<SimilarHomes> {
    val _sql: String =
        "SELECT `similarHomes`.`dataPoint` AS `dataPoint`, `similarHomes`.`date` AS `date`, `similarHomes`.`locationId` AS `locationId`, `similarHomes`.`unit` AS `unit`, `similarHomes`.`fuel` AS `fuel`, `similarHomes`.`resolution` AS `resolution` FROM similarHomes ORDER by date"
    // This runs read-only without a transaction. Columns are read by fixed positions 0 to 5
    // because the select list names each column explicitly in the entity's field order.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<SimilarHomes> = mutableListOf()
        while (_stmt.step()) {
          val _item: SimilarHomes
          val _tmpDataPoint: Double?
          if (_stmt.isNull(0)) {
            _tmpDataPoint = null
          } else {
            _tmpDataPoint = _stmt.getDouble(0)
          }
          val _tmp: Long?
          if (_stmt.isNull(1)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(1)
          }
          // A row whose date is NULL, or which the converter cannot map, makes error() throw
          // IllegalStateException, and that aborts the whole read, not just the one row.
          val _tmpDate: LocalDateTime = __converters.timestampToLocalDateTime(_tmp)
              ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          val _tmpLocationId: Int
          // The value is read as a Long and narrowed; values written through this class come from
          // an Int, so they fit.
          _tmpLocationId = _stmt.getLong(2).toInt()
          val _tmpUnit: ConsumptionUnit
          val _tmp_1: String
          _tmp_1 = _stmt.getText(3)
          _tmpUnit = __converters.toConsumptionUnit(_tmp_1)
          val _tmpFuel: FuelType
          val _tmp_2: String
          _tmp_2 = _stmt.getText(4)
          _tmpFuel = __converters.toFuelType(_tmp_2)
          val _tmpResolution: Resolution
          val _tmp_3: String
          _tmp_3 = _stmt.getText(5)
          _tmpResolution = __converters.toResolution(_tmp_3)
          _item =
              SimilarHomes(_tmpDataPoint,_tmpDate,_tmpLocationId,_tmpUnit,_tmpFuel,_tmpResolution)
          _result.add(_item)
        }
        // An empty table yields an empty list, ordered by date otherwise.
        _result
      } finally {
        // The statement is closed even when a converter or error() throws partway through the
        // loop.
        _stmt.close()
      }
    }
  }

  public override fun getSimilarHomes(
    locationId: Int,
    fuelType: FuelType,
    unit: ConsumptionUnit,
    resolution: Resolution,
  ): Flow<List<SimilarHomes>> {
    val _sql: String =
        "SELECT * FROM similarHomes WHERE locationId LIKE ? and fuel LIKE ? and unit LIKE ? and resolution LIKE ? ORDER by date"
    // Nothing runs until the Flow is collected. After that, each write that touches similarHomes
    // makes the query run again and emit a fresh list.
    return createFlow(__db, false, arrayOf("similarHomes")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The bind order follows the placeholders in _sql: locationId, then fuel, then unit, then
        // resolution. This differs from the method's parameter order, where unit comes before
        // fuel.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, locationId.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, __converters.fromFuelType(fuelType))
        _argIndex = 3
        _stmt.bindText(_argIndex, __converters.fromConsumptionUnit(unit))
        _argIndex = 4
        _stmt.bindText(_argIndex, __converters.fromResolution(resolution))
        // SELECT * gives no fixed column order, so indexes are looked up by name; a missing column
        // throws before any row is read.
        val _columnIndexOfDataPoint: Int = getColumnIndexOrThrow(_stmt, "dataPoint")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfFuel: Int = getColumnIndexOrThrow(_stmt, "fuel")
        val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
        val _result: MutableList<SimilarHomes> = mutableListOf()
        while (_stmt.step()) {
          val _item: SimilarHomes
          val _tmpDataPoint: Double?
          if (_stmt.isNull(_columnIndexOfDataPoint)) {
            _tmpDataPoint = null
          } else {
            _tmpDataPoint = _stmt.getDouble(_columnIndexOfDataPoint)
          }
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDate)
          }
          // As in getAllSimilarHomes, a NULL or unconvertible date throws and ends this emission
          // of the Flow with an error.
          val _tmpDate: LocalDateTime = __converters.timestampToLocalDateTime(_tmp)
              ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          val _tmpLocationId: Int
          _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId).toInt()
          val _tmpUnit: ConsumptionUnit
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfUnit)
          _tmpUnit = __converters.toConsumptionUnit(_tmp_1)
          val _tmpFuel: FuelType
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfFuel)
          _tmpFuel = __converters.toFuelType(_tmp_2)
          val _tmpResolution: Resolution
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfResolution)
          _tmpResolution = __converters.toResolution(_tmp_3)
          _item =
              SimilarHomes(_tmpDataPoint,_tmpDate,_tmpLocationId,_tmpUnit,_tmpFuel,_tmpResolution)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getSimilarHomesAllFuels(
    locationId: Int,
    unit: ConsumptionUnit,
    resolution: Resolution,
  ): Flow<List<SimilarHomes>> {
    val _sql: String =
        "SELECT * FROM similarHomes WHERE locationId LIKE ? and unit LIKE ? and resolution LIKE ? ORDER by date"
    // This has the same shape as getSimilarHomes but without the fuel filter. Since fuel is part
    // of the key, one emitted list can hold several rows for the same date, one per fuel.
    return createFlow(__db, false, arrayOf("similarHomes")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, locationId.toLong())
        // Placeholders are renumbered to 1 to 3 because no fuel is bound.
        _argIndex = 2
        _stmt.bindText(_argIndex, __converters.fromConsumptionUnit(unit))
        _argIndex = 3
        _stmt.bindText(_argIndex, __converters.fromResolution(resolution))
        val _columnIndexOfDataPoint: Int = getColumnIndexOrThrow(_stmt, "dataPoint")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfFuel: Int = getColumnIndexOrThrow(_stmt, "fuel")
        val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
        val _result: MutableList<SimilarHomes> = mutableListOf()
        while (_stmt.step()) {
          val _item: SimilarHomes
          val _tmpDataPoint: Double?
          if (_stmt.isNull(_columnIndexOfDataPoint)) {
            _tmpDataPoint = null
          } else {
            _tmpDataPoint = _stmt.getDouble(_columnIndexOfDataPoint)
          }
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDate)
          }
          val _tmpDate: LocalDateTime = __converters.timestampToLocalDateTime(_tmp)
              ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          val _tmpLocationId: Int
          _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId).toInt()
          val _tmpUnit: ConsumptionUnit
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfUnit)
          _tmpUnit = __converters.toConsumptionUnit(_tmp_1)
          val _tmpFuel: FuelType
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfFuel)
          _tmpFuel = __converters.toFuelType(_tmp_2)
          val _tmpResolution: Resolution
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfResolution)
          _tmpResolution = __converters.toResolution(_tmp_3)
          _item =
              SimilarHomes(_tmpDataPoint,_tmpDate,_tmpLocationId,_tmpUnit,_tmpFuel,_tmpResolution)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteSimilarHomes(
    locationId: Int,
    fuelType: FuelType,
    unit: ConsumptionUnit,
    resolution: Resolution,
  ): Unit {
    val _sql: String = "DELETE FROM similarHomes WHERE locationId LIKE ? and fuel LIKE ? and unit LIKE ? and resolution LIKE ?"
    // This is a write transaction like insert. If no rows match all four filters, nothing is
    // removed and no error is raised.
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, locationId.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, __converters.fromFuelType(fuelType))
        _argIndex = 3
        _stmt.bindText(_argIndex, __converters.fromConsumptionUnit(unit))
        _argIndex = 4
        _stmt.bindText(_argIndex, __converters.fromResolution(resolution))
        // One step executes the DELETE; it returns no rows, so the result is ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This empties the whole table in one statement; Flows from the query methods that are being
   * collected rerun and emit empty lists.
   */
  public override fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM similarHomes"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * An empty list is returned because this class builds its own Converters in the field
     * initializer rather than taking one in.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
