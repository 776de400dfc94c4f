/*
 * Stores top-up cards and per-meter barcodes in a Room database. Writes go through insert and
 * upsert adapters built once in the constructor and run inside write transactions. Reads are
 * returned as Flows that re-run their query whenever their table changes. A card row holds a
 * MeterPan number, a fuel type stored as text through Converters, an integer location and an
 * optional error message. Calling upsertCards with a fresh list and then deleteNotPresent with the
 * same numbers leaves that location holding exactly that list.
 */
package io.jalvolia.core.top_up.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import io.jalvolia.core.database.Converters
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.utils.MeterPan
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "RemoveRedundantQualifierName", "LocalVariableName")
public class TopUpCardDao_Impl(
  __db: RoomDatabase,
) : TopUpCardDao {
  private val __db: RoomDatabase

  /**
   * Converts FuelType to text on write and back to FuelType on read, so both directions must
   * agree.
   */
  private val __converters: Converters = Converters()

  /**
   * Uses INSERT OR REPLACE, so a row that conflicts on a key replaces the old row instead of
   * failing.
   */
  private val __insertAdapterOfTopUpBarcode: EntityInsertAdapter<TopUpBarcode>

  /**
   * Tries the INSERT first and, on a key conflict, runs the UPDATE keyed by number instead.
   */
  private val __upsertAdapterOfTopUpCard: EntityUpsertAdapter<TopUpCard>
  init {
    this.__db = __db
    this.__insertAdapterOfTopUpBarcode = object : EntityInsertAdapter<TopUpBarcode>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `TopUpBarcode` (`meter`,`barcode`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TopUpBarcode) {
        // Throws IllegalStateException when the MeterPan wraps null, before anything reaches
        // SQLite.
        statement.bindText(1, checkNotNull(entity.meter.value) { "Cannot bind NULLABLE value 'value' of inline class 'MeterPan' to a NOT NULL column." })
        statement.bindText(2, entity.barcode)
      }
    }
    this.__upsertAdapterOfTopUpCard = EntityUpsertAdapter<TopUpCard>(object : EntityInsertAdapter<TopUpCard>() {
      protected override fun createQuery(): String = "INSERT INTO `TopUpCard` (`number`,`fuel`,`location`,`errorMessage`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TopUpCard) {
        statement.bindText(1, checkNotNull(entity.number.value) { "Cannot bind NULLABLE value 'value' of inline class 'MeterPan' to a NOT NULL column." })
        statement.bindText(2, __converters.fromFuelType(entity.fuel))
        // An Int location widens to Long without loss, so reading it back with toInt returns the
        // same value.
        statement.bindLong(3, entity.location.toLong())
        val _tmpErrorMessage: String? = entity.errorMessage
        // A missing error message is stored as SQL NULL rather than as empty text.
        if (_tmpErrorMessage == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpErrorMessage)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<TopUpCard>() {
      // Matches the row by number, so a card's number is never changed by this path, only
      // rewritten with itself.
      protected override fun createQuery(): String = "UPDATE `TopUpCard` SET `number` = ?,`fuel` = ?,`location` = ?,`errorMessage` = ? WHERE `number` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: TopUpCard) {
        statement.bindText(1, checkNotNull(entity.number.value) { "Cannot bind NULLABLE value 'value' of inline class 'MeterPan' to a NOT NULL column." })
        statement.bindText(2, __converters.fromFuelType(entity.fuel))
        statement.bindLong(3, entity.location.toLong())
        val _tmpErrorMessage: String? = entity.errorMessage
        if (_tmpErrorMessage == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpErrorMessage)
        }
        // Parameter 5 is the WHERE key and repeats the value bound to parameter 1.
        statement.bindText(5, checkNotNull(entity.number.value) { "Cannot bind NULLABLE value 'value' of inline class 'MeterPan' to a NOT NULL column." })
      }
    })
  }

  /**
   * The flags mean not read-only and inside a transaction.
   */
  public override suspend fun insertBarcode(barcode: TopUpBarcode): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTopUpBarcode.insert(_connection, barcode)
  }

  /**
   * The whole list is written in one transaction, so a failing card rolls back every card in the
   * call.
   */
  public override suspend fun upsertCards(cards: List<TopUpCard>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfTopUpCard.upsert(_connection, cards)
  }

  public override fun selectAllCards(location: Int): Flow<List<TopUpCard>> {
    val _sql: String = "SELECT * FROM TopUpCard WHERE location = ?"
    // The query runs outside a transaction and runs again each time TopUpCard is invalidated, so
    // collectors see every write.
    return createFlow(__db, false, arrayOf("TopUpCard")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, location.toLong())
        // Looks up columns by name because SELECT * fixes no column order, and throws if a column
        // is missing.
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfFuel: Int = getColumnIndexOrThrow(_stmt, "fuel")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
        val _result: MutableList<TopUpCard> = mutableListOf()
        while (_stmt.step()) {
          val _item: TopUpCard
          val _tmpNumber: MeterPan
          _tmpNumber = MeterPan(_stmt.getText(_columnIndexOfNumber))
          val _tmpFuel: FuelType
          _tmpFuel = __converters.toFuelType(_stmt.getText(_columnIndexOfFuel))
          val _tmpLocation: Int
          _tmpLocation = _stmt.getLong(_columnIndexOfLocation).toInt()
          val _tmpErrorMessage: String?
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpErrorMessage = null
          } else {
            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
          }
          _item = TopUpCard(_tmpNumber,_tmpFuel,_tmpLocation,_tmpErrorMessage)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun selectBarcode(pan: MeterPan): Flow<String?> {
    val _sql: String = "SELECT barcode FROM TopUpBarcode WHERE meter = ?"
    // Emits null both when no row exists for the meter and when its barcode is NULL, and reads
    // only the first matching row.
    return createFlow(__db, false, arrayOf("TopUpBarcode")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, checkNotNull(pan.value) { "Cannot bind NULLABLE value 'value' of inline class 'MeterPan' to a NOT NULL column." })
        val _result: String?
        if (_stmt.step()) {
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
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
   * One placeholder is appended per present number, for example three numbers give "NOT IN
   * (?,?,?)" with location at index 1 and the numbers at 2 to 4. An empty list gives "NOT IN ()",
   * which SQLite treats as matching every card at that location.
   */
  public override suspend fun deleteNotPresent(location: Int, present: List<MeterPan>): Unit = performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM TopUpCard WHERE location = ? AND number NOT IN (")
    val _inputSize: Int = present.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, location.toLong())
      _argIndex = 2
      for (_item: MeterPan in present) {
        _stmt.bindText(_argIndex, checkNotNull(_item.value) { "Cannot bind NULLABLE value 'value' of inline class 'MeterPan' to a NOT NULL column." })
        _argIndex++
      }
      // A single step runs the DELETE, and this statement returns no rows.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Blocks the calling thread and clears cards at every location, while barcodes are left alone.
   */
  public override fun deleteAll() {
    val _sql: String = "DELETE FROM TopUpCard"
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
     * Returns an empty list.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
