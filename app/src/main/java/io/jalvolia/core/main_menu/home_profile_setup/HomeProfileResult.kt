package io.jalvolia.core.main_menu.home_profile_setup

import io.jalvolia.eliqmodels.home_profile.HomeProfile
import io.jalvolia.network.service.remote.error.ApiError

/**
 * What happened to the home profile: fetched, failed, or saved after the user answered questions.
 */
sealed class HomeProfileResult {

    data class Success(val homeProfile: HomeProfile.Data) : HomeProfileResult()

    data class Error(val error: ApiError) : HomeProfileResult()

    /**
     * Answers were saved; [isCompleted] tells whether every question now has an answer.
     */
    data class ProgressCompleted(
        val isCompleted: Boolean,
        val needsAnnualConsumption: Boolean,
    ) : HomeProfileResult()

    /** Whether the user has now answered the whole profile. */
    fun isFinished(): Boolean = this is ProgressCompleted && isCompleted
}
