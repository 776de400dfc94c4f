/*
 * Declares the remote calls for translation data: fetching one language's translation, listing
 * language codes and patching a user. Translation failures carry no detail, only Unit.
 */
package io.jalvolia.core.translation.data

import dev.forkhandles.result4k.Result
import io.jalvolia.eliqmodels.language.Languages
import io.jalvolia.eliqmodels.login.UserModel
import io.jalvolia.eliqmodels.login.UserPatchRequest
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.network.service.ApiResult

interface TranslationsDataSource {
    suspend fun getTranslations(languageCode: String): Result<Translation, Unit>

    suspend fun getLanguageCodes(): ApiResult<Languages>

    suspend fun patchUser(userId: Int, body: UserPatchRequest): ApiResult<UserModel>
}
