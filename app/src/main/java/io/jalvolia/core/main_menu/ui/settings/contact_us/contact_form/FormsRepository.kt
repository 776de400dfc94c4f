package io.jalvolia.core.main_menu.ui.settings.contact_us.contact_form

import io.jalvolia.eliqmodels.contact_us.PostFormModel
import io.jalvolia.network.service.ApiResult
import kotlinx.coroutines.flow.SharedFlow

/** The contact forms the user can send (their result arrives through [getFormsResult]), and sending one. */
interface FormsRepository {
    suspend fun getForms()

    fun getFormsResult(): SharedFlow<FormsResult>

    suspend fun postForms(form: PostFormModel): ApiResult<Any>
}
