/*
 * Stand-in for the unavailable backend that the native app's EliqApi calls (the real one can't be
 * had). A small working HTTP server on the loopback address only: its state lives in memory, seeded from
 * seed.json beside these classes, and each endpoint computes its answer from that state and from
 * what the request sends. Paths are served under /v3/, as the app's base URL ends in /v3/.
 */
package io.jalvolia.backendstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendStub implements AutoCloseable {

    /** Every endpoint lives under this path; the app's base URL ends in it. */
    public static final String BASE_PATH = "/v3/";

    private final HttpServer server;
    private final ExecutorService executor;
    private final State state;
    private final HomeEndpoints home;
    private final List<Route> routes = new ArrayList<>();
    private final SettingsEndpoints settingsEndpoints;
    private final ServicesEndpoints services;
    private final EvEndpoints ev;
    private final HomeProfileEndpoints homeProfile;
    private final InsightsEndpoints insights;

    private BackendStub(HttpServer server, ExecutorService executor, State state) {
        this.server = server;
        this.executor = executor;
        this.state = state;
        new AuthEndpoints(state).register(this);
        TopUpEndpoints topUpEndpoints = new TopUpEndpoints(state);
        new AccountEndpoints(state, topUpEndpoints).register(this);
        new ClientEndpoints(state).register(this);
        settingsEndpoints = new SettingsEndpoints(state);
        insights = new InsightsEndpoints(state, settingsEndpoints);
        insights.register(this);
        topUpEndpoints.register(this);
        settingsEndpoints.register(this);
        new PaymentCardsEndpoints(state, settingsEndpoints).register(this);
        PushEndpoints push = new PushEndpoints(state, settingsEndpoints);
        BillsEndpoints bills = new BillsEndpoints(state);
        // The home answers an account's balance, and a prepayment meter's through push; a PV system's savings from the insights' readings.
        home = new HomeEndpoints(state, settingsEndpoints, push, bills, insights);
        home.register(this);
        // Budgets cost what the insights' readings say.
        homeProfile = new HomeProfileEndpoints(state, insights, settingsEndpoints);
        homeProfile.register(this);
        push.register(this);
        bills.register(this);
        // Home services: meter connection, EV, PV, advices, outages, support tickets.
        services = new ServicesEndpoints(state);
        services.register(this);
        ev = new EvEndpoints(state);
        ev.register(this);
    }

    /** Starts the server on the loopback address (127.0.0.1) with the shipped seed; port 0 takes any free port. */
    public static BackendStub start(int port) throws IOException {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        HttpServer server = HttpServer.create(address, 0);
        ExecutorService executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend-stub");
            thread.setDaemon(true);
            return thread;
        });
        State state = State.fromSeed();
        BackendStub stub = new BackendStub(server, executor, state);
        state.setBaseUrl(stub.baseUrl());
        server.createContext("/", stub::handle);
        server.setExecutor(executor);
        server.start();
        return stub;
    }

    /** Starts the server on the port given as the first argument (8040 without one). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8040;
        BackendStub stub = start(port);
        stub.state.setMessageListener(message ->
                System.out.println("[backend stub] " + message.channel() + " to " + message.to() + ": " + message.text()));
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("[backend stub] serving " + stub.baseUrl());
    }

    /** The base URL the app's Retrofit client takes, e.g. http://127.0.0.1:8040/v3/ */
    public String baseUrl() {
        InetAddress address = server.getAddress().getAddress();
        String host = address.getHostAddress();
        if (host.contains(":")) host = "[" + host + "]";
        return "http://" + host + ":" + server.getAddress().getPort() + BASE_PATH;
    }

    /** Emails and text messages the server "sent" (magic links, SMS codes), oldest first. */
    public List<Message> sentMessages() {
        return state.sentMessages();
    }

    /** The prepayment top-ups the payment provider completed, oldest first. */
    public List<TopUp> topUps() {
        return state.topUps();
    }

    /** What the PV system of the location saved from "from" up to "to", as its savings endpoint answers. */
    public double pvSavings(int locationId, java.time.LocalDateTime from, java.time.LocalDateTime to) {
        synchronized (state) {
            return home.pvSavings(locationId, from, to);
        }
    }

    /** Makes the location's meters wait for their first data, as a newly connected home's do. */
    public void awaitFirstData(int locationId) {
        synchronized (state) {
            home.awaitFirstData(locationId);
        }
    }

    /** Gives the user another of the seed's locations, as a home added to the account (Anna's second home: 2003). */
    public void addHome(int userId, int locationId) {
        synchronized (state) {
            state.user(userId).getAsJsonArray("location_ids").add(locationId);
        }
    }

    /** Makes the location's electricity use an estimate from a load curve, as a home whose meter is not read has. */
    public void estimateConsumption(int locationId) {
        synchronized (state) {
            state.locations.get(locationId).getAsJsonObject("fuels").getAsJsonObject("electricity")
                    .getAsJsonObject("consumption").addProperty("source", "load_curve_estimation");
        }
    }

    /** Takes the solar panels off the location, as a home that only uses electricity. */
    public void removeSolarPanels(int locationId) {
        synchronized (state) {
            home.removeSolarPanels(locationId);
        }
    }

    /** Takes every meter that takes reads off the billing account, as when its last one was removed. */
    public void removeMeterReadMeters(String billingAccountId) {
        synchronized (state) {
            homeProfile.removeMeterReadMeters(billingAccountId);
        }
    }

    /** Makes balance requests fail with that HTTP status (null: answer them again). */
    public void failBalances(Integer status) {
        synchronized (state) {
            home.failBalancesWith = status;
        }
    }

    /** Holds the bill breakdown answers back while held is true, as a slow backend does; false sends them. */
    public void holdBillBreakdowns(boolean held) {
        insights.holdBillBreakdowns(held);
    }

    /** The user's notification settings as the app last saved them (category: enabled). */
    public Map<String, Boolean> notificationSettings(int userId) {
        synchronized (state) {
            return PushEndpoints.notificationSettings(state.user(userId));
        }
    }

    /** The push tokens the app registered for the user, one per device. */
    public List<String> pushTokens(int userId) {
        synchronized (state) {
            List<String> out = new ArrayList<>();
            state.pushTokens.getOrDefault(userId, Map.of()).values()
                    .forEach(body -> out.add(State.string(body.getAsJsonObject(), "push_token")));
            return out;
        }
    }

    /** What made the app ask for the balance of the prepayment meter with that card number, oldest first. */
    public List<String> balanceRequests(String meterPan) {
        synchronized (state) {
            return PushEndpoints.balanceRequests(state.prepayMeters.get(meterPan));
        }
    }

    /** The contact forms users sent (form_id, email, message, user_id), oldest first. */
    public List<com.google.gson.JsonObject> receivedForms() {
        synchronized (state) {
            return List.copyOf(settingsEndpoints.receivedForms);
        }
    }

    /** The outage reports (tickets false) or the support tickets (tickets true) users sent, oldest first, each with its user_id. */
    public List<com.google.gson.JsonObject> sentServiceRequests(boolean tickets) {
        synchronized (state) {
            return List.copyOf(tickets ? services.supportTickets : services.outageReports);
        }
    }

    /** An electric car as the backend holds it (its state and smart-charging schedules), or null. */
    public com.google.gson.JsonObject vehicle(int vehicleId) {
        return ev.vehicleState(vehicleId);
    }

    /** Adds a maintenance window for a client, as an operator would announce one. */
    public void addMaintenanceWindow(long clientId, java.time.OffsetDateTime start, java.time.OffsetDateTime end, String text) {
        state.addMaintenanceWindow(clientId, start, end, text);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    @Override
    public void close() {
        stop();
    }

    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.split("/"), handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Response response;
        try {
            response = dispatch(exchange);
        } catch (ApiException e) {
            response = Response.error(e);
        } catch (RuntimeException e) {
            response = Response.error(new ApiException(500, "internal_error", String.valueOf(e)));
        }
        send(exchange, response);
    }

    private Response dispatch(HttpExchange exchange) throws IOException {
        String rawPath = exchange.getRequestURI().getRawPath();
        if (!rawPath.startsWith(BASE_PATH)) {
            throw new ApiException(404, "not_found", "No endpoint at " + rawPath);
        }
        String[] segments = rawPath.substring(BASE_PATH.length()).split("/");
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = route.match(segments);
            if (params == null) continue;
            pathKnown = true;
            if (!route.method.equals(exchange.getRequestMethod())) continue;
            return route.handler.handle(new Request(exchange, params, readBody(exchange)));
        }
        if (pathKnown) {
            throw new ApiException(405, "method_not_allowed", exchange.getRequestMethod() + " is not served at " + rawPath);
        }
        throw new ApiException(404, "not_found", "No endpoint at " + rawPath);
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void send(HttpExchange exchange, Response response) throws IOException {
        byte[] body = response.body();
        if (body.length > 0) {
            exchange.getResponseHeaders().set("Content-Type", response.contentType());
        }
        // 204 and 304 carry no body: -1 tells the server so.
        exchange.sendResponseHeaders(response.status(), body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    @FunctionalInterface
    interface Handler {
        Response handle(Request request);
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final Handler handler;

        Route(String method, String[] pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }

        /** The path parameters when the segments fit the pattern, else null. */
        Map<String, String> match(String[] segments) {
            if (segments.length != pattern.length) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < pattern.length; i++) {
                String part = pattern[i];
                String segment = URLDecoder.decode(segments[i], StandardCharsets.UTF_8);
                if (part.startsWith("{") && part.endsWith("}")) {
                    if (segment.isEmpty()) return null;
                    params.put(part.substring(1, part.length() - 1), segment);
                } else if (!part.equals(segment)) {
                    return null;
                }
            }
            return params;
        }
    }
}
