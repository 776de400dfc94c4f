/*
 * Part of the stand-in for the unavailable backend (see BackendStub): everything the server holds,
 * in memory. It starts from seed.json beside this class (clients with their translations and
 * consents, users, locations, maintenance windows, settings); logins, tickets and tokens made
 * while it runs are added here. All access goes through this object's lock.
 */
package io.jalvolia.backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

final class State {

    static final String SEED = "seed.json";

    private static final SecureRandom RANDOM = new SecureRandom();

    final Map<Long, JsonObject> clients = new LinkedHashMap<>();
    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final Map<Integer, JsonObject> locations = new LinkedHashMap<>();
    final List<JsonObject> maintenanceWindows = new ArrayList<>();

    final Map<String, Ticket> tickets = new LinkedHashMap<>();
    final Map<String, Token> accessTokens = new LinkedHashMap<>();
    final Map<String, Token> refreshTokens = new LinkedHashMap<>();
    final Map<String, BankIdOrder> bankIdOrders = new LinkedHashMap<>();
    final Map<String, PaypointTicket> paypointTickets = new LinkedHashMap<>();
    /** Prepayment meters by top-up card number (PAN): the meters a top-up can credit. */
    final Map<String, JsonObject> prepayMeters = new LinkedHashMap<>();
    /** Card payments of top-ups by ticket id, and the top-ups they completed, oldest first. */
    final Map<String, Payment> payments = new LinkedHashMap<>();
    final List<TopUp> topUps = new ArrayList<>();
    /** Push tokens by user id: what the app registered last for each device. */
    final Map<Integer, Map<String, JsonElement>> pushTokens = new LinkedHashMap<>();
    private final List<Message> outbox = new ArrayList<>();
    private Consumer<Message> messageListener = message -> { };

    final long defaultClientId;
    final long accessTokenSeconds;
    final long refreshTokenSeconds;
    final long ticketSeconds;
    final int smsCodeAttempts;
    /** The identity in the simulated BankID app, and after how many polls its holder signs (0: never). */
    final String bankIdDevicePersonalNumber;
    final int bankIdSignsAfterPolls;

    private String baseUrl = "";

    private State(JsonObject seed) {
        JsonObject settings = seed.getAsJsonObject("settings");
        defaultClientId = settings.get("default_client_id").getAsLong();
        accessTokenSeconds = settings.get("access_token_seconds").getAsLong();
        refreshTokenSeconds = settings.get("refresh_token_seconds").getAsLong();
        ticketSeconds = settings.get("ticket_seconds").getAsLong();
        smsCodeAttempts = settings.get("sms_code_attempts").getAsInt();
        JsonObject bankId = settings.getAsJsonObject("bankid_app");
        bankIdDevicePersonalNumber = bankId.get("personal_number").getAsString();
        bankIdSignsAfterPolls = bankId.get("signs_after_polls").getAsInt();
        for (JsonElement e : seed.getAsJsonArray("clients")) {
            clients.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            users.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("locations")) {
            locations.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("maintenance_windows")) {
            maintenanceWindows.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("prepay_meters")) {
            prepayMeters.put(e.getAsJsonObject().get("pan").getAsString(), e.getAsJsonObject());
        }
    }

