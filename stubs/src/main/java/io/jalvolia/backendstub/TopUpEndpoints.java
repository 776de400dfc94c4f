/*
 * Part of the stand-in for the unavailable backend (see BackendStub): a guest's prepayment top-up
 * through the payment provider (paypoint). The app starts a payment, polls its ticket, opens the
 * card issuer's 3-D Secure page (here a plain stand-in page of this server) and confirms the
 * payment once the page was passed; the confirmed payment is recorded as a top-up of the meter.
 */
package io.jalvolia.backendstub;

import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.Map;

final class TopUpEndpoints {

    private final State state;

    TopUpEndpoints(State state) {
        this.state = state;
    }

    void register(BackendStub stub) {
        stub.route("POST", "payment/paypoint/guest/paymentinit", this::guestPaymentInit);
        stub.route("GET", "payment/paypoint/guest/confirm", this::confirm);
        stub.route("GET", "payment/paypoint/3ds/{ticket_id}", this::secureCodePage);
        stub.route("POST", "payment/paypoint/3ds/{ticket_id}", this::submitSecureCodePage);
    }

    /**
     * Body: InitTopUpRequest (ClientId, MeterpointNumber, CardNumber, PaymentData with Amount,
     * AccountType, CardDetails, EmailForConfirmation, MobileNumberForSmsConfirmation). Only the
     * shape is checked here; the payment's ticket says whether the provider takes it.
     */
    private Response guestPaymentInit(Request request) {
        JsonObject body = request.jsonObject();
        long clientId = AuthEndpoints.longField(body, "ClientId");
        JsonObject data = body.has("PaymentData") && body.get("PaymentData").isJsonObject()
                ? body.getAsJsonObject("PaymentData") : null;
        if (data == null) throw new ApiException(400, "missing_parameter", "PaymentData is required");
        JsonObject card = data.has("CardDetails") && data.get("CardDetails").isJsonObject()
                ? data.getAsJsonObject("CardDetails") : null;
        if (card == null) throw new ApiException(400, "missing_parameter", "PaymentData.CardDetails is required");
        String meter = required(body, "MeterpointNumber");
        String cardNumber = required(body, "CardNumber");
        String fuel = required(data, "AccountType");
        double amount;
        try {
            amount = Double.parseDouble(required(data, "Amount"));
        } catch (NumberFormatException e) {
            throw new ApiException(400, "invalid_parameter", "Amount must be a number");
        }
        synchronized (state) {
            state.client(clientId);
            State.Payment payment = new State.Payment(clientId, meter, fuel, amount, cardNumber,
                    required(card, "ExpiryDate"), required(card, "CVV"));
            state.payments.put(payment.ticketId, payment);
            JsonObject out = new JsonObject();
            out.addProperty("isSuccessful", true);
            out.addProperty("ticketId", payment.ticketId);
            return Response.ok(out);
        }
    }

