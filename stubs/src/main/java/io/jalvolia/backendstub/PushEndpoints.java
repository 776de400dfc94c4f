/*
 * Part of the stand-in for the unavailable backend (see BackendStub): what the app's push messages,
 * its notification inbox and background work call. The user's notifications (the seeded user's
 * "notifications": newest first, a page at a time, by category; marked read), their unread count, the user-level
 * notification settings (the legacy category switched off after a login), and the prepayment
 * balance that a "Balance updated" message makes the app fetch again: a location's billing
 * account (the settings' billing accounts, by location_id), its meters (devices) and the account's
 * balance per fuel, which is the meter's seeded balance plus the top-ups that credited it.
 */
package io.jalvolia.backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PushEndpoints {

    /** Below this many pounds a prepayment meter is low on credit. */
    private static final double LOW_CREDIT = 5.0;

    private final State state;
    private final SettingsEndpoints settings;

    PushEndpoints(State state, SettingsEndpoints settings) {
        this.state = state;
        this.settings = settings;
    }

    void register(BackendStub stub) {
        stub.route("GET", "users/{user_id}/notifications/unread", this::unreadCount);
        stub.route("GET", "users/{user_id}/notifications", this::notifications);
        stub.route("PATCH", "users/{user_id}/notifications", this::patchNotifications);
        stub.route("PUT", "users/{user_id}/notificationsettings", this::putNotificationSettings);
        stub.route("GET", "locations/{location_id}/billingaccounts", this::billingAccounts);
        stub.route("GET", "locations/{location_id}/devices", this::devices);
    }

    private Response unreadCount(Request request) {
        synchronized (state) {
            JsonObject user = state.authorizedUser(request, request.pathInt("user_id"));
            int unread = 0;
            for (JsonElement e : notifications(user)) {
                if (!e.getAsJsonObject().get("read").getAsBoolean()) unread++;
            }
            JsonObject out = new JsonObject();
            out.addProperty("unread", unread);
            return Response.ok(out);
        }
    }

    /**
     * Query: limit, cursor (the id of the last notification of the page before; none: the first
     * page) and notification_types, repeated (none, or "all": every category). Newest first.
     */
    private Response notifications(Request request) {
        int limit = (int) request.requireLongQuery("limit");
        List<String> types = request.queries("notification_types");
        String cursor = request.query("cursor");
        synchronized (state) {
            JsonObject user = state.authorizedUser(request, request.pathInt("user_id"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : notifications(user)) {
                String type = e.getAsJsonObject().getAsJsonObject("event").get("type").getAsString();
                if (types.isEmpty() || types.contains("all") || types.contains(type)) list.add(e.getAsJsonObject());
            }
            list.sort(Comparator.comparing((JsonObject n) -> n.get("created_date").getAsString())
                    .thenComparing(n -> n.get("id").getAsInt()).reversed());
            int from = 0;
            if (cursor != null) {
                while (from < list.size() && !list.get(from).get("id").getAsString().equals(cursor)) from++;
                if (from == list.size()) throw new ApiException(400, "invalid_parameter", "No notification " + cursor + " to page after");
                from++;
            }
            JsonArray out = new JsonArray();
            list.subList(from, Math.min(list.size(), from + Math.max(limit, 0))).forEach(n -> out.add(n.deepCopy()));
            return Response.ok(out);
        }
    }

    /** Query: notification_ids (comma-separated); body: a list of {op: replace, path: /read, value}. */
    private Response patchNotifications(Request request) {
        List<String> ids = List.of(request.requireQuery("notification_ids").split(","));
        JsonElement body = request.json();
        if (!body.isJsonArray()) throw new ApiException(400, "invalid_body", "A list of operations is required");
        synchronized (state) {
            JsonObject user = state.authorizedUser(request, request.pathInt("user_id"));
            List<JsonObject> listed = new ArrayList<>();
            for (JsonElement e : notifications(user)) {
                if (ids.contains(e.getAsJsonObject().get("id").getAsString())) listed.add(e.getAsJsonObject());
            }
            if (listed.size() != ids.size()) throw new ApiException(404, "entity_not_found", "No notifications " + ids + " of the user");
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject op = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                JsonElement value = op.get("value");
                if (!"replace".equals(State.string(op, "op")) || !"/read".equals(State.string(op, "path"))
                        || value == null || !value.isJsonPrimitive() || !value.getAsJsonPrimitive().isBoolean()) {
                    throw new ApiException(400, "invalid_parameter", "Only a replace of /read with true or false is served");
                }
                listed.forEach(n -> n.add("read", value));
            }
            return Response.noContent();
        }
    }

    private static JsonArray notifications(JsonObject user) {
        return user.has("notifications") ? user.getAsJsonArray("notifications") : new JsonArray();
    }

    /** Body: a list of {type, enabled}; each category named is switched as sent. */
    private Response putNotificationSettings(Request request) {
        JsonElement body = request.json();
        if (!body.isJsonArray()) throw new ApiException(400, "invalid_body", "A list of settings is required");
        synchronized (state) {
            JsonObject user = state.authorizedUser(request, request.pathInt("user_id"));
            JsonObject settings = new JsonObject();
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject setting = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                String type = State.string(setting, "type");
                JsonElement enabled = setting.get("enabled");
                if (type == null || enabled == null || !enabled.isJsonPrimitive() || !enabled.getAsJsonPrimitive().isBoolean()) {
                    throw new ApiException(400, "invalid_parameter", "Each setting needs a type and enabled true or false");
                }
                settings.add(type, enabled);
            }
            if (!user.has("notification_settings")) user.add("notification_settings", new JsonObject());
            settings.entrySet().forEach(s -> user.getAsJsonObject("notification_settings").add(s.getKey(), s.getValue()));
            return Response.ok(new JsonObject());
        }
    }

    private Response billingAccounts(Request request) {
        synchronized (state) {
            int locationId = authorizedLocation(request, request.pathInt("location_id")).get("id").getAsInt();
            JsonArray out = new JsonArray();
            for (JsonObject account : settings.accountsAt(locationId)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", account.get("id").getAsString());
                item.addProperty("ext_ref", account.get("ext_ref").getAsString());
                item.addProperty("user_ref", account.get("user_ref").getAsString());
                out.add(item);
            }
            return Response.ok(out);
        }
    }

    /** The location's meters: the prepayment meters there, each with its top-up card number. */
    private Response devices(Request request) {
        synchronized (state) {
            int locationId = authorizedLocation(request, request.pathInt("location_id")).get("id").getAsInt();
            JsonArray out = new JsonArray();
            for (JsonObject meter : state.prepayMeters.values()) {
                if (meter.get("location_id").getAsInt() != locationId) continue;
                String pan = meter.get("pan").getAsString();
                JsonObject device = new JsonObject();
                device.addProperty("id", "meter-" + pan);
                device.addProperty("location_id", locationId);
                device.addProperty("ext_ref", pan);
                device.addProperty("devicetype", "meter");
                device.addProperty("fuel", remoteFuel(meter));
                device.addProperty("model", State.string(meter, "model"));
                JsonObject custom = new JsonObject();
                custom.addProperty("PAN", pan);
                device.add("custom", custom);
                out.add(device);
            }
            return Response.ok(out);
        }
    }

    /**
     * Query: fuel (elec, gas) and triggered_by; the reply says when the meter was last asked for its
     * balance, which the refresh button does (the other triggers read the balance as last read).
     */
    Response accountBalance(Request request) {
        String fuel = request.requireQuery("fuel");
        String trigger = request.requireQuery("triggered_by");
        synchronized (state) {
            String accountId = request.path("billing_account_id");
            JsonObject location = null;
            for (JsonObject l : state.locations.values()) {
                for (JsonObject account : settings.accountsAt(l.get("id").getAsInt())) {
                    if (accountId.equals(State.string(account, "id"))) location = l;
                }
            }
            if (location == null) throw new ApiException(404, "entity_not_found", "No billing account " + accountId);
            authorizedLocation(request, location.get("id").getAsInt());
            JsonObject meter = null;
            for (JsonObject m : state.prepayMeters.values()) {
                if (m.get("location_id").equals(location.get("id")) && remoteFuel(m).equals(fuel)) meter = m;
            }
            if (meter == null) throw new ApiException(404, "entity_not_found", "No " + fuel + " meter on billing account " + accountId);
            if (!meter.has("balance_requests")) meter.add("balance_requests", new JsonArray());
            meter.getAsJsonArray("balance_requests").add(trigger);
            if (trigger.equals("refresh_button")) {
                String now = LocalDateTime.now(ZoneId.of(location.get("timezone").getAsString())).withNano(0).toString();
                meter.addProperty("last_balance_request_date", now);
                meter.addProperty("balance_updated", now);
            }
            double amount = meter.get("balance").getAsDouble();
            for (TopUp topUp : state.topUps) {
                if (topUp.meter().equals(meter.get("pan").getAsString())) amount += topUp.amount();
            }
            JsonObject balance = new JsonObject();
            balance.addProperty("amount", amount);
            balance.addProperty("status", amount <= 0 ? "off_supply" : amount < LOW_CREDIT ? "low_credit" : "normal");
            balance.addProperty("status_message", "");
            balance.addProperty("balance_processing_status", "up_to_date");
            String updated = State.string(meter, "balance_updated");
            if (updated != null) balance.addProperty("updated_date", updated);
            String asked = State.string(meter, "last_balance_request_date");
            if (asked != null) balance.addProperty("last_balance_request_date", asked);
            JsonObject custom = new JsonObject();
            custom.addProperty("PAN", meter.get("pan").getAsString());
            balance.add("custom", custom);
            JsonObject out = new JsonObject();
            out.add("account_balance", balance);
            return Response.ok(out);
        }
    }

    /** A location of the token's user; another's is a 403. */
    private JsonObject authorizedLocation(Request request, int locationId) {
        JsonObject user = state.user(state.authenticate(request).userId);
        JsonObject location = state.locations.get(locationId);
        if (location == null) throw new ApiException(404, "entity_not_found", "No location " + locationId);
        if (!State.strings(user, "location_ids").contains(String.valueOf(locationId))) {
            throw new ApiException(403, "forbidden", "Location " + locationId + " is not the user's");
        }
        return location;
    }

    private static String remoteFuel(JsonObject meter) {
        return "Gas".equals(State.string(meter, "fuel")) ? "gas" : "elec";
    }

    /** What made the app ask for the meter's balance (triggered_by), oldest first. */
    static List<String> balanceRequests(JsonObject meter) {
        List<String> out = new ArrayList<>();
        if (meter != null && meter.has("balance_requests")) meter.getAsJsonArray("balance_requests").forEach(e -> out.add(e.getAsString()));
        return out;
    }

    /** The user's notification settings as the last PUT left them (category: enabled). */
    static Map<String, Boolean> notificationSettings(JsonObject user) {
        Map<String, Boolean> out = new LinkedHashMap<>();
        if (user.has("notification_settings")) {
            user.getAsJsonObject("notification_settings").entrySet().forEach(e -> out.put(e.getKey(), e.getValue().getAsBoolean()));
        }
        return out;
    }
}
