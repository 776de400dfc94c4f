package io.jalvolia.appstructure.domain.model

/** A part of the account-balance card or of the bills tab. */
enum class CardFeature {
    ACCOUNT_BALANCE,
    BALANCE_DATE,
    LATEST_BILL,
    PAYMENT_BUTTON,
    BILL_INFO,
    VIEW_BILL,
    INFO_BUTTON,
    BILL_SETTINGS
}
