package io.jalvolia.core.main_menu.home_profile_setup

import io.jalvolia.eliqmodels.estimate.Estimate

/** The host of the yearly estimate question: the estimate, to keep ([save] false) or to save now. */
interface EstimateSaveListener {
    fun onEstimateClick(item: Estimate, save: Boolean)
}
