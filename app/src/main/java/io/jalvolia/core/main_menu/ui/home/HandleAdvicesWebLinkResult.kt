/*
 * Handles the result of fetching the advices web link on the home screen. The loading dialog is
 * closed first. A success opens the link in WebViewActivity, with an added language parameter and
 * a translated title. An error shows the general error dialog instead.
 */
package io.jalvolia.core.main_menu.ui.home

import android.content.Intent
import io.jalvolia.core.advisor.domain.model.AdvicesWebLinkResult
import io.jalvolia.core.ui_components.web.ui.WebViewActivity
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.getOrKey

@Suppress("NOTHING_TO_INLINE")
internal inline fun HomeFragment.handleAdvicesWebLinkResult(result: AdvicesWebLinkResult) {
    // This runs before the branch, so the loading dialog closes on both success and error.
    dismissLoadingDialog()

    when (result) {
        is AdvicesWebLinkResult.Success -> {
            val intent = Intent(requireContext(), WebViewActivity::class.java)
                .apply {
                    putExtra(
                        "url",
                        result.link.addLanguageParameter()
                    )
                    // The extra keys are untyped strings, so a key that differs from the one the
                    // receiving activity expects is not caught at compile time.
                    putExtra("allowBack", false)
                    putExtra(
                        "title",
                        translation.energy_advisor.getOrKey(
                            key = "view_new_tips"
                        )
                    )
                    putExtra("newHostInBrowser", true)
                    putExtra("typeSupportMultipleWindows", false)
                }

            startActivity(intent)
        }

        is AdvicesWebLinkResult.IsError -> {
            DialogFactory
                .buildGeneralErrorDialog(requireContext())
                .show()
        }
    }
}
