/*
 * Converts between MarketPriceSummaryCache objects and rows of the market price summary table. A
 * Converters instance held in a field turns Resolution into text, LocalDate into a nullable Long
 * timestamp and the values list into nullable text on the way in, and reverses each on the way
 * out. Inserts and deletes run in write transactions through performBlocking. The list lookup runs
 * read-only through performBlocking, while the single lookup is wrapped in createFlow so it
 * re-runs when the table changes. Decoding a row throws IllegalStateException if a date or the
 * values list converts to null.
 */
package io.jalvolia.core.database.marketprice

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import io.jalvolia.core.consumption.model.PriceSummaryValue
import io.jalvolia.core.database.Converters
import io.jalvolia.eliqmodels.insights.Resolution
import java.time.LocalDate
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class MarketPriceDao_Impl(
  __db: RoomDatabase,
) : MarketPriceDao {
  /**
   * One Converters instance serves the insert adapter and every query. Lookups bind parameters
   * through the same converters used to store rows, so a row is found only when both encodings
   * agree.
   */
  private val __converters: Converters = Converters()

  private val __db: RoomDatabase

  private val __insertAdapterOfMarketPriceSummaryCache:
      EntityInsertAdapter<MarketPriceSummaryCache>
  init {
    this.__db = __db
    this.__insertAdapterOfMarketPriceSummaryCache = object :
        EntityInsertAdapter<MarketPriceSummaryCache>() {
      // Replaces any row that conflicts on a key; the six placeholders map in order to locationId,
      // resolution, currency, fromDate, toDate and values.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `MarketPriceSummaryCache` (`locationId`,`resolution`,`currency`,`fromDate`,`toDate`,`values`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: MarketPriceSummaryCache) {
        statement.bindLong(1, entity.locationId.toLong())
        // Resolution is stored as the text produced by fromResolution, and both lookups bind that
        // same converter output.
        statement.bindText(2, __converters.fromResolution(entity.resolution))
        statement.bindText(3, entity.currency)
        // A null timestamp from the converter is stored as SQL NULL; reading that row back later
        // fails the non-null date check in the lookups.
        val _tmpFromDate: Long? = __converters.localDateToTimestamp(entity.fromDate)
        if (_tmpFromDate == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpFromDate)
        }
        val _tmpToDate: Long? = __converters.localDateToTimestamp(entity.toDate)
        if (_tmpToDate == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpToDate)
        }
        // The values list is serialized into a single text column by convertToDatabaseColumn; a
        // null result is stored as NULL.
        val _tmp: String? = __converters.convertToDatabaseColumn(entity.values)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp)
        }
      }
    }
  }

  /**
   * Writes all summaries passed in within one write transaction; it does not commit if any row
   * fails.
   */
  public override fun insert(vararg summary: MarketPriceSummaryCache): Unit =
      performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfMarketPriceSummaryCache.insert(_connection, summary)
  }

  public override fun getMarketPriceSummary(
    locationId: Int,
    resolution: Resolution,
    fromDate: LocalDate,
    toDate: LocalDate,
  ): Flow<MarketPriceSummaryCache?> {
    val _sql: String = "SELECT * FROM marketPriceSummaryCache WHERE locationId LIKE ? and resolution LIKE ? and fromDate LIKE ? and toDate LIKE ? ORDER by fromDate"
    // createFlow runs the block on collection and again whenever Room reports a change to
    // marketPriceSummaryCache. The false argument means the read is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("marketPriceSummaryCache")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, locationId.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, __converters.fromResolution(resolution))
        _argIndex = 3
        // If the converter yields null, the parameter is bound as NULL. In SQLite, NULL LIKE
        // anything is NULL, so no row matches.
        val _tmpFromDate: Long? = __converters.localDateToTimestamp(fromDate)
        if (_tmpFromDate == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmpFromDate)
        }
        _argIndex = 4
        val _tmpToDate: Long? = __converters.localDateToTimestamp(toDate)
        if (_tmpToDate == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmpToDate)
        }
        // Columns are resolved by name because of SELECT *; a missing column throws before any row
        // is read.
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfFromDate: Int = getColumnIndexOrThrow(_stmt, "fromDate")
        val _columnIndexOfToDate: Int = getColumnIndexOrThrow(_stmt, "toDate")
        val _columnIndexOfValues: Int = getColumnIndexOrThrow(_stmt, "values")
        val _result: MarketPriceSummaryCache?
        if (_stmt.step()) {
          val _tmpLocationId: Int
          _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId).toInt()
          val _tmpResolution: Resolution
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfResolution)
          _tmpResolution = __converters.toResolution(_tmp)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpFromDate_1: LocalDate?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfFromDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfFromDate)
          }
          _tmpFromDate_1 = __converters.timestampToLocalDate(_tmp_1)
          if (_tmpFromDate_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          }
          val _tmpToDate_1: LocalDate?
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfToDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfToDate)
          }
          _tmpToDate_1 = __converters.timestampToLocalDate(_tmp_2)
          if (_tmpToDate_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          }
          val _tmpValues: List<PriceSummaryValue>?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfValues)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfValues)
          }
          // The stored text is decoded by convertToEntityAttribute. Whenever decoding returns null
          // the read throws, so every emitted summary carries a non-null values list.
          _tmpValues = __converters.convertToEntityAttribute(_tmp_3)
          if (_tmpValues == null) {
            error("Expected NON-NULL 'kotlin.collections.List<io.jalvolia.core.consumption.model.PriceSummaryValue>', but it was NULL.")
          }
          _result = MarketPriceSummaryCache(_tmpLocationId,_tmpResolution,_tmpCurrency,_tmpFromDate_1,_tmpToDate_1,_tmpValues)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getMarketPriceSummaryList(
    locationId: Int,
    resolution: Resolution,
    fromDate: LocalDate,
    toDate: LocalDate,
  ): List<MarketPriceSummaryCache> {
    val _sql: String = "SELECT * FROM marketPriceSummaryCache WHERE locationId LIKE ? and resolution LIKE ? and fromDate LIKE ? and toDate LIKE ? ORDER by fromDate"
    // Uses the same filter and ordering as the Flow lookup, but runs blocking and read-only and
    // returns every matching row in fromDate order. No match gives an empty list.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, locationId.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, __converters.fromResolution(resolution))
        _argIndex = 3
        val _tmpFromDate: Long? = __converters.localDateToTimestamp(fromDate)
        if (_tmpFromDate == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmpFromDate)
        }
        _argIndex = 4
        val _tmpToDate: Long? = __converters.localDateToTimestamp(toDate)
        if (_tmpToDate == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmpToDate)
        }
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfFromDate: Int = getColumnIndexOrThrow(_stmt, "fromDate")
        val _columnIndexOfToDate: Int = getColumnIndexOrThrow(_stmt, "toDate")
        val _columnIndexOfValues: Int = getColumnIndexOrThrow(_stmt, "values")
        val _result: MutableList<MarketPriceSummaryCache> = mutableListOf()
        while (_stmt.step()) {
          val _item: MarketPriceSummaryCache
          val _tmpLocationId: Int
          _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId).toInt()
          val _tmpResolution: Resolution
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfResolution)
          _tmpResolution = __converters.toResolution(_tmp)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpFromDate_1: LocalDate?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfFromDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfFromDate)
          }
          _tmpFromDate_1 = __converters.timestampToLocalDate(_tmp_1)
          if (_tmpFromDate_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          }
          val _tmpToDate_1: LocalDate?
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfToDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfToDate)
          }
          _tmpToDate_1 = __converters.timestampToLocalDate(_tmp_2)
          if (_tmpToDate_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          }
          val _tmpValues: List<PriceSummaryValue>
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfValues)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfValues)
          }
          // Decoding goes into a nullable temporary so the non-null _tmpValues is assigned only
          // after the null check. A null result throws and aborts the whole list.
          val _tmp_4: List<PriceSummaryValue>? = __converters.convertToEntityAttribute(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<io.jalvolia.core.consumption.model.PriceSummaryValue>', but it was NULL.")
          } else {
            _tmpValues = _tmp_4
          }
          _item =
              MarketPriceSummaryCache(_tmpLocationId,_tmpResolution,_tmpCurrency,_tmpFromDate_1,_tmpToDate_1,_tmpValues)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears every cached summary in one write transaction; one step() runs the DELETE, and the
   * statement is closed even if that throws.
   */
  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM marketPriceSummaryCache"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Reports no converter classes; the Converters used in this class is constructed directly by
     * the field above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
