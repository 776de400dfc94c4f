package io.jalvolia.core.database.forecast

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
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow
import java.time.LocalDateTime
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ForecastDAO_Impl(
  __db: RoomDatabase,
) : ForecastDAO {
  private val __db: RoomDatabase

  private val __converters: Converters

  private val __insertAdapterOfForecast: EntityInsertAdapter<Forecast>

  private val __deleteAdapterOfForecast: EntityDeleteOrUpdateAdapter<Forecast>

  init {
    this.__db = __db
    this.__converters = Converters()
    this.__insertAdapterOfForecast = object : EntityInsertAdapter<Forecast>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Forecast` (`forecast`,`date`,`locationId`,`unit`,`fuel`,`resolution`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Forecast) {
        val _tmpForecast: Double? = entity.forecast
        if (_tmpForecast == null) {
          statement.bindNull(1)
        } else {
          statement.bindDouble(1, _tmpForecast)
        }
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
    this.__deleteAdapterOfForecast = object : EntityDeleteOrUpdateAdapter<Forecast>() {
      protected override fun createQuery(): String =
          "DELETE FROM `Forecast` WHERE `locationId` = ? AND `fuel` = ? AND `date` = ? AND `unit` = ? AND `resolution` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Forecast) {
        statement.bindLong(1, entity.locationId.toLong())
        statement.bindText(2, __converters.fromFuelType(entity.fuel))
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
  }

  public override fun insert(vararg forecastValue: Forecast): Unit = performBlocking(__db, false,
      true) { _connection ->
    __insertAdapterOfForecast.insert(_connection, forecastValue)
  }

  public override fun insertAll(forecastValues: List<Forecast>): Unit = performBlocking(__db,
      false, true) { _connection ->
    __insertAdapterOfForecast.insert(_connection, forecastValues)
  }

  public override fun delete(vararg forecast: Forecast): Unit = performBlocking(__db, false, true)
      { _connection ->
    __deleteAdapterOfForecast.handleMultiple(_connection, forecast)
  }

  public override fun getAllForecasts(): List<Forecast> {
    val _sql: String =
        "SELECT `forecast`.`forecast` AS `forecast`, `forecast`.`date` AS `date`, `forecast`.`locationId` AS `locationId`, `forecast`.`unit` AS `unit`, `forecast`.`fuel` AS `fuel`, `forecast`.`resolution` AS `resolution` FROM forecast ORDER by date"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfForecast: Int = 0
        val _columnIndexOfDate: Int = 1
        val _columnIndexOfLocationId: Int = 2
        val _columnIndexOfUnit: Int = 3
        val _columnIndexOfFuel: Int = 4
        val _columnIndexOfResolution: Int = 5
        val _result: MutableList<Forecast> = mutableListOf()
        while (_stmt.step()) {
          val _item: Forecast
          val _tmpForecast: Double?
          if (_stmt.isNull(_columnIndexOfForecast)) {
            _tmpForecast = null
          } else {
            _tmpForecast = _stmt.getDouble(_columnIndexOfForecast)
          }
          val _tmpDate: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDate)
          }
          val _tmp_1: LocalDateTime? = __converters.timestampToLocalDateTime(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpDate = _tmp_1
          }
          val _tmpLocationId: Int
          _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId).toInt()
          val _tmpUnit: ConsumptionUnit
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfUnit)
          _tmpUnit = __converters.toConsumptionUnit(_tmp_2)
          val _tmpFuel: FuelType
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfFuel)
          _tmpFuel = __converters.toFuelType(_tmp_3)
          val _tmpResolution: Resolution
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfResolution)
          _tmpResolution = __converters.toResolution(_tmp_4)
          _item = Forecast(_tmpForecast,_tmpDate,_tmpLocationId,_tmpUnit,_tmpFuel,_tmpResolution)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getForecast(
    locationId: Int,
    fuelType: FuelType,
    unit: ConsumptionUnit,
    resolution: Resolution,
  ): Flow<List<Forecast>> {
    val _sql: String =
        "SELECT * FROM forecast WHERE locationId LIKE ? and fuel LIKE ? and unit LIKE ? and resolution LIKE ? ORDER by date"
    val _result: Flow<List<Forecast>> = createFlow(__db, false, arrayOf("forecast")) {
        _connection ->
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
        val _columnIndexOfForecast: Int = getColumnIndexOrThrow(_stmt, "forecast")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfFuel: Int = getColumnIndexOrThrow(_stmt, "fuel")
        val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
        val _result: MutableList<Forecast> = mutableListOf()
        while (_stmt.step()) {
          val _item: Forecast
          val _tmpForecast: Double?
          if (_stmt.isNull(_columnIndexOfForecast)) {
            _tmpForecast = null
          } else {
            _tmpForecast = _stmt.getDouble(_columnIndexOfForecast)
          }
          val _tmpDate: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDate)
          }
          val _tmp_1: LocalDateTime? = __converters.timestampToLocalDateTime(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpDate = _tmp_1
          }
          val _tmpLocationId: Int
          _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId).toInt()
          val _tmpUnit: ConsumptionUnit
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfUnit)
          _tmpUnit = __converters.toConsumptionUnit(_tmp_2)
          val _tmpFuel: FuelType
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfFuel)
          _tmpFuel = __converters.toFuelType(_tmp_3)
          val _tmpResolution: Resolution
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfResolution)
          _tmpResolution = __converters.toResolution(_tmp_4)
          _item = Forecast(_tmpForecast,_tmpDate,_tmpLocationId,_tmpUnit,_tmpFuel,_tmpResolution)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    return _result
  }

  public override fun deleteForecasts(
    locationId: Int,
    fuelType: FuelType,
    unit: ConsumptionUnit,
    resolution: Resolution,
  ): Unit {
    val _sql: String =
        "DELETE FROM forecast WHERE locationId LIKE ? and fuel LIKE ? and unit LIKE ? and resolution LIKE ?"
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
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAll() {
    val _sql: String = "DELETE FROM forecast"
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
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
