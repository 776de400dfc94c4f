/*
 * Carries either a BreakdownError or successful data; Error extends BreakdownResult<Nothing>, so
 * covariance lets it stand for any T.
 */
package io.jalvolia.core.main_menu.ui.insights

import io.jalvolia.eliqmodels.breakdown.BreakdownError

sealed class BreakdownResult<out T> {
    data class Error(val error: BreakdownError) : BreakdownResult<Nothing>()
    data class Success<T>(val data: T) : BreakdownResult<T>()
}
