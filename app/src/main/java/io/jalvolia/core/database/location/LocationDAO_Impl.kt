/*
 * Stores Location objects in the Location table of a Room database and reads them back. Writes run
 * through performBlocking inside a transaction, and one-shot reads run on a read-only connection.
 * The Flow and LiveData variants hand the same query code to Room, which reruns it when the
 * tracked table changes. Every address, timezone, fuels and PV system value passes through one
 * shared Converters instance, which turns it to and from text. The current column marks which row
 * counts as the current location: insertLocations writes it per row, setCurrentLocation and
 * disableAllLocation rewrite it across all rows, and the getCurrent queries select on it.
 */
package io.jalvolia.core.database.location

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import io.jalvolia.core.database.Converters
import io.jalvolia.eliqmodels.fuel.Fuels
import io.jalvolia.eliqmodels.location.Address
import io.jalvolia.eliqmodels.location.Location
import io.jalvolia.eliqmodels.location.PVSystem

import java.time.ZoneId

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Each query method prepares its own statement on the connection Room passes in and closes it in a
 * finally block, so a converter that throws or a failing step still releases the statement.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class LocationDAO_Impl(
  __db: RoomDatabase,
) : LocationDAO {
  /**
   * Database given to the constructor; every read, write and observed query in this class runs
   * against it.
   */
  private val __db: RoomDatabase

  /**
   * One Converters instance shared by the insert adapter and every read path, so text written by
   * toString, fromZoneId and toPVSystems is read back by from, toZoneId, fromFuels and
   * fromPVSystems on the same object.
   */
  private val __converters: Converters = Converters()

  /**
   * Built once in init and reused by every insertLocations call.
   */
  private val __insertAdapterOfLocation: EntityInsertAdapter<Location>
  init {
    this.__db = __db
    // The adapter supplies the SQL and a binder; its insert call runs the statement once for each
    // entity, filling the placeholders through bind.
    this.__insertAdapterOfLocation = object : EntityInsertAdapter<Location>() {
      // INSERT OR REPLACE means a row that clashes with a stored row on a unique or primary key
      // replaces that row instead of failing, so inserting an already stored Location overwrites
      // all its columns, the current flag included.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Location` (`current`,`address`,`id`,`name`,`timezone`,`currency_code`,`fuels`,`pv_systems`) VALUES (?,?,?,?,?,?,?,?)"

      // Binds by 1-based position, which must follow the column list in createQuery: current is 1,
      // address 2, id 3, and so on up to pv_systems at 8. Reordering one side without the other
      // stores values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: Location) {
        // SQLite has no boolean type, so current is stored as an integer, true as 1 and false as
        // 0, which is the value the WHERE CURRENT = 1 queries below test.
        val _tmp: Int = if (entity.current) 1 else 0
        statement.bindLong(1, _tmp.toLong())
        // Address, name and timezone are bound with no null branch because bindText takes a
        // non-null String here; this matches the readers below, which call getText on these
        // columns without an isNull check.
        statement.bindText(2, __converters.toString(entity.address))
        statement.bindLong(3, entity.id.toLong())
        statement.bindText(4, entity.name)
        statement.bindText(5, __converters.fromZoneId(entity.timezone))
        // currency_code is optional: a null value is written as SQL NULL rather than as text, so
        // readers can detect it with isNull.
        val _tmpCurrency_code: String? = entity.currency_code
        if (_tmpCurrency_code == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCurrency_code)
        }
        val _value_: Fuels? = entity.fuels
        // The fuels converter takes a nullable Fuels and may return null; a null result is stored
        // as NULL in column 7.
        val _tmp_1: String? = __converters.toString(_value_)
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_1)
        }
        val _value_1: List<PVSystem>? = entity.pv_systems
        // Same pattern for the PV system list in column 8: the converter turns the list into text,
        // and a null result is bound as NULL.
        val _tmp_2: String? = __converters.toPVSystems(_value_1)
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp_2)
        }
      }
    }
  }

  /**
   * Writes every Location in the list on a writable connection inside one transaction (read-only
   * flag false, transaction flag true), so the batch commits together, and blocks the calling
   * thread until done. An empty list writes nothing.
   */
  public override fun insertLocations(location: List<Location>): Unit {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfLocation.insert(_connection, location)
    }
  }

  /**
   * Reads all rows into an array, in whatever order SQLite returns them since the query has no
   * ORDER BY; an empty table gives an empty array. Runs on a read-only connection without a
   * transaction and blocks the caller.
   */
  public override fun getLocations(): Array<Location> {
    // The explicit column list fixes each column's position, which is why the indexes below are
    // the constants 0 to 7 instead of lookups by name.
    val _sql: String = "SELECT `Location`.`current` AS `current`, `Location`.`address` AS `address`, `Location`.`id` AS `id`, `Location`.`name` AS `name`, `Location`.`timezone` AS `timezone`, `Location`.`currency_code` AS `currency_code`, `Location`.`fuels` AS `fuels`, `Location`.`pv_systems` AS `pv_systems` FROM Location"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfCurrent: Int = 0
        val _columnIndexOfAddress: Int = 1
        val _columnIndexOfId: Int = 2
        val _columnIndexOfName: Int = 3
        val _columnIndexOfTimezone: Int = 4
        val _columnIndexOfCurrencyCode: Int = 5
        val _columnIndexOfFuels: Int = 6
        val _columnIndexOfPvSystems: Int = 7
        // Rows are collected in a list because the count is unknown until stepping ends, then
        // copied into the array the interface returns.
        val _result: MutableList<Location> = mutableListOf()
        // step returns true while a row is available and false after the last one.
        while (_stmt.step()) {
          val _tmp: Location
          val _tmpCurrent: Boolean
          // Any nonzero integer reads as true, so a stored 1 gives true and 0 gives false.
          _tmpCurrent = _stmt.getLong(_columnIndexOfCurrent).toInt() != 0
          val _tmpAddress: String
          // address, name and timezone are read with getText without a prior isNull check, so
          // these columns are expected to hold text on every row.
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpAddress_1: Address
          // Turns the stored text back into an Address with the same converter whose toString
          // wrote it in bind.
          _tmpAddress_1 = __converters.from(_tmpAddress)
          val _tmpId: Int
          // id is read as a Long and narrowed with toInt, which keeps the low 32 bits; ids written
          // by bind start as an Int, so they fit.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpTimezone: String
          _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          val _tmpTimezone_1: ZoneId
          _tmpTimezone_1 = __converters.toZoneId(_tmpTimezone)
          // The three optional columns are checked with isNull first, so NULL becomes a Kotlin
          // null instead of being read as text.
          val _tmpCurrency_code: String?
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrency_code = null
          } else {
            _tmpCurrency_code = _stmt.getText(_columnIndexOfCurrencyCode)
          }
          val _tmpFuels: String?
          if (_stmt.isNull(_columnIndexOfFuels)) {
            _tmpFuels = null
          } else {
            _tmpFuels = _stmt.getText(_columnIndexOfFuels)
          }
          // The possibly null text goes to fromFuels as it is, so the converter decides what a
          // null column turns into.
          val _tmpFuels_1: Fuels?
          _tmpFuels_1 = __converters.fromFuels(_tmpFuels)
          val _tmpPvSystems: String?
          if (_stmt.isNull(_columnIndexOfPvSystems)) {
            _tmpPvSystems = null
          } else {
            _tmpPvSystems = _stmt.getText(_columnIndexOfPvSystems)
          }
          val _tmpPvSystems_1: List<PVSystem>?
          _tmpPvSystems_1 = __converters.fromPVSystems(_tmpPvSystems)
          // Constructor arguments are positional: current, address, id, name, timezone, currency
          // code, fuels, PV systems.
          _tmp = Location(_tmpCurrent,_tmpAddress_1,_tmpId,_tmpName,_tmpTimezone_1,_tmpCurrency_code,_tmpFuels_1,_tmpPvSystems_1)
          _result.add(_tmp)
        }
        _result.toTypedArray()
      } finally {
        // Runs even when a converter throws partway through a row, so the statement is always
        // released.
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one Location by id and returns null when no row matches; LIMIT 1 stops after the
   * first match, so at most one row is mapped.
   */
  public override fun getLocationFromId(id: Int): Location? {
    // SELECT * leaves column order to the table definition, so this method finds each index by
    // name with getColumnIndexOrThrow, which throws if a column is absent. LOCATION and Location
    // name the same table because SQLite table names ignore case.
    val _sql: String = "SELECT * FROM LOCATION WHERE id = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id fills the single placeholder at index 1 and must be bound before the first step.
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfCurrent: Int = getColumnIndexOrThrow(_stmt, "current")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfCurrencyCode: Int = getColumnIndexOrThrow(_stmt, "currency_code")
        val _columnIndexOfFuels: Int = getColumnIndexOrThrow(_stmt, "fuels")
        val _columnIndexOfPvSystems: Int = getColumnIndexOrThrow(_stmt, "pv_systems")
        // A single step decides the result: true maps the matching row, false leaves null.
        // Example: with ids 3 and 5 stored, id 5 returns that row and id 4 returns null.
        val _result: Location?
        if (_stmt.step()) {
          val _tmpCurrent: Boolean
          _tmpCurrent = _stmt.getLong(_columnIndexOfCurrent).toInt() != 0
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpAddress_1: Address
          _tmpAddress_1 = __converters.from(_tmpAddress)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpTimezone: String
          _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          val _tmpTimezone_1: ZoneId
          _tmpTimezone_1 = __converters.toZoneId(_tmpTimezone)
          val _tmpCurrency_code: String?
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrency_code = null
          } else {
            _tmpCurrency_code = _stmt.getText(_columnIndexOfCurrencyCode)
          }
          val _tmpFuels: String?
          if (_stmt.isNull(_columnIndexOfFuels)) {
            _tmpFuels = null
          } else {
            _tmpFuels = _stmt.getText(_columnIndexOfFuels)
          }
          val _tmpFuels_1: Fuels?
          _tmpFuels_1 = __converters.fromFuels(_tmpFuels)
          val _tmpPvSystems: String?
          if (_stmt.isNull(_columnIndexOfPvSystems)) {
            _tmpPvSystems = null
          } else {
            _tmpPvSystems = _stmt.getText(_columnIndexOfPvSystems)
          }
          val _tmpPvSystems_1: List<PVSystem>?
          _tmpPvSystems_1 = __converters.fromPVSystems(_tmpPvSystems)
          _result = Location(_tmpCurrent,_tmpAddress_1,_tmpId,_tmpName,_tmpTimezone_1,_tmpCurrency_code,_tmpFuels_1,_tmpPvSystems_1)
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
   * Returns the row whose current flag is 1, or null when none is marked. If several rows had
   * current = 1, LIMIT 1 without ORDER BY returns one of them, and the query defines no order
   * among them.
   */
  public override fun getCurrentLocation(): Location? {
    val _sql: String = "SELECT `LOCATION`.`current` AS `current`, `LOCATION`.`address` AS `address`, `LOCATION`.`id` AS `id`, `LOCATION`.`name` AS `name`, `LOCATION`.`timezone` AS `timezone`, `LOCATION`.`currency_code` AS `currency_code`, `LOCATION`.`fuels` AS `fuels`, `LOCATION`.`pv_systems` AS `pv_systems` FROM LOCATION WHERE CURRENT = 1 LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Fixed positions again follow the explicit column list in the query above.
        val _columnIndexOfCurrent: Int = 0
        val _columnIndexOfAddress: Int = 1
        val _columnIndexOfId: Int = 2
        val _columnIndexOfName: Int = 3
        val _columnIndexOfTimezone: Int = 4
        val _columnIndexOfCurrencyCode: Int = 5
        val _columnIndexOfFuels: Int = 6
        val _columnIndexOfPvSystems: Int = 7
        val _result: Location?
        if (_stmt.step()) {
          val _tmpCurrent: Boolean
          _tmpCurrent = _stmt.getLong(_columnIndexOfCurrent).toInt() != 0
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpAddress_1: Address
          _tmpAddress_1 = __converters.from(_tmpAddress)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpTimezone: String
          _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          val _tmpTimezone_1: ZoneId
          _tmpTimezone_1 = __converters.toZoneId(_tmpTimezone)
          val _tmpCurrency_code: String?
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrency_code = null
          } else {
            _tmpCurrency_code = _stmt.getText(_columnIndexOfCurrencyCode)
          }
          val _tmpFuels: String?
          if (_stmt.isNull(_columnIndexOfFuels)) {
            _tmpFuels = null
          } else {
            _tmpFuels = _stmt.getText(_columnIndexOfFuels)
          }
          val _tmpFuels_1: Fuels?
          _tmpFuels_1 = __converters.fromFuels(_tmpFuels)
          val _tmpPvSystems: String?
          if (_stmt.isNull(_columnIndexOfPvSystems)) {
            _tmpPvSystems = null
          } else {
            _tmpPvSystems = _stmt.getText(_columnIndexOfPvSystems)
          }
          val _tmpPvSystems_1: List<PVSystem>?
          _tmpPvSystems_1 = __converters.fromPVSystems(_tmpPvSystems)
          _result = Location(_tmpCurrent,_tmpAddress_1,_tmpId,_tmpName,_tmpTimezone_1,_tmpCurrency_code,_tmpFuels_1,_tmpPvSystems_1)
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
   * Reads only the address column of the current row, skipping the other conversions. Returns null
   * when no row is current or the column is NULL, and otherwise converts the text with from.
   */
  public override fun getCurrentLocationAddress(): Address? {
    val _sql: String = "SELECT address FROM LOCATION WHERE CURRENT = 1 LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: String?
        if (_stmt.step()) {
          // Column 0 is address, the only column selected.
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getText(0)
          }
        } else {
          _result = null
        }
        // The converter only runs on non-null text, so a missing current row never reaches from.
        if (_result == null) {
          null
        } else {
          __converters.from(_result)
        }
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the current row's id as an Int, or null when no row has current = 1; a NULL in column
   * 0 also yields null.
   */
  public override fun getCurrentLocationId(): Int? {
    val _sql: String = "SELECT LOCATION.id FROM LOCATION WHERE CURRENT = 1 LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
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
   * Same query and row mapping as getLocations, wrapped by the invalidation tracker: the LiveData
   * reruns the block and emits a fresh array when the Location table changes while the LiveData
   * has active observers. The false argument runs each query outside a transaction.
   */
  public override fun getLocationsLiveData(): LiveData<Array<Location>> {
    val _sql: String = "SELECT `Location`.`current` AS `current`, `Location`.`address` AS `address`, `Location`.`id` AS `id`, `Location`.`name` AS `name`, `Location`.`timezone` AS `timezone`, `Location`.`currency_code` AS `currency_code`, `Location`.`fuels` AS `fuels`, `Location`.`pv_systems` AS `pv_systems` FROM Location"
    return __db.invalidationTracker.createLiveData(arrayOf("Location"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfCurrent: Int = 0
        val _columnIndexOfAddress: Int = 1
        val _columnIndexOfId: Int = 2
        val _columnIndexOfName: Int = 3
        val _columnIndexOfTimezone: Int = 4
        val _columnIndexOfCurrencyCode: Int = 5
        val _columnIndexOfFuels: Int = 6
        val _columnIndexOfPvSystems: Int = 7
        val _result: MutableList<Location> = mutableListOf()
        while (_stmt.step()) {
          val _tmp: Location
          val _tmpCurrent: Boolean
          _tmpCurrent = _stmt.getLong(_columnIndexOfCurrent).toInt() != 0
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpAddress_1: Address
          _tmpAddress_1 = __converters.from(_tmpAddress)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpTimezone: String
          _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          val _tmpTimezone_1: ZoneId
          _tmpTimezone_1 = __converters.toZoneId(_tmpTimezone)
          val _tmpCurrency_code: String?
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrency_code = null
          } else {
            _tmpCurrency_code = _stmt.getText(_columnIndexOfCurrencyCode)
          }
          val _tmpFuels: String?
          if (_stmt.isNull(_columnIndexOfFuels)) {
            _tmpFuels = null
          } else {
            _tmpFuels = _stmt.getText(_columnIndexOfFuels)
          }
          val _tmpFuels_1: Fuels?
          _tmpFuels_1 = __converters.fromFuels(_tmpFuels)
          val _tmpPvSystems: String?
          if (_stmt.isNull(_columnIndexOfPvSystems)) {
            _tmpPvSystems = null
          } else {
            _tmpPvSystems = _stmt.getText(_columnIndexOfPvSystems)
          }
          val _tmpPvSystems_1: List<PVSystem>?
          _tmpPvSystems_1 = __converters.fromPVSystems(_tmpPvSystems)
          _tmp = Location(_tmpCurrent,_tmpAddress_1,_tmpId,_tmpName,_tmpTimezone_1,_tmpCurrency_code,_tmpFuels_1,_tmpPvSystems_1)
          _result.add(_tmp)
        }
        _result.toTypedArray()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Flow form of getLocations: once collected it emits the table's contents, then createFlow
   * reruns the query and emits a new array whenever Room reports the Location table as changed.
   * Nothing runs until collection starts.
   */
  public override fun getLocationsFlow(): Flow<Array<Location>> {
    val _sql: String = "SELECT `Location`.`current` AS `current`, `Location`.`address` AS `address`, `Location`.`id` AS `id`, `Location`.`name` AS `name`, `Location`.`timezone` AS `timezone`, `Location`.`currency_code` AS `currency_code`, `Location`.`fuels` AS `fuels`, `Location`.`pv_systems` AS `pv_systems` FROM Location"
    return createFlow(__db, false, arrayOf("Location")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfCurrent: Int = 0
        val _columnIndexOfAddress: Int = 1
        val _columnIndexOfId: Int = 2
        val _columnIndexOfName: Int = 3
        val _columnIndexOfTimezone: Int = 4
        val _columnIndexOfCurrencyCode: Int = 5
        val _columnIndexOfFuels: Int = 6
        val _columnIndexOfPvSystems: Int = 7
        val _result: MutableList<Location> = mutableListOf()
        while (_stmt.step()) {
          val _tmp: Location
          val _tmpCurrent: Boolean
          _tmpCurrent = _stmt.getLong(_columnIndexOfCurrent).toInt() != 0
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpAddress_1: Address
          _tmpAddress_1 = __converters.from(_tmpAddress)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpTimezone: String
          _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          val _tmpTimezone_1: ZoneId
          _tmpTimezone_1 = __converters.toZoneId(_tmpTimezone)
          val _tmpCurrency_code: String?
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrency_code = null
          } else {
            _tmpCurrency_code = _stmt.getText(_columnIndexOfCurrencyCode)
          }
          val _tmpFuels: String?
          if (_stmt.isNull(_columnIndexOfFuels)) {
            _tmpFuels = null
          } else {
            _tmpFuels = _stmt.getText(_columnIndexOfFuels)
          }
          val _tmpFuels_1: Fuels?
          _tmpFuels_1 = __converters.fromFuels(_tmpFuels)
          val _tmpPvSystems: String?
          if (_stmt.isNull(_columnIndexOfPvSystems)) {
            _tmpPvSystems = null
          } else {
            _tmpPvSystems = _stmt.getText(_columnIndexOfPvSystems)
          }
          val _tmpPvSystems_1: List<PVSystem>?
          _tmpPvSystems_1 = __converters.fromPVSystems(_tmpPvSystems)
          _tmp = Location(_tmpCurrent,_tmpAddress_1,_tmpId,_tmpName,_tmpTimezone_1,_tmpCurrency_code,_tmpFuels_1,_tmpPvSystems_1)
          _result.add(_tmp)
        }
        _result.toTypedArray()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits all ids, read again whenever Location changes, in SQLite's result order since no ORDER
   * BY is given; an empty table emits an empty list.
   */
  public override fun getLocationIdsFlow(): Flow<List<Int>> {
    val _sql: String = "SELECT id FROM Location"
    return createFlow(__db, false, arrayOf("Location")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<Int> = mutableListOf()
        while (_stmt.step()) {
          val _item: Int
          // Column 0 is id, the only column selected.
          _item = _stmt.getLong(0).toInt()
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits true when the table holds two or more rows. SQLite evaluates COUNT(1) > 1 to 1 or 0:
   * with 3 rows it gives 1 and so true, and with 1 row or an empty table it gives 0 and so false.
   */
  public override fun getHasMultipleLocationsFlow(): Flow<Boolean> {
    val _sql: String = "SELECT COUNT(1) > 1 FROM Location"
    return createFlow(__db, false, arrayOf("Location")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Boolean
        // An aggregate query without GROUP BY returns one row even for an empty table; if no row
        // came back, the else branch gives false.
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 holds the comparison result as an integer and becomes a Boolean by testing
          // for nonzero.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Flow of the current location, emitted again when the tracked table changes. It emits null
   * while no row has current = 1.
   */
  public override fun getCurrentLocationFlow(): Flow<Location?> {
    val _sql: String = "SELECT `LOCATION`.`current` AS `current`, `LOCATION`.`address` AS `address`, `LOCATION`.`id` AS `id`, `LOCATION`.`name` AS `name`, `LOCATION`.`timezone` AS `timezone`, `LOCATION`.`currency_code` AS `currency_code`, `LOCATION`.`fuels` AS `fuels`, `LOCATION`.`pv_systems` AS `pv_systems` FROM LOCATION WHERE CURRENT = 1 LIMIT 1"
    return createFlow(__db, false, arrayOf("LOCATION")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfCurrent: Int = 0
        val _columnIndexOfAddress: Int = 1
        val _columnIndexOfId: Int = 2
        val _columnIndexOfName: Int = 3
        val _columnIndexOfTimezone: Int = 4
        val _columnIndexOfCurrencyCode: Int = 5
        val _columnIndexOfFuels: Int = 6
        val _columnIndexOfPvSystems: Int = 7
        val _result: Location?
        if (_stmt.step()) {
          val _tmpCurrent: Boolean
          _tmpCurrent = _stmt.getLong(_columnIndexOfCurrent).toInt() != 0
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpAddress_1: Address
          _tmpAddress_1 = __converters.from(_tmpAddress)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpTimezone: String
          _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          val _tmpTimezone_1: ZoneId
          _tmpTimezone_1 = __converters.toZoneId(_tmpTimezone)
          val _tmpCurrency_code: String?
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrency_code = null
          } else {
            _tmpCurrency_code = _stmt.getText(_columnIndexOfCurrencyCode)
          }
          val _tmpFuels: String?
          if (_stmt.isNull(_columnIndexOfFuels)) {
            _tmpFuels = null
          } else {
            _tmpFuels = _stmt.getText(_columnIndexOfFuels)
          }
          val _tmpFuels_1: Fuels?
          _tmpFuels_1 = __converters.fromFuels(_tmpFuels)
          val _tmpPvSystems: String?
          if (_stmt.isNull(_columnIndexOfPvSystems)) {
            _tmpPvSystems = null
          } else {
            _tmpPvSystems = _stmt.getText(_columnIndexOfPvSystems)
          }
          val _tmpPvSystems_1: List<PVSystem>?
          _tmpPvSystems_1 = __converters.fromPVSystems(_tmpPvSystems)
          _result = Location(_tmpCurrent,_tmpAddress_1,_tmpId,_tmpName,_tmpTimezone_1,_tmpCurrency_code,_tmpFuels_1,_tmpPvSystems_1)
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
   * Flow of only the current id, using the same WHERE CURRENT = 1 LIMIT 1 selection as
   * getCurrentLocationId. It emits null while no row is current or the id column is NULL.
   */
  public override fun getCurrentLocationIdFlow(): Flow<Int?> {
    val _sql: String = "SELECT id FROM LOCATION WHERE CURRENT = 1 LIMIT 1"
    return createFlow(__db, false, arrayOf("LOCATION")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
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
   * LiveData form of getCurrentLocation with the same query and mapping; the value is null while
   * no row is marked current.
   */
  public override fun getCurrentLocationLiveData(): LiveData<Location?> {
    val _sql: String = "SELECT `LOCATION`.`current` AS `current`, `LOCATION`.`address` AS `address`, `LOCATION`.`id` AS `id`, `LOCATION`.`name` AS `name`, `LOCATION`.`timezone` AS `timezone`, `LOCATION`.`currency_code` AS `currency_code`, `LOCATION`.`fuels` AS `fuels`, `LOCATION`.`pv_systems` AS `pv_systems` FROM LOCATION WHERE CURRENT = 1 LIMIT 1"
    return __db.invalidationTracker.createLiveData(arrayOf("LOCATION"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfCurrent: Int = 0
        val _columnIndexOfAddress: Int = 1
        val _columnIndexOfId: Int = 2
        val _columnIndexOfName: Int = 3
        val _columnIndexOfTimezone: Int = 4
        val _columnIndexOfCurrencyCode: Int = 5
        val _columnIndexOfFuels: Int = 6
        val _columnIndexOfPvSystems: Int = 7
        val _result: Location?
        if (_stmt.step()) {
          val _tmpCurrent: Boolean
          _tmpCurrent = _stmt.getLong(_columnIndexOfCurrent).toInt() != 0
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpAddress_1: Address
          _tmpAddress_1 = __converters.from(_tmpAddress)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpTimezone: String
          _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          val _tmpTimezone_1: ZoneId
          _tmpTimezone_1 = __converters.toZoneId(_tmpTimezone)
          val _tmpCurrency_code: String?
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrency_code = null
          } else {
            _tmpCurrency_code = _stmt.getText(_columnIndexOfCurrencyCode)
          }
          val _tmpFuels: String?
          if (_stmt.isNull(_columnIndexOfFuels)) {
            _tmpFuels = null
          } else {
            _tmpFuels = _stmt.getText(_columnIndexOfFuels)
          }
          val _tmpFuels_1: Fuels?
          _tmpFuels_1 = __converters.fromFuels(_tmpFuels)
          val _tmpPvSystems: String?
          if (_stmt.isNull(_columnIndexOfPvSystems)) {
            _tmpPvSystems = null
          } else {
            _tmpPvSystems = _stmt.getText(_columnIndexOfPvSystems)
          }
          val _tmpPvSystems_1: List<PVSystem>?
          _tmpPvSystems_1 = __converters.fromPVSystems(_tmpPvSystems)
          _result = Location(_tmpCurrent,_tmpAddress_1,_tmpId,_tmpName,_tmpTimezone_1,_tmpCurrency_code,_tmpFuels_1,_tmpPvSystems_1)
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
   * Removes every row in one write transaction and blocks the caller. step runs once because
   * DELETE returns no rows.
   */
  public override fun deleteLocations() {
    val _sql: String = "DELETE FROM Location"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets current to 0 on every row. Afterwards getCurrentLocation and the current-location
   * observers yield null until a row is marked again.
   */
  public override fun disableAllLocation() {
    val _sql: String = "UPDATE Location SET current = 0"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Marks the rows whose id equals locationId as current and clears all others in a single UPDATE.
   * Example: rows with ids 3, 5 and 7 and locationId 5 end with current 0, 1, 0. If no id matches,
   * every row ends with 0, as after disableAllLocation.
   */
  public override fun setCurrentLocation(locationId: Int) {
    val _sql: String = "UPDATE Location SET current = CASE id WHEN ? THEN 1 ELSE 0 END"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // locationId fills the placeholder in the CASE WHEN clause, the only placeholder in the
        // statement.
        _stmt.bindLong(_argIndex, locationId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list; the Converters this class uses is created by the class itself in its
     * field initializer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
