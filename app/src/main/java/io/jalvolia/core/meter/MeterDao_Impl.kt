package io.jalvolia.core.meter

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import io.jalvolia.core.database.Converters
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.eliqmodels.location.LocationJson
import io.jalvolia.eliqmodels.meters.Direction
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:filename")
@Generated(value = ["androidx.room.RoomProcessor"])
@SuppressWarnings(value = ["unchecked", "deprecation"])
public class MeterDao_Impl(
  __db: RoomDatabase,
) : MeterDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfMeter: EntityInsertAdapter<Meter>

  private val __converters: Converters = Converters()

  init {
    this.__db = __db
    this.__insertAdapterOfMeter = object : EntityInsertAdapter<Meter>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Meter` (`location`,`id`,`fuel`,`isSubmeter`,`suggestedName`,`direction`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Meter) {
        statement.bindLong(1, entity.location.toLong())
        val _tmpId: String? = entity.id.value
        if (_tmpId == null) {
          error("Cannot bind NULLABLE value 'value' of inline class 'Id' to a NOT NULL column.")
        }
        statement.bindText(2, _tmpId)
        statement.bindText(3, __converters.fromFuelType(entity.fuel))
        val _tmp: Int = if (entity.isSubmeter) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmpSuggestedName: String? = entity.suggestedName
        if (_tmpSuggestedName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSuggestedName)
        }
        statement.bindText(6, __Direction_enumToString(entity.direction))
      }
    }
  }

  public override fun insert(meters: List<Meter>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfMeter.insert(_connection, meters)
  }

  public override fun select(location: Int): List<Meter> {
    val _sql: String = """
        SELECT * FROM Meter 
        WHERE location = ? 
        ORDER BY id ASC
        """
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, location.toLong())
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFuel: Int = getColumnIndexOrThrow(_stmt, "fuel")
        val _columnIndexOfIsSubmeter: Int = getColumnIndexOrThrow(_stmt, "isSubmeter")
        val _columnIndexOfSuggestedName: Int = getColumnIndexOrThrow(_stmt, "suggestedName")
        val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
        val _result: MutableList<Meter> = mutableListOf()
        while (_stmt.step()) {
          val _item: Meter
          val _tmpLocation: Int
          _tmpLocation = _stmt.getLong(_columnIndexOfLocation).toInt()
          val _tmpId: LocationJson.Meter.Id
          _tmpId = LocationJson.Meter.Id(_stmt.getText(_columnIndexOfId))
          val _tmpFuel: FuelType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfFuel)
          _tmpFuel = __converters.toFuelType(_tmp)
          val _tmpIsSubmeter: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSubmeter).toInt()
          _tmpIsSubmeter = _tmp_1 != 0
          val _tmpSuggestedName: String?
          if (_stmt.isNull(_columnIndexOfSuggestedName)) {
            _tmpSuggestedName = null
          } else {
            _tmpSuggestedName = _stmt.getText(_columnIndexOfSuggestedName)
          }
          val _tmpDirection: Direction
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfDirection)
          _tmpDirection = __Direction_stringToEnum(_tmp_2)
          _item = Meter(_tmpLocation,_tmpId,_tmpFuel,_tmpIsSubmeter,_tmpSuggestedName,_tmpDirection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __Direction_enumToString(_value: Direction): String = when (_value) {
    Direction.Import -> "Import"
    Direction.Export -> "Export"
    Direction.Consumption -> "Consumption"
    Direction.Production -> "Production"
  }

  private fun __Direction_stringToEnum(_value: String): Direction = when (_value) {
    "Import" -> Direction.Import
    "Export" -> Direction.Export
    "Consumption" -> Direction.Consumption
    "Production" -> Direction.Production
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
