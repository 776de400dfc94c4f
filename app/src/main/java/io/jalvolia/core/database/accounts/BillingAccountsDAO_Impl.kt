/*
 * Implements the BillingAccount DAO on a RoomDatabase with hand-prepared SQLite statements. Writes
 * bind four columns through an insert adapter, turning billing details into text with a shared
 * Converters instance; reads run a four-column SELECT and decode that text with the same instance.
 * Blocking calls go through performBlocking, while the observable query uses createFlow on the
 * BillingAccount table. Each statement is closed in a finally block.
 */
package io.jalvolia.core.database.accounts

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import io.jalvolia.core.database.Converters
import io.jalvolia.eliqmodels.billing.BillingAccount
import io.jalvolia.eliqmodels.billing.BillingDetails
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
public class BillingAccountsDAO_Impl(
	__db: RoomDatabase,
) : BillingAccountsDAO {
	private val __db: RoomDatabase

	private val __insertAdapterOfBillingAccount: EntityInsertAdapter<BillingAccount>

	private val __converters: Converters = Converters()
	init {
		this.__db = __db
		this.__insertAdapterOfBillingAccount = object : EntityInsertAdapter<BillingAccount>() {
			// Column order here fixes the bind indices below: 1 ext_ref, 2 id, 3 user_ref, 4
			// billing_details.
			protected override fun createQuery(): String = "INSERT OR REPLACE INTO `BillingAccount` (`ext_ref`,`id`,`user_ref`,`billing_details`) VALUES (?,?,?,?)"

			protected override fun bind(statement: SQLiteStatement, entity: BillingAccount) {
				statement.bindText(1, entity.ext_ref)
				statement.bindText(2, entity.id)
				statement.bindText(3, entity.user_ref)
				val _tmp: BillingDetails? = entity.billing_details
				val _tmp_1: String? = __converters.toString(_tmp)
				// A null converter result is stored as SQL NULL; reads turn NULL back into a null
				// string before decoding.
				if (_tmp_1 == null) {
					statement.bindNull(4)
				} else {
					statement.bindText(4, _tmp_1)
				}
			}
		}
	}

	/**
	 * The flags mean read-only false and in-transaction true, so the whole array is written inside
	 * one transaction.
	 */
	public override fun insert(location: Array<BillingAccount>): Unit = performBlocking(__db, false, true) { _connection -> __insertAdapterOfBillingAccount.insert(_connection, location) }

	public override fun get(): Array<BillingAccount> {
		val _sql: String = "SELECT `BillingAccount`.`ext_ref` AS `ext_ref`, `BillingAccount`.`id` AS `id`, `BillingAccount`.`user_ref` AS `user_ref`, `BillingAccount`.`billing_details` AS `billing_details` FROM BillingAccount"
		// Read-only, no transaction; indices 0 to 3 follow the SELECT's column order, so
		// reordering it shifts every getText call.
		return performBlocking(__db, true, false) { _connection ->
			val _stmt: SQLiteStatement = _connection.prepare(_sql)
			try {
				val _result: MutableList<BillingAccount> = mutableListOf<BillingAccount>()
				while (_stmt.step()) {
					val _item: BillingAccount
					val _tmpExt_ref: String
					_tmpExt_ref = _stmt.getText(0)
					val _tmpId: String
					_tmpId = _stmt.getText(1)
					val _tmpUser_ref: String
					_tmpUser_ref = _stmt.getText(2)
					val _tmpBilling_details: BillingDetails?
					val _tmp: String?
					if (_stmt.isNull(3)) {
						_tmp = null
					} else {
						_tmp = _stmt.getText(3)
					}
					_tmpBilling_details = __converters.fromBillingDetails(_tmp)
					_item = BillingAccount(_tmpExt_ref, _tmpId, _tmpUser_ref, _tmpBilling_details)
					_result.add(_item)
				}
				// An empty table yields an empty array, not null.
				_result.toTypedArray()
			} finally {
				_stmt.close()
			}
		}
	}

	public override fun getBillingAccountFlow(): Flow<Array<BillingAccount>> {
		val _sql: String = "SELECT `BillingAccount`.`ext_ref` AS `ext_ref`, `BillingAccount`.`id` AS `id`, `BillingAccount`.`user_ref` AS `user_ref`, `BillingAccount`.`billing_details` AS `billing_details` FROM BillingAccount"
		// Listing BillingAccount makes the flow re-run this query after any write to that table,
		// including insert and delete here.
		return createFlow(__db, false, arrayOf<String>("BillingAccount")) { _connection ->
			val _stmt: SQLiteStatement = _connection.prepare(_sql)
			try {
				val _result: MutableList<BillingAccount> = mutableListOf<BillingAccount>()
				while (_stmt.step()) {
					val _item: BillingAccount
					val _tmpExt_ref: String
					_tmpExt_ref = _stmt.getText(0)
					val _tmpId: String
					_tmpId = _stmt.getText(1)
					val _tmpUser_ref: String
					_tmpUser_ref = _stmt.getText(2)
					val _tmpBilling_details: BillingDetails?
					val _tmp: String?
					if (_stmt.isNull(3)) {
						_tmp = null
					} else {
						_tmp = _stmt.getText(3)
					}
					_tmpBilling_details = __converters.fromBillingDetails(_tmp)
					_item = BillingAccount(_tmpExt_ref, _tmpId, _tmpUser_ref, _tmpBilling_details)
					_result.add(_item)
				}
				_result.toTypedArray()
			} finally {
				_stmt.close()
			}
		}
	}

	override fun getBillingAccountFlowDistinct(): Flow<Array<BillingAccount>> {
		// Delegates to the interface default, so the distinctUntilChanged wrapping lives in
		// BillingAccountsDAO.
		return super.getBillingAccountFlowDistinct()
	}

	public override fun delete() {
		val _sql: String = "DELETE FROM BillingAccount"
		return performBlocking(__db, false, true) { _connection ->
			val _stmt: SQLiteStatement = _connection.prepare(_sql)
			try {
				// A single step executes the DELETE; it returns no rows, so its result is ignored.
				_stmt.step()
			} finally {
				_stmt.close()
			}
		}
	}

	public companion object {
		/**
		 * Empty because __converters is built in place rather than supplied.
		 */
		public fun getRequiredConverters(): List<KClass<*>> = emptyList()
	}
}
