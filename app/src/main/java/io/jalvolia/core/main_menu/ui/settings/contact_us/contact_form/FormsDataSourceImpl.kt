/*
 * Implements FormsDataSource over EliqApi. Each call's response goes through handleResponse, and
 * any thrown error except cancellation goes through handleError, so both paths give an ApiResult.
 */
package io.jalvolia.core.main_menu.ui.settings.contact_us.contact_form

import io.jalvolia.eliqmodels.contact_us.FormsModel
import io.jalvolia.eliqmodels.contact_us.PostFormModel
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.BaseDataSource
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import java.util.concurrent.CancellationException
import javax.inject.Inject

class FormsDataSourceImpl @Inject constructor(
    private val service: EliqApi,
) : BaseDataSource(), FormsDataSource {

    override suspend fun getForms(): ApiResult<List<FormsModel>> = try {
        handleResponse(service.getForms())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        handleError(e)
    }

    override suspend fun postForms(form: PostFormModel): ApiResult<Any> = try {
        handleResponse(service.postForm(form))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        handleError(e)
    }
}
