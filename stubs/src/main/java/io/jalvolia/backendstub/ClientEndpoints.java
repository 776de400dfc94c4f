/*
 * Part of the stand-in for the unavailable backend (see BackendStub): what the app reads about its
 * client before anyone signs in (translations, maintenance windows, offered languages).
 */
package io.jalvolia.backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ClientEndpoints {

    private final State state;

    ClientEndpoints(State state) {
        this.state = state;
    }

    void register(BackendStub stub) {
        stub.route("GET", "translations", this::translations);
        stub.route("GET", "clients/{client_id}/maintenance", this::maintenance);
        stub.route("GET", "clients/info", this::clientInfo);
    }

    /**
     * The texts in the requested language over those of the client's default language, so a key
     * the requested language lacks still has a text. A language the client does not offer gets the
     * default language.
     */
    private Response translations(Request request) {
        long clientId = request.requireLongQuery("client_id");
        String language = request.requireQuery("language_code");
        synchronized (state) {
            JsonObject client = state.client(clientId);
            JsonObject all = client.getAsJsonObject("translations");
            String fallback = State.string(client, "default_language_code");
            JsonObject merged = all.getAsJsonObject(fallback).deepCopy();
            if (!language.equals(fallback) && all.has(language)) {
                overlay(merged, all.getAsJsonObject(language));
            }
            return Response.ok(merged);
        }
    }

    private static void overlay(JsonObject base, JsonObject top) {
        for (Map.Entry<String, JsonElement> entry : top.entrySet()) {
            JsonElement under = base.get(entry.getKey());
            if (under != null && under.isJsonObject() && entry.getValue().isJsonObject()) {
                overlay(under.getAsJsonObject(), entry.getValue().getAsJsonObject());
            } else {
                base.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
    }

    /** The client's windows that have not ended yet, earliest first. */
    private Response maintenance(Request request) {
        long clientId = request.pathLong("client_id");
        synchronized (state) {
            state.client(clientId);
            long now = State.now();
            List<JsonObject> windows = new ArrayList<>();
            for (JsonObject window : state.maintenanceWindows) {
                if (window.get("client_id").getAsLong() != clientId) continue;
                if (millis(window, "end") <= now) continue;
                windows.add(window);
            }
            windows.sort(Comparator.comparingLong(w -> millis(w, "start")));
            JsonArray out = new JsonArray();
            for (JsonObject window : windows) {
                JsonObject item = new JsonObject();
                item.addProperty("id", window.get("id").getAsLong());
                item.addProperty("maintenance_start_utc", window.get("start").getAsString());
                item.addProperty("maintenance_end_utc", window.get("end").getAsString());
                item.addProperty("maintenance_start", millis(window, "start"));
                item.addProperty("maintenance_finish", millis(window, "end"));
                item.addProperty("created_date", millis(window, "created"));
                item.addProperty("modified_date", millis(window, "modified"));
                JsonArray content = new JsonArray();
                for (String text : State.strings(window, "texts")) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("content_text", text);
                    content.add(entry);
                }
                item.add("content", content);
                out.add(item);
            }
            return Response.ok(out);
        }
    }

    private static long millis(JsonObject window, String field) {
        return OffsetDateTime.parse(window.get(field).getAsString()).toInstant().toEpochMilli();
    }

    /** The client of the signed-in user, else the default client: its languages. */
    private Response clientInfo(Request request) {
        synchronized (state) {
            String bearer = request.bearerToken();
            State.Token token = bearer == null ? null : state.accessTokens.get(bearer);
            long clientId = token != null && !token.expired() ? token.clientId : state.defaultClientId;
            JsonObject client = state.client(clientId);
            JsonObject out = new JsonObject();
            out.addProperty("client_id", clientId);
            out.addProperty("name", State.string(client, "name"));
            out.add("language_codes", client.get("language_codes").deepCopy());
            out.addProperty("default_language_code", State.string(client, "default_language_code"));
            return Response.ok(out);
        }
    }
}
