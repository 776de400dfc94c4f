package io.jalvolia.eliqmodels.breakdown

/**
 * The error codes of the breakdown endpoint that the app tells apart, named as the service sends
 * them. NO_ERROR stands for any other code.
 */
enum class BreakdownErrorCode {
    NO_ERROR,
    HOUSE_TYPE_REQUIRED_FOR_EUC,
    EUC_FOR_CURRENT_MONTH_IS_NOT_SUPPORTED,
}
