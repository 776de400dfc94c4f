/*
 * Suspending remote calls for one user id: a connect-meter link built from a callback URI, reading
 * and patching marketing preferences, and patching the user record. The link call returns a
 * result4k Result carrying a FailureReason, while the others return ApiResult wrappers.
 */
package io.jalvolia.core.user.domain

import dev.forkhandles.result4k.Result
import io.jalvolia.core.user.domain.model.UserMarketingPref
import io.jalvolia.eliqmodels.login.UserModel
import io.jalvolia.eliqmodels.login.UserPatchRequest
import io.jalvolia.eliqmodels.web.WebLink
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.FailureReason
import io.jalvolia.network.service.remote.consent.MarketingPreference

interface UserDataSource {
    suspend fun getConnectMeterURI(userId: Int, callbackUri: String): Result<WebLink, FailureReason>

    suspend fun getMarketingPreferences(userId: Int): ApiResult<List<MarketingPreference>>

    suspend fun patchMarketingPreferences(
        userId: Int,
        updatedPrefs: List<UserMarketingPref>
    ): ApiResult<Void>

    suspend fun patchUser(
        userId: Int,
        body: UserPatchRequest
    ): ApiResult<UserModel>
}
