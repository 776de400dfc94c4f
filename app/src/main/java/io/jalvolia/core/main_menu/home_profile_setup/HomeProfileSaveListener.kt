package io.jalvolia.core.main_menu.home_profile_setup

import io.jalvolia.eliqmodels.home_profile.PatchHomeProfile

/** The host of a home-profile question: an answer's patches, to keep ([save] false) or to save now. */
interface HomeProfileSaveListener {
    fun onClick(item: List<PatchHomeProfile>, save: Boolean)
}
