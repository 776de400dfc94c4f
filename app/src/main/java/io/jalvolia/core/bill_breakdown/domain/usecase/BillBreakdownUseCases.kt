/*
 * The fetch runs one action over every billing account the DAO lists, and the get runs an action
 * inside a new flow whenever the DAO's first account arrives. Both implementations pass themselves
 * to their actions.
 */
package io.jalvolia.core.bill_breakdown.domain.usecase

import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.core.bill_breakdown.domain.model.BillBreakdownData
import io.jalvolia.core.bill_breakdown.domain.repository.BillBreakdownRepository
import io.jalvolia.core.database.accounts.BillingAccountsDAO
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull

/** Fetches the bill breakdown of the period of [date] for each billing account, unless it is stored. */
interface FetchBillBreakdownUseCase {
    suspend operator fun invoke(date: LocalDate, period: InsightsPeriod)
}

/** The stored bill breakdown of the period of [date] (cost only: energy has no bill). */
interface GetBillBreakdownUseCase {
    operator fun invoke(date: LocalDate, period: InsightsPeriod, unit: ConsumptionUnit): Flow<BillBreakdownData>
}

class FetchBillBreakdownUseCaseImpl @Inject constructor(
    internal val repository: BillBreakdownRepository,
    private val billingAccountsDAO: BillingAccountsDAO,
) : FetchBillBreakdownUseCase {
    override suspend fun invoke(date: LocalDate, period: InsightsPeriod) {
        // The action is built once and reused for each account.
        val action = FetchBillBreakdownAccountAction(period, date, this)
        // Accounts run one after another; an empty list fetches nothing, and a thrown error skips
        // the remaining accounts.
        billingAccountsDAO.get().forEach { action(it) }
    }
}

class GetBillBreakdownUseCaseImpl @Inject constructor(
    internal val billBreakdownRepository: BillBreakdownRepository,
    private val billingAccountsDAO: BillingAccountsDAO,
) : GetBillBreakdownUseCase {
    override fun invoke(date: LocalDate, period: InsightsPeriod, unit: ConsumptionUnit): Flow<BillBreakdownData> {
        // Other units get a Flow that completes without emitting.
        if (unit != ConsumptionUnit.COST) return emptyFlow()
        val action = GetBillBreakdownFlatMapAction(this, date, period)
        // For example, [A, B] runs the action for A; a later [C] cancels A's flow and runs C; []
        // is dropped by mapNotNull, so C keeps running.
        return billingAccountsDAO.getBillingAccountFlowDistinct()
            .mapNotNull { it.firstOrNull() }
            .flatMapLatest { account -> flow { action(this, account) } }
            .filterNotNull()
    }
}