    static State fromSeed() throws IOException {
        try (InputStream in = State.class.getResourceAsStream(SEED)) {
            if (in == null) throw new IOException(SEED + " is missing beside " + State.class.getName());
            return new State(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    synchronized void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    synchronized String baseUrl() {
        return baseUrl;
    }

    synchronized void setMessageListener(Consumer<Message> listener) {
        this.messageListener = listener;
    }

    synchronized void send(Message message) {
        outbox.add(message);
        messageListener.accept(message);
    }

    synchronized List<Message> sentMessages() {
        return List.copyOf(outbox);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String newSecret() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    static String newId() {
        return UUID.randomUUID().toString();
    }

    static String newDigits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    JsonObject client(long clientId) {
        JsonObject client = clients.get(clientId);
        if (client == null) throw new ApiException(404, "entity_not_found", "No client " + clientId);
        return client;
    }

    JsonObject user(int userId) {
        JsonObject user = users.get(userId);
        if (user == null) throw new ApiException(404, "entity_not_found", "No user " + userId);
        return user;
    }

    static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static List<String> strings(JsonObject o, String name) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) out.add(item.getAsString());
        }
        return out;
    }

    /** Only the digits of a phone number, with a leading 0 read as the client's country code. */
    static String normalizePhone(String phone, String countryCallingCode) {
        String digits = phone.replaceAll("[^0-9]", "");
        if (phone.trim().startsWith("+")) return digits;
        if (digits.startsWith("00")) return digits.substring(2);
        if (digits.startsWith("0")) return countryCallingCode + digits.substring(1);
        return digits;
    }

    JsonObject findUser(long clientId, String field, String value) {
        if (value == null || value.isBlank()) return null;
        for (JsonObject user : users.values()) {
            if (user.get("client_id").getAsLong() != clientId) continue;
            String held = string(user, field);
            if (held != null && held.trim().toLowerCase(Locale.ROOT).equals(value.trim().toLowerCase(Locale.ROOT))) {
                return user;
            }
        }
        return null;
    }

    /** Issues a fresh access and refresh token pair for a user on a device. */
    Token[] issueTokens(int userId, long clientId, String deviceUuid) {
        long now = now();
        Token access = new Token(newSecret(), userId, clientId, deviceUuid, now + accessTokenSeconds * 1000);
        Token refresh = new Token(newSecret(), userId, clientId, deviceUuid, now + refreshTokenSeconds * 1000);
        accessTokens.put(access.value, access);
        refreshTokens.put(refresh.value, refresh);
        return new Token[] {access, refresh};
    }

    /** Drops a user's tokens on one device (logout). */
    void revokeTokens(int userId, String deviceUuid) {
        accessTokens.values().removeIf(t -> t.userId == userId && t.deviceUuid.equals(deviceUuid));
        refreshTokens.values().removeIf(t -> t.userId == userId && t.deviceUuid.equals(deviceUuid));
    }

    /** The unexpired access token the request carries; 401 otherwise. */
    Token authenticate(Request request) {
        String bearer = request.bearerToken();
        Token token = bearer == null ? null : accessTokens.get(bearer);
        if (token == null) throw new ApiException(401, "unauthorized", "A valid access token is required");
        if (token.expired()) {
            accessTokens.remove(bearer);
            throw new ApiException(401, "token_expired", "The access token has expired");
        }
        return token;
    }

    /** The token's own user; another user's id is a 403. */
    JsonObject authorizedUser(Request request, int userId) {
        Token token = authenticate(request);
        if (token.userId != userId) {
            throw new ApiException(403, "forbidden", "The token does not belong to user " + userId);
        }
        return user(userId);
    }

    synchronized void addMaintenanceWindow(long clientId, java.time.OffsetDateTime start, java.time.OffsetDateTime end, String text) {
        client(clientId);
        long id = maintenanceWindows.stream().mapToLong(w -> w.get("id").getAsLong()).max().orElse(0) + 1;
        String nowText = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).withNano(0).toString();
        JsonObject window = new JsonObject();
        window.addProperty("id", id);
        window.addProperty("client_id", clientId);
        window.addProperty("start", start.toString());
        window.addProperty("end", end.toString());
        window.addProperty("created", nowText);
        window.addProperty("modified", nowText);
        JsonArray texts = new JsonArray();
        texts.add(text);
        window.add("texts", texts);
        maintenanceWindows.add(window);
    }

    /** A login ticket: created by a login request, completed by the user, exchanged once for tokens. */
    static final class Ticket {
        final String id = newId();
        final String kind;
        final long clientId;
        final long expiresAt;
        Integer userId;
        String status = "pending";
        String errorCode;
        String secret;
        int failedAttempts;
        boolean exchanged;

        Ticket(String kind, long clientId, Integer userId, long lifetimeSeconds) {
            this.kind = kind;
            this.clientId = clientId;
            this.userId = userId;
            this.expiresAt = now() + lifetimeSeconds * 1000;
        }

