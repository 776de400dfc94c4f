/*
 * The outcome of fetching the contact forms: the forms on success, or the ApiError otherwise.
 */
package io.jalvolia.core.main_menu.ui.settings.contact_us.contact_form

import io.jalvolia.eliqmodels.contact_us.FormsModel
import io.jalvolia.network.service.remote.error.ApiError

sealed class FormsResult {
    data class Success(val forms: List<FormsModel>) : FormsResult()
    data class Error(val error: ApiError) : FormsResult()
}