    /**
     * The payment's ticket, one step further where the provider acts by itself: a started payment
     * is checked (a prepayment meter of the client with that fuel, an amount above nothing, a card
     * that has not expired) and then waits for the 3-D Secure page; a confirmed one is recorded.
     * Called with the state's lock held.
     */
    JsonObject ticketStatus(State.Payment payment) {
        switch (payment.status) {
            case "GuestPaymentInitiated", "UserPaymentInitiated" -> {
                String refusal = refusal(payment);
                if (refusal != null) {
                    payment.fail("PaymentInitFailed", refusal);
                } else {
                    payment.status = "PaymentInitCompleted";
                }
            }
            case "ConfirmInit" -> {
                payment.topUp = new TopUp(payment.meter, payment.fuel, payment.amount,
                        masked(payment.cardNumber), "PP" + State.newDigits(10), State.newDigits(20),
                        java.time.LocalDateTime.now().withNano(0));
                state.topUps.add(payment.topUp);
                payment.status = "ConfirmCompleted";
            }
            default -> { }
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", payment.status);
        JsonObject data = new JsonObject();
        if (payment.message != null) data.addProperty("Message", payment.message);
        if ("PaymentInitCompleted".equals(payment.status)) {
            data.addProperty("eliq3dSecureUrl", state.baseUrl() + "payment/paypoint/3ds/" + payment.ticketId);
        }
        if (payment.topUp != null) {
            TopUp topUp = payment.topUp;
            data.addProperty("Amount", topUp.amount());
            data.addProperty("Currency", "GBP");
            data.addProperty("MaskedCardNumber", topUp.cardEnding());
            data.addProperty("AccountReference", topUp.meter());
            data.addProperty("AccountType", topUp.fuel());
            JsonObject extra = new JsonObject();
            extra.addProperty("Payment Reference", topUp.paymentReference());
            extra.addProperty("UTRN", topUp.utrn());
            data.add("ExtraData", extra);
        }
        out.add("data", data);
        return out;
    }

    /** Why the provider refuses the payment, or null when it takes it. */
    private String refusal(State.Payment payment) {
        JsonObject meter = state.prepayMeters.get(payment.meter);
        if (meter == null || meter.get("client_id").getAsLong() != payment.clientId) {
            return "No prepayment meter has the top-up card number " + payment.meter + ".";
        }
        if (!State.string(meter, "fuel").equals(payment.fuel)) {
            return "The top-up card " + payment.meter + " is not for " + payment.fuel + ".";
        }
        if (payment.amount <= 0) return "The amount must be more than nothing.";
        // ExpiryDate is MM/yyyy; a card is valid to the end of its month.
        String[] expiry = payment.expiryDate.split("/");
        try {
            if (YearMonth.of(Integer.parseInt(expiry[1]), Integer.parseInt(expiry[0])).isBefore(YearMonth.now())) {
                return "The card has expired.";
            }
        } catch (RuntimeException e) {
            return "The card's expiry date is not valid.";
        }
        return null;
    }

    /** Query clientId and ticketId: confirms a payment whose 3-D Secure page was passed. */
    private Response confirm(Request request) {
        long clientId = request.requireLongQuery("clientId");
        String ticketId = request.requireQuery("ticketId");
        synchronized (state) {
            State.Payment payment = state.payments.get(ticketId);
            if (payment == null || payment.clientId != clientId) {
                throw new ApiException(404, "entity_not_found", "No payment " + ticketId);
            }
            if (!"ReadyToConfirm".equals(payment.status)) {
                throw new ApiException(409, "conflict", "The payment is " + payment.status + ", not ready to confirm");
            }
            payment.status = "ConfirmInit";
            return Response.ok(new JsonObject());
        }
    }

    /** The card issuer's 3-D Secure page (a stand-in): the card holder approves or declines. */
    private Response secureCodePage(Request request) {
        synchronized (state) {
            State.Payment payment = awaitingSecureCode(request);
            if (payment == null) return Response.html(404, "Card payment", "This payment page is not valid.");
            return Response.html(200, "Card payment", "<p>Pay £" + String.format(java.util.Locale.ROOT, "%.2f", payment.amount)
                    + " with the card ending " + payment.cardNumber.substring(payment.cardNumber.length() - 4) + "?</p>"
                    + "<form method=\"post\"><button name=\"result\" value=\"approve\">Approve</button>"
                    + "<button name=\"result\" value=\"decline\">Decline</button></form>");
        }
    }

    /** Form field result: approve (the payment waits for the app to confirm it) or decline. */
    private Response submitSecureCodePage(Request request) {
        Map<String, String> form = request.form();
        synchronized (state) {
            State.Payment payment = awaitingSecureCode(request);
            if (payment == null) return Response.html(404, "Card payment", "This payment page is not valid.");
            if ("approve".equals(form.get("result"))) {
                payment.status = "ReadyToConfirm";
                return Response.html(200, "Card payment", "Payment approved. Return to the app.");
            }
            payment.fail("PaymentInitFailed", "The card holder declined the payment.");
            return Response.html(200, "Card payment", "Payment declined. Return to the app.");
        }
    }

    private State.Payment awaitingSecureCode(Request request) {
        State.Payment payment = state.payments.get(request.path("ticket_id"));
        return payment != null && "PaymentInitCompleted".equals(payment.status) ? payment : null;
    }

    private static String masked(String cardNumber) {
        return "*".repeat(Math.max(0, cardNumber.length() - 4)) + cardNumber.substring(Math.max(0, cardNumber.length() - 4));
    }

    private static String required(JsonObject body, String name) {
        String value = State.string(body, name);
        if (value == null || value.isBlank()) throw new ApiException(400, "missing_parameter", name + " is required");
        return value;
    }
}
