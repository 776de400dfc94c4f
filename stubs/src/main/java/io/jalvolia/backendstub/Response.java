/*
 * Part of the stand-in for the unavailable backend (see BackendStub): what an endpoint answers.
 */
package io.jalvolia.backendstub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class Response {

    /** Gson's defaults leave null members out, so optional fields are simply absent. */
    private static final Gson GSON = new Gson();

    private final int status;
    private final String contentType;
    private final byte[] body;

    private Response(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    static Response json(int status, JsonElement json) {
        return new Response(status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    static Response ok(JsonElement json) {
        return json(200, json);
    }

    /** No body (204): what was sent was taken. */
    static Response noContent() {
        return new Response(204, "", new byte[0]);
    }

    /** A body of another kind (a PDF, a picture). */
    static Response bytes(String contentType, byte[] body) {
        return new Response(200, contentType, body);
    }

    /** An HTML page with that title around the content. */
    static Response html(int status, String title, String content) {
        String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + content + "</body></html>";
        return new Response(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The error body in the app's ApiError shape. */
    static Response error(ApiException e) {
        JsonObject body = new JsonObject();
        // status is a string in ApiError, and kotlinx reads no number into a string.
        body.addProperty("status", String.valueOf(e.status()));
        body.addProperty("type", e.status() >= 500 ? "server_error" : "client_error");
        body.addProperty("category", e.category());
        body.addProperty("title", e.category());
        body.addProperty("message", e.getMessage());
        body.addProperty("error_message", e.getMessage());
        body.addProperty("description", e.getMessage());
        body.addProperty("transaction_id", java.util.UUID.randomUUID().toString());
        return json(e.status(), body);
    }

    int status() {
        return status;
    }

    String contentType() {
        return contentType;
    }

    byte[] body() {
        return body;
    }
}
