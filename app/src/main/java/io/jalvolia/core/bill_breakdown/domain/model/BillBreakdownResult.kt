package io.jalvolia.core.bill_breakdown.domain.model

import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.network.service.remote.bill_breakdown.BillBreakdownResponse

/** The stored breakdown of a fetched bill breakdown. */
fun BillBreakdownResponse.toResult(billingAccountId: String, date: String, insightsPeriod: InsightsPeriod) =
    BillBreakdownData(billingAccountId = billingAccountId, date = date, breakdown = breakdown, insightsPeriod = insightsPeriod)
