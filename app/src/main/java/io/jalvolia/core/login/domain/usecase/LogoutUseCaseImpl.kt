/*
 * Logs a user out by clearing remote and local session state in stages. invoke first runs
 * push-token logout and the analytics reset on the Default dispatcher, then wipes WebView storage
 * on the caller's context. It then launches a background job that empties the database,
 * preferences, tokens, repository caches and AppData fields. Finally it tells the login repository
 * to log out, without waiting for that job.
 */
package io.jalvolia.core.login.domain.usecase

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView

import dagger.hilt.android.qualifiers.ApplicationContext

import io.jalvolia.analytics.AnalyticsRepository
import io.jalvolia.core.consumption.domain.repository.FuelRepository
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.database.EliqDB
import io.jalvolia.core.database.PreferenceManager
import io.jalvolia.core.login.domain.LoginRepository
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileRepository
import io.jalvolia.core.main_menu.ui.pv.domain.PVSavingRepository
import io.jalvolia.core.notifications.data.NotificationsRepository
import io.jalvolia.core.utilities.constants.AppData
import io.jalvolia.network.service.TokenRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LogoutUseCaseImpl @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
    private val loginRepository: LoginRepository,
    private val tokenRepository: TokenRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val locationRepository: LocationRepository,
    private val pvSavingRepository: PVSavingRepository,
    private val homeProfileRepository: HomeProfileRepository,
    private val fuelRepository: FuelRepository,
    private val eliqDB: EliqDB,
    private val prefs: PreferenceManager,
    private val externalScope: CoroutineScope,
    @ApplicationContext private val context: Context
) : LogoutUseCase {

    /**
     * This function clears all account data and resets session.
     * The local data is cleared in [externalScope] so it outlives the caller.
     * */
    override suspend fun invoke(deletedAccount: Boolean) {
        withContext(Dispatchers.Default) {
            // Only a still-existing account unregisters its push token; when deletedAccount is
            // true this call is skipped.
            if (!deletedAccount) {
                notificationsRepository.logOutPushToken()
            }
            analyticsRepository.clearUserValues()
        }

        // Runs after the withContext block returns, so it executes on the caller's dispatcher
        // rather than Default.
        cleanupWebViews()

        // The clearing steps run one after another in this single coroutine, and invoke continues
        // without waiting for them.
        externalScope.launch {
            eliqDB.clearAllData()
            prefs.clearSharedPreference()
            tokenRepository.clearTokens()
            locationRepository.clearData()
            pvSavingRepository.clearData()
            homeProfileRepository.clearData()
            notificationsRepository.clearData()
            fuelRepository.clearData()
            // Resets the shared AppData values so a later session does not reuse them.
            AppData.fcmToken = null
            AppData.instanceId = null
        }

        // May run before the launched cleanup has finished, since launch does not suspend invoke.
        loginRepository.logoutUser()
    }

    /**
     * Clears web storage, cookies and cached WebView data.
     */
    private fun cleanupWebViews() {
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()

        // A temporary WebView built on the application context exists only to call the
        // instance-level clearing methods, and is destroyed straight after.
        val webView = WebView(context)
        webView.clearCache(true)
        webView.clearFormData()
        webView.clearHistory()
        webView.clearSslPreferences()
        webView.destroy()
    }

}
