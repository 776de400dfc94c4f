/*
 * Part of the stand-in for the unavailable backend (see BackendStub): what the HOME tab's cards read
 * of a home (an account's balance from its bills, weather, info cards, the home profile and its
 * image), the WEB tab's link to a home's page (the location's page_url in the seed) and the PV tab's
 * savings of a PV system. Every answer is computed from the seed's "home" key, the
 * settings' billing accounts and what the request asks. The consumption and market prices the cards read
 * are InsightsEndpoints'; a PV system's savings are its home's production at the electricity price there.
 */
package io.jalvolia.backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.List;

import javax.imageio.ImageIO;

final class HomeEndpoints {

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final State state;
    private final SettingsEndpoints settings;
    private final PushEndpoints push;
    private final BillsEndpoints bills;
    private final InsightsEndpoints insights;
    private final JsonObject home;
    /** When set, balance requests fail with this status (an unavailable billing system). */
    Integer failBalancesWith;

    /** The billing accounts are the settings'; a prepayment meter's balance is push's, an account's bills are bills'. */
    HomeEndpoints(State state, SettingsEndpoints settings, PushEndpoints push, BillsEndpoints bills, InsightsEndpoints insights) {
        this.state = state;
        this.insights = insights;
        this.settings = settings;
        this.push = push;
        this.bills = bills;
        try (InputStream in = State.class.getResourceAsStream(State.SEED)) {
            home = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("home");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The location's meters wait for their first data: no series yet, and its fuels say so. */
    void awaitFirstData(int locationId) {
        JsonObject fuels = state.locations.get(locationId).getAsJsonObject("fuels");
        for (String fuel : fuels.keySet()) {
            JsonObject consumption = fuels.getAsJsonObject(fuel).getAsJsonObject("consumption");
            consumption.addProperty("sync_status", "waiting_for_data");
            consumption.remove("data_to");
        }
    }

    /** The location has no solar panels: its electricity is consumption alone. */
    void removeSolarPanels(int locationId) {
        JsonObject location = state.locations.get(locationId);
        JsonObject electricity = location.getAsJsonObject("fuels").getAsJsonObject("electricity");
        for (String leg : new String[] {"production", "import", "export"}) {
            electricity.remove(leg);
        }
        location.add("pv_systems", new JsonArray());
    }

    void register(BackendStub stub) {
        stub.route("GET", "billingaccounts/{billing_account_id}/accountbalance", this::accountBalance);
        stub.route("GET", "locations/{location_id}/weather", this::weather);
        stub.route("GET", "locations/{location_id}/link", this::webLink);
        stub.route("GET", "users/{user_id}/cards", this::linkCards);
        stub.route("GET", "users/{user_id}/cards/{category}", this::linkCards);
        stub.route("GET", "locations/{location_id}/homeprofile", this::homeProfile);
        stub.route("GET", "locations/{location_id}/homeprofile/image", this::homeImage);
        stub.route("PATCH", "locations/{location_id}/homeprofile", this::patchHomeProfile);
        stub.route("GET", "locations/{location_id}/homeprofile/completion", this::homeProfileCompletion);
        stub.route("GET", "images/{name}", this::image);
        stub.route("GET", "pv_systems/{pv_id}/savings", this::pvSavings);
    }

    /**
     * Query: from, to (exclusive). What the PV system saved: the production of its home's panels in
     * that range, at the home's electricity price (the energy not bought); 404 for a system of no
     * home the token's user holds.
     */
    private Response pvSavings(Request request) {
        int pvId = request.pathInt("pv_id");
        LocalDateTime from = LocalDateTime.parse(request.requireQuery("from"));
        LocalDateTime to = LocalDateTime.parse(request.requireQuery("to"));
        synchronized (state) {
            State.Token token = state.authenticate(request);
            for (String id : State.strings(state.user(token.userId), "location_ids")) {
                JsonObject location = state.locations.get(Integer.parseInt(id));
                for (JsonElement system : location == null || !location.has("pv_systems") ? new JsonArray() : location.getAsJsonArray("pv_systems")) {
                    if (system.getAsJsonObject().get("id").getAsInt() != pvId) continue;
                    JsonObject out = new JsonObject();
                    out.addProperty("monetary_value", pvSavings(Integer.parseInt(id), from, to));
                    return Response.ok(out);
                }
            }
        }
        throw new ApiException(404, "entity_not_found", "No PV system " + pvId);
    }

    /** What the solar panels of the location saved from "from" up to "to". */
    double pvSavings(int locationId, LocalDateTime from, LocalDateTime to) {
        return insights.cost(locationId, "elec", "production", from, to);
    }

    // region balances and transactions

    /** The billing account the token's user holds; 404 for another's. */
    private JsonObject authorizedAccount(Request request) {
        State.Token token = state.authenticate(request);
        JsonObject account = account(request.path("billing_account_id"));
        if (account == null || account.get("user_id").getAsInt() != token.userId) {
            throw new ApiException(404, "entity_not_found", "No billing account " + request.path("billing_account_id"));
        }
        return account;
    }

    private JsonObject account(String id) {
        for (int locationId : state.locations.keySet()) {
            for (JsonObject account : settings.accountsAt(locationId)) {
                if (account.get("id").getAsString().equals(id)) return account;
            }
        }
        return null;
    }

    /** The location, when the token's user holds it; 404 otherwise. */
    private int authorizedLocation(Request request) {
        State.Token token = state.authenticate(request);
        int locationId = request.pathInt("location_id");
        if (!State.strings(state.user(token.userId), "location_ids").contains(String.valueOf(locationId))) {
            throw new ApiException(404, "entity_not_found", "No location " + locationId);
        }
        return locationId;
    }

    /**
     * Without a fuel, the account's balance: its payments less its bills (BillsEndpoints'). With one, the balance of
     * that fuel's prepayment meter, as push's endpoint gives it.
     */
    private Response accountBalance(Request request) {
        synchronized (state) {
            JsonObject account = authorizedAccount(request);
            if (failBalancesWith != null) throw new ApiException(failBalancesWith, "balance_unavailable", "The billing system does not answer");
            if (request.query("fuel") != null) return push.accountBalance(request);
            request.requireQuery("triggered_by");
            JsonObject balance = new JsonObject();
            balance.addProperty("amount", bills.balance(account));
            balance.addProperty("updated_date", iso(LocalDateTime.now().withNano(0)));
            balance.addProperty("status", "normal");
            balance.addProperty("status_message", "");
            JsonObject out = new JsonObject();
            out.add("account_balance", balance);
            return Response.ok(out);
        }
    }

    // endregion

    // region dates

    /** A local date-time as the app reads it: yyyy-MM-ddTHH:mm:ss. */
    private static String iso(LocalDateTime time) {
        return time.format(ISO);
    }

    private static LocalDateTime dateQuery(Request request, String name) {
        try {
            return LocalDateTime.parse(request.requireQuery(name));
        } catch (DateTimeParseException e) {
            throw new ApiException(400, "invalid_parameter", name + " must be a local date-time, got " + request.query(name));
        }
    }

    // endregion

    // region weather, info cards, home profile

    /**
     * The weather at the given local time: the month's mean temperature with the day's swing (coldest
     * at 04:00, warmest at 16:00), and the condition the seed lists for that day of the year, snow
     * instead of rain below freezing.
     */
    private Response weather(Request request) {
        synchronized (state) {
            String location = String.valueOf(authorizedLocation(request));
            JsonObject climate = home.getAsJsonObject("climate").getAsJsonObject(location);
            if (climate == null) throw new ApiException(404, "entity_not_found", "No weather at location " + location);
            LocalDateTime time = dateQuery(request, "timestamp");
            double celsius = climate.getAsJsonArray("monthly_mean_c").get(time.getMonthValue() - 1).getAsDouble()
                    - climate.get("daily_swing_c").getAsDouble() * Math.cos((time.getHour() - 4) * Math.PI / 12);
            JsonArray conditions = climate.getAsJsonArray("conditions");
            String condition = conditions.get(time.getDayOfYear() % conditions.size()).getAsString();
            if (condition.equals("rain") && celsius < 0) condition = "snow";
            JsonObject out = new JsonObject();
            out.addProperty("temperature", "fahrenheit".equals(request.query("unit")) ? round(celsius * 9 / 5 + 32) : round(celsius));
            JsonObject c = new JsonObject();
            c.addProperty("key", condition);
            c.addProperty("icon", state.baseUrl() + "images/weather_" + condition + ".png");
            out.add("condition", c);
            return Response.ok(out);
        }
    }

    /** The user's info cards (of one category) in the asked language, else the client's default one. */
    private Response linkCards(Request request) {
        synchronized (state) {
            JsonObject user = state.authorizedUser(request, request.pathInt("user_id"));
            String language = request.query("language_code") != null ? request.query("language_code") : State.string(user, "language_code");
            String fallback = State.string(state.client(user.get("client_id").getAsLong()), "default_language_code");
            String category = request.path("category");
            JsonArray out = new JsonArray();
            for (JsonElement e : home.getAsJsonArray("link_cards")) {
                JsonObject card = e.getAsJsonObject();
                if (category != null && !category.equals(card.get("category").getAsString())) continue;
                JsonObject texts = card.getAsJsonObject("texts");
                JsonObject text = texts.has(language) ? texts.getAsJsonObject(language) : texts.getAsJsonObject(fallback);
                JsonObject item = new JsonObject();
                for (String name : List.of("id", "category", "type", "kind", "url", "target")) {
                    if (card.has(name)) item.add(name, card.get(name));
                }
                text.entrySet().forEach(t -> item.add(t.getKey(), t.getValue()));
                out.add(item);
            }
            return Response.ok(out);
        }
    }

    /** The page of the location, as the seed gives it. */
    private Response webLink(Request request) {
        synchronized (state) {
            JsonObject out = new JsonObject();
            out.add("url", state.locations.get(authorizedLocation(request)).get("page_url"));
            return Response.ok(out);
        }
    }

    private Response homeProfile(Request request) {
        synchronized (state) {
            return Response.ok(profile(request).deepCopy());
        }
    }

    private JsonObject profile(Request request) {
        String location = String.valueOf(authorizedLocation(request));
        JsonObject profile = home.getAsJsonObject("home_profiles").getAsJsonObject(location);
        if (profile == null) throw new ApiException(404, "entity_not_found", "No home profile at location " + location);
        return profile;
    }

    /** JSON Patch "replace" operations at "group/key" (a group's property takes the value); the profile as it now stands. */
    private Response patchHomeProfile(Request request) {
        synchronized (state) {
            JsonObject profile = profile(request);
            for (JsonElement element : request.json().getAsJsonArray()) {
                JsonObject operation = element.getAsJsonObject();
                String[] path = operation.get("path").getAsString().split("/");
                if (!"replace".equals(operation.get("op").getAsString()) || path.length != 2 || !profile.has(path[0])) {
                    throw new ApiException(400, "invalid_patch", "Can't apply " + operation);
                }
                JsonObject property = null;
                for (JsonElement candidate : profile.getAsJsonArray(path[0])) {
                    if (candidate.getAsJsonObject().get("key").getAsString().equals(path[1])) property = candidate.getAsJsonObject();
                }
                if (property == null) throw new ApiException(400, "invalid_patch", "No property " + operation.get("path").getAsString());
                property.add("value", operation.has("value") ? operation.get("value") : null);
            }
            return Response.ok(profile.deepCopy());
        }
    }

    /** Complete (1) once every required property has a value, else 0; the share of all properties answered. */
    private Response homeProfileCompletion(Request request) {
        synchronized (state) {
            int answered = 0, all = 0;
            boolean complete = true;
            JsonObject profile = profile(request);
            for (String group : profile.keySet()) {
                for (JsonElement element : profile.getAsJsonArray(group)) {
                    boolean hasValue = !element.getAsJsonObject().get("value").isJsonNull();
                    all++;
                    if (hasValue) answered++;
                    if (!hasValue && element.getAsJsonObject().get("is_required").getAsBoolean()) complete = false;
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("completion_percentage", all == 0 ? 100 : answered * 100 / all);
            out.addProperty("home_profile_completion", complete ? 1 : 0);
            return Response.ok(out);
        }
    }

    /** The pictures of the home: the house alone, and the house in its setting. */
    private Response homeImage(Request request) {
        synchronized (state) {
            int locationId = authorizedLocation(request);
            JsonObject out = new JsonObject();
            out.addProperty("house", state.baseUrl() + "images/house_" + locationId + ".png");
            out.addProperty("original", state.baseUrl() + "images/home_" + locationId + ".png");
            return Response.ok(out);
        }
    }

    /** A placeholder picture: one solid colour that the seed gives each picture. */
    private Response image(Request request) {
        String name = request.path("name").replaceFirst("\\.png$", "");
        JsonElement color = home.getAsJsonObject("image_colors").get(name.replaceFirst("_\\d+$", ""));
        if (color == null) throw new ApiException(404, "not_found", "No image " + name);
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        var graphics = image.createGraphics();
        graphics.setColor(Color.decode(color.getAsString()));
        graphics.fillRect(0, 0, 64, 48);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Response.bytes("image/png", png.toByteArray());
    }

    // endregion

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

}
