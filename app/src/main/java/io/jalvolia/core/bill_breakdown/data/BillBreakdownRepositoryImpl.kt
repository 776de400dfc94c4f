/*
 * Fetches a bill breakdown through the data source and always writes one row to the DAO, keyed by
 * billing account, fromDate and insights period. Reads come only from the DAO, as a Flow or as a
 * one-shot value. fetchBillBreakdown returns nothing, so callers see its result only by reading
 * the row back.
 */
package io.jalvolia.core.bill_breakdown.data

import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.core.bill_breakdown.domain.model.BillBreakdownData
import io.jalvolia.core.bill_breakdown.domain.model.toResult
import io.jalvolia.core.bill_breakdown.domain.repository.BillBreakdownRepository
import io.jalvolia.core.database.bill_breakdown.BillBreakdownDAO
import io.jalvolia.network.service.ApiResult
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class BillBreakdownRepositoryImpl @Inject constructor(
    private val billBreakdownDataSource: BillBreakdownDataSource,
    private val billBreakdownDAO: BillBreakdownDAO,
) : BillBreakdownRepository {

    override suspend fun fetchBillBreakdown(
        billingAccountId: String,
        fromDate: String,
        toDate: String,
        insightsPeriod: InsightsPeriod,
    ) {
        val response = billBreakdownDataSource.fetchBillBreakdown(
            billingAccountId = billingAccountId,
            fromDate = fromDate,
            toDate = toDate
        )

        when (response) {
            is ApiResult.Success -> {
                // The row is keyed by fromDate, not toDate, so readers must pass the same
                // start-of-period string.
                billBreakdownDAO.insert(response.data.toResult(billingAccountId, fromDate, insightsPeriod))
            }
            else -> {
                // Any failure stores an empty breakdown. FetchBillBreakdownAccountAction treats an
                // empty breakdown as missing, so the request is tried again on its next run.
                billBreakdownDAO.insert(
                    BillBreakdownData(
                        billingAccountId = billingAccountId,
                        date = fromDate,
                        breakdown = listOf(),
                        insightsPeriod = insightsPeriod
                    )
                )
            }
        }
    }

    /**
     * Returns null for a key with no stored row; fetchBillBreakdown is what fills it.
     */
    override fun getBillBreakdownFlow(
        billingAccountId: String,
        date: String,
        insightsPeriod: InsightsPeriod
    ): Flow<BillBreakdownData?> {
        return billBreakdownDAO.getBillBreakdownFlow(
            billingAccountId = billingAccountId,
            date = date,
            insightsPeriod = insightsPeriod
        )
    }

    override fun getBillBreakdown(
        billingAccountId: String,
        date: String,
        insightsPeriod: InsightsPeriod
    ): BillBreakdownData? {
        return billBreakdownDAO.getBillBreakdown(
            billingAccountId = billingAccountId,
            date = date,
            insightsPeriod = insightsPeriod
        )
    }
}
