/*
 * Shows or hides the bottom navigation; hiding uses GONE, so it frees its layout space.
 */
package io.jalvolia.core.main_menu

import android.view.View

internal fun TabBarActivity.setNavigationVisibility(isVisible: Boolean) {
    binding.bottomNavigationView.visibility = when (isVisible) {
        true -> View.VISIBLE
        false -> View.GONE
    }
}
