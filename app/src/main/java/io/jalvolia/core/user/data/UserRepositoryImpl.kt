/*
 * Serves the current user's data: the ID, email and phone come from the local DAO, while marketing
 * preferences and user patches go through the remote data source. Each ApiResult is mapped to a
 * MarketingPreferencesResponse, or, for a language change, the returned user is written back
 * through the DAO. A language patch needs a user already stored locally.
 */
package io.jalvolia.core.user.data

import io.jalvolia.core.database.user.UserDAO
import io.jalvolia.core.user.data.response.MarketingPreferencesResponse
import io.jalvolia.core.user.domain.UserDataSource
import io.jalvolia.core.user.domain.UserRepository
import io.jalvolia.core.user.domain.model.UserMarketingPref
import io.jalvolia.eliqmodels.login.UserModel
import io.jalvolia.eliqmodels.login.UserPatchPath
import io.jalvolia.eliqmodels.login.UserPatchRequest
import io.jalvolia.eliqmodels.login.UserPatchType
import io.jalvolia.network.service.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class UserRepositoryImpl @Inject constructor(
    private val dataSource: UserDataSource,
    private val userDAO: UserDAO
) : UserRepository {

    /**
     * Calls the DAO directly on the caller's thread, whereas email and phone switch to
     * Dispatchers.IO; gives null when no user is stored.
     */
    override fun getCurrentUserId(): Int? {
        return userDAO.getUser()?.id
    }

    override suspend fun getCurrentUserIdAsync(): Int? {
        return userDAO.getUserId()
    }

    override suspend fun getCurrentUserEmail(): String? = withContext(Dispatchers.IO) {
        return@withContext userDAO.getEmail()
    }

    override suspend fun getCurrentUserPhone(): String? = withContext(Dispatchers.IO) {
        return@withContext userDAO.getPhone()
    }

    override suspend fun getMarketingPreferences(userId: Int): MarketingPreferencesResponse {
        return when (val result = dataSource.getMarketingPreferences(userId)) {
            is ApiResult.Success -> MarketingPreferencesResponse.Success(
                result.data.map { pref ->
                    UserMarketingPref(
                        pref.consentKey,
                        pref.optedIn,
                        pref.updatable
                    )
                }
            )
            // An empty success still counts as success, using Success with its default arguments.
            ApiResult.SuccessEmpty -> MarketingPreferencesResponse.Success()
            is ApiResult.Error -> MarketingPreferencesResponse.Error
        }
    }

    override suspend fun patchMarketingPreferences(
        userId: Int,
        updatedPrefs: List<UserMarketingPref>
    ): MarketingPreferencesResponse {
        val params = dataSource.patchMarketingPreferences(userId, updatedPrefs)

        // Any data returned by the patch is discarded; both success kinds give a default Success,
        // so callers keep their own updatedPrefs.
        val prefToReturn = when (params) {
            is ApiResult.Success -> MarketingPreferencesResponse.Success()
            is ApiResult.SuccessEmpty -> MarketingPreferencesResponse.Success()
            is ApiResult.Error -> MarketingPreferencesResponse.Error
        }
        return prefToReturn
    }

    override suspend fun patchUserLanguageCode(languageCode: String) {
        val patchParams = UserPatchRequest(
            op = UserPatchType.REPLACE.type,
            path = UserPatchPath.LANGUAGE_CODE.path,
            value = languageCode
        )
        // With no stored user, it returns silently before any network call, even though the
        // request is already built.
        val user = userDAO.getUser() ?: return
        // Only Success updates local storage; SuccessEmpty and Error are only logged.
        when (val result = dataSource.patchUser(user.id, patchParams)) {
            is ApiResult.Success -> storeUser(result.data)
            else -> Timber.d("Error or empty response")
        }
    }

    /**
     * Replaces the stored user with the model the server sent back.
     */
    private fun storeUser(user: UserModel) {
        userDAO.updateUser(user)
    }
}
