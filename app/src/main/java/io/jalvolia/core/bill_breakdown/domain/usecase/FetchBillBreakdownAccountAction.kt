/*
 * For one billing account, works out the first and last day of the month or year that contains
 * date. It then reads the cached breakdown stored under that start date and fetches from the
 * server only when no usable data is cached. The fetch runs on Dispatchers.IO through
 * owner.repository.
 */
package io.jalvolia.core.bill_breakdown.domain.usecase

import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.core.utilities.EliqDateTimeFormatter
import io.jalvolia.core.utilities.extensions.isNull
import io.jalvolia.eliqmodels.billing.BillingAccount
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchBillBreakdownAccountAction(
    private val insightsPeriod: InsightsPeriod,
    private val date: LocalDate,
    private val owner: FetchBillBreakdownUseCaseImpl
) : suspend (BillingAccount) -> Unit {
    override suspend fun invoke(account: BillingAccount) {

        // Only MONTH gets month bounds; every other period uses calendar-year bounds.
        val fromDate = if (insightsPeriod == InsightsPeriod.MONTH) {
            EliqDateTimeFormatter.getFormattedDate(date.withDayOfMonth(1))
        } else {
            EliqDateTimeFormatter.getFormattedDate(date.withMonth(1).withDayOfMonth(1))
        }

        val toDate = if (insightsPeriod == InsightsPeriod.MONTH) {
            // For 2024-02-15, the first of the month is 2024-02-01, plus one month gives
            // 2024-03-01, minus one day gives 2024-02-29.
            EliqDateTimeFormatter.getFormattedDate(date.withDayOfMonth(1).plusMonths(1).minusDays(1))
        } else {
            // For 2024-02-15, plus one year gives 2025-02-15, January 1 gives 2025-01-01, minus
            // one day gives 2024-12-31.
            EliqDateTimeFormatter.getFormattedDate(date.plusYears(1).withMonth(1).withDayOfMonth(1).minusDays(1))
        }

        val currentData = owner.repository.getBillBreakdown(
            billingAccountId = account.id,
            date = fromDate,
            insightsPeriod = insightsPeriod
        )

        // If data from repository is null or data doesn't belong to current account id
        // Fetch data from servers if data is absent for current period
        if (currentData.isNull() || currentData?.breakdown.isNullOrEmpty() || currentData?.billingAccountId != account.id) {
            // An empty stored breakdown also triggers a fetch, so failed requests are retried.
            withContext(Dispatchers.IO) {
                owner.repository.fetchBillBreakdown(
                    billingAccountId = account.id,
                    fromDate = fromDate,
                    toDate = toDate,
                    insightsPeriod = insightsPeriod
                )
            }
        }
    }
}
