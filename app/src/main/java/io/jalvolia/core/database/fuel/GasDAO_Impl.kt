/*
 * Stores and reads Gas rows through a RoomDatabase using hand-bound SQLite statements. Writes go
 * through two adapters built once in init, one for inserts and one for keyed deletes, and each
 * write runs inside a writable transaction by way of performBlocking. Reads prepare a SELECT, bind
 * the filter values in placeholder order and map each result row back to a Gas. One Converters
 * instance handles dates, units and resolutions for every binding and row mapping, while
 * EntityType goes through two private when-mappings that must stay mirror images. getGas returns a
 * Flow that re-runs its query when the gas table changes, and the other reads block the caller.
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
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class GasDAO_Impl(
  private val db: RoomDatabase,
) : GasDAO {
  /**
   * The adapters and all three queries share this instance. Values written with
   * localDateTimeToTimestamp, fromConsumptionUnit and fromResolution are read back with
   * timestampToLocalDateTime, toConsumptionUnit and toResolution, so each pair must stay inverse
   * for a stored Gas to come back equal.
   */
  private val converters: Converters = Converters()

  private val insertAdapterOfGas: EntityInsertAdapter<Gas>

  private val deleteAdapterOfGas: EntityDeleteOrUpdateAdapter<Gas>
  init {
    this.insertAdapterOfGas = object : EntityInsertAdapter<Gas>() {
      // With OR REPLACE, a conflict on a unique or primary key deletes the old row and inserts
      // this one, so writing the same key twice keeps the later dataPoint instead of failing.
      // Placeholders 1 to 6 follow the column order listed here, and bind below must follow the
      // same order.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Gas` (`dataPoint`,`date`,`locationId`,`entityType`,`unit`,`resolution`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Gas) {
        val _tmpDataPoint: Double? = entity.dataPoint
        // A null dataPoint is stored as SQL NULL, and the read paths turn NULL back into null, so
        // a missing reading survives a round trip.
        if (_tmpDataPoint == null) {
          statement.bindNull(1)
        } else {
          statement.bindDouble(1, _tmpDataPoint)
        }
        // If the converter returns null, the date column gets NULL, and every reader below throws
        // when it meets such a row.
        val _tmp: Long? = converters.localDateTimeToTimestamp(entity.date)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp)
        }
        statement.bindLong(3, entity.locationId.toLong())
        statement.bindText(4, __EntityType_enumToString(entity.entityType))
        statement.bindText(5, converters.fromConsumptionUnit(entity.unit))
        statement.bindText(6, converters.fromResolution(entity.resolution))
      }
    }
    this.deleteAdapterOfGas = object : EntityDeleteOrUpdateAdapter<Gas>() {
      // Rows are matched on these five columns only, and dataPoint is not compared. Deleting a Gas
      // therefore removes the stored row for that location, type, date, unit and resolution
      // whatever reading it holds. A Gas with no matching row deletes nothing and raises no error.
      protected override fun createQuery(): String = "DELETE FROM `Gas` WHERE `locationId` = ? AND `entityType` = ? AND `date` = ? AND `unit` = ? AND `resolution` = ?"

      // Positions follow this WHERE clause, not the insert column order, so locationId binds at 1
      // and date at 3.
      protected override fun bind(statement: SQLiteStatement, entity: Gas) {
        statement.bindLong(1, entity.locationId.toLong())
        statement.bindText(2, __EntityType_enumToString(entity.entityType))
        val _tmp: Long? = converters.localDateTimeToTimestamp(entity.date)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
        statement.bindText(4, converters.fromConsumptionUnit(entity.unit))
        statement.bindText(5, converters.fromResolution(entity.resolution))
      }
    }
  }

  /**
   * Each insert variant runs as one transaction on a writable connection, so an exception part way
   * through rolls back every row of that call. An empty argument inserts nothing.
   */
  public override fun insert(vararg gas: Gas): Unit = performBlocking(db, false, true) { _connection ->
    insertAdapterOfGas.insert(_connection, gas)
  }

  public override fun insertAll(gas: List<Gas>): Unit = performBlocking(db, false, true) { _connection ->
    insertAdapterOfGas.insert(_connection, gas)
  }

  /**
   * handleMultiple runs the bound DELETE once per entity, all inside one transaction.
   */
  public override fun delete(vararg dataPoint: Gas): Unit = performBlocking(db, false, true) { _connection ->
    deleteAdapterOfGas.handleMultiple(_connection, dataPoint)
  }

  public override fun deleteAll() {
    performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM gas")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getGas(
    locationId: Int,
    unit: ConsumptionUnit,
    resolution: Resolution,
  ): Flow<List<Gas>> {
    val _sql: String = "SELECT * FROM gas WHERE locationId LIKE ? and unit LIKE ? and resolution LIKE ? ORDER by date"
    // Passing the table name ties this Flow to invalidation of gas, so any committed write to that
    // table, including the insert and delete methods above, makes the query run again and emit a
    // fresh list.
    return createFlow(db, false, arrayOf("gas")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders are bound in SQL order. For example, getGas(7, unit, res) binds 7 as a long
        // at 1, the converted unit text at 2 and the converted resolution text at 3.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, locationId.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, converters.fromConsumptionUnit(unit))
        _argIndex = 3
        _stmt.bindText(_argIndex, converters.fromResolution(resolution))
        // Column positions are resolved once per query rather than per row, and a missing column
        // throws before any row is read.
        val _columnIndexOfDataPoint: Int = getColumnIndexOrThrow(_stmt, "dataPoint")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfEntityType: Int = getColumnIndexOrThrow(_stmt, "entityType")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
        val _result: MutableList<Gas> = mutableListOf()
        while (_stmt.step()) {
          val _tmpDataPoint: Double?
          if (_stmt.isNull(_columnIndexOfDataPoint)) {
            _tmpDataPoint = null
          } else {
            _tmpDataPoint = _stmt.getDouble(_columnIndexOfDataPoint)
          }
          val _tmpDate: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDate)
          }
          // A NULL date column, or a null result from the converter, leaves this null. error()
          // then throws IllegalStateException, which abandons the whole result instead of skipping
          // the row.
          val _tmp_1: LocalDateTime? = converters.timestampToLocalDateTime(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpDate = _tmp_1
          }
          val _tmpLocationId: Int
          // The value is read as a long and narrowed to Int, the reverse of the toLong widening
          // used when binding.
          _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId).toInt()
          val _tmpEntityType: EntityType
          // Any entityType text other than the four mapped names makes the mapping throw, which
          // fails the whole query.
          _tmpEntityType = __EntityType_stringToEnum(_stmt.getText(_columnIndexOfEntityType))
          val _tmpUnit: ConsumptionUnit
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfUnit)
          _tmpUnit = converters.toConsumptionUnit(_tmp_2)
          val _tmpResolution: Resolution
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfResolution)
          _tmpResolution = converters.toResolution(_tmp_3)
          _result.add(Gas(_tmpDataPoint,_tmpDate,_tmpLocationId,_tmpEntityType,_tmpUnit,_tmpResolution))
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding or a row conversion throws.
        _stmt.close()
      }
    }
  }

  public override fun getGasList(
    locationId: Int,
    unit: ConsumptionUnit,
    resolution: Resolution,
    entityType: EntityType,
  ): List<Gas> {
    val _sql: String = "SELECT * FROM gas WHERE locationId LIKE ? and unit LIKE ? and resolution LIKE ? and entityType LIKE ? ORDER by date"
    // Uses a read-only connection outside a transaction and blocks the calling thread until every
    // row is mapped. It returns one snapshot list, which is empty when nothing matches.
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, locationId.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, converters.fromConsumptionUnit(unit))
        _argIndex = 3
        _stmt.bindText(_argIndex, converters.fromResolution(resolution))
        _argIndex = 4
        // Adds entityType as a fourth filter on top of getGas's three, bound with the same text
        // insert stores, so EntityType.CONSUMPTION binds "CONSUMPTION".
        _stmt.bindText(_argIndex, __EntityType_enumToString(entityType))
        val _columnIndexOfDataPoint: Int = getColumnIndexOrThrow(_stmt, "dataPoint")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfEntityType: Int = getColumnIndexOrThrow(_stmt, "entityType")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
        val _result: MutableList<Gas> = mutableListOf()
        while (_stmt.step()) {
          val _tmpDataPoint: Double?
          if (_stmt.isNull(_columnIndexOfDataPoint)) {
            _tmpDataPoint = null
          } else {
            _tmpDataPoint = _stmt.getDouble(_columnIndexOfDataPoint)
          }
          val _tmpDate: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDate)
          }
          val _tmp_1: LocalDateTime? = converters.timestampToLocalDateTime(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpDate = _tmp_1
          }
          val _tmpLocationId: Int
          _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId).toInt()
          val _tmpEntityType: EntityType
          _tmpEntityType = __EntityType_stringToEnum(_stmt.getText(_columnIndexOfEntityType))
          val _tmpUnit: ConsumptionUnit
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfUnit)
          _tmpUnit = converters.toConsumptionUnit(_tmp_2)
          val _tmpResolution: Resolution
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfResolution)
          _tmpResolution = converters.toResolution(_tmp_3)
          _result.add(Gas(_tmpDataPoint,_tmpDate,_tmpLocationId,_tmpEntityType,_tmpUnit,_tmpResolution))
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
  ): List<Gas> {
    val _sql: String = "SELECT * FROM gas WHERE locationId LIKE ? and unit LIKE ? and resolution LIKE ? and entityType LIKE ? and date LIKE ? ORDER by date"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, locationId.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, converters.fromConsumptionUnit(unit))
        _argIndex = 3
        _stmt.bindText(_argIndex, converters.fromResolution(resolution))
        _argIndex = 4
        _stmt.bindText(_argIndex, __EntityType_enumToString(entityType))
        _argIndex = 5
        // The date filter goes through the same converter as insert, so an identical LocalDateTime
        // binds the same value that was stored. A null converter result binds NULL.
        val _tmp: Long? = converters.localDateTimeToTimestamp(date)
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
        val _result: MutableList<Gas> = mutableListOf()
        while (_stmt.step()) {
          val _tmpDataPoint: Double?
          if (_stmt.isNull(_columnIndexOfDataPoint)) {
            _tmpDataPoint = null
          } else {
            _tmpDataPoint = _stmt.getDouble(_columnIndexOfDataPoint)
          }
          val _tmpDate: LocalDateTime
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfDate)
          }
          val _tmp_2: LocalDateTime? = converters.timestampToLocalDateTime(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpDate = _tmp_2
          }
          val _tmpLocationId: Int
          _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId).toInt()
          val _tmpEntityType: EntityType
          _tmpEntityType = __EntityType_stringToEnum(_stmt.getText(_columnIndexOfEntityType))
          val _tmpUnit: ConsumptionUnit
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfUnit)
          _tmpUnit = converters.toConsumptionUnit(_tmp_3)
          val _tmpResolution: Resolution
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfResolution)
          _tmpResolution = converters.toResolution(_tmp_4)
          _result.add(Gas(_tmpDataPoint,_tmpDate,_tmpLocationId,_tmpEntityType,_tmpUnit,_tmpResolution))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Produces the fixed names stored in the entityType column. The when has no else branch, so a
   * new EntityType constant will not compile until it is mapped here and in
   * __EntityType_stringToEnum.
   */
  private fun __EntityType_enumToString(_value: EntityType): String = when (_value) {
    EntityType.CONSUMPTION -> "CONSUMPTION"
    EntityType.PRODUCTION -> "PRODUCTION"
    EntityType.IMPORT -> "IMPORT"
    EntityType.EXPORT -> "EXPORT"
  }

  /**
   * Inverse of __EntityType_enumToString: "IMPORT" gives EntityType.IMPORT, while any other text,
   * including a lowercase "import", throws IllegalArgumentException naming the value.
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
     * Returns an empty list, since this class creates its own Converters instance rather than
     * receiving one.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
