package io.jalvolia.appstructure.domain.usecase

import io.jalvolia.appstructure.domain.model.AccountBalanceCardFeatures

/** The parts the account-balance home card shows. */
interface GetAccountBalanceCardUseCase {
    operator fun invoke(): AccountBalanceCardFeatures
}
