/*
 * Declares the backend calls for a location's home profile: reading it, patching it with a list of
 * changes, its image, and its completion. Profile data comes back as property lists under string
 * keys, and LinkedHashMap keeps those keys in order.
 */
package io.jalvolia.core.main_menu.home_profile_setup

import io.jalvolia.eliqmodels.home_profile.ImageResponse
import io.jalvolia.eliqmodels.home_profile.PatchHomeProfile
import io.jalvolia.eliqmodels.home_profile.Property
import io.jalvolia.network.service.ApiResult

interface HomeProfileDataSource {
    /**
     * Returns the profile in the same keyed shape as the read.
     */
    suspend fun patchHomeProfile(locationId: Int, countryCode: String, patchList: List<PatchHomeProfile> ): ApiResult<LinkedHashMap<String, List<Property>>>

    suspend fun getLocationHomeProfile(id: Int, countryCode: String ): ApiResult<LinkedHashMap<String, List<Property>>>

    suspend fun getHomeImage(locationId: Int): ApiResult<ImageResponse>

    suspend fun getCompletion(locationId: Int): ApiResult<Int>
}
