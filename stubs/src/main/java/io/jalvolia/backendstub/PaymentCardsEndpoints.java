/*
 * Part of the stand-in for the unavailable backend (see BackendStub): a signed-in user's side of the
 * payment provider (paypoint): the prepayment accounts the user added, the saved payment cards (added
 * after the card issuer's check, made default, deleted, each through a ticket), a top-up paid with a
 * saved card, and a prepayment meter's pay-in-store card: its barcode and its Google Wallet pass.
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
import java.time.YearMonth;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

final class PaymentCardsEndpoints {

    private final State state;
    private final SettingsEndpoints settings;
    /** The saved payment cards of each user by user id, as getcards answers them; the first seeded from top_up.payment_cards. */
    private final Map<Integer, JsonArray> cards = new LinkedHashMap<>();
    /** The prepayment accounts (CustomerAccountNumber, Product) each user added, by user id. */
    private final Map<Integer, JsonArray> accounts = new LinkedHashMap<>();
    private long nextCardId = 7001;

    PaymentCardsEndpoints(State state, SettingsEndpoints settings) {
        this.state = state;
        this.settings = settings;
        try (InputStream in = State.class.getResourceAsStream(State.SEED)) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("top_up").getAsJsonObject("payment_cards").entrySet()) {
                if (e.getKey().startsWith("_")) continue;
                cards.put(Integer.parseInt(e.getKey()), e.getValue().getAsJsonArray().deepCopy());
                for (JsonElement card : e.getValue().getAsJsonArray()) {
                    nextCardId = Math.max(nextCardId, card.getAsJsonObject().get("PaymentCardId").getAsLong() + 1);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register(BackendStub stub) {
        stub.route("POST", "payment/paypoint/user/getaccounts", this::getAccounts);
        stub.route("POST", "payment/paypoint/user/addaccount", this::addAccount);
        stub.route("POST", "payment/paypoint/user/getcards", this::getCards);
        stub.route("POST", "payment/paypoint/user/addcard", this::addCard);
        stub.route("POST", "payment/paypoint/user/defaultcard", request -> cardAction(request, "DefaultCard"));
        stub.route("POST", "payment/paypoint/user/deletecard", request -> cardAction(request, "DeleteCard"));
        stub.route("POST", "payment/paypoint/user/paymentinit", this::userPaymentInit);
        stub.route("GET", "billingaccounts/{billing_account_id}/balance-topup-card", this::barcode);
        stub.route("GET", "billingaccounts/{billing_account_id}/google-wallet", this::walletToken);
    }

    /** The signed-in user, whose email the body's email must be. */
    private int user(Request request, JsonObject body) {
        int userId = state.authenticate(request).userId;
        if (!State.string(body, "email").equalsIgnoreCase(State.string(state.user(userId), "email"))) {
            throw new ApiException(403, "forbidden", "The email address is not the signed-in user's");
        }
        return userId;
    }

    private static Response ticket(State state, State.PaypointTicket ticket) {
        state.paypointTickets.put(ticket.id, ticket);
        JsonObject out = new JsonObject();
        out.addProperty("isSuccessful", true);
        out.addProperty("ticketId", ticket.id);
        return Response.ok(out);
    }

    /** Body: {clientId, email}. */
    private Response getAccounts(Request request) {
        JsonObject body = request.jsonObject();
        synchronized (state) {
            JsonObject data = new JsonObject();
            data.add("Data", accounts.computeIfAbsent(user(request, body), id -> new JsonArray()).deepCopy());
            JsonObject out = new JsonObject();
            out.add("Data", data);
            return Response.ok(out);
        }
    }

    /** Body: {ClientId, email, userAccount: {CustomerAccountNumber, Product, Nickname}}: added once its ticket is checked. */
    private Response addAccount(Request request) {
        JsonObject body = request.jsonObject();
        synchronized (state) {
            JsonArray userAccounts = accounts.computeIfAbsent(user(request, body), id -> new JsonArray());
            JsonObject account = body.getAsJsonObject("userAccount");
            State.PaypointTicket[] ticket = new State.PaypointTicket[1];
            ticket[0] = new State.PaypointTicket("AddAccountInitiated", "AddAccountCompleted", () -> {
                JsonObject meter = state.prepayMeters.get(State.string(account, "CustomerAccountNumber"));
                if (meter == null || !State.string(meter, "fuel").equals(State.string(account, "Product"))) {
                    ticket[0].status = "AddAccountFailed";
                    ticket[0].message = "No " + State.string(account, "Product") + " meter has the number " + State.string(account, "CustomerAccountNumber") + ".";
                    return;
                }
                JsonObject added = new JsonObject();
                added.add("CustomerAccountNumber", account.get("CustomerAccountNumber"));
                added.add("Product", account.get("Product"));
                userAccounts.add(added);
            });
            return ticket(state, ticket[0]);
        }
    }

    /** Body: {ClientId, email}. */
    private Response getCards(Request request) {
        JsonObject body = request.jsonObject();
        synchronized (state) {
            JsonObject out = new JsonObject();
            out.add("Data", cards.computeIfAbsent(user(request, body), id -> new JsonArray()).deepCopy());
            return Response.ok(out);
        }
    }

    /**
     * Body: AddPaymentCardRequest (cardNumber, email, addPaymentCard with Nickname, CardDetails and
     * BillingAddress). The card issuer checks the card when the ticket is next checked: a number that
     * fails the Luhn check or an expired card is declined (AddCardFailed) and nothing is added.
     */
    private Response addCard(Request request) {
        JsonObject body = request.jsonObject();
        synchronized (state) {
            JsonArray userCards = cards.computeIfAbsent(user(request, body), id -> new JsonArray());
            JsonObject add = body.getAsJsonObject("addPaymentCard");
            JsonObject details = add.getAsJsonObject("CardDetails");
            String number = State.string(body, "cardNumber").replace(" ", "");
            String[] expiry = State.string(details, "ExpiryDate").split("/");
            State.PaypointTicket[] ticket = new State.PaypointTicket[1];
            ticket[0] = new State.PaypointTicket("AddCardInitiated", "AddCardCompleted", () -> {
                String refusal = !luhn(number) ? "The card issuer declined the card number."
                        : YearMonth.of(Integer.parseInt(expiry[1]), Integer.parseInt(expiry[0])).isBefore(YearMonth.now())
                        ? "The card has expired." : null;
                if (refusal != null) {
                    ticket[0].status = "AddCardFailed";
                    ticket[0].message = refusal;
                    return;
                }
                JsonObject card = new JsonObject();
                card.addProperty("PaymentCardId", nextCardId++);
                card.addProperty("ExpiryMonth", expiry[0]);
                card.addProperty("ExpiryYear", expiry[1]);
                card.addProperty("NickName", State.string(add, "Nickname"));
                card.addProperty("CardEnding", number.substring(number.length() - 4));
                card.addProperty("IsDefault", userCards.isEmpty());
                JsonObject type = new JsonObject();
                type.addProperty("Type", cardType(State.string(details, "CardType")));
                card.add("CardType", type);
                card.add("BillingAddress", add.get("BillingAddress"));
                userCards.add(card);
            });
            return ticket(state, ticket[0]);
        }
    }

    /** Body: {ClientId, cardId, email}: the card is made default (DefaultCard) or deleted (DeleteCard) once its ticket is checked. */
    private Response cardAction(Request request, String action) {
        JsonObject body = request.jsonObject();
        synchronized (state) {
            JsonArray userCards = cards.computeIfAbsent(user(request, body), id -> new JsonArray());
            long cardId = body.get("cardId").getAsLong();
            JsonObject card = find(userCards, cardId);
            if (card == null) throw new ApiException(404, "entity_not_found", "No payment card " + cardId);
            return ticket(state, new State.PaypointTicket(action + "Initiated", action + "Completed", () -> {
                if (action.equals("DeleteCard")) {
                    userCards.remove(card);
                    if (card.get("IsDefault").getAsBoolean() && !userCards.isEmpty()) userCards.get(0).getAsJsonObject().addProperty("IsDefault", true);
                } else {
                    for (JsonElement e : userCards) e.getAsJsonObject().addProperty("IsDefault", e == card);
                }
            }));
        }
    }

    /**
     * Body: InitTopUpRequest for a user: Email, MeterpointNumber, PaymentData with Amount,
     * CustomerAccount.AccountType and CardDetails (PaymentCardId, ExpiryDate, CVV). The meter must
     * be one of the user's accounts; the payment then goes on as a guest's (TopUpEndpoints).
     */
    private Response userPaymentInit(Request request) {
        JsonObject body = request.jsonObject();
        synchronized (state) {
            JsonObject withEmail = new JsonObject();
            withEmail.add("email", body.get("Email"));
            int userId = user(request, withEmail);
            JsonObject data = body.getAsJsonObject("PaymentData");
            JsonObject details = data.getAsJsonObject("CardDetails");
            JsonObject card = find(cards.computeIfAbsent(userId, id -> new JsonArray()), details.get("PaymentCardId").getAsLong());
            if (card == null) throw new ApiException(404, "entity_not_found", "No payment card " + details.get("PaymentCardId"));
            String meter = State.string(body, "MeterpointNumber");
            String fuel = State.string(data.getAsJsonObject("CustomerAccount"), "AccountType");
            boolean added = false;
            for (JsonElement e : accounts.computeIfAbsent(userId, id -> new JsonArray())) {
                added |= meter.equals(State.string(e.getAsJsonObject(), "CustomerAccountNumber"));
            }
            if (!added) throw new ApiException(400, "invalid_parameter", "The meter " + meter + " is not one of the user's accounts");
            State.Payment payment = new State.Payment(AuthEndpoints.longField(body, "ClientId"), meter, fuel,
                    data.get("Amount").getAsDouble(), "************" + State.string(card, "CardEnding"),
                    State.string(details, "ExpiryDate"), State.string(details, "CVV"), "UserPaymentInitiated");
            state.payments.put(payment.ticketId, payment);
            JsonObject out = new JsonObject();
            out.addProperty("isSuccessful", true);
            out.addProperty("ticketId", payment.ticketId);
            return Response.ok(out);
        }
    }

    /** Query fuel (elec or gas): the pay-in-store card of that prepayment meter of the signed-in user's billing account. */
    private Response barcode(Request request) {
        synchronized (state) {
            JsonObject meter = meter(request);
            JsonObject out = new JsonObject();
            out.addProperty("result", "ok");
            // The card's barcode (a PNG, base64) carries the meter's top-up card number (PAN).
            out.addProperty("card_content", Base64.getEncoder().encodeToString(barcodePng(State.string(meter, "pan"))));
            return Response.ok(out);
        }
    }

    /** Query fuel: the signed JWT of the meter's Google Wallet pass (here its claims, base64url-encoded, unsigned). */
    private Response walletToken(Request request) {
        synchronized (state) {
            JsonObject meter = meter(request);
            JsonObject claims = new JsonObject();
            claims.addProperty("typ", "savetowallet");
            claims.addProperty("pan", State.string(meter, "pan"));
            claims.addProperty("fuel", State.string(meter, "fuel"));
            Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
            String token = base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                    + base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
            return Response.json(200, new com.google.gson.JsonPrimitive(token));
        }
    }

    /** The prepayment meter of the query's fuel at the location of the path's billing account, which must be the user's. */
    private JsonObject meter(Request request) {
        int userId = state.authenticate(request).userId;
        String accountId = request.path("billing_account_id");
        String fuel = request.requireQuery("fuel");
        for (JsonObject location : state.locations.values()) {
            for (JsonObject account : settings.accountsAt(location.get("id").getAsInt())) {
                if (!accountId.equals(State.string(account, "id"))) continue;
                if (account.get("user_id").getAsInt() != userId) throw new ApiException(403, "forbidden", "Billing account " + accountId + " is not the user's");
                for (JsonObject m : state.prepayMeters.values()) {
                    if (m.get("location_id").equals(location.get("id")) && ("Gas".equals(State.string(m, "fuel")) ? "gas" : "elec").equals(fuel)) return m;
                }
                throw new ApiException(404, "entity_not_found", "No " + fuel + " meter on billing account " + accountId);
            }
        }
        throw new ApiException(404, "entity_not_found", "No billing account " + accountId);
    }

    /** [digits] as an Interleaved 2 of 5 barcode (a leading 0 when their count is odd), 2 px a narrow module, 5 px a wide one. */
    static byte[] barcodePng(String digits) {
        String[] patterns = {"nnwwn", "wnnnw", "nwnnw", "wwnnn", "nnwnw", "wnwnn", "nwwnn", "nnnww", "wnnwn", "nwnwn"};
        String even = digits.length() % 2 == 0 ? digits : "0" + digits;
        StringBuilder modules = new StringBuilder("nnnn");
        for (int i = 0; i < even.length(); i += 2) {
            String bars = patterns[even.charAt(i) - '0'];
            String spaces = patterns[even.charAt(i + 1) - '0'];
            for (int k = 0; k < 5; k++) modules.append(bars.charAt(k)).append(spaces.charAt(k));
        }
        modules.append("wnn");
        int quiet = 20;
        int width = quiet * 2;
        for (char m : modules.toString().toCharArray()) width += m == 'w' ? 5 : 2;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, 80, java.awt.image.BufferedImage.TYPE_BYTE_BINARY);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, width, 80);
        g.setColor(java.awt.Color.BLACK);
        int x = quiet;
        for (int i = 0; i < modules.length(); i++) {
            int w = modules.charAt(i) == 'w' ? 5 : 2;
            // Bars and spaces alternate, a bar first.
            if (i % 2 == 0) g.fillRect(x, 0, w, 80);
            x += w;
        }
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static JsonObject find(JsonArray cards, long id) {
        for (JsonElement e : cards) if (e.getAsJsonObject().get("PaymentCardId").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    /** The card type as getcards names it, from the request's (VISA_DEBIT, MC_CREDIT, ...). */
    private static String cardType(String requested) {
        return switch (requested) {
            case "VISA_CREDIT" -> "Visa Credit";
            case "ELECTRON" -> "Visa Electron";
            case "MC_DEBIT" -> "MasterCard Debit";
            case "MC_CREDIT" -> "MasterCard Credit";
            case "MAESTRO" -> "MasterCard Maestro";
            default -> "Visa Debit";
        };
    }

    private static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
