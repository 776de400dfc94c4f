/*
 * Backend calls for the contact forms: fetching the forms on offer and posting one filled-in form.
 */
package io.jalvolia.core.main_menu.ui.settings.contact_us.contact_form

import io.jalvolia.eliqmodels.contact_us.FormsModel
import io.jalvolia.eliqmodels.contact_us.PostFormModel
import io.jalvolia.network.service.ApiResult

interface FormsDataSource {
    suspend fun getForms(): ApiResult<List<FormsModel>>

    suspend fun postForms(form: PostFormModel): ApiResult<Any>
}
