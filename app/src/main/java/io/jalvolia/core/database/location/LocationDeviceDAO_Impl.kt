/*
 * Maps LocationDevice objects to and from the LocationDevice table through a Room database handle.
 * Writes go through one insert adapter, which binds nine columns in a fixed order and replaces
 * rows on conflict. Reads prepare a SELECT, step through the result rows and build one
 * LocationDevice per row, passing constructor arguments in that same nine-field order. Each
 * operation runs inside performBlocking: writes are read-write and transactional, reads are
 * read-only. Every prepared statement is closed in a finally block. When a field is added, the
 * insert column list, the bind indices and the constructor argument order must all change
 * together.
 */
package io.jalvolia.core.database.location

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import io.jalvolia.eliqmodels.location.LocationDevice
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class LocationDeviceDAO_Impl(
  __db: RoomDatabase,
) : LocationDeviceDAO {
  /**
   * Database handle passed in at construction; every method reaches a connection through it via
   * performBlocking.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insert call; its SQL and its bind order together define
   * which entity field goes to which placeholder.
   */
  private val __insertAdapterOfLocationDevice: EntityInsertAdapter<LocationDevice>
  init {
    this.__db = __db
    this.__insertAdapterOfLocationDevice = object : EntityInsertAdapter<LocationDevice>() {
      // INSERT OR REPLACE makes SQLite delete any existing row that conflicts on a unique or
      // primary key and then insert the new one. Re-inserting a device with the same key therefore
      // overwrites it instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `LocationDevice` (`location_id`,`created_date`,`ext_ref`,`freq_log`,`freq_send`,`fuel`,`id`,`model`,`name`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LocationDevice) {
        // Bind indices are 1-based and follow the column list, so 1 is location_id, 2 is
        // created_date, and so on up to 9 for name. The Int is widened to Long for bindLong.
        statement.bindLong(1, entity.location_id.toLong())
        // Only created_date, model and name get an explicit bindNull branch, so a missing value in
        // those fields is stored as SQL NULL.
        val _tmpCreated_date: String? = entity.created_date
        if (_tmpCreated_date == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpCreated_date)
        }
        // ext_ref, fuel and id are bound with bindText directly, without a null branch.
        statement.bindText(3, entity.ext_ref)
        statement.bindLong(4, entity.freq_log.toLong())
        statement.bindLong(5, entity.freq_send.toLong())
        statement.bindText(6, entity.fuel)
        statement.bindText(7, entity.id)
        val _tmpModel: String? = entity.model
        if (_tmpModel == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpModel)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpName)
        }
      }
    }
  }

  /**
   * Inserts the whole array through the adapter inside one write transaction (read-only false,
   * transaction true). If any row throws, the transaction does not commit.
   */
  public override fun insertLocationDevices(location: Array<LocationDevice>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfLocationDevice.insert(_connection, location)
  }

  public override fun getLocationDevices(): Array<LocationDevice> {
    val _sql: String = "SELECT `LocationDevice`.`location_id` AS `location_id`, `LocationDevice`.`created_date` AS `created_date`, `LocationDevice`.`ext_ref` AS `ext_ref`, `LocationDevice`.`freq_log` AS `freq_log`, `LocationDevice`.`freq_send` AS `freq_send`, `LocationDevice`.`fuel` AS `fuel`, `LocationDevice`.`id` AS `id`, `LocationDevice`.`model` AS `model`, `LocationDevice`.`name` AS `name` FROM LocationDevice"
    // Runs read-only and without a transaction; the lambda's last expression, the array, becomes
    // the method's return value.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are listed explicitly in the query, so their positions are fixed.
        val _columnIndexOfLocationId: Int = 0
        val _columnIndexOfCreatedDate: Int = 1
        val _columnIndexOfExtRef: Int = 2
        val _columnIndexOfFreqLog: Int = 3
        val _columnIndexOfFreqSend: Int = 4
        val _columnIndexOfFuel: Int = 5
        val _columnIndexOfId: Int = 6
        val _columnIndexOfModel: Int = 7
        val _columnIndexOfName: Int = 8
        // Rows are gathered in a list because their count is unknown until step() returns false,
        // then copied to an array; an empty table yields an empty array.
        val _result: MutableList<LocationDevice> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocationDevice
          val _tmpLocation_id: Int
          // Getter indices are 0-based, unlike bind indices: location_id is column 0 here but was
          // bind index 1 on insert. toInt keeps only the low 32 bits, so a stored value outside
          // Int range comes back changed.
          _tmpLocation_id = _stmt.getLong(_columnIndexOfLocationId).toInt()
          // Nullable columns are checked with isNull before reading, so SQL NULL becomes Kotlin
          // null rather than an empty string or zero.
          val _tmpCreated_date: String?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmpCreated_date = null
          } else {
            _tmpCreated_date = _stmt.getText(_columnIndexOfCreatedDate)
          }
          val _tmpExt_ref: String
          // ext_ref, fuel and id are read with getText without an isNull check and go straight
          // into non-null String locals.
          _tmpExt_ref = _stmt.getText(_columnIndexOfExtRef)
          val _tmpFreq_log: Int
          _tmpFreq_log = _stmt.getLong(_columnIndexOfFreqLog).toInt()
          val _tmpFreq_send: Int
          _tmpFreq_send = _stmt.getLong(_columnIndexOfFreqSend).toInt()
          val _tmpFuel: String
          _tmpFuel = _stmt.getText(_columnIndexOfFuel)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpModel: String?
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          // Constructor arguments follow the same nine-column order as the SELECT list and the
          // insert SQL.
          _item = LocationDevice(_tmpLocation_id,_tmpCreated_date,_tmpExt_ref,_tmpFreq_log,_tmpFreq_send,_tmpFuel,_tmpId,_tmpModel,_tmpName)
          _result.add(_item)
        }
        _result.toTypedArray()
      } finally {
        // Closing in finally releases the prepared statement even when reading a row throws.
        _stmt.close()
      }
    }
  }

  public override fun getLocationDevices(locationId: Int): Array<LocationDevice> {
    // With SELECT *, column order comes from the table definition, which is why the indices below
    // are looked up by name instead of fixed.
    val _sql: String = "SELECT * FROM LocationDevice WHERE location_id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The single placeholder is bound at index 1 with the location id widened to Long.
        _stmt.bindLong(_argIndex, locationId.toLong())
        // getColumnIndexOrThrow throws before any row is read if the result lacks a named column.
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "location_id")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "created_date")
        val _columnIndexOfExtRef: Int = getColumnIndexOrThrow(_stmt, "ext_ref")
        val _columnIndexOfFreqLog: Int = getColumnIndexOrThrow(_stmt, "freq_log")
        val _columnIndexOfFreqSend: Int = getColumnIndexOrThrow(_stmt, "freq_send")
        val _columnIndexOfFuel: Int = getColumnIndexOrThrow(_stmt, "fuel")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<LocationDevice> = mutableListOf()
        // Returns every device for the location; an id with no rows gives an empty array, not
        // null.
        while (_stmt.step()) {
          val _item: LocationDevice
          val _tmpLocation_id: Int
          _tmpLocation_id = _stmt.getLong(_columnIndexOfLocationId).toInt()
          val _tmpCreated_date: String?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmpCreated_date = null
          } else {
            _tmpCreated_date = _stmt.getText(_columnIndexOfCreatedDate)
          }
          val _tmpExt_ref: String
          _tmpExt_ref = _stmt.getText(_columnIndexOfExtRef)
          val _tmpFreq_log: Int
          _tmpFreq_log = _stmt.getLong(_columnIndexOfFreqLog).toInt()
          val _tmpFreq_send: Int
          _tmpFreq_send = _stmt.getLong(_columnIndexOfFreqSend).toInt()
          val _tmpFuel: String
          _tmpFuel = _stmt.getText(_columnIndexOfFuel)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpModel: String?
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          _item =
              LocationDevice(_tmpLocation_id,_tmpCreated_date,_tmpExt_ref,_tmpFreq_log,_tmpFreq_send,_tmpFuel,_tmpId,_tmpModel,_tmpName)
          _result.add(_item)
        }
        _result.toTypedArray()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getLocationDevice(locationId: Int, fuel: String): LocationDevice? {
    // LIMIT 1 plus a single step() means at most one row is read. With no ORDER BY, if several
    // rows share the location and fuel, SQLite's row order decides which one is returned.
    val _sql: String = "SELECT * FROM LocationDevice WHERE location_id = ? AND fuel = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, locationId.toLong())
        _argIndex = 2
        // fuel fills the second placeholder and is compared with =, so only rows whose fuel equals
        // the bound text match.
        _stmt.bindText(_argIndex, fuel)
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "location_id")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "created_date")
        val _columnIndexOfExtRef: Int = getColumnIndexOrThrow(_stmt, "ext_ref")
        val _columnIndexOfFreqLog: Int = getColumnIndexOrThrow(_stmt, "freq_log")
        val _columnIndexOfFreqSend: Int = getColumnIndexOrThrow(_stmt, "freq_send")
        val _columnIndexOfFuel: Int = getColumnIndexOrThrow(_stmt, "fuel")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: LocationDevice?
        if (_stmt.step()) {
          val _tmpLocation_id: Int
          _tmpLocation_id = _stmt.getLong(_columnIndexOfLocationId).toInt()
          val _tmpCreated_date: String?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmpCreated_date = null
          } else {
            _tmpCreated_date = _stmt.getText(_columnIndexOfCreatedDate)
          }
          val _tmpExt_ref: String
          _tmpExt_ref = _stmt.getText(_columnIndexOfExtRef)
          val _tmpFreq_log: Int
          _tmpFreq_log = _stmt.getLong(_columnIndexOfFreqLog).toInt()
          val _tmpFreq_send: Int
          _tmpFreq_send = _stmt.getLong(_columnIndexOfFreqSend).toInt()
          val _tmpFuel: String
          _tmpFuel = _stmt.getText(_columnIndexOfFuel)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpModel: String?
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          _result = LocationDevice(_tmpLocation_id,_tmpCreated_date,_tmpExt_ref,_tmpFreq_log,_tmpFreq_send,_tmpFuel,_tmpId,_tmpModel,_tmpName)
        } else {
          // No matching row yields null, so callers must handle a missing device.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs in a write transaction; one step() executes the DELETE, which removes every row and also
   * succeeds on an empty table.
   */
  public override fun deleteLocationDevices(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM LocationDevice"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list, since this class binds and reads only Int and String values directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
