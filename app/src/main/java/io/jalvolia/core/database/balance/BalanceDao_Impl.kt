/*
 * Implements the balance DAO on a RoomDatabase with hand-bound SQLite statements. A write passes a
 * BalanceEntity through an insert adapter that turns dates and instants into Long timestamps
 * through Converters, enums into their constant names and the Boolean into 1 or 0; reads reverse
 * those conversions. The single-column reads and the insert run through performSuspending, while
 * select builds a Flow with createFlow that re-queries on changes to BalanceEntity. Every query
 * binds location at index 1 and the fuel name at index 2, and reads only the first matching row.
 */
package io.jalvolia.core.database.balance

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.database.Converters
import io.jalvolia.network.service.AccountBalanceModel.AccountBalance
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(
	"CAST_NEVER_SUCCEEDS",
	"UNCHECKED_CAST",
	"LocalVariableName",
	"REDUNDANT_PROJECTION",
	"DEPRECATION",
	"REDUNDANT_NULLABLE",
	"RemoveExplicitTypeArguments",
)
public class BalanceDao_Impl(
	__db: RoomDatabase,
) : BalanceDao {
	private val __db: RoomDatabase

	/**
	 * Built once in init and reused for every insert; it holds the INSERT OR REPLACE text and the
	 * bind order.
	 */
	private val __insertAdapterOfBalanceEntity: EntityInsertAdapter<BalanceEntity>

	/**
	 * Shared by the write and read paths, so timestamps are encoded and decoded by the same
	 * converter object.
	 */
	private val __converters: Converters = Converters()
	init {
		this.__db = __db
		this.__insertAdapterOfBalanceEntity = object : EntityInsertAdapter<BalanceEntity>() {
			// Eleven columns; their order fixes the bind indices 1 to 11 used in bind below.
			protected override fun createQuery(): String = "INSERT OR REPLACE INTO `BalanceEntity` (`location`,`fuel`,`fetchedAt`,`updatedChangedAt`,`amount`,`status`,`processingStatus`,`updatedAt`,`message`,`lastBalanceRequestDate`,`hasDccMeter`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

			protected override fun bind(statement: SQLiteStatement, entity: BalanceEntity) {
				// The Int location widens to Long because SQLite integer binding takes a Long.
				statement.bindLong(1, entity.location.toLong())
				// Fuel is stored as its constant name, for example GAS becomes the text "GAS",
				// which __FuelType_stringToEnum reverses.
				val _tmp: String = __FuelType_enumToString(entity.fuel)
				statement.bindText(2, _tmp)
				val _tmp_1: LocalDate = entity.fetchedAt
				val _tmp_2: Long? = __converters.localDateToTimestamp(_tmp_1)
				// fetchedAt is a non-null LocalDate, but the converter returns Long?, so a null
				// result is still bound as SQL NULL.
				if (_tmp_2 == null) {
					statement.bindNull(3)
				} else {
					statement.bindLong(3, _tmp_2)
				}
				val _tmp_3: Instant? = entity.updatedChangedAt
				val _tmp_4: Long? = __converters.instantToTimestamp(_tmp_3)
				if (_tmp_4 == null) {
					statement.bindNull(4)
				} else {
					statement.bindLong(4, _tmp_4)
				}
				statement.bindDouble(5, entity.amount)
				val _tmp_5: String = __Status_enumToString(entity.status)
				statement.bindText(6, _tmp_5)
				// processingStatus is optional: null becomes SQL NULL, otherwise its name is
				// stored, e.g. Updated as "Updated".
				val _tmp_6: AccountBalance.ProcessingStatus? = entity.processingStatus
				if (_tmp_6 == null) {
					statement.bindNull(7)
				} else {
					val _tmp_6_1: String = __ProcessingStatus_enumToString(_tmp_6)
					statement.bindText(7, _tmp_6_1)
				}
				val _tmp_7: Instant? = entity.updatedAt
				val _tmp_8: Long? = __converters.instantToTimestamp(_tmp_7)
				if (_tmp_8 == null) {
					statement.bindNull(8)
				} else {
					statement.bindLong(8, _tmp_8)
				}
				statement.bindText(9, entity.message)
				val _tmp_9: LocalDateTime? = entity.lastBalanceRequestDate
				val _tmp_10: Long? = __converters.localDateTimeToTimestamp(_tmp_9)
				if (_tmp_10 == null) {
					statement.bindNull(10)
				} else {
					statement.bindLong(10, _tmp_10)
				}
				// SQLite has no boolean type, so true is stored as 1 and false as 0; select treats
				// any nonzero value as true.
				val _tmp_11: Int = if (entity.hasDccMeter) 1 else 0
				statement.bindLong(11, _tmp_11.toLong())
			}
		}
	}

	/**
	 * Runs as a write inside a transaction (read-only false, in-transaction true) and suspends
	 * instead of blocking the calling thread.
	 */
	public override suspend fun insert(entity: BalanceEntity): Unit = performSuspending(__db, false, true) { _connection -> __insertAdapterOfBalanceEntity.insert(_connection, entity) }

	public override suspend fun selectUpdatedAt(location: Int, fuel: FuelType): Instant? {
		val _sql: String = "SELECT updatedAt FROM BalanceEntity WHERE location = ? AND fuel = ?"
		return performSuspending(__db, true, false) { _connection ->
			val _stmt: SQLiteStatement = _connection.prepare(_sql)
			try {
				// Bind indices must follow the ? order in _sql: location first, then the fuel
				// name.
				var _argIndex: Int = 1
				_stmt.bindLong(_argIndex, location.toLong())
				_argIndex = 2
				val _tmp: String = __FuelType_enumToString(fuel)
				_stmt.bindText(_argIndex, _tmp)
				// Only the first row is read. No row gives null, and a NULL column is passed on as
				// null to timestampToInstant, so both cases reach the caller through the
				// converter's result.
				val _result: Instant?
				if (_stmt.step()) {
					val _tmp_1: Long?
					if (_stmt.isNull(0)) {
						_tmp_1 = null
					} else {
						_tmp_1 = _stmt.getLong(0)
					}
					_result = __converters.timestampToInstant(_tmp_1)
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
	 * Same shape as selectUpdatedAt but reads updatedChangedAt; index 0 is the only selected
	 * column.
	 */
	public override suspend fun selectUpdatedChangedAt(location: Int, fuel: FuelType): Instant? {
		val _sql: String = "SELECT updatedChangedAt FROM BalanceEntity WHERE location = ? AND fuel = ?"
		return performSuspending(__db, true, false) { _connection ->
			val _stmt: SQLiteStatement = _connection.prepare(_sql)
			try {
				var _argIndex: Int = 1
				_stmt.bindLong(_argIndex, location.toLong())
				_argIndex = 2
				val _tmp: String = __FuelType_enumToString(fuel)
				_stmt.bindText(_argIndex, _tmp)
				val _result: Instant?
				if (_stmt.step()) {
					val _tmp_1: Long?
					if (_stmt.isNull(0)) {
						_tmp_1 = null
					} else {
						_tmp_1 = _stmt.getLong(0)
					}
					_result = __converters.timestampToInstant(_tmp_1)
				} else {
					_result = null
				}
				_result
			} finally {
				_stmt.close()
			}
		}
	}

	public override fun select(location: Int, fuel: FuelType): Flow<BalanceEntity?> {
		val _sql: String = "SELECT * FROM BalanceEntity WHERE location = ? AND fuel = ?"
		// Watching BalanceEntity means a write to any row of that table re-runs this query, not
		// only a write to the matching location and fuel.
		return createFlow(__db, false, arrayOf<String>("BalanceEntity")) { _connection ->
			val _stmt: SQLiteStatement = _connection.prepare(_sql)
			try {
				var _argIndex: Int = 1
				_stmt.bindLong(_argIndex, location.toLong())
				_argIndex = 2
				val _tmp: String = __FuelType_enumToString(fuel)
				_stmt.bindText(_argIndex, _tmp)
				// SELECT * gives no fixed column order, so each column is found by name;
				// getColumnIndexOrThrow throws if a name is missing from the result.
				val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
				val _columnIndexOfFuel: Int = getColumnIndexOrThrow(_stmt, "fuel")
				val _columnIndexOfFetchedAt: Int = getColumnIndexOrThrow(_stmt, "fetchedAt")
				val _columnIndexOfUpdatedChangedAt: Int = getColumnIndexOrThrow(_stmt, "updatedChangedAt")
				val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
				val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
				val _columnIndexOfProcessingStatus: Int = getColumnIndexOrThrow(_stmt, "processingStatus")
				val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
				val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
				val _columnIndexOfLastBalanceRequestDate: Int = getColumnIndexOrThrow(_stmt, "lastBalanceRequestDate")
				val _columnIndexOfHasDccMeter: Int = getColumnIndexOrThrow(_stmt, "hasDccMeter")
				// Only the first row is mapped; when none matches, this emission is null.
				val _result: BalanceEntity?
				if (_stmt.step()) {
					val _tmpLocation: Int
					_tmpLocation = _stmt.getLong(_columnIndexOfLocation).toInt()
					val _tmpFuel: FuelType
					val _tmp_1: String
					_tmp_1 = _stmt.getText(_columnIndexOfFuel)
					_tmpFuel = __FuelType_stringToEnum(_tmp_1)
					val _tmpFetchedAt: LocalDate
					val _tmp_2: Long?
					if (_stmt.isNull(_columnIndexOfFetchedAt)) {
						_tmp_2 = null
					} else {
						_tmp_2 = _stmt.getLong(_columnIndexOfFetchedAt)
					}
					// fetchedAt is non-null in the entity, so a NULL column, or a converter that
					// returns null, makes error() throw IllegalStateException, which propagates
					// out of the flow.
					val _tmp_3: LocalDate? = __converters.timestampToLocalDate(_tmp_2)
					if (_tmp_3 == null) {
						error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
					} else {
						_tmpFetchedAt = _tmp_3
					}
					val _tmpUpdatedChangedAt: Instant
					val _tmp_4: Long?
					if (_stmt.isNull(_columnIndexOfUpdatedChangedAt)) {
						_tmp_4 = null
					} else {
						_tmp_4 = _stmt.getLong(_columnIndexOfUpdatedChangedAt)
					}
					// The same non-null rule applies to updatedChangedAt and, below, to updatedAt.
					val _tmp_5: Instant? = __converters.timestampToInstant(_tmp_4)
					if (_tmp_5 == null) {
						error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
					} else {
						_tmpUpdatedChangedAt = _tmp_5
					}
					val _tmpAmount: Double
					_tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
					val _tmpStatus: AccountBalance.Status
					val _tmp_6: String
					_tmp_6 = _stmt.getText(_columnIndexOfStatus)
					_tmpStatus = __Status_stringToEnum(_tmp_6)
					// processingStatus is the one optional enum: NULL maps to null instead of
					// going through the name lookup.
					val _tmpProcessingStatus: AccountBalance.ProcessingStatus?
					if (_stmt.isNull(_columnIndexOfProcessingStatus)) {
						_tmpProcessingStatus = null
					} else {
						val _tmp_7: String
						_tmp_7 = _stmt.getText(_columnIndexOfProcessingStatus)
						_tmpProcessingStatus = __ProcessingStatus_stringToEnum(_tmp_7)
					}
					val _tmpUpdatedAt: Instant
					val _tmp_8: Long?
					if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
						_tmp_8 = null
					} else {
						_tmp_8 = _stmt.getLong(_columnIndexOfUpdatedAt)
					}
					val _tmp_9: Instant? = __converters.timestampToInstant(_tmp_8)
					if (_tmp_9 == null) {
						error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
					} else {
						_tmpUpdatedAt = _tmp_9
					}
					val _tmpMessage: String
					_tmpMessage = _stmt.getText(_columnIndexOfMessage)
					val _tmpLastBalanceRequestDate: LocalDateTime?
					val _tmp_10: Long?
					if (_stmt.isNull(_columnIndexOfLastBalanceRequestDate)) {
						_tmp_10 = null
					} else {
						_tmp_10 = _stmt.getLong(_columnIndexOfLastBalanceRequestDate)
					}
					// lastBalanceRequestDate is nullable, so the converter result is used as is
					// with no error check.
					_tmpLastBalanceRequestDate = __converters.timestampToLocalDateTime(_tmp_10)
					val _tmpHasDccMeter: Boolean
					val _tmp_11: Int
					_tmp_11 = _stmt.getLong(_columnIndexOfHasDccMeter).toInt()
					// Any nonzero value counts as true, e.g. 1 or 2 gives true and only 0 gives
					// false.
					_tmpHasDccMeter = _tmp_11 != 0
					// Constructor arguments are positional and must match BalanceEntity's
					// parameter order.
					_result = BalanceEntity(_tmpLocation, _tmpFuel, _tmpFetchedAt, _tmpUpdatedChangedAt, _tmpAmount, _tmpStatus, _tmpProcessingStatus, _tmpUpdatedAt, _tmpMessage, _tmpLastBalanceRequestDate, _tmpHasDccMeter)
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
	 * Reads only fetchedAt and returns the converter's LocalDate; no row gives null, without the
	 * non-null check that select applies.
	 */
	public override suspend fun selectFetchedAt(location: Int, fuel: FuelType): LocalDate? {
		val _sql: String = "SELECT fetchedAt FROM BalanceEntity WHERE location = ? AND fuel = ?"
		return performSuspending(__db, true, false) { _connection ->
			val _stmt: SQLiteStatement = _connection.prepare(_sql)
			try {
				var _argIndex: Int = 1
				_stmt.bindLong(_argIndex, location.toLong())
				_argIndex = 2
				val _tmp: String = __FuelType_enumToString(fuel)
				_stmt.bindText(_argIndex, _tmp)
				val _result: LocalDate?
				if (_stmt.step()) {
					val _tmp_1: Long?
					if (_stmt.isNull(0)) {
						_tmp_1 = null
					} else {
						_tmp_1 = _stmt.getLong(0)
					}
					_result = __converters.timestampToLocalDate(_tmp_1)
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
	 * Exhaustive when over the enum: adding a FuelType constant stops compilation here until it is
	 * mapped, and __FuelType_stringToEnum would also need the new text or reading it back throws.
	 */
	private fun __FuelType_enumToString(_value: FuelType): String = when (_value) {
		FuelType.ELECTRICITY -> "ELECTRICITY"
		FuelType.GAS -> "GAS"
		FuelType.DISTRICT_HEATING -> "DISTRICT_HEATING"
		FuelType.OTHER -> "OTHER"
	}

	/**
	 * Status is stored by its exact constant name, for example LowCredit as "LowCredit".
	 */
	private fun __Status_enumToString(_value: AccountBalance.Status): String = when (_value) {
		AccountBalance.Status.NotSupplied -> "NotSupplied"
		AccountBalance.Status.Normal -> "Normal"
		AccountBalance.Status.LowCredit -> "LowCredit"
		AccountBalance.Status.OffSupply -> "OffSupply"
		AccountBalance.Status.OffSupplyWarning -> "OffSupplyWarning"
		AccountBalance.Status.BalanceNotAvailable -> "BalanceNotAvailable"
		AccountBalance.Status.TraditionalNotSupported -> "TraditionalNotSupported"
	}

	private fun __ProcessingStatus_enumToString(_value: AccountBalance.ProcessingStatus): String = when (_value) {
		AccountBalance.ProcessingStatus.Processing -> "Processing"
		AccountBalance.ProcessingStatus.Updated -> "Updated"
	}

	/**
	 * Matching is exact and case-sensitive: "GAS" gives FuelType.GAS, while "gas" or any text not
	 * written by __FuelType_enumToString throws IllegalArgumentException, failing the read that
	 * met the row.
	 */
	private fun __FuelType_stringToEnum(_value: String): FuelType = when (_value) {
		"ELECTRICITY" -> FuelType.ELECTRICITY
		"GAS" -> FuelType.GAS
		"OTHER" -> FuelType.OTHER
		"DISTRICT_HEATING" -> FuelType.DISTRICT_HEATING
		else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
	}

	private fun __Status_stringToEnum(_value: String): AccountBalance.Status = when (_value) {
		"NotSupplied" -> AccountBalance.Status.NotSupplied
		"Normal" -> AccountBalance.Status.Normal
		"LowCredit" -> AccountBalance.Status.LowCredit
		"OffSupply" -> AccountBalance.Status.OffSupply
		"OffSupplyWarning" -> AccountBalance.Status.OffSupplyWarning
		"BalanceNotAvailable" -> AccountBalance.Status.BalanceNotAvailable
		"TraditionalNotSupported" -> AccountBalance.Status.TraditionalNotSupported
		else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
	}

	/**
	 * Only called when the column is not NULL; unknown text throws IllegalArgumentException like
	 * the other lookups.
	 */
	private fun __ProcessingStatus_stringToEnum(_value: String): AccountBalance.ProcessingStatus = when (_value) {
		"Processing" -> AccountBalance.ProcessingStatus.Processing
		"Updated" -> AccountBalance.ProcessingStatus.Updated
		else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
	}

	public companion object {
		/**
		 * Empty because __converters is created in place rather than supplied.
		 */
		public fun getRequiredConverters(): List<KClass<*>> = emptyList()
	}
}
