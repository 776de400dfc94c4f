/*
 * Runs performApiCall2 against BackendStub instances through the EliqApi that
 * RetrofitFactory.retrofit builds, checking which Result each backend answer maps to. api builds a
 * client for one backend and one token repository, with KotlinX as the default converter. The
 * first test covers a list, a 401 with its parsed ApiError, and a stopped backend. The second
 * checks that a refused refresh clears the tokens; that path needs RetrofitFactory.tokenService, a
 * shared static that the test sets and resets in finally so that no other test sees it.
 */
package io.jalvolia.network.service

import android.content.Context
import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Success
import io.jalvolia.backendstub.BackendStub
import io.jalvolia.utils.TranslationsDebugSwitch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * performApiCall2 on what the replacement backend answers, through the KotlinX client that
 * RetrofitFactory builds: a list, a client error with its ApiError, and a backend that is gone.
 */
@RunWith(RobolectricTestRunner::class)
class PerformApiCallServerTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private val noTokens = object : TokenRepository {
        override fun hasValidToken() = false
        override fun hasValidLoginToken() = false
        override fun storeTokens(accessToken: String, refreshToken: String, refreshTokenExpireInSeconds: Long) = Unit
        override fun clearTokens() = Unit
        override fun getRefreshToken() = ""
        override fun getAccessToken() = ""
        override fun getRefreshTokenExpireTimeStamp() = 0L
        override fun storeUserId(userId: Int) = Unit
    }

    private fun api(
        server: BackendStub,
        tokens: TokenRepository,
        serializer: RetrofitFactory.Serializer = RetrofitFactory.Serializer.KotlinX,
    ) = RetrofitFactory.retrofit(
        baseUrl = server.baseUrl(),
        clientId = 2821733926L,
        context = context,
        prefs = context.getSharedPreferences("test", Context.MODE_PRIVATE),
        tokenRepo = tokens,
        loggingEnabled = false,
        serializer = serializer,
        translationsDebugSwitch = object : TranslationsDebugSwitch { override var isEnabled = false },
    ).create(EliqApi::class.java)

    @Test
    fun `maps the backend's answers and its absence into results`() = runBlocking {
        val server = BackendStub.start(0)
        val api = api(server, noTokens)

        // The backend returns a non-empty list of windows, which becomes Success with that list.
        val windows = performApiCall2 { api.getMaintenanceWindows(2821733926L) }
        assertTrue((windows as Success).value.isNotEmpty())

        // No session: the backend refuses with its error body.
        val refused = performApiCall2 { api.checkTicketStatus("no-such-ticket") }
        // A 401 becomes FailureReason.Client, carrying the status code and the error body read
        // into ApiError.
        val client = (refused as Failure).reason as FailureReason.Client
        assertEquals(401, client.code)
        assertEquals("unauthorized", client.body?.category)

        // Once the backend is stopped, the same call cannot connect, and performApiCall2 returns
        // Failure(Network) rather than throwing.
        server.stop()
        assertEquals(Failure(FailureReason.Network), performApiCall2 { api.getMaintenanceWindows(2821733926L) })
    }

    @Test
    fun `a refresh token the backend refuses ends the session`() = runBlocking {
        val server = BackendStub.start(0)
        // Delegates everything to noTokens except the token getters and clearTokens; once cleared
        // is set, both getters return empty strings, as after a logout.
        val stale = object : TokenRepository by noTokens {
            var cleared = false
            override fun getAccessToken() = if (cleared) "" else "stale"
            override fun getRefreshToken() = if (cleared) "" else "unknown"
            override fun clearTokens() { cleared = true }
        }
        // As the app builds it: Gson.
        RetrofitFactory.tokenService = api(server, noTokens, RetrofitFactory.Serializer.Gson)
        try {
            // The backend refuses both tokens; the result is not checked, only that the refusal
            // reached clearTokens.
            performApiCall2 { api(server, stale).checkTicketStatus("no-such-ticket") }
            assertTrue(stale.cleared)
        } finally {
            RetrofitFactory.tokenService = null
            server.stop()
        }
    }
}
