/*
 * Test of the stand-in for the unavailable backend: one magic-link login end to end over HTTP,
 * showing that the server keeps what each step changed.
 */
package io.jalvolia.backendstub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BackendStubTest {

    private static final long CLIENT = 2821733926L;

    private final HttpClient http = HttpClient.newHttpClient();
    private BackendStub server;

    @Before
    public void start() throws Exception {
        server = BackendStub.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private HttpResponse<String> call(String method, String path, String token, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
                .header("Content-Type", "application/json");
        if (token != null) request.header("Authorization", "Bearer " + token);
        return http.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static JsonObject json(HttpResponse<String> response) {
        return JsonParser.parseString(response.body()).getAsJsonObject();
    }

    @Test
    public void magicLinkLoginIssuesTokensThatReachTheUserItHolds() throws Exception {
        JsonObject requested = json(call("POST", "authentication/login/magiclink", null,
                "{\"client_id\":" + CLIENT + ",\"type\":\"email\",\"identifier\":\"Anna.Lindqvist@example.com\"}"));
        String ticketId = requested.getAsJsonObject("ticket").get("id").getAsString();
        assertEquals("pending", json(call("GET", "authentication/tickets/" + ticketId, null, null)).get("status").getAsString());

        String tokenPath = "authentication/oauth/token?grant_type=ticket&ticket_id=" + ticketId + "&device_uuid=dev-1&client_id=" + CLIENT;
        assertEquals(400, call("GET", tokenPath, null, null).statusCode());

        // The user opens the link from the email the server sent.
        String link = server.sentMessages().get(0).secret();
        assertEquals(200, http.send(HttpRequest.newBuilder(URI.create(link)).build(), HttpResponse.BodyHandlers.ofString()).statusCode());
        assertEquals("completed", json(call("GET", "authentication/tickets/" + ticketId, null, null)).get("status").getAsString());

        JsonObject token = json(call("GET", tokenPath, null, null));
        assertEquals(1001, token.get("user_id").getAsInt());
        String access = token.getAsJsonObject("token").get("access_token").getAsString();
        // A ticket buys tokens once.
        assertEquals(400, call("GET", tokenPath, null, null).statusCode());

        assertEquals(401, call("GET", "users/1001", null, null).statusCode());
        assertEquals("Anna", json(call("GET", "users/1001", access, null)).get("forname").getAsString());

        call("PATCH", "users/1001", access, "[{\"op\":\"replace\",\"path\":\"/language_code\",\"value\":\"sv\"}]");
        assertEquals("sv", json(call("GET", "users/1001", access, null)).get("language_code").getAsString());

        String refresh = token.getAsJsonObject("token").get("refresh_token").getAsString();
        String refreshPath = "authentication/oauth/token?grant_type=refresh_token&user_id=1001&refresh_token=" + refresh
                + "&device_uuid=dev-1&client_id=" + CLIENT;
        String renewed = json(call("GET", refreshPath, null, null)).getAsJsonObject("token").get("access_token").getAsString();
        assertNotEquals(access, renewed);
        assertEquals("sv", json(call("GET", "users/1001", renewed, null)).get("language_code").getAsString());
        assertEquals(400, call("GET", refreshPath, null, null).statusCode());
    }
}
