/*
 * Stores and reads Temperature rows in a Room-backed SQLite table as the implementation of
 * TemperatureDao. Inserts go through a prebuilt adapter that binds four columns, turning the date
 * into a Long timestamp and the resolution into text with one shared Converters instance. The
 * range query applies the same conversions in reverse and rebuilds entities row by row. Suspending
 * methods run through performSuspending, while deleteAll blocks the calling thread.
 */
package io.jalvolia.core.database.fuel

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import io.jalvolia.core.database.Converters
import io.jalvolia.eliqmodels.insights.Resolution
import java.time.LocalDateTime
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TemperatureDao_Impl(
    __db: RoomDatabase,
) : TemperatureDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfTemperature: EntityInsertAdapter<Temperature>

    /**
     * One converter instance is shared by the insert binder and the query, so dates and
     * resolutions are written and read with the same mapping.
     */
    private val __converters: Converters = Converters()
    init {
        this.__db = __db
        this.__insertAdapterOfTemperature = object : EntityInsertAdapter<Temperature>() {
            // OR REPLACE makes SQLite delete any existing row that collides on a unique or primary
            // key and insert the new one, so re-inserting a key overwrites it instead of failing.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Temperature` (`dataPoint`,`date`,`locationId`,`resolution`) VALUES (?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: Temperature) {
                val _tmpDataPoint: Double? = entity.dataPoint
                if (_tmpDataPoint == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindDouble(1, _tmpDataPoint)
                }
                // A null timestamp is bound as SQL NULL and accepted here, but the query side
                // later rejects such rows.
                val _tmpDate: Long? = __converters.localDateTimeToTimestamp(entity.date)
                if (_tmpDate == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, _tmpDate)
                }
                statement.bindLong(3, entity.locationId.toLong())
                statement.bindText(4, __converters.fromResolution(entity.resolution))
            }
        }
    }

    /**
     * The whole list is written in one write transaction, so a failure partway leaves none of it
     * inserted.
     */
    public override suspend fun insertAll(temperature: List<Temperature>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfTemperature.insert(_connection, temperature)
    }

    public override suspend fun getTemperature(
        locationId: Int,
        resolution: Resolution,
        from: LocalDateTime,
        to: LocalDateTime,
    ): List<Temperature> {
        // The range is half-open, so a row at exactly from is kept and one at exactly to is
        // dropped. From 00:00 to the next day's 00:00 therefore covers one day without overlapping
        // the next. Results come back oldest first.
        val _sql: String = "\n        SELECT *\n        FROM Temperature \n        WHERE \n            locationId = ? AND\n            resolution = ? AND\n            date >= ? AND date < ?\n        ORDER BY date\n        "
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, locationId.toLong())
                _argIndex = 2
                _stmt.bindText(_argIndex, __converters.fromResolution(resolution))
                _argIndex = 3
                // If either bound becomes NULL, the comparison is unknown for every row and the
                // list comes back empty.
                val _tmpFrom: Long? = __converters.localDateTimeToTimestamp(from)
                if (_tmpFrom == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindLong(_argIndex, _tmpFrom)
                }
                _argIndex = 4
                val _tmpTo: Long? = __converters.localDateTimeToTimestamp(to)
                if (_tmpTo == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindLong(_argIndex, _tmpTo)
                }
                // Column indexes are resolved by name once, before stepping, and a column missing
                // from the result throws instead of reading the wrong slot.
                val _columnIndexOfDataPoint: Int = getColumnIndexOrThrow(_stmt, "dataPoint")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
                val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
                val _result: MutableList<Temperature> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Temperature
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
                    // If the converter maps a stored date to null, the whole read aborts with an
                    // IllegalStateException and the rows already collected are discarded.
                    val _tmp_1: LocalDateTime? = __converters.timestampToLocalDateTime(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
                    } else {
                        _tmpDate = _tmp_1
                    }
                    val _tmpLocationId: Int
                    _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId).toInt()
                    val _tmpResolution: Resolution
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfResolution)
                    _tmpResolution = __converters.toResolution(_tmp_2)
                    _item = Temperature(_tmpDataPoint, _tmpDate, _tmpLocationId, _tmpResolution)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally releases the statement even when binding, conversion or
                // stepping throws.
                _stmt.close()
            }
        }
    }

    public override fun deleteAll() {
        val _sql: String = "DELETE FROM Temperature"
        // This is a blocking write transaction on the calling thread that removes every row for
        // all locations and resolutions.
        performBlocking(__db, false, true) { _connection ->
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
         * The list is empty because the converters are built inside the class rather than supplied
         * by the database.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
