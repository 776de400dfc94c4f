/*
 * Implements BillBreakdownDAO against a RoomDatabase using prepared SQLite statements. The insert
 * adapter turns each BillBreakdownData into an INSERT OR REPLACE row, mapping the breakdown list
 * and insights period to text through one Converters instance, and every read maps columns back
 * through the same converters. Blocking calls run through performBlocking, and the Flow query runs
 * through createFlow, which re-runs it whenever the BillBreakdownData table changes. Each prepared
 * statement is closed in a finally block, so a thrown error does not leave it open.
 */
package io.jalvolia.core.database.bill_breakdown

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.core.bill_breakdown.domain.model.BillBreakdownData
import io.jalvolia.core.database.Converters
import io.jalvolia.network.service.remote.bill_breakdown.BillBreakdown
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class BillBreakdownDAO_Impl(
  __db: RoomDatabase,
) : BillBreakdownDAO {
  private val __db: RoomDatabase

  private val __insertAdapterOfBillBreakdownData: EntityInsertAdapter<BillBreakdownData>

  /**
   * The adapter and all reads share this one Converters instance, so writes and reads use the same
   * text mappings.
   */
  private val __converters: Converters = Converters()
  init {
    this.__db = __db
    this.__insertAdapterOfBillBreakdownData = object : EntityInsertAdapter<BillBreakdownData>() {
      // The column order here fixes parameter indexes 1 to 4 used in bind, and REPLACE swaps out
      // an existing row whose key matches instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `BillBreakdownData` (`billingAccountId`,`date`,`breakdown`,`insightsPeriod`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: BillBreakdownData) {
        statement.bindText(1, entity.billingAccountId)
        statement.bindText(2, entity.date)
        // The breakdown list is stored as text, and a null from the converter becomes SQL NULL,
        // which every read in this class rejects with an error.
        val _tmp: String? = __converters.toBillBreakdown(entity.breakdown)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
        statement.bindText(4, __converters.fromInsightsPeriod(entity.insightsPeriod))
      }
    }
  }

  public override fun insert(billBreakdown: BillBreakdownData) {
    // The insert runs writable (isReadOnly false) and inside a transaction, so it commits as one
    // unit.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfBillBreakdownData.insert(_connection, billBreakdown)
    }
  }

  public override fun getAll(): Array<BillBreakdownData> {
    // Columns are named in a fixed order, which lets the loop read them by position 0 to 3 without
    // looking up indexes.
    val _sql: String = "SELECT `BillBreakdownData`.`billingAccountId` AS `billingAccountId`, `BillBreakdownData`.`date` AS `date`, `BillBreakdownData`.`breakdown` AS `breakdown`, `BillBreakdownData`.`insightsPeriod` AS `insightsPeriod` FROM BillBreakdownData"
    // The read is read-only and runs without a transaction, and the whole table is loaded into
    // memory at once.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<BillBreakdownData> = mutableListOf()
        while (_stmt.step()) {
          val _item: BillBreakdownData
          val _tmpBillingAccountId: String
          _tmpBillingAccountId = _stmt.getText(0)
          val _tmpDate: String
          _tmpDate = _stmt.getText(1)
          val _tmpBreakdown: List<BillBreakdown>
          val _tmp: String?
          if (_stmt.isNull(2)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(2)
          }
          // A NULL column and a converter returning null both end in the error below, an
          // IllegalStateException that aborts the whole read, so one such row makes getAll return
          // nothing.
          val _tmp_1: List<BillBreakdown>? = if (_tmp == null) null else __converters.fromBillBreakdown(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<io.jalvolia.network.service.remote.bill_breakdown.BillBreakdown>', but it was NULL.")
          } else {
            _tmpBreakdown = _tmp_1
          }
          val _tmpInsightsPeriod: InsightsPeriod
          val _tmp_2: String
          _tmp_2 = _stmt.getText(3)
          _tmpInsightsPeriod = __converters.toInsightsPeriod(_tmp_2)
          _item = BillBreakdownData(_tmpBillingAccountId,_tmpDate,_tmpBreakdown,_tmpInsightsPeriod)
          _result.add(_item)
        }
        // An empty table gives an empty array, not null.
        _result.toTypedArray()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getBillBreakdown(
    billingAccountId: String,
    date: String,
    insightsPeriod: InsightsPeriod,
  ): BillBreakdownData? {
    // SELECT * leaves column order to the table schema, so the indexes below are looked up by
    // name, and a missing column throws.
    val _sql: String = "SELECT * FROM BillBreakdownData WHERE billingAccountId = ? AND date = ? AND insightsPeriod = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, billingAccountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, date)
        _argIndex = 3
        // The period is bound as its converter text, so it matches only rows written through the
        // same mapping in insert.
        _stmt.bindText(_argIndex, __converters.fromInsightsPeriod(insightsPeriod))
        val _columnIndexOfBillingAccountId: Int = getColumnIndexOrThrow(_stmt, "billingAccountId")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfBreakdown: Int = getColumnIndexOrThrow(_stmt, "breakdown")
        val _columnIndexOfInsightsPeriod: Int = getColumnIndexOrThrow(_stmt, "insightsPeriod")
        val _result: BillBreakdownData?
        if (_stmt.step()) {
          val _tmpBillingAccountId: String
          _tmpBillingAccountId = _stmt.getText(_columnIndexOfBillingAccountId)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpBreakdown: List<BillBreakdown>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfBreakdown)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfBreakdown)
          }
          val _tmp_1: List<BillBreakdown>? = if (_tmp == null) null else __converters.fromBillBreakdown(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<io.jalvolia.network.service.remote.bill_breakdown.BillBreakdown>', but it was NULL.")
          } else {
            _tmpBreakdown = _tmp_1
          }
          val _tmpInsightsPeriod: InsightsPeriod
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfInsightsPeriod)
          _tmpInsightsPeriod = __converters.toInsightsPeriod(_tmp_2)
          _result = BillBreakdownData(_tmpBillingAccountId,_tmpDate,_tmpBreakdown,_tmpInsightsPeriod)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getBillBreakdownFlow(
    billingAccountId: String,
    date: String,
    insightsPeriod: InsightsPeriod,
  ): Flow<BillBreakdownData?> {
    val _sql: String = "SELECT * FROM BillBreakdownData WHERE billingAccountId = ? AND date = ? AND insightsPeriod = ? LIMIT 1"
    // Any write to the BillBreakdownData table, for any account, re-runs this block and emits the
    // fresh result, and the query runs outside a transaction.
    return createFlow(__db, false, arrayOf("BillBreakdownData")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, billingAccountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, date)
        _argIndex = 3
        _stmt.bindText(_argIndex, __converters.fromInsightsPeriod(insightsPeriod))
        val _columnIndexOfBillingAccountId: Int = getColumnIndexOrThrow(_stmt, "billingAccountId")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfBreakdown: Int = getColumnIndexOrThrow(_stmt, "breakdown")
        val _columnIndexOfInsightsPeriod: Int = getColumnIndexOrThrow(_stmt, "insightsPeriod")
        val _result: BillBreakdownData?
        if (_stmt.step()) {
          val _tmpBillingAccountId: String
          _tmpBillingAccountId = _stmt.getText(_columnIndexOfBillingAccountId)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpBreakdown: List<BillBreakdown>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfBreakdown)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfBreakdown)
          }
          val _tmp_1: List<BillBreakdown>? = if (_tmp == null) null else __converters.fromBillBreakdown(_tmp)
          // As in the blocking lookups, a NULL breakdown raises an error here, and that exception
          // ends the Flow for its collector.
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<io.jalvolia.network.service.remote.bill_breakdown.BillBreakdown>', but it was NULL.")
          } else {
            _tmpBreakdown = _tmp_1
          }
          val _tmpInsightsPeriod: InsightsPeriod
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfInsightsPeriod)
          _tmpInsightsPeriod = __converters.toInsightsPeriod(_tmp_2)
          _result = BillBreakdownData(_tmpBillingAccountId,_tmpDate,_tmpBreakdown,_tmpInsightsPeriod)
        } else {
          // No matching row (for example before the fetch stores it, or after delete()) emits null.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun delete() {
    val _sql: String = "DELETE FROM BillBreakdownData"
    // The delete runs writable and in a transaction, and one step() executes the DELETE, removing
    // rows for every account and period, so the Flow above then emits null.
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
     * The list is empty because this class constructs Converters directly, so the database need
     * not supply any converter instances.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
