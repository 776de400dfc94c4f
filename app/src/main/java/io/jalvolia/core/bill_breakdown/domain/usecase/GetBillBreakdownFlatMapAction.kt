package io.jalvolia.core.bill_breakdown.domain.usecase

import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.core.bill_breakdown.domain.model.BillBreakdownData
import io.jalvolia.core.utilities.EliqDateTimeFormatter
import io.jalvolia.eliqmodels.billing.BillingAccount
import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class GetBillBreakdownFlatMapAction(
    private val owner: GetBillBreakdownUseCaseImpl,
    private val date: LocalDate,
    private val insightsPeriod: InsightsPeriod
) : suspend (FlowCollector<BillBreakdownData?>, BillingAccount) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<BillBreakdownData?>,
        account: BillingAccount
    ) {
        // The lookup key is the one FetchBillBreakdownAccountAction stores the row by: the formatted
        // first day of date's month for MONTH, of its year for any other period. Any other day would
        // match no stored row.
        val flow = owner.billBreakdownRepository.getBillBreakdownFlow(
            billingAccountId = account.id,
            date = EliqDateTimeFormatter.getFormattedDate(if (insightsPeriod == InsightsPeriod.MONTH) date.withDayOfMonth(1) else date.withDayOfYear(1)),
            insightsPeriod = insightsPeriod
        )

        // Forwards every emission until the DAO flow ends, so later inserts, including empty
        // placeholders, reach the collector.
        collector.emitAll(flow)
    }
}
