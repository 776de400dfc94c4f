/*
 * Part of the stand-in for the unavailable backend (see BackendStub): login. A login request
 * (magic link, SMS, BankID, web login, sign-up) creates a ticket in the server's state; the user
 * completes it (opens the emailed link, types the texted code, signs in BankID, signs in on the web
 * login page, fills the sign-up form); the app polls the ticket and exchanges it once for tokens,
 * which the other endpoints then accept.
 */
package io.jalvolia.backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class AuthEndpoints {

    private final State state;

    AuthEndpoints(State state) {
        this.state = state;
    }

    void register(BackendStub stub) {
        stub.route("POST", "authentication/login/magiclink", this::requestMagicLink);
        stub.route("GET", "authentication/magiclink/{ticket_id}", this::openMagicLink);
        stub.route("POST", "authentication/login/sms", this::requestSmsCode);
        stub.route("POST", "authentication/login/sms/verify", this::verifySmsCode);
        stub.route("GET", "authentication/tickets/{ticket_id}", this::ticket);
        stub.route("GET", "authentication/oauth/token", this::token);
        stub.route("POST", "authentication/bankid", this::startBankId);
        stub.route("GET", "authentication/bankid/{order_ref}", this::collectBankId);
        stub.route("POST", "authentication/login/oauth", this::startWebLogin);
        stub.route("GET", "authentication/login/oauth/form/{ticket_id}", this::webLoginForm);
        stub.route("POST", "authentication/login/oauth/form/{ticket_id}", this::submitWebLoginForm);
        stub.route("GET", "clients/signup/url", this::signUpUrl);
        stub.route("GET", "clients/signup/form/{ticket_id}", this::signUpForm);
        stub.route("POST", "clients/signup/form/{ticket_id}", this::submitSignUpForm);
    }

    // region magic link

    /** Body: {client_id, type: email | account_number, identifier} or {client_id, type: custom, custom: {account_number, email}}. */
    private Response requestMagicLink(Request request) {
        JsonObject body = request.jsonObject();
        long clientId = longField(body, "client_id");
        String type = State.string(body, "type");
        synchronized (state) {
            state.client(clientId);
            JsonObject user = switch (type == null ? "" : type) {
                case "email" -> state.findUser(clientId, "email", State.string(body, "identifier"));
                case "account_number" -> state.findUser(clientId, "account_number", State.string(body, "identifier"));
                case "custom" -> {
                    JsonObject custom = body.has("custom") ? body.getAsJsonObject("custom") : new JsonObject();
                    JsonObject byAccount = state.findUser(clientId, "account_number", State.string(custom, "account_number"));
                    JsonObject byEmail = state.findUser(clientId, "email", State.string(custom, "email"));
                    // Both must name the same user.
                    yield byAccount != null && byAccount == byEmail ? byAccount : null;
                }
                default -> throw new ApiException(400, "invalid_parameter", "Unknown login type " + type);
            };
            if (user == null) {
                throw new ApiException(404, "entity_not_found", "No user matches that " + type);
            }
            State.Ticket ticket = new State.Ticket("magic_link", clientId, user.get("id").getAsInt(), state.ticketSeconds);
            if (!traditionalLogin(user)) {
                ticket.status = "login_not_supported_traditional";
            } else {
                ticket.secret = State.newSecret();
                String link = state.baseUrl() + "authentication/magiclink/" + ticket.id + "?code=" + ticket.secret;
                String email = State.string(user, "email");
                state.send(new Message("email", email, "Sign in to the app: " + link, link));
            }
            state.tickets.put(ticket.id, ticket);
            JsonObject out = new JsonObject();
            out.add("ticket", ticket.toJson());
            out.addProperty("email", State.string(user, "email"));
            return Response.ok(out);
        }
    }

    /** The link from the email: opening it with the right code completes the ticket. */
    private Response openMagicLink(Request request) {
        synchronized (state) {
            State.Ticket ticket = state.tickets.get(request.path("ticket_id"));
            if (ticket == null || !"magic_link".equals(ticket.kind) || ticket.secret == null
                    || !ticket.secret.equals(request.query("code"))) {
                return Response.html(404, "Sign in", "This sign-in link is not valid.");
            }
            ticket.expireIfDue();
            if (!"pending".equals(ticket.status) && !"completed".equals(ticket.status)) {
                return Response.html(410, "Sign in", "This sign-in link has expired. Request a new one in the app.");
            }
            ticket.complete(ticket.userId);
            return Response.html(200, "Sign in", "You are signed in. Return to the app to continue.");
        }
    }

    // endregion

    // region SMS

    /** Body: {client_id, phone_number}. Texts a code to the user with that number. */
    private Response requestSmsCode(Request request) {
        JsonObject body = request.jsonObject();
        long clientId = longField(body, "client_id");
        String phone = State.string(body, "phone_number");
        if (phone == null || phone.isBlank()) throw new ApiException(400, "missing_parameter", "phone_number is required");
        synchronized (state) {
            JsonObject client = state.client(clientId);
            String callingCode = State.string(client, "country_calling_code");
            String wanted = State.normalizePhone(phone, callingCode);
            JsonObject user = null;
            for (JsonObject candidate : state.users.values()) {
                String held = State.string(candidate, "phone");
                if (candidate.get("client_id").getAsLong() == clientId && held != null
                        && State.normalizePhone(held, callingCode).equals(wanted)) {
                    user = candidate;
                }
            }
            if (user == null) throw new ApiException(404, "entity_not_found", "No user has that phone number");
            State.Ticket ticket = new State.Ticket("sms", clientId, user.get("id").getAsInt(), state.ticketSeconds);
            JsonObject out = new JsonObject();
            out.addProperty("id", ticket.id);
            if (!traditionalLogin(user)) {
                ticket.status = "login_not_supported_traditional";
                out.addProperty("status", ticket.status);
            } else {
                ticket.secret = State.newDigits(6);
                state.send(new Message("sms", State.string(user, "phone"), "Your sign-in code is " + ticket.secret, ticket.secret));
            }
            state.tickets.put(ticket.id, ticket);
            return Response.ok(out);
        }
    }

    /** Body: {ticket_id, pincode}. The right code completes the ticket; too many wrong ones end it. */
    private Response verifySmsCode(Request request) {
        JsonObject body = request.jsonObject();
        String ticketId = State.string(body, "ticket_id");
        String code = State.string(body, "pincode");
        synchronized (state) {
            State.Ticket ticket = state.tickets.get(ticketId);
            if (ticket == null || !"sms".equals(ticket.kind)) {
                throw new ApiException(404, "entity_not_found", "No SMS ticket " + ticketId);
            }
            ticket.expireIfDue();
            String status;
            if ("pending".equals(ticket.status) && ticket.secret.equals(code)) {
                ticket.complete(ticket.userId);
                status = "completed";
            } else {
                if ("pending".equals(ticket.status) && ++ticket.failedAttempts >= state.smsCodeAttempts) {
                    ticket.fail("too_many_attempts");
                }
                status = "completed".equals(ticket.status) ? "completed" : "error";
            }
            JsonObject out = new JsonObject();
            out.addProperty("status", status);
            return Response.ok(out);
        }
    }

    // endregion

    private Response ticket(Request request) {
        synchronized (state) {
            State.Ticket ticket = state.tickets.get(request.path("ticket_id"));
            if (ticket == null) throw new ApiException(404, "entity_not_found", "No ticket " + request.path("ticket_id"));
            ticket.expireIfDue();
            return Response.ok(ticket.toJson());
        }
    }

    // region tokens

    /**
     * grant_type ticket (ticket_id, device_uuid, client_id) or refresh_token (user_id, refresh_token,
     * device_uuid, client_id).
     */
    private Response token(Request request) {
        String grant = request.requireQuery("grant_type");
        long clientId = request.requireLongQuery("client_id");
        String device = request.query("device_uuid");
        synchronized (state) {
            state.client(clientId);
            int userId;
            switch (grant) {
                case "ticket" -> {
                    State.Ticket ticket = state.tickets.get(request.requireQuery("ticket_id"));
                    if (ticket == null || ticket.clientId != clientId) throw invalidGrant("Unknown ticket");
                    ticket.expireIfDue();
                    if (!"completed".equals(ticket.status)) throw invalidGrant("The ticket is " + ticket.status);
                    if (ticket.exchanged) throw invalidGrant("The ticket has already been used");
                    ticket.exchanged = true;
                    userId = ticket.userId;
                }
                case "refresh_token" -> {
                    State.Token refresh = state.refreshTokens.get(request.requireQuery("refresh_token"));
                    String userParam = request.query("user_id");
                    if (refresh == null || refresh.clientId != clientId
                            || (userParam != null && !userParam.equals(String.valueOf(refresh.userId)))) {
                        throw invalidGrant("Unknown refresh token");
                    }
                    // A refresh token is spent on use, whether or not it was still valid.
                    state.refreshTokens.remove(refresh.value);
                    if (refresh.expired()) throw invalidGrant("The refresh token has expired");
                    userId = refresh.userId;
                }
                default -> throw new ApiException(400, "unsupported_grant_type", "Unsupported grant_type " + grant);
            }
            State.Token[] pair = state.issueTokens(userId, clientId, device);
            JsonObject token = new JsonObject();
            token.addProperty("access_token", pair[0].value);
            token.addProperty("token_type", "Bearer");
            token.addProperty("expires_in", pair[0].secondsLeft());
            token.addProperty("refresh_token", pair[1].value);
            token.addProperty("refresh_token_expires_in", pair[1].secondsLeft());
            JsonObject out = new JsonObject();
            out.addProperty("user_id", userId);
            out.add("token", token);
            return Response.ok(out);
        }
    }

    private static ApiException invalidGrant(String message) {
        return new ApiException(400, "invalid_grant", message);
    }

    // endregion

    // region BankID

    private Response startBankId(Request request) {
        long clientId = request.requireLongQuery("client_id");
        synchronized (state) {
            state.client(clientId);
            State.BankIdOrder order = new State.BankIdOrder(clientId, state.ticketSeconds);
            state.bankIdOrders.put(order.orderRef, order);
            JsonObject out = new JsonObject();
            out.addProperty("order_ref", order.orderRef);
            out.addProperty("auto_start_token", order.autoStartToken);
            return Response.ok(out);
        }
    }

    /**
     * Polls an order. The simulated BankID app on the device (settings.bankid_app) signs after the
     * configured number of polls.
     */
    private Response collectBankId(Request request) {
        long clientId = request.requireLongQuery("client_id");
        synchronized (state) {
            State.BankIdOrder order = state.bankIdOrders.get(request.path("order_ref"));
            if (order == null || order.clientId != clientId) {
                throw new ApiException(404, "entity_not_found", "No BankID order " + request.path("order_ref"));
            }
            order.polls++;
            if ("pending".equals(order.status) && State.now() >= order.expiresAt) {
                order.status = "failed";
                order.hintCode = "expired_transaction";
            }
            if ("pending".equals(order.status) && state.bankIdSignsAfterPolls > 0 && order.polls >= state.bankIdSignsAfterPolls) {
                order.sign(state, state.bankIdDevicePersonalNumber);
            }
            JsonObject out = new JsonObject();
            out.addProperty("order_ref", order.orderRef);
            out.addProperty("status", order.status);
            if (order.hintCode != null) out.addProperty("hint_code", order.hintCode);
            if (order.ticket != null) out.addProperty("ticket_id", order.ticket.id);
            return Response.ok(out);
        }
    }

    // endregion

    // region web login (OAuth)

    /** Body: {client_id}. A ticket and the web login page that completes it. */
    private Response startWebLogin(Request request) {
        long clientId = longField(request.jsonObject(), "client_id");
        synchronized (state) {
            state.client(clientId);
            State.Ticket ticket = new State.Ticket("oauth", clientId, null, state.ticketSeconds);
            state.tickets.put(ticket.id, ticket);
            JsonObject out = new JsonObject();
            out.addProperty("redirect_url", state.baseUrl() + "authentication/login/oauth/form/" + ticket.id);
            out.add("ticket", ticket.toJson());
            return Response.ok(out);
        }
    }

    private Response webLoginForm(Request request) {
        synchronized (state) {
            if (pendingTicket(request, "oauth") == null) return Response.html(404, "Sign in", "This sign-in page is not valid.");
            return Response.html(200, "Sign in", "<form method=\"post\">"
                    + "<label>Email <input name=\"username\" type=\"email\"></label>"
                    + "<label>Password <input name=\"password\" type=\"password\"></label>"
                    + "<button>Sign in</button></form>");
        }
    }

    /** Form fields username (the email) and password, checked against the user's password. */
    private Response submitWebLoginForm(Request request) {
        Map<String, String> form = request.form();
        synchronized (state) {
            State.Ticket ticket = pendingTicket(request, "oauth");
            if (ticket == null) return Response.html(404, "Sign in", "This sign-in page is not valid.");
            JsonObject user = state.findUser(ticket.clientId, "email", form.get("username"));
            String password = user == null ? null : State.string(user, "password");
            if (password == null || !password.equals(form.get("password"))) {
                return Response.html(401, "Sign in", "Wrong email or password.");
            }
            ticket.complete(user.get("id").getAsInt());
            return Response.html(200, "Sign in", "You are signed in. Return to the app to continue.");
        }
    }

    // endregion

    // region sign-up

    /** A sign-up ticket and the page where a new customer registers; the registration completes the ticket. */
    private Response signUpUrl(Request request) {
        long clientId = request.requireLongQuery("client_id");
        synchronized (state) {
            state.client(clientId);
            State.Ticket ticket = new State.Ticket("sign_up", clientId, null, state.ticketSeconds);
            state.tickets.put(ticket.id, ticket);
            JsonObject out = new JsonObject();
            out.addProperty("redirect_url", state.baseUrl() + "clients/signup/form/" + ticket.id);
            out.add("ticket", ticket.toJson());
            return Response.ok(out);
        }
    }

    private Response signUpForm(Request request) {
        synchronized (state) {
            State.Ticket ticket = pendingTicket(request, "sign_up");
            if (ticket == null) return Response.html(404, "Sign in", "This sign-up link is not valid.");
            return Response.html(200, "Sign in", "<form method=\"post\">"
                    + "<label>First name <input name=\"forname\"></label>"
                    + "<label>Last name <input name=\"surname\"></label>"
                    + "<label>Email <input name=\"email\" type=\"email\"></label>"
                    + "<label>Phone <input name=\"phone\"></label>"
                    + "<button>Sign up</button></form>");
        }
    }

    /** Form fields forname, surname, email, phone: creates the user and completes the ticket. */
    private Response submitSignUpForm(Request request) {
        Map<String, String> form = request.form();
        synchronized (state) {
            State.Ticket ticket = pendingTicket(request, "sign_up");
            if (ticket == null) return Response.html(404, "Sign in", "This sign-up link is not valid.");
            String email = form.getOrDefault("email", "").trim();
            if (!email.contains("@")) return Response.html(400, "Sign in", "Please give a valid email address.");
            if (state.findUser(ticket.clientId, "email", email) != null) {
                return Response.html(409, "Sign in", "An account with this email address already exists.");
            }
            JsonObject client = state.client(ticket.clientId);
            int id = state.users.keySet().stream().mapToInt(Integer::intValue).max().orElse(1000) + 1;
            JsonObject user = new JsonObject();
            user.addProperty("id", id);
            user.addProperty("client_id", ticket.clientId);
            user.addProperty("email", email);
            user.addProperty("forname", form.getOrDefault("forname", "").trim());
            user.addProperty("surname", form.getOrDefault("surname", "").trim());
            user.addProperty("name", (form.getOrDefault("forname", "") + " " + form.getOrDefault("surname", "")).trim());
            String phone = form.getOrDefault("phone", "").trim();
            if (!phone.isEmpty()) user.addProperty("phone", phone);
            user.addProperty("language_code", State.string(client, "default_language_code"));
            user.addProperty("created_date", java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).withNano(0).toString());
            user.addProperty("traditional_login", true);
            user.add("location_ids", new com.google.gson.JsonArray());
            state.users.put(id, user);
            ticket.complete(id);
            return Response.html(200, "Sign in", "Welcome! Your account is ready. Return to the app to continue.");
        }
    }

    private State.Ticket pendingTicket(Request request, String kind) {
        State.Ticket ticket = state.tickets.get(request.path("ticket_id"));
        if (ticket == null || !kind.equals(ticket.kind)) return null;
        ticket.expireIfDue();
        return "pending".equals(ticket.status) ? ticket : null;
    }

    // endregion

    private static boolean traditionalLogin(JsonObject user) {
        JsonElement e = user.get("traditional_login");
        return e == null || e.getAsBoolean();
    }

    static long longField(JsonObject body, String name) {
        String value = State.string(body, name);
        if (value == null) throw new ApiException(400, "missing_parameter", name + " is required");
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new ApiException(400, "invalid_parameter", name + " must be a number");
        }
    }
}
