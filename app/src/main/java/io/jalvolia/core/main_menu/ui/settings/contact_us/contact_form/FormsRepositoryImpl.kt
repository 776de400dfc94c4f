/*
 * Loads the forms through the data source and publishes each outcome on a shared flow instead of
 * returning it, so callers must already be collecting getFormsResult when they call getForms.
 * Posting a form goes straight to the data source.
 */
package io.jalvolia.core.main_menu.ui.settings.contact_us.contact_form

import io.jalvolia.eliqmodels.contact_us.PostFormModel
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.remote.error.ApiError
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class FormsRepositoryImpl @Inject constructor(
    private val dataSource: FormsDataSource
) : FormsRepository {
    /**
     * This has no replay and no buffer, so a result emitted while nothing collects is lost.
     */
    private val forms = MutableSharedFlow<FormsResult>()
    override suspend fun getForms() {
        when (val forms = dataSource.getForms()) {
            is ApiResult.Success -> this.forms.emit(FormsResult.Success(forms.data))
            is ApiResult.SuccessEmpty -> this.forms.emit(FormsResult.Error(ApiError("Empty response")))
            is ApiResult.Error -> this.forms.emit(FormsResult.Error(forms.error))
        }
    }

    override fun getFormsResult(): SharedFlow<FormsResult> = forms
    override suspend fun postForms(form: PostFormModel) = dataSource.postForms(form)
}
