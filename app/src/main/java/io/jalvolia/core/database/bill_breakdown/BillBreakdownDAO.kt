/*
 * Declares Room queries for cached bill breakdowns keyed by billing account, date string and
 * insights period, read either once by a blocking call or as a Flow that re-queries after writes
 * to the table.
 */
package io.jalvolia.core.database.bill_breakdown

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.core.bill_breakdown.domain.model.BillBreakdownData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Dao
interface BillBreakdownDAO {
    /**
     * Returns the first matching row or null, and date is compared as exact text.
     */
    @Query("SELECT * FROM BillBreakdownData WHERE billingAccountId = :billingAccountId AND date = :date AND insightsPeriod = :insightsPeriod LIMIT 1")
    fun getBillBreakdown(
        billingAccountId: String,
        date: String,
        insightsPeriod: InsightsPeriod,
    ): BillBreakdownData?

    @Query("SELECT * FROM BillBreakdownData WHERE billingAccountId = :billingAccountId AND date = :date AND insightsPeriod = :insightsPeriod LIMIT 1")
    fun getBillBreakdownFlow(
        billingAccountId: String,
        date: String,
        insightsPeriod: InsightsPeriod,
    ): Flow<BillBreakdownData?>

    /**
     * Table writes re-emit even when this row is unchanged, so distinctUntilChanged drops results
     * equal to the previous one by BillBreakdownData.equals.
     */
    fun getBillBreakdownFlowDistinct(
        billingAccountId: String,
        date: String,
        insightsPeriod: InsightsPeriod,
    ): Flow<BillBreakdownData?> =
        getBillBreakdownFlow(
            billingAccountId,
            date,
            insightsPeriod
        ).distinctUntilChanged()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(billBreakdown: BillBreakdownData)

    /**
     * Clears the rows of every account, not just one.
     */
    @Query("DELETE FROM BillBreakdownData")
    fun delete()

    @Query("SELECT * FROM BillBreakdownData")
    fun getAll(): Array<BillBreakdownData>
}
