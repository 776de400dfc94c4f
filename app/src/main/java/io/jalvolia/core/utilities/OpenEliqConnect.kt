/*
 * Records an analytics event, fetches the user's connection link and opens it in one of three ways
 * depending on its web type. The fragment and activity entry points both delegate to one private
 * function, passing their own context, tracker and translation. A failed fetch shows a general
 * error dialog instead.
 */
package io.jalvolia.core.utilities

import android.content.Context
import android.content.Intent
import android.net.Uri
import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Success
import io.jalvolia.analytics.TrackEventUseCase
import io.jalvolia.analytics.events.OpenEliqConnect
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.base.BaseFragment
import io.jalvolia.core.connect_meter.domain.usecase.GetUserConnectionsUseCase
import io.jalvolia.core.ui_components.web.ui.WebViewActivity
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.eliqmodels.connect_meter.ConnectWebType
import io.jalvolia.eliqmodels.translation.Translation

suspend fun BaseFragment.openEliqConnect(getUserConnections: GetUserConnectionsUseCase) {
    openEliqConnect(
        requireContext(),
        getUserConnections,
        trackEvent,
        translation
    )
}

suspend fun BaseActivity.openEliqConnect(getUserConnections: GetUserConnectionsUseCase) {
    openEliqConnect(
        this,
        getUserConnections,
        trackEvent,
        translation
    )
}

private suspend fun openEliqConnect(
    context: Context,
    getUserConnections: GetUserConnectionsUseCase,
    trackEvent: TrackEventUseCase,
    translation: Translation
) {
    // Tracking comes before the fetch, so the event is recorded even when the fetch fails.
    trackEvent(OpenEliqConnect())
    when (val result = getUserConnections()) {
        is Success -> {
            val url = result.value
            when (url.webType) {
                ConnectWebType.WEBVIEW -> {
                    // Extras use plain string keys, so renaming "url", "title" or "callbackUri"
                    // here changes what the launched activity receives.
                    val fallbackUrlIntent = Intent(context, WebViewActivity::class.java).apply {
                        putExtra("url", url.url)
                        putExtra("title", translation.connect_meter.connect_button)
                        putExtra("callbackUri", url.redirectURI)
                    }
                    context.startActivity(fallbackUrlIntent)
                }
                ConnectWebType.DEFAULT_BROWSER -> {
                    val browseIntent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(url.url)).apply {
                            // NEW_TASK is required whenever the supplied context is not an
                            // activity.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    // Without this check, startActivity throws ActivityNotFoundException when no
                    // app handles the link; with it, nothing opens and no error is shown.
                    if (browseIntent.resolveActivity(context.packageManager) != null)
                        context.startActivity(browseIntent)
                }
                // This type is handed to Utilities.openWebBrowser with only the URL; the redirect
                // URI is used only in the WEBVIEW case.
                ConnectWebType.INTERNAL_BROWSER -> {
                    Utilities.openWebBrowser(
                        context,
                        url.url
                    )
                }
            }
        }
        is Failure -> {
            DialogFactory
                .buildGeneralErrorDialog(context)
                .show()
        }
    }
}
