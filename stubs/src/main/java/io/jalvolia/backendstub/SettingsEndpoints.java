/*
 * Part of the stand-in for the unavailable backend (see BackendStub): what the app's settings
 * (account) tab reads and changes: notification settings per location, marketing preferences,
 * the web chat's address, contact forms, the user's billing accounts with their agreements (and
 * each agreement as a PDF) and customer information, the contract-renewal page, and deleting the
 * user. Its seed is the "account_settings" part of seed.json; every endpoint needs an access token.
 */
package io.jalvolia.backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SettingsEndpoints {

    private final State state;
    private final JsonObject seed;
    /** Each location's notification settings by category id, once a category has been read or changed. */
    private final Map<Integer, Map<Integer, JsonObject>> notificationSettings = new LinkedHashMap<>();
    /** Each user's marketing choices by consent key, where they differ from the preference's default. */
    private final Map<Integer, Map<String, Boolean>> marketingChoices = new LinkedHashMap<>();
    /** The contact forms users sent, oldest first. */
    final List<JsonObject> receivedForms = new ArrayList<>();

    SettingsEndpoints(State state) {
        this.state = state;
        try (InputStream in = State.class.getResourceAsStream(State.SEED)) {
            this.seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("account_settings");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register(BackendStub stub) {
        stub.route("GET", "locations/{location_id}/notifications/settings", this::notificationSettings);
        stub.route("PUT", "locations/{location_id}/notifications/settings/{type_id}", this::putNotificationSetting);
        stub.route("GET", "thirdparty/marketing-preferences", this::marketingPreferences);
        stub.route("PUT", "thirdparty/marketing-preferences", this::putMarketingPreferences);
        stub.route("GET", "config/web-based-chat", request -> url(request, "web_chat_url"));
        stub.route("GET", "config/contract-renewal-url", request -> url(request, "contract_renewal_url"));
        stub.route("GET", "forms", this::forms);
        stub.route("POST", "forms", this::postForm);
        stub.route("GET", "users/{user_id}/billingaccounts", this::billingAccounts);
        stub.route("GET", "billingaccounts/{billing_account_id}/agreements", this::agreements);
        stub.route("GET", "billingaccounts/{billing_account_id}/agreements/{agreement_id}/pdf", this::agreementPdf);
        stub.route("GET", "billingaccounts/{billing_account_id}/customer", this::customer);
        stub.route("DELETE", "users/{user_id}", this::deleteUser);
    }

    // region notification settings

    /** The signed-in user's location's settings, one per category: on, with no channel muted, until changed. */
    private Map<Integer, JsonObject> settingsOf(Request request) {
        int locationId = request.pathInt("location_id");
        JsonObject user = state.user(state.authenticate(request).userId);
        if (!State.strings(user, "location_ids").contains(String.valueOf(locationId))) {
            throw new ApiException(403, "forbidden", "Location " + locationId + " is not the user's");
        }
        return notificationSettings.computeIfAbsent(locationId, id -> {
            Map<Integer, JsonObject> settings = new LinkedHashMap<>();
            for (JsonElement e : seed.getAsJsonArray("notification_categories")) {
                JsonObject category = e.getAsJsonObject();
                JsonObject setting = new JsonObject();
                setting.addProperty("type", category.get("type").getAsString());
                setting.addProperty("enabled", true);
                setting.addProperty("mute_email", false);
                setting.addProperty("mute_push", false);
                setting.addProperty("mute_text", false);
                setting.addProperty("type_id", category.get("type_id").getAsInt());
                settings.put(category.get("type_id").getAsInt(), setting);
            }
            return settings;
        });
    }

    private Response notificationSettings(Request request) {
        synchronized (state) {
            JsonArray out = new JsonArray();
            settingsOf(request).values().forEach(setting -> out.add(setting.deepCopy()));
            return Response.ok(out);
        }
    }

    /** Body: the category's setting. A mandatory category can't be switched off. */
    private Response putNotificationSetting(Request request) {
        JsonObject body = request.jsonObject();
        synchronized (state) {
            JsonObject setting = settingsOf(request).get(request.pathInt("type_id"));
            if (setting == null) throw new ApiException(404, "entity_not_found", "No notification category " + request.path("type_id"));
            boolean enabled = body.has("enabled") && body.get("enabled").getAsBoolean();
            if (!enabled && isMandatory(setting.get("type_id").getAsInt())) {
                throw new ApiException(400, "invalid_parameter", setting.get("type").getAsString() + " notifications can't be switched off");
            }
            setting.addProperty("enabled", enabled);
            for (String mute : List.of("mute_email", "mute_push", "mute_text")) {
                setting.addProperty(mute, body.has(mute) && body.get(mute).getAsBoolean());
            }
            return Response.ok(setting.deepCopy());
        }
    }

    private boolean isMandatory(int typeId) {
        for (JsonElement e : seed.getAsJsonArray("notification_categories")) {
            JsonObject category = e.getAsJsonObject();
            if (category.get("type_id").getAsInt() == typeId) return category.get("mandatory").getAsBoolean();
        }
        return false;
    }

    // endregion

    // region marketing preferences

    private Response marketingPreferences(Request request) {
        synchronized (state) {
            int userId = (int) request.requireLongQuery("user_id");
            state.authorizedUser(request, userId);
            Map<String, Boolean> choices = marketingChoices.getOrDefault(userId, Map.of());
            JsonArray out = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("marketing_preferences")) {
                JsonObject preference = e.getAsJsonObject();
                String key = preference.get("consent_key").getAsString();
                JsonObject item = new JsonObject();
                item.addProperty("consent_key", key);
                item.addProperty("opted_in", choices.getOrDefault(key, preference.get("opted_in").getAsBoolean()));
                item.addProperty("updatable", preference.get("updatable").getAsBoolean());
                out.add(item);
            }
            return Response.ok(out);
        }
    }

    /** Body: [{consent_key, opted_in}]. Every change is checked before any is kept. */
    private Response putMarketingPreferences(Request request) {
        JsonElement body = request.json();
        if (!body.isJsonArray()) throw new ApiException(400, "invalid_body", "A list of preferences is required");
        synchronized (state) {
            int userId = (int) request.requireLongQuery("user_id");
            state.authorizedUser(request, userId);
            Map<String, Boolean> changes = new LinkedHashMap<>();
            for (JsonElement e : body.getAsJsonArray()) {
                String key = State.string(e.getAsJsonObject(), "consent_key");
                JsonObject preference = null;
                for (JsonElement p : seed.getAsJsonArray("marketing_preferences")) {
                    if (p.getAsJsonObject().get("consent_key").getAsString().equals(key)) preference = p.getAsJsonObject();
                }
                if (preference == null) throw new ApiException(400, "invalid_parameter", "Unknown preference " + key);
                if (!preference.get("updatable").getAsBoolean()) throw new ApiException(403, "forbidden", key + " can't be changed");
                changes.put(key, e.getAsJsonObject().get("opted_in").getAsBoolean());
            }
            marketingChoices.computeIfAbsent(userId, id -> new LinkedHashMap<>()).putAll(changes);
            return Response.ok(new JsonObject());
        }
    }

    // endregion

    private Response url(Request request, String name) {
        synchronized (state) {
            state.authenticate(request);
            JsonObject out = new JsonObject();
            out.addProperty("url", seed.get(name).getAsString());
            return Response.ok(out);
        }
    }

    // region contact forms

    private Response forms(Request request) {
        synchronized (state) {
            state.authenticate(request);
            return Response.ok(seed.getAsJsonArray("forms").deepCopy());
        }
    }

    /** Body: {form_id, email, message}; each is required. */
    private Response postForm(Request request) {
        JsonObject body = request.jsonObject();
        synchronized (state) {
            State.Token token = state.authenticate(request);
            boolean known = false;
            for (JsonElement e : seed.getAsJsonArray("forms")) {
                if (body.has("form_id") && e.getAsJsonObject().get("id").getAsInt() == body.get("form_id").getAsInt()) known = true;
            }
            if (!known) throw new ApiException(400, "invalid_parameter", "Unknown form " + body.get("form_id"));
            for (String field : List.of("email", "message")) {
                String value = State.string(body, field);
                if (value == null || value.isBlank()) throw new ApiException(400, "missing_parameter", field + " is required");
            }
            JsonObject received = body.deepCopy();
            received.addProperty("id", receivedForms.size() + 1);
            received.addProperty("user_id", token.userId);
            receivedForms.add(received);
            JsonObject out = new JsonObject();
            out.addProperty("id", received.get("id").getAsInt());
            return Response.json(201, out);
        }
    }

    // endregion

    // region billing accounts, agreements, customer information

    private List<JsonObject> accountsOf(int userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("billing_accounts")) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == userId) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The billing accounts of a location (location_id): whose prepayment meters' balance they hold. */
    List<JsonObject> accountsAt(int locationId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("billing_accounts")) {
            JsonElement location = e.getAsJsonObject().get("location_id");
            if (location != null && location.getAsInt() == locationId) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The signed-in user's billing account of the path; another's is a 403. */
    JsonObject account(Request request) {
        int userId = state.authenticate(request).userId;
        String id = request.path("billing_account_id");
        for (JsonObject account : accountsOf(userId)) {
            if (account.get("id").getAsString().equals(id)) return account;
        }
        throw new ApiException(403, "forbidden", "Billing account " + id + " is not the user's");
    }

    private Response billingAccounts(Request request) {
        synchronized (state) {
            JsonObject user = state.authorizedUser(request, request.pathInt("user_id"));
            JsonArray out = new JsonArray();
            for (JsonObject account : accountsOf(user.get("id").getAsInt())) {
                JsonObject item = new JsonObject();
                item.addProperty("id", account.get("id").getAsString());
                item.addProperty("ext_ref", account.get("ext_ref").getAsString());
                item.addProperty("user_ref", account.get("user_ref").getAsString());
                out.add(item);
            }
            return Response.ok(out);
        }
    }

    private List<JsonObject> agreementsOf(JsonObject account) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("agreements")) {
            JsonObject agreement = e.getAsJsonObject();
            if (agreement.get("billing_account_id").getAsString().equals(account.get("id").getAsString())) out.add(agreement);
        }
        return out;
    }

    private Response agreements(Request request) {
        synchronized (state) {
            JsonObject account = account(request);
            if (request.requireLongQuery("user_id") != account.get("user_id").getAsInt()) {
                throw new ApiException(403, "forbidden", "The user does not hold billing account " + account.get("id").getAsString());
            }
            JsonArray out = new JsonArray();
            for (JsonObject agreement : agreementsOf(account)) {
                JsonObject item = agreement.deepCopy();
                item.remove("billing_account_id");
                out.add(item);
            }
            return Response.ok(out);
        }
    }

    /** The agreement as a one-page PDF stating its product and period. */
    private Response agreementPdf(Request request) {
        synchronized (state) {
            JsonObject account = account(request);
            for (JsonObject agreement : agreementsOf(account)) {
                if (!agreement.get("id").getAsString().equals(request.path("agreement_id"))) continue;
                return Response.bytes("application/pdf", pdf(List.of(
                        "Agreement " + agreement.get("id").getAsString() + ", billing account " + account.get("ext_ref").getAsString(),
                        agreement.get("product_name").getAsString(),
                        agreement.get("start_date").getAsString() + " - " + agreement.get("end_date").getAsString())));
            }
            throw new ApiException(404, "entity_not_found", "No agreement " + request.path("agreement_id"));
        }
    }

    /** The account holder's details, labelled in the user's language (else the first one seeded). */
    private Response customer(Request request) {
        synchronized (state) {
            JsonObject account = account(request);
            JsonObject user = state.user(account.get("user_id").getAsInt());
            JsonObject labels = seed.getAsJsonObject("customer_labels");
            String language = State.string(user, "language_code");
            JsonObject label = labels.has(language) ? labels.getAsJsonObject(language)
                    : labels.entrySet().iterator().next().getValue().getAsJsonObject();
            Map<String, String> values = new LinkedHashMap<>();
            values.put("name", State.string(user, "name"));
            values.put("customer_number", State.string(user, "ext_ref"));
            values.put("account_number", account.get("ext_ref").getAsString());
            values.put("email", State.string(user, "email"));
            values.put("phone", State.string(user, "phone"));
            values.put("address", State.string(account, "address"));
            JsonArray out = new JsonArray();
            values.forEach((key, value) -> {
                if (value == null) return;
                JsonObject item = new JsonObject();
                item.addProperty("title", label.get(key).getAsString());
                item.addProperty("value", value);
                out.add(item);
            });
            return Response.ok(out);
        }
    }

    // endregion

    /** Deletes the signed-in user: the account is gone and every session of it ends. */
    private Response deleteUser(Request request) {
        synchronized (state) {
            int userId = request.pathInt("user_id");
            state.authorizedUser(request, userId);
            state.users.remove(userId);
            state.accessTokens.values().removeIf(t -> t.userId == userId);
            state.refreshTokens.values().removeIf(t -> t.userId == userId);
            state.pushTokens.remove(userId);
            return Response.ok(new JsonObject());
        }
    }

    /** A one-page PDF showing [lines] (Latin-1 text). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
