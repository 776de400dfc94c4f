/*
 * Logs in through the BackendStub's SMS endpoints over real HTTP and gives the resulting tokens,
 * and the user unless withUser is false, to the app's own Hilt repositories, so that a test starts
 * signed in. The steps depend on each other: the login reply carries a ticket id, the server
 * records an SMS whose secret is the pincode, and that pincode verified with the ticket lets the
 * token request succeed.
 */
package io.jalvolia.core

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dagger.hilt.android.EntryPointAccessors
import io.jalvolia.backendstub.BackendStub
import io.jalvolia.core.di.LoginRepositoryEntryPoint
import io.jalvolia.core.di.TokenRepositoryEntryPoint
import io.jalvolia.eliqmodels.login.UserModel
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/**
 * Stores a session of the seed's user Anna as a login leaves it: tokens from an SMS login at the
 * replacement [server], and the user when [withUser].
 */
fun storeSession(server: BackendStub, withUser: Boolean = true) {
    val app = RuntimeEnvironment.getApplication()
    val ticket = post(server, "authentication/login/sms", """{"client_id":2821733926,"phone_number":"+46701234567"}""")["id"].asString
    // The newest SMS is taken, so messages sent earlier in the same test don't supply an old code.
    val code = server.sentMessages().last { it.channel() == "sms" }.secret()
    post(server, "authentication/login/sms/verify", """{"ticket_id":"$ticket","pincode":"$code"}""")
    // The token request is a GET, and its reply nests the tokens under "token".
    val token = send(HttpRequest.newBuilder(URI(server.baseUrl() + "authentication/oauth/token?grant_type=ticket&client_id=2821733926&device_uuid=test&ticket_id=$ticket")))
        .getAsJsonObject("token")
    EntryPointAccessors.fromApplication(app, TokenRepositoryEntryPoint::class.java).tokenRepository()
        .storeTokens(token["access_token"].asString, token["refresh_token"].asString, token["refresh_token_expires_in"].asLong)
    // storeUser is suspending, so it runs to completion before this function returns.
    if (withUser) runBlocking {
        EntryPointAccessors.fromApplication(app, LoginRepositoryEntryPoint::class.java).loginRepository()
            .storeUser(UserModel(client_id = 2821733926L, id = 1001, language_code = "en", email = "anna.lindqvist@example.com"))
    }
}

private fun post(server: BackendStub, path: String, json: String) = send(
    HttpRequest.newBuilder(URI(server.baseUrl() + path)).header("Content-Type", "application/json")
        .POST(HttpRequest.BodyPublishers.ofString(json)),
)

/**
 * The HTTP status is not checked; a body that is not a JSON object makes asJsonObject throw and
 * fails the calling test.
 */
private fun send(request: HttpRequest.Builder): JsonObject = JsonParser.parseString(
    HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body(),
).asJsonObject