        /** A pending ticket past its lifetime turns into an error. */
        void expireIfDue() {
            if ("pending".equals(status) && now() >= expiresAt) {
                status = "error";
                errorCode = "ticket_expired";
            }
        }

        void complete(int userId) {
            this.userId = userId;
            this.status = "completed";
        }

        void fail(String errorCode) {
            this.status = "error";
            this.errorCode = errorCode;
        }

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("status", status);
            if (errorCode != null) {
                JsonObject payload = new JsonObject();
                payload.addProperty("error_code", errorCode);
                o.add("payload", payload);
            }
            return o;
        }
    }

    static final class Token {
        final String value;
        final int userId;
        final long clientId;
        final String deviceUuid;
        final long expiresAt;

        Token(String value, int userId, long clientId, String deviceUuid, long expiresAt) {
            this.value = value;
            this.userId = userId;
            this.clientId = clientId;
            this.deviceUuid = deviceUuid == null ? "" : deviceUuid;
            this.expiresAt = expiresAt;
        }

        boolean expired() {
            return now() >= expiresAt;
        }

        long secondsLeft() {
            return Math.max(0, (expiresAt - now()) / 1000);
        }
    }

    /** A BankID order: pending until the holder signs in the BankID app, then completed with a login ticket. */
    static final class BankIdOrder {
        final String orderRef = newId();
        final String autoStartToken = newId();
        final long clientId;
        final long expiresAt;
        String status = "pending";
        String hintCode = "outstanding_transaction";
        int polls;
        Ticket ticket;

        BankIdOrder(long clientId, long lifetimeSeconds) {
            this.clientId = clientId;
            this.expiresAt = now() + lifetimeSeconds * 1000;
        }

        void sign(State state, String personalNumber) {
            if (!"pending".equals(status)) return;
            JsonObject user = state.findUser(clientId, "personal_number", personalNumber);
            if (user == null) {
                status = "failed";
                hintCode = "user_not_found";
                return;
            }
            ticket = new Ticket("bankid", clientId, null, state.ticketSeconds);
            ticket.complete(user.get("id").getAsInt());
            state.tickets.put(ticket.id, ticket);
            status = "complete";
            hintCode = null;
        }
    }

    /**
     * A payment-provider ticket (paypoint): initiated by a request, completed when next checked
     * (its completion may fail it instead, with a message).
     */
    static final class PaypointTicket {
        final String id = newId();
        final String initiated;
        final String completed;
        final Runnable onCompletion;
        String status;
        String message;

        PaypointTicket(String initiated, String completed, Runnable onCompletion) {
            this.initiated = initiated;
            this.completed = completed;
            this.onCompletion = onCompletion;
            this.status = initiated;
        }
    }

    /**
     * A top-up's card payment at the provider, known by its ticket: started (GuestPaymentInitiated),
     * taken by the provider (PaymentInitCompleted, waiting for the 3-D Secure page), passed
     * (ReadyToConfirm), confirmed by the app (ConfirmInit) and completed (ConfirmCompleted, with
     * its top-up); or failed with a message.
     */
    static final class Payment {
        final String ticketId = newId();
        final long clientId;
        final String meter;
        final String fuel;
        final double amount;
        final String cardNumber;
        final String expiryDate;
        final String securityCode;
        String status = "GuestPaymentInitiated";
        String message;
        TopUp topUp;

        Payment(long clientId, String meter, String fuel, double amount, String cardNumber, String expiryDate,
                String securityCode) {
            this.clientId = clientId;
            this.meter = meter;
            this.fuel = fuel;
            this.amount = amount;
            this.cardNumber = cardNumber;
            this.expiryDate = expiryDate;
            this.securityCode = securityCode;
        }

        /** A signed-in user's payment with a saved card: UserPaymentInitiated. */
        Payment(long clientId, String meter, String fuel, double amount, String cardNumber, String expiryDate,
                String securityCode, String status) {
            this(clientId, meter, fuel, amount, cardNumber, expiryDate, securityCode);
            this.status = status;
        }

        void fail(String status, String message) {
            this.status = status;
            this.message = message;
        }
    }

    synchronized List<TopUp> topUps() {
        return List.copyOf(topUps);
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }
}
