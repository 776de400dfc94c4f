/*
 * Fetches breakdowns by date range and reads stored ones back by start date, account and period,
 * the three keys of BillBreakdownData.
 */
package io.jalvolia.core.bill_breakdown.domain.repository

import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.core.bill_breakdown.domain.model.BillBreakdownData
import kotlinx.coroutines.flow.Flow

interface BillBreakdownRepository {
    suspend fun fetchBillBreakdown(billingAccountId: String, fromDate: String, toDate: String, insightsPeriod: InsightsPeriod)
    fun getBillBreakdownFlow(billingAccountId: String, date: String, insightsPeriod: InsightsPeriod): Flow<BillBreakdownData?>
    /**
     * This is the non-suspending, single-read counterpart of getBillBreakdownFlow, and both can
     * yield null.
     */
    fun getBillBreakdown(billingAccountId: String, date: String, insightsPeriod: InsightsPeriod): BillBreakdownData?
}
