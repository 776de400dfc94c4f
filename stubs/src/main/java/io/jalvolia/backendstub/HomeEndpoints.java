/*
 * Part of the stand-in for the unavailable backend (see BackendStub): what the HOME tab's cards read
 * of a home (an account's balance from its bills, consumption,
 * market prices, weather, info cards, the home profile and its image). Every answer is computed from
 * the seed's "home" key, the settings' billing accounts and what the request asks; the consumption
 * and price endpoints take any resolution and date range.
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
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

final class HomeEndpoints {

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final State state;
    private final SettingsEndpoints settings;
    private final PushEndpoints push;
    private final BillsEndpoints bills;
    private final JsonObject home;
    /** When set, balance requests fail with this status (an unavailable billing system). */
    Integer failBalancesWith;

    /** The billing accounts are the settings'; a prepayment meter's balance is push's, an account's bills are bills'. */
    HomeEndpoints(State state, SettingsEndpoints settings, PushEndpoints push, BillsEndpoints bills) {
        this.state = state;
        this.settings = settings;
        this.push = push;
        this.bills = bills;
        try (InputStream in = State.class.getResourceAsStream(State.SEED)) {
            home = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("home");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // A profile's meter reports up to now: the location's data runs to today.
        for (var location : home.getAsJsonObject("consumption").entrySet()) {
            JsonObject fuels = state.locations.get(Integer.parseInt(location.getKey())).getAsJsonObject("fuels");
            for (String fuel : location.getValue().getAsJsonObject().keySet()) {
                fuels.getAsJsonObject(fuel.equals("elec") ? "electricity" : fuel).getAsJsonObject("consumption")
                        .addProperty("data_to", iso(today(location.getKey()).atStartOfDay()));
            }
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

    private boolean awaitingData(String location, String fuelKey) {
        return "waiting_for_data".equals(State.string(state.locations.get(Integer.parseInt(location)).getAsJsonObject("fuels")
                .getAsJsonObject(fuelKey).getAsJsonObject("consumption"), "sync_status"));
    }

    void register(BackendStub stub) {
        stub.route("GET", "billingaccounts/{billing_account_id}/accountbalance", this::accountBalance);
        stub.route("GET", "locations/{location_id}/consumption", this::consumption);
        stub.route("GET", "locations/{location_id}/marketprice/price-summary", this::priceSummary);
        stub.route("GET", "locations/{location_id}/marketprice/prices", this::prices);
        stub.route("GET", "locations/{location_id}/weather", this::weather);
        stub.route("GET", "users/{user_id}/cards", this::linkCards);
        stub.route("GET", "users/{user_id}/cards/{category}", this::linkCards);
        stub.route("GET", "locations/{location_id}/homeprofile", this::homeProfile);
        stub.route("GET", "locations/{location_id}/homeprofile/image", this::homeImage);
        stub.route("GET", "images/{name}", this::image);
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

    // region consumption and prices

    private JsonObject profile(String location, String fuel) {
        JsonObject fuels = home.getAsJsonObject("consumption").getAsJsonObject(location);
        JsonObject profile = fuels == null ? null : fuels.getAsJsonObject(fuel);
        if (profile == null) throw new ApiException(404, "entity_not_found", "No " + fuel + " data at location " + location);
        return profile;
    }

    /** The local time at the location. */
    private LocalDateTime now(String location) {
        return LocalDateTime.now(ZoneId.of(State.string(state.locations.get(Integer.parseInt(location)), "timezone"))).withNano(0);
    }

    private LocalDate today(String location) {
        return now(location).toLocalDate();
    }

    /** A local date-time as the app reads it: yyyy-MM-ddTHH:mm:ss. */
    private static String iso(LocalDateTime time) {
        return time.format(ISO);
    }

    /** The energy the meter measured in one hour: the day's profile, shared out over the hours. */
    private double hourKwh(String location, String fuel, LocalDateTime hour) {
        return dayKwh(profile(location, fuel), hour) * profile(location, fuel).getAsJsonArray("hour_shares").get(hour.getHour()).getAsDouble();
    }

    /** The day's profile: what the day's hour shares share out. */
    private static double dayKwh(JsonObject p, LocalDateTime day) {
        return p.get("kwh_per_day").getAsDouble()
                * p.getAsJsonArray("month_factors").get(day.getMonthValue() - 1).getAsDouble()
                * p.getAsJsonArray("weekday_factors").get(day.getDayOfWeek().getValue() - 1).getAsDouble();
    }

    /**
     * The energy the meter measured from "from" to "to": each whole day at once (its profile times the
     * day's hour shares), the hours of a day cut by either end one by one.
     */
    private double kwh(String location, String fuel, LocalDateTime from, LocalDateTime to) {
        JsonObject p = profile(location, fuel);
        double shares = 0;
        for (JsonElement share : p.getAsJsonArray("hour_shares")) shares += share.getAsDouble();
        double kwh = 0;
        for (LocalDateTime hour = from; hour.isBefore(to); ) {
            if (hour.getHour() == 0 && !hour.plusDays(1).isAfter(to)) {
                kwh += dayKwh(p, hour) * shares;
                hour = hour.plusDays(1);
            } else {
                kwh += hourKwh(location, fuel, hour);
                hour = hour.plusHours(1);
            }
        }
        return kwh;
    }

    /** The market price per kWh of one hour: the hour's price, scaled for its weekday. */
    private double hourPrice(String location, LocalDateTime hour) {
        JsonObject p = home.getAsJsonObject("market_prices").getAsJsonObject(location);
        if (p == null) throw new ApiException(404, "entity_not_found", "No market prices at location " + location);
        return round4(p.getAsJsonArray("hourly_price_kwh").get(hour.getHour()).getAsDouble()
                * p.getAsJsonArray("weekday_factors").get(hour.getDayOfWeek().getValue() - 1).getAsDouble());
    }

    private static LocalDateTime dateQuery(Request request, String name) {
        try {
            return LocalDateTime.parse(request.requireQuery(name));
        } catch (DateTimeParseException e) {
            throw new ApiException(400, "invalid_parameter", name + " must be a local date-time, got " + request.query(name));
        }
    }

    /** The start of the step that holds the time, and the step after it. */
    private static LocalDateTime stepStart(LocalDateTime time, String resolution) {
        return switch (resolution) {
            case "hour" -> time.truncatedTo(ChronoUnit.HOURS);
            case "day" -> time.truncatedTo(ChronoUnit.DAYS);
            case "week" -> time.toLocalDate().with(DayOfWeek.MONDAY).atStartOfDay();
            case "month" -> time.toLocalDate().withDayOfMonth(1).atStartOfDay();
            case "year" -> time.toLocalDate().withDayOfYear(1).atStartOfDay();
            default -> throw new ApiException(400, "invalid_parameter", "Unsupported resolution " + resolution);
        };
    }

    private static LocalDateTime nextStep(LocalDateTime start, String resolution) {
        return switch (resolution) {
            case "hour" -> start.plusHours(1);
            case "day" -> start.plusDays(1);
            case "week" -> start.plusWeeks(1);
            case "month" -> start.plusMonths(1);
            default -> start.plusYears(1);
        };
    }

    /**
     * The location's consumption per step of the resolution from "from" to "to", in energy (Wh) or
     * cost; steps before the meter's first data or after the last full hour are left out, and the
     * last step holds what was measured so far. With include_co2, the CO2 of the whole range.
     */
    private Response consumption(Request request) {
        synchronized (state) {
            String location = String.valueOf(authorizedLocation(request));
            String fuel = request.requireQuery("fuel");
            String unit = request.requireQuery("unit");
            String resolution = request.requireQuery("resolution");
            if (!unit.equals("energy") && !unit.equals("cost")) throw new ApiException(400, "invalid_parameter", "Unsupported unit " + unit);
            JsonObject p = profile(location, fuel);
            String fuelKey = fuel.equals("elec") ? "electricity" : fuel;
            LocalDateTime first = LocalDateTime.parse(state.locations.get(Integer.parseInt(location)).getAsJsonObject("fuels")
                    .getAsJsonObject(fuelKey).getAsJsonObject("consumption").get("data_from").getAsString());
            LocalDateTime end = now(location).truncatedTo(ChronoUnit.HOURS);
            LocalDateTime to = dateQuery(request, "to").isBefore(end) ? dateQuery(request, "to") : end;
            // A meter that waits for its first data has no series yet.
            if (awaitingData(location, fuelKey)) to = first;
            LocalDateTime step = stepStart(dateQuery(request, "from").isBefore(first) ? first : dateQuery(request, "from"), resolution);
            JsonArray values = new JsonArray();
            LocalDateTime start = step;
            double rangeKwh = 0;
            for (; step.isBefore(to); step = nextStep(step, resolution)) {
                LocalDateTime stepEnd = nextStep(step, resolution).isBefore(to) ? nextStep(step, resolution) : to;
                double kwh = kwh(location, fuel, step.isBefore(first) ? first : step, stepEnd);
                rangeKwh += kwh;
                // Energy in Wh, as the API gives it; cost in GBP.
                values.add(round(unit.equals("cost") ? kwh * p.get("tariff_per_kwh").getAsDouble() : kwh * 1000));
            }
            JsonObject out = new JsonObject();
            out.add("consumption", values);
            out.addProperty("from", iso(start));
            out.addProperty("resolution", resolution);
            if ("true".equals(request.query("include_co2"))) {
                double kg = rangeKwh * p.get("co2_kg_per_kwh").getAsDouble();
                JsonObject co2 = new JsonObject();
                co2.addProperty("co2_in_kg", round(kg));
                co2.addProperty("car_gas_emission_in_km", round(kg / p.get("car_kg_co2_per_km").getAsDouble()));
                out.add("co2emission", co2);
            }
            return Response.ok(out);
        }
    }

    /** The fuels of the location that have a consumption profile (remote names). */
    List<String> fuelsWithData(int locationId) {
        JsonObject fuels = home.getAsJsonObject("consumption").getAsJsonObject(String.valueOf(locationId));
        return fuels == null ? List.of() : List.copyOf(fuels.keySet());
    }

    /** What the location's fuel cost from "from" up to "to" or the last full hour, whichever is earlier (0 without data). */
    double cost(int locationId, String fuel, LocalDateTime from, LocalDateTime to) {
        String location = String.valueOf(locationId);
        JsonObject fuels = home.getAsJsonObject("consumption").getAsJsonObject(location);
        if (fuels == null || !fuels.has(fuel)) return 0;
        LocalDateTime end = now(location).truncatedTo(ChronoUnit.HOURS);
        return round(kwh(location, fuel, from, to.isBefore(end) ? to : end) * profile(location, fuel).get("tariff_per_kwh").getAsDouble());
    }

    /** The hourly market prices from "from" to "to" (one per hour). */
    private Response prices(Request request) {
        synchronized (state) {
            String location = String.valueOf(authorizedLocation(request));
            JsonArray values = new JsonArray();
            for (LocalDateTime hour = stepStart(dateQuery(request, "from"), "hour"); hour.isBefore(dateQuery(request, "to")); hour = hour.plusHours(1)) {
                JsonObject value = new JsonObject();
                value.addProperty("price_kwh", hourPrice(location, hour));
                values.add(value);
            }
            JsonObject out = new JsonObject();
            out.add("values", values);
            return Response.ok(out);
        }
    }

    /**
     * Per step of the resolution from "from" to "to": the average, lowest and highest hourly price,
     * the level of the average against the seed's limits, and the hourly prices.
     */
    private Response priceSummary(Request request) {
        synchronized (state) {
            String location = String.valueOf(authorizedLocation(request));
            String resolution = request.requireQuery("resolution");
            JsonObject limits = home.getAsJsonObject("market_prices").getAsJsonObject(location);
            LocalDateTime from = stepStart(dateQuery(request, "from"), resolution);
            LocalDateTime to = dateQuery(request, "to");
            JsonArray periods = new JsonArray();
            for (LocalDateTime step = from; step.isBefore(to); step = nextStep(step, resolution)) {
                JsonArray hours = new JsonArray();
                JsonObject lowest = null;
                JsonObject highest = null;
                double sum = 0;
                for (LocalDateTime hour = step; hour.isBefore(nextStep(step, resolution)); hour = hour.plusHours(1)) {
                    JsonObject price = new JsonObject();
                    price.addProperty("period_start", iso(hour));
                    price.addProperty("price_kwh", hourPrice(location, hour));
                    sum += hourPrice(location, hour);
                    if (lowest == null || hourPrice(location, hour) < lowest.get("price_kwh").getAsDouble()) lowest = price;
                    if (highest == null || hourPrice(location, hour) > highest.get("price_kwh").getAsDouble()) highest = price;
                    hours.add(price);
                }
                double average = round4(sum / hours.size());
                JsonObject period = new JsonObject();
                period.addProperty("period_start", iso(step));
                period.addProperty("avg_price_kwh", average);
                period.addProperty("price_level", average < limits.get("low_below").getAsDouble() ? "low"
                        : average >= limits.get("high_from").getAsDouble() ? "high" : "medium");
                period.add("lowest_price_kwh", lowest);
                period.add("highest_price_kwh", highest);
                period.add("values", hours);
                periods.add(period);
            }
            JsonObject out = new JsonObject();
            out.addProperty("resolution", resolution);
            out.addProperty("currency", limits.get("currency").getAsString());
            out.addProperty("from", iso(from));
            out.addProperty("to", iso(to));
            out.add("values", periods);
            return Response.ok(out);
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

    private Response homeProfile(Request request) {
        synchronized (state) {
            String location = String.valueOf(authorizedLocation(request));
            JsonObject profile = home.getAsJsonObject("home_profiles").getAsJsonObject(location);
            if (profile == null) throw new ApiException(404, "entity_not_found", "No home profile at location " + location);
            return Response.ok(profile.deepCopy());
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

    private static double round4(double value) {
        return Math.round(value * 10000) / 10000.0;
    }

}
