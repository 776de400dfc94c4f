/*
 * Part of the stand-in for the unavailable backend (see BackendStub): one HTTP request as the
 * endpoints read it (path parameters, query, JSON body, bearer token).
 */
package io.jalvolia.backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Request {

    private final HttpExchange exchange;
    private final Map<String, String> pathParams;
    private final Map<String, String> query;
    private final String body;

    Request(HttpExchange exchange, Map<String, String> pathParams, String body) {
        this.exchange = exchange;
        this.pathParams = pathParams;
        this.body = body;
        this.query = pairs(exchange.getRequestURI().getRawQuery());
    }

    /** The name=value pairs of a query or a form body, decoded; a repeated name keeps its first value. */
    private static Map<String, String> pairs(String raw) {
        Map<String, String> pairs = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return pairs;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            pairs.putIfAbsent(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return pairs;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    String path(String name) {
        return pathParams.get(name);
    }

    int pathInt(String name) {
        String value = pathParams.get(name);
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ApiException(400, "invalid_parameter", name + " must be a number, got " + value);
        }
    }

    long pathLong(String name) {
        String value = pathParams.get(name);
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new ApiException(400, "invalid_parameter", name + " must be a number, got " + value);
        }
    }

    /** The query value, or null when the parameter is absent. */
    String query(String name) {
        return query.get(name);
    }

    /** Every value of a query parameter that may repeat (name=a&name=b), in order; none when absent. */
    List<String> queries(String name) {
        List<String> values = new ArrayList<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null || raw.isEmpty()) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (decode(eq < 0 ? pair : pair.substring(0, eq)).equals(name)) values.add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return values;
    }

    String requireQuery(String name) {
        String value = query.get(name);
        if (value == null) {
            throw new ApiException(400, "missing_parameter", "Query parameter " + name + " is required");
        }
        return value;
    }

    long requireLongQuery(String name) {
        String value = requireQuery(name);
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new ApiException(400, "invalid_parameter", name + " must be a number, got " + value);
        }
    }

    String rawBody() {
        return body;
    }

    /** The body parsed as JSON; an empty or malformed body is a 400. */
    JsonElement json() {
        if (body == null || body.isBlank()) {
            throw new ApiException(400, "missing_body", "A JSON body is required");
        }
        try {
            return JsonParser.parseString(body);
        } catch (JsonParseException e) {
            throw new ApiException(400, "invalid_body", "The body is not JSON: " + e.getMessage());
        }
    }

    /** The body as a JSON object; anything else is a 400. */
    JsonObject jsonObject() {
        JsonElement json = json();
        if (!json.isJsonObject()) throw new ApiException(400, "invalid_body", "A JSON object is required");
        return json.getAsJsonObject();
    }

    /** The fields of a form-encoded body. */
    Map<String, String> form() {
        return pairs(body);
    }

    /** The token from "Authorization: Bearer <token>", or null when there is none. */
    String bearerToken() {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        String token = header.substring(7).trim();
        return token.isEmpty() ? null : token;
    }
}
