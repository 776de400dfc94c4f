/*
 * Part of the stand-in for the unavailable backend (see BackendStub): what the app's bills, bill
 * delivery and billing details read and change. A billing account's transactions (its invoices,
 * newest first, each paid once the payments received cover it and the older ones) with each
 * invoice and each of its parts as a PDF, the pay link for what the account owes, how its bills are
 * delivered and its payment methods. Its seed is the "bills" part of seed.json (the accounts
 * themselves, and the location each bills, are account_settings.billing_accounts: a location's
 * accounts are PushEndpoints'); every endpoint needs an access token.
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
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

final class BillsEndpoints {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private final State state;
    /** The billing accounts (account_settings.billing_accounts). */
    private final JsonArray accounts;
    /** The bills of each account by its id; bill_delivery changes as the user sets it. */
    private final JsonObject bills;
    private final String payUrl;
    /** The prepayment meters' earlier top-ups (top_up.history), before those paid here. */
    private final JsonArray topUpHistory;

    BillsEndpoints(State state) {
        this.state = state;
        try (InputStream in = State.class.getResourceAsStream(State.SEED)) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            this.accounts = seed.getAsJsonObject("account_settings").getAsJsonArray("billing_accounts");
            this.bills = seed.getAsJsonObject("bills").getAsJsonObject("accounts");
            this.payUrl = seed.getAsJsonObject("bills").get("pay_url").getAsString();
            this.topUpHistory = seed.getAsJsonObject("top_up").getAsJsonArray("history");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register(BackendStub stub) {
        stub.route("GET", "billingaccounts/{billing_account_id}/transactions", this::transactions);
        stub.route("GET", "billingaccounts/{billing_account_id}/transactions/{transaction_id}/pdf", this::transactionPdf);
        stub.route("GET", "billingaccounts/{billing_account_id}/paylink", this::payLink);
        stub.route("GET", "billingaccounts/{billing_account_id}/paymentmethods", this::paymentMethods);
        stub.route("GET", "clients/cge/billdeliverystatus", this::billDeliveryStatus);
        stub.route("POST", "clients/cge/billdeliverystatus", this::setBillDeliveryStatus);
    }

    /** The signed-in user's billing account [id]; another's is a 403. */
    private JsonObject account(Request request, String id) {
        int userId = state.authenticate(request).userId;
        for (JsonElement e : accounts) {
            JsonObject account = e.getAsJsonObject();
            if (account.get("id").getAsString().equals(id) && account.get("user_id").getAsInt() == userId) return account;
        }
        throw new ApiException(403, "forbidden", "Billing account " + id + " is not the user's");
    }

    private JsonObject billsOf(JsonObject account) {
        return bills.getAsJsonObject(account.get("id").getAsString());
    }

    // region transactions

    /** The account's invoices, oldest first, each as the app reads a transaction. */
    private List<JsonObject> invoices(JsonObject account) {
        JsonObject accountBills = billsOf(account);
        List<JsonObject> seeded = new ArrayList<>();
        accountBills.getAsJsonArray("invoices").forEach(e -> seeded.add(e.getAsJsonObject()));
        seeded.sort(Comparator.comparing(invoice -> invoice.get("date").getAsString()));
        BigDecimal paid = BigDecimal.ZERO;
        for (JsonElement e : accountBills.getAsJsonArray("payments")) paid = paid.add(e.getAsJsonObject().get("amount").getAsBigDecimal());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject invoice : seeded) {
            JsonArray breakdown = new JsonArray();
            BigDecimal amount = BigDecimal.ZERO;
            for (JsonElement e : invoice.getAsJsonArray("parts")) {
                JsonObject part = e.getAsJsonObject();
                amount = amount.add(part.get("amount").getAsBigDecimal());
                JsonObject item = new JsonObject();
                item.addProperty("key", part.get("key").getAsString());
                item.add("amount", part.get("amount"));
                item.addProperty("is_downloadable", part.get("pdf").getAsBoolean());
                breakdown.add(item);
            }
            // The payments settle the oldest invoices first.
            boolean settled = paid.compareTo(amount) >= 0;
            if (settled) paid = paid.subtract(amount);
            JsonObject data = new JsonObject();
            data.addProperty("amount", amount);
            data.addProperty("key", "invoice");
            data.addProperty("status", settled ? "paid" : "not_paid");
            data.addProperty("due_date", invoice.get("due_date").getAsString());
            data.addProperty("account_number", account.get("ext_ref").getAsString());
            JsonObject transaction = new JsonObject();
            transaction.addProperty("id", invoice.get("id").getAsString());
            transaction.addProperty("type", "invoice");
            transaction.addProperty("date", invoice.get("date").getAsString());
            transaction.addProperty("created_date", invoice.get("date").getAsString());
            transaction.addProperty("transaction_number", invoice.get("number").getAsString());
            transaction.addProperty("is_downloadable", true);
            transaction.add("breakdown", breakdown);
            transaction.add("data", data);
            out.add(transaction);
        }
        return out;
    }

    /** The account's payments less its invoices: below zero while a bill is owed. */
    double balance(JsonObject account) {
        BigDecimal balance = BigDecimal.ZERO;
        for (JsonObject invoice : invoices(account)) balance = balance.subtract(invoice.getAsJsonObject("data").get("amount").getAsBigDecimal());
        for (JsonElement e : billsOf(account).getAsJsonArray("payments")) balance = balance.add(e.getAsJsonObject().get("amount").getAsBigDecimal());
        return balance.doubleValue();
    }

    /** The top-ups of the account's prepayment meter of [fuel] (elec or gas), oldest first, as the app reads a transaction. */
    private List<JsonObject> topUps(JsonObject account, String fuel) {
        String pan = null;
        for (JsonObject meter : state.prepayMeters.values()) {
            if (meter.get("location_id").equals(account.get("location_id"))
                    && ("Gas".equals(State.string(meter, "fuel")) ? "gas" : "elec").equals(fuel)) pan = meter.get("pan").getAsString();
        }
        List<TopUp> all = new ArrayList<>();
        for (JsonElement e : topUpHistory) {
            JsonObject t = e.getAsJsonObject();
            all.add(new TopUp(t.get("pan").getAsString(), fuel, t.get("amount").getAsDouble(), null, t.get("id").getAsString(),
                    t.get("utrn").getAsString(), java.time.LocalDateTime.parse(t.get("date").getAsString())));
        }
        all.addAll(state.topUps);
        List<JsonObject> out = new ArrayList<>();
        for (TopUp topUp : all) {
            if (!topUp.meter().equals(pan)) continue;
            JsonObject data = new JsonObject();
            data.addProperty("amount", topUp.amount());
            data.addProperty("key", "top_up");
            data.addProperty("status", "paid");
            data.addProperty("account_number", pan);
            JsonObject transaction = new JsonObject();
            transaction.addProperty("id", topUp.paymentReference());
            transaction.addProperty("type", "payment");
            transaction.addProperty("date", topUp.date().toString());
            transaction.addProperty("created_date", topUp.date().toString());
            transaction.addProperty("transaction_number", topUp.utrn());
            transaction.addProperty("is_downloadable", false);
            transaction.add("breakdown", new JsonArray());
            transaction.add("data", data);
            out.add(transaction);
        }
        return out;
    }

    /**
     * Query: limit, cursor (the id of the last transaction already had), transaction (the kinds to
     * list, comma separated), fuel (elec or gas: the top-ups of that prepayment meter instead of the
     * invoices). Newest first.
     */
    private Response transactions(Request request) {
        synchronized (state) {
            JsonObject account = account(request, request.path("billing_account_id"));
            String fuel = request.query("fuel");
            List<JsonObject> all = fuel == null ? invoices(account) : topUps(account, fuel);
            List<JsonObject> newestFirst = new ArrayList<>(all);
            Collections.reverse(newestFirst);
            String kinds = request.query("transaction");
            if (kinds != null) {
                List<String> wanted = Arrays.asList(kinds.split(","));
                newestFirst.removeIf(t -> !wanted.contains(t.getAsJsonObject("data").get("key").getAsString()));
            }
            String cursor = request.query("cursor");
            if (cursor != null) {
                int at = 0;
                while (at < newestFirst.size() && !newestFirst.get(at).get("id").getAsString().equals(cursor)) at++;
                newestFirst = new ArrayList<>(newestFirst.subList(Math.min(at + 1, newestFirst.size()), newestFirst.size()));
            }
            String limit = request.query("limit");
            if (limit != null) newestFirst = newestFirst.subList(0, Math.min(Integer.parseInt(limit), newestFirst.size()));
            return Response.ok(State.array(newestFirst));
        }
    }

    /** The transaction as a one-page PDF; with the query breakdown, that part of it. */
    private Response transactionPdf(Request request) {
        synchronized (state) {
            JsonObject account = account(request, request.path("billing_account_id"));
            String id = request.path("transaction_id");
            JsonObject transaction = invoices(account).stream().filter(t -> t.get("id").getAsString().equals(id)).findFirst()
                    .orElseThrow(() -> new ApiException(404, "entity_not_found", "No transaction " + id));
            JsonObject data = transaction.getAsJsonObject("data");
            List<String> lines = new ArrayList<>(List.of(
                    "Invoice " + transaction.get("transaction_number").getAsString() + ", billing account " + account.get("ext_ref").getAsString()));
            String key = request.query("breakdown");
            for (JsonElement e : transaction.getAsJsonArray("breakdown")) {
                JsonObject part = e.getAsJsonObject();
                if (key != null && !key.equals(part.get("key").getAsString())) continue;
                if (key != null && !part.get("is_downloadable").getAsBoolean()) {
                    throw new ApiException(404, "entity_not_found", "Part " + key + " of " + id + " has no PDF");
                }
                lines.add(part.get("key").getAsString() + ": " + part.get("amount").getAsBigDecimal().setScale(2));
            }
            if (key != null && lines.size() == 1) throw new ApiException(404, "entity_not_found", "No part " + key + " of " + id);
            if (key == null) {
                lines.add("Total: " + data.get("amount").getAsBigDecimal().setScale(2) + ", due " + data.get("due_date").getAsString().substring(0, 10));
            }
            return Response.bytes("application/pdf", SettingsEndpoints.pdf(lines));
        }
    }

    /** The payment page for what the account owes: the invoices not paid yet. */
    private Response payLink(Request request) {
        synchronized (state) {
            JsonObject account = account(request, request.path("billing_account_id"));
            BigDecimal owed = BigDecimal.ZERO;
            for (JsonObject invoice : invoices(account)) {
                JsonObject data = invoice.getAsJsonObject("data");
                if ("not_paid".equals(data.get("status").getAsString())) owed = owed.add(data.get("amount").getAsBigDecimal());
            }
            JsonObject out = new JsonObject();
            out.addProperty("link", payUrl + "?account=" + account.get("ext_ref").getAsString() + "&amount=" + owed.setScale(2));
            return Response.ok(out);
        }
    }

    /** The account's payment methods; a card is expired after the month it names. */
    private Response paymentMethods(Request request) {
        synchronized (state) {
            JsonObject account = account(request, request.path("billing_account_id"));
            JsonArray out = new JsonArray();
            for (JsonElement e : billsOf(account).getAsJsonArray("payment_methods")) {
                JsonObject method = e.getAsJsonObject().deepCopy();
                String expires = State.string(method, "expires");
                boolean expired = expires != null && YearMonth.parse(expires).isBefore(YearMonth.now());
                method.remove("expires");
                method.addProperty("is_expired", expired);
                method.addProperty("is_active", !expired);
                out.add(method);
            }
            return Response.ok(out);
        }
    }

    // endregion

    // region bill delivery

    /** Query: account_id. The suggested address is the account holder's email. */
    private Response billDeliveryStatus(Request request) {
        synchronized (state) {
            return Response.ok(deliveryStatus(account(request, request.requireQuery("account_id"))));
        }
    }

    private JsonObject deliveryStatus(JsonObject account) {
        JsonObject delivery = billsOf(account).getAsJsonObject("bill_delivery");
        JsonObject out = new JsonObject();
        out.addProperty("account_id", account.get("id").getAsString());
        out.addProperty("bill_delivery_type", delivery.get("type").getAsString());
        out.addProperty("suggested_email_address", State.string(state.user(account.get("user_id").getAsInt()), "email"));
        out.addProperty("email_address", State.string(delivery, "email_address"));
        return out;
    }

    /** Body: account_id, bill_delivery_type (paper or email) and, for email, the address (suggested_email_address). */
    private Response setBillDeliveryStatus(Request request) {
        JsonObject body = request.jsonObject();
        synchronized (state) {
            JsonObject account = account(request, State.string(body, "account_id"));
            String type = State.string(body, "bill_delivery_type");
            String email = State.string(body, "suggested_email_address");
            if (!"paper".equals(type) && !"email".equals(type)) {
                throw new ApiException(400, "invalid_parameter", "bill_delivery_type must be paper or email, got " + type);
            }
            if ("email".equals(type) && (email == null || !EMAIL.matcher(email).matches())) {
                throw new ApiException(400, "invalid_parameter", "Email delivery needs an email address, got " + email);
            }
            JsonObject delivery = new JsonObject();
            delivery.addProperty("type", type);
            if ("email".equals(type)) delivery.addProperty("email_address", email);
            billsOf(account).add("bill_delivery", delivery);
            JsonObject out = deliveryStatus(account);
            out.addProperty("status", "done");
            return Response.ok(out);
        }
    }

    // endregion
}
