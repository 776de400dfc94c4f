/*
 * Declares the Room access for the BillingAccount table: bulk insert-or-replace, a one-shot read
 * of every row, an observable stream of the table, and a delete of all rows.
 */
package io.jalvolia.core.database.accounts

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.jalvolia.eliqmodels.billing.BillingAccount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Dao
interface BillingAccountsDAO {

	/**
	 * With REPLACE, a row whose key conflicts is removed and the new one is written instead.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insert(location: Array<BillingAccount>)

	@Query("SELECT * FROM BillingAccount")
	fun get(): Array<BillingAccount>

	@Query("SELECT * FROM BillingAccount")
	fun getBillingAccountFlow(): Flow<Array<BillingAccount>>

	fun getBillingAccountFlowDistinct(): Flow<Array<BillingAccount>> {
		return getBillingAccountFlow().distinctUntilChanged()
	}

	@Query("DELETE FROM BillingAccount")
	fun delete()
}
