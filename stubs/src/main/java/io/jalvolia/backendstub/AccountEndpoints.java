/*
 * Part of the stand-in for the unavailable backend (see BackendStub): what a signed-in user reads
 * and changes (the user, consents, locations, push token, logout, payment-provider registration).
 * Every endpoint here needs an access token that the token endpoint issued.
 */
package io.jalvolia.backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class AccountEndpoints {

    /** The user fields a PATCH may replace. */
    private static final Set<String> PATCHABLE = Set.of("language_code", "terms_accepted");

    private final State state;
    private final TopUpEndpoints topUps;

    AccountEndpoints(State state, TopUpEndpoints topUps) {
        this.state = state;
        this.topUps = topUps;
    }

    void register(BackendStub stub) {
        // users/consents comes before users/{user_id}, which would match it too.
        stub.route("GET", "users/consents", this::consents);
        stub.route("PUT", "users/consents", this::putConsents);
        stub.route("GET", "users/{user_id}", this::getUser);
        stub.route("PATCH", "users/{user_id}", this::patchUser);
        stub.route("GET", "users/{user_id}/locations", this::locations);
        stub.route("POST", "users/{user_id}/pushtoken", this::registerPushToken);
        stub.route("POST", "users/{user_id}/logout", this::logout);
        stub.route("POST", "payment/paypoint/user/getinfo", this::paypointUserInfo);
        stub.route("POST", "payment/paypoint/user/register", this::paypointRegister);
        stub.route("GET", "payment/paypoint/ticketstatus", this::paypointTicketStatus);
    }

    // region user

    /** The user in the app's UserModel shape (private fields such as the password stay out). */
    static JsonObject userJson(JsonObject user) {
        JsonObject out = new JsonObject();
        for (String name : List.of("id", "client_id", "created_date", "email", "ext_ref", "forname", "surname",
                "name", "phone", "language_code", "terms_accepted", "custom")) {
            JsonElement value = user.get(name);
            if (value != null && !value.isJsonNull()) out.add(name, value.deepCopy());
        }
        return out;
    }

    private Response getUser(Request request) {
        synchronized (state) {
            return Response.ok(userJson(state.authorizedUser(request, request.pathInt("user_id"))));
        }
    }

    /** Body: a list of JSON-patch replace operations, e.g. [{"op":"replace","path":"/language_code","value":"sv"}]. */
    private Response patchUser(Request request) {
        JsonElement body = request.json();
        if (!body.isJsonArray()) throw new ApiException(400, "invalid_body", "A list of patch operations is required");
        synchronized (state) {
            JsonObject user = state.authorizedUser(request, request.pathInt("user_id"));
            JsonObject client = state.client(user.get("client_id").getAsLong());
            // Every operation is checked before any is applied, so a bad one changes nothing.
            JsonObject changed = new JsonObject();
            for (JsonElement e : body.getAsJsonArray()) {
                if (!e.isJsonObject()) throw new ApiException(400, "invalid_body", "Each patch operation must be an object");
                JsonObject op = e.getAsJsonObject();
                String kind = State.string(op, "op");
                String path = State.string(op, "path");
                String field = path == null ? "" : path.replaceFirst("^/", "");
                if (!"replace".equals(kind)) throw new ApiException(400, "invalid_parameter", "Unsupported patch op " + kind);
                if (!PATCHABLE.contains(field)) throw new ApiException(400, "invalid_parameter", "Path " + path + " can not be patched");
                JsonElement value = op.get("value");
                if (value == null || value.isJsonNull()) throw new ApiException(400, "invalid_parameter", "A value is required");
                if (field.equals("language_code") && !State.strings(client, "language_codes").contains(value.getAsString())) {
                    throw new ApiException(400, "invalid_parameter", "Language " + value.getAsString() + " is not offered");
                }
                changed.add(field, value.deepCopy());
            }
            changed.entrySet().forEach(change -> user.add(change.getKey(), change.getValue()));
            return Response.ok(userJson(user));
        }
    }

    private Response locations(Request request) {
        synchronized (state) {
            JsonObject user = state.authorizedUser(request, request.pathInt("user_id"));
            JsonArray out = new JsonArray();
            for (String id : State.strings(user, "location_ids")) {
                JsonObject location = state.locations.get(Integer.parseInt(id));
                if (location != null) out.add(location.deepCopy());
            }
            return Response.ok(out);
        }
    }

    /** Keeps the body the app registers, per device (device_uuid in the body, else one slot). */
    private Response registerPushToken(Request request) {
        JsonElement body = request.json();
        synchronized (state) {
            int userId = request.pathInt("user_id");
            state.authorizedUser(request, userId);
            String device = body.isJsonObject() ? State.string(body.getAsJsonObject(), "device_uuid") : null;
            state.pushTokens.computeIfAbsent(userId, id -> new LinkedHashMap<>()).put(device == null ? "" : device, body);
            return Response.ok(new JsonObject());
        }
    }

    /** Ends the session on the calling device: its push token and tokens stop being valid. */
    private Response logout(Request request) {
        synchronized (state) {
            int userId = request.pathInt("user_id");
            State.Token token = state.authenticate(request);
            if (token.userId != userId) throw new ApiException(403, "forbidden", "The token does not belong to user " + userId);
            JsonElement body = request.rawBody().isBlank() ? new JsonObject() : request.json();
            String device = body.isJsonObject() ? State.string(body.getAsJsonObject(), "device_uuid") : null;
            Map<String, JsonElement> devices = state.pushTokens.get(userId);
            if (devices != null) devices.remove(device == null ? "" : device);
            state.revokeTokens(userId, token.deviceUuid);
            return Response.ok(new JsonObject());
        }
    }

    // endregion

    // region consents

    /** The client's consents as the user stands with them. */
    private JsonArray consentList(JsonObject user) {
        JsonObject client = state.client(user.get("client_id").getAsLong());
        JsonObject given = user.has("consents") ? user.getAsJsonObject("consents") : new JsonObject();
        String language = State.string(user, "language_code");
        JsonArray out = new JsonArray();
        for (JsonElement e : client.getAsJsonArray("consents")) {
            JsonObject consent = e.getAsJsonObject();
            String name = consent.get("name").getAsString();
            int current = consent.get("version_id").getAsInt();
            JsonObject answer = given.has(name) ? given.getAsJsonObject(name) : null;
            boolean accepted = answer != null && answer.get("accepted").getAsBoolean();
            int answeredVersion = answer == null ? 0 : answer.get("version_id").getAsInt();
            JsonObject urls = consent.getAsJsonObject("urls");
            String lang = urls.has(language) ? language : State.string(client, "default_language_code");
            JsonObject item = new JsonObject();
            item.addProperty("version_id", current);
            item.addProperty("name", name);
            item.addProperty("type", consent.get("type").getAsString());
            item.addProperty("given_consent", accepted && answeredVersion == current);
            item.addProperty("is_mandatory", consent.get("mandatory").getAsBoolean());
            // Updated: the user accepted an earlier version than the one in force.
            item.addProperty("is_updated", accepted && answeredVersion < current);
            item.addProperty("language_code", lang);
            if (urls.has(lang)) {
                JsonObject data = new JsonObject();
                data.addProperty("url", urls.get(lang).getAsString());
                item.add("data", data);
            }
            out.add(item);
        }
        return out;
    }

    private Response consents(Request request) {
        synchronized (state) {
            State.Token token = state.authenticate(request);
            return Response.ok(consentList(state.user(token.userId)));
        }
    }

    /** Body: [{version_id, name, given_consent, language_code}]; only the version in force can be answered. */
    private Response putConsents(Request request) {
        JsonElement body = request.json();
        if (!body.isJsonArray()) throw new ApiException(400, "invalid_body", "A list of consents is required");
        synchronized (state) {
            State.Token token = state.authenticate(request);
            JsonObject user = state.user(token.userId);
            JsonObject client = state.client(user.get("client_id").getAsLong());
            Map<String, Integer> versions = new LinkedHashMap<>();
            for (JsonElement e : client.getAsJsonArray("consents")) {
                versions.put(e.getAsJsonObject().get("name").getAsString(), e.getAsJsonObject().get("version_id").getAsInt());
            }
            List<JsonObject> answers = new ArrayList<>();
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject answer = e.getAsJsonObject();
                String name = State.string(answer, "name");
                String accepted = State.string(answer, "given_consent");
                if (name == null || !versions.containsKey(name)) throw new ApiException(400, "invalid_parameter", "Unknown consent " + name);
                if (accepted == null) throw new ApiException(400, "missing_parameter", "given_consent is required for " + name);
                long version = AuthEndpoints.longField(answer, "version_id");
                if (version != versions.get(name)) {
                    throw new ApiException(409, "conflict", "Consent " + name + " is at version " + versions.get(name) + ", not " + version);
                }
                JsonObject stored = new JsonObject();
                stored.addProperty("version_id", version);
                stored.addProperty("accepted", Boolean.parseBoolean(accepted));
                stored.addProperty("name", name);
                answers.add(stored);
            }
            if (!user.has("consents")) user.add("consents", new JsonObject());
            for (JsonObject answer : answers) {
                user.getAsJsonObject("consents").add(answer.remove("name").getAsString(), answer);
            }
            return Response.ok(consentList(user));
        }
    }

    // endregion

    // region payment provider (paypoint) registration

    /** Body: {clientId, email}. */
    private Response paypointUserInfo(Request request) {
        JsonObject body = request.json().getAsJsonObject();
        synchronized (state) {
            State.Token token = state.authenticate(request);
            long clientId = AuthEndpoints.longField(body, "clientId");
            JsonObject user = state.findUser(clientId, "email", State.string(body, "email"));
            if (user == null || user.get("id").getAsInt() != token.userId) {
                throw new ApiException(403, "forbidden", "The email address is not the signed-in user's");
            }
            JsonObject out = new JsonObject();
            out.addProperty("isUserRegistered", user.has("paypoint_registered") && user.get("paypoint_registered").getAsBoolean());
            return Response.ok(out);
        }
    }

    /** Body: {clientId, userId}. Starts the registration; its ticket completes when next checked. */
    private Response paypointRegister(Request request) {
        JsonObject body = request.json().getAsJsonObject();
        synchronized (state) {
            State.Token token = state.authenticate(request);
            long userId = AuthEndpoints.longField(body, "userId");
            if (userId != token.userId) throw new ApiException(403, "forbidden", "The token does not belong to user " + userId);
            JsonObject user = state.user(token.userId);
            State.PaypointTicket ticket = new State.PaypointTicket("RegisterInitiated", "RegisterCompleted",
                    () -> user.addProperty("paypoint_registered", true));
            state.paypointTickets.put(ticket.id, ticket);
            JsonObject out = new JsonObject();
            out.addProperty("isSuccessful", true);
            out.addProperty("ticketId", ticket.id);
            return Response.ok(out);
        }
    }

    private Response paypointTicketStatus(Request request) {
        String id = request.requireQuery("ticketId");
        synchronized (state) {
            // A top-up's payment: a guest polls it without signing in.
            State.Payment payment = state.payments.get(id);
            if (payment != null) return Response.ok(topUps.ticketStatus(payment));
            state.authenticate(request);
            State.PaypointTicket ticket = state.paypointTickets.get(id);
            if (ticket == null) throw new ApiException(404, "entity_not_found", "No ticket " + id);
            if (ticket.status.equals(ticket.initiated)) {
                ticket.status = ticket.completed;
                ticket.onCompletion.run();
            }
            JsonObject out = new JsonObject();
            out.addProperty("status", ticket.status);
            JsonObject data = new JsonObject();
            data.addProperty("Message", ticket.message != null ? ticket.message : ticket.status);
            out.add("data", data);
            return Response.ok(out);
        }
    }

    // endregion
}
