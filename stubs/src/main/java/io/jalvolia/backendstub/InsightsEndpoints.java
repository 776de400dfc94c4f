/*
 * Part of the stand-in for the unavailable backend (see BackendStub): what the insights read of a
 * location, all computed from the location's "readings" seed. A fuel's readings are hourly (a
 * deterministic curve with a repeatable jitter, from 1 January a number of years back, none on
 * outage days or in the future); a day is the sum of its hours and a month the sum of its days. With a "solar" seed the
 * home also produces: it imports what it uses beyond its production and exports the rest. Readings
 * finer than a day are given only to a user who agreed to the high-resolution data consent.
 * Forecasts, similar homes, the temperature, the spot market price and the breakdowns follow from
 * the same seed (see its "_about").
 */
package io.jalvolia.backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BiFunction;

final class InsightsEndpoints {

    private static final List<String> LEGS = List.of("consumption", "production", "import", "export");

    private final State state;
    private final SettingsEndpoints settings;
    /** Open unless the bill breakdown answers are held back (see BackendStub.holdBillBreakdowns). */
    private volatile CountDownLatch billBreakdownGate = new CountDownLatch(0);

    InsightsEndpoints(State state, SettingsEndpoints settings) {
        this.state = state;
        this.settings = settings;
        // Each seeded fuel's readings run from its first day up to the present hour: the location says so for each leg.
        synchronized (state) {
            for (JsonObject location : state.locations.values()) {
                if (!location.has("readings")) continue;
                JsonObject fuels = location.getAsJsonObject("fuels");
                for (String fuel : location.getAsJsonObject("readings").keySet()) {
                    if (!fuels.has(fuel)) continue;
                    Meter meter = meter(location, fuel);
                    for (String leg : LEGS) {
                        if (!fuels.getAsJsonObject(fuel).has(leg)) continue;
                        JsonObject data = fuels.getAsJsonObject(fuel).getAsJsonObject(leg);
                        data.addProperty("data_from", iso(meter.firstDay.atStartOfDay()));
                        data.addProperty("data_to", iso(meter.now.truncatedTo(ChronoUnit.HOURS)));
                    }
                }
            }
        }
    }

    void register(BackendStub stub) {
        for (String leg : LEGS) stub.route("GET", "locations/{location_id}/" + leg, request -> series(request, leg));
        stub.route("GET", "locations/{location_id}/forecast", this::forecast);
        stub.route("GET", "locations/{location_id}/similarhomes/consumption", this::similarHomes);
        stub.route("GET", "locations/{location_id}/temperature", this::temperature);
        stub.route("GET", "locations/{location_id}/marketprice/prices", this::marketPrices);
        stub.route("GET", "locations/{location_id}/marketprice/price-summary", this::priceSummary);
        stub.route("GET", "locations/{location_id}/euc", this::breakdown);
        stub.route("GET", "billingaccounts/{billing_account_id}/transactions/billbreakdown", this::billBreakdown);
        stub.route("GET", "meters/{meter_id}/energy", this::meterEnergy);
    }

    void holdBillBreakdowns(boolean held) {
        if (held) billBreakdownGate = new CountDownLatch(1);
        else billBreakdownGate.countDown();
    }

    // region requests

    private static LocalDateTime now(JsonObject location) {
        return LocalDateTime.now(ZoneId.of(State.string(location, "timezone")));
    }

    /** The signed-in user's location of the path; another's is a 403. */
    private JsonObject location(Request request, JsonObject user) {
        int locationId = request.pathInt("location_id");
        if (!State.strings(user, "location_ids").contains(String.valueOf(locationId))) {
            throw new ApiException(403, "forbidden", "Location " + locationId + " is not the user's");
        }
        return state.locations.get(locationId);
    }

    /**
     * The signed-in user's location of the path, looked up under the state's lock; the readings are
     * then computed outside it, from the seed that no request changes.
     */
    private JsonObject location(Request request) {
        synchronized (state) {
            return location(request, state.user(state.authenticate(request).userId));
        }
    }

    private static JsonObject seed(JsonObject location, String key) {
        JsonObject readings = location.has("readings") ? location.getAsJsonObject("readings") : new JsonObject();
        if (!readings.has(key)) throw new ApiException(404, "entity_not_found", "No " + key + " readings at location " + State.string(location, "id"));
        return readings.getAsJsonObject(key);
    }

    private static String fuelKey(String fuelQuery) {
        String fuel = fuelQuery.toLowerCase(Locale.ROOT);
        return fuel.startsWith("elec") ? "electricity" : fuel.startsWith("district") ? "district_heating" : fuel;
    }

    private static Meter meter(JsonObject location, String fuelQuery) {
        String fuel = fuelKey(fuelQuery);
        JsonObject readings = seed(location, fuel);
        JsonObject solar = fuel.equals("electricity") && location.getAsJsonObject("readings").has("solar")
                ? location.getAsJsonObject("readings").getAsJsonObject("solar") : null;
        return new Meter(readings, solar, location.getAsJsonArray("outages"), now(location));
    }

    private static boolean hasHighResolutionConsent(JsonObject user) {
        JsonObject consents = user.has("consents") ? user.getAsJsonObject("consents") : new JsonObject();
        return consents.has("consent_high_res_data") && consents.getAsJsonObject("consent_high_res_data").get("accepted").getAsBoolean();
    }

    private static String resolution(Request request) {
        return request.requireQuery("resolution").toLowerCase(Locale.ROOT);
    }

    private static boolean cost(Request request) {
        return request.requireQuery("unit").toLowerCase(Locale.ROOT).equals("cost");
    }

    private static LocalDateTime time(Request request, String name) {
        return LocalDateTime.parse(request.requireQuery(name));
    }

    private static LocalDateTime step(LocalDateTime t, String resolution) {
        switch (resolution) {
            case "hour": return t.plusHours(1);
            case "day": return t.plusDays(1);
            case "month": return t.plusMonths(1);
            case "year": return t.plusYears(1);
            default: throw new ApiException(400, "invalid_parameter", "Resolution " + resolution + " is not served");
        }
    }

    /** One value a step from [from] to [to] (exclusive), each over the hours of its step. */
    private static JsonArray steps(LocalDateTime from, LocalDateTime to, String resolution, BiFunction<LocalDateTime, LocalDateTime, Double> value) {
        JsonArray values = new JsonArray();
        for (LocalDateTime t = from; t.isBefore(to); t = step(t, resolution)) {
            Double v = value.apply(t, step(t, resolution));
            if (v == null) values.add(JsonNull.INSTANCE);
            else values.add(Math.round(v * 100) / 100.0);
        }
        return values;
    }

    /** A location's series in the app's LocationDataRemote shape. */
    private static JsonObject series(String key, JsonArray values, LocalDateTime from, String resolution) {
        JsonObject out = new JsonObject();
        out.add(key, values);
        out.addProperty("from", iso(from));
        out.addProperty("resolution", resolution);
        return out;
    }

    /** The app's form of a time: with its seconds. */
    private static String iso(LocalDateTime t) {
        String text = t.truncatedTo(ChronoUnit.SECONDS).toString();
        return text.length() == 16 ? text + ":00" : text;
    }

    private static JsonObject price(LocalDateTime t, double priceKwh) {
        JsonObject out = new JsonObject();
        out.addProperty("period_start", iso(t));
        out.addProperty("price_kwh", Math.round(priceKwh * 10000) / 10000.0);
        return out;
    }

    // endregion

    // region budgets

    /** The fuels of the location that have readings, by their remote names (elec, gas): what budgets may be set for. */
    List<String> fuelsWithData(int locationId) {
        JsonObject location = state.locations.get(locationId);
        List<String> out = new java.util.ArrayList<>();
        if (location == null || !location.has("readings")) return out;
        for (String fuel : location.getAsJsonObject("readings").keySet()) {
            if (location.getAsJsonObject("fuels").has(fuel)) out.add(fuel.equals("electricity") ? "elec" : fuel);
        }
        return out;
    }

    /** What the location's fuel cost from "from" up to "to" (readings so far; 0 without any). */
    double cost(int locationId, String fuel, LocalDateTime from, LocalDateTime to) {
        return cost(locationId, fuel, "consumption", from, to);
    }

    /** What a leg (consumption, production, import, export) of the location's fuel is worth at its price from "from" up to "to". */
    double cost(int locationId, String fuel, String leg, LocalDateTime from, LocalDateTime to) {
        if (!fuelsWithData(locationId).contains(fuel)) return 0;
        Meter meter = meter(state.locations.get(locationId), fuel);
        Double cost = meter.sum(from, to, h -> meter.leg(leg, h), true);
        return cost == null ? 0 : Math.round(cost * 100) / 100.0;
    }

    // endregion

    // region endpoints

    /**
     * Query: fuel, unit (energy: Wh; cost), resolution (hour, day, month, year), from, to (exclusive);
     * with include_co2, the CO2 of the whole range (the seed's kg per kWh) and the car kilometres that
     * emit as much. A meter that waits for its first data (HomeEndpoints.awaitFirstData) has no series yet.
     */
    private Response series(Request request, String leg) {
        JsonObject location;
        String resolution = resolution(request);
        synchronized (state) {
            JsonObject user = state.user(state.authenticate(request).userId);
            location = location(request, user);
            if ((resolution.equals("hour") || resolution.endsWith("min")) && !hasHighResolutionConsent(user)) {
                throw new ApiException(403, "consent_required", "High-resolution data needs the consent consent_high_res_data");
            }
        }
        Meter meter = meter(location, request.requireQuery("fuel"));
        if (!leg.equals("consumption") && meter.solar == null) {
            throw new ApiException(404, "entity_not_found", "The location has no " + leg + " of this fuel");
        }
        boolean cost = cost(request);
        LocalDateTime from = time(request, "from");
        LocalDateTime to = time(request, "to");
        JsonObject status = location.getAsJsonObject("fuels").getAsJsonObject(fuelKey(request.requireQuery("fuel")));
        if (status != null && status.has(leg) && "waiting_for_data".equals(State.string(status.getAsJsonObject(leg), "sync_status"))) {
            return Response.ok(series(leg, new JsonArray(), from, resolution));
        }
        JsonObject out = series(leg, steps(from, to, resolution, (a, b) -> meter.sum(a, b, h -> meter.leg(leg, h), cost)), from, resolution);
        if ("true".equals(request.query("include_co2")) && meter.fuel.has("co2_kg_per_kwh")) {
            Double wh = meter.sum(from, to, h -> meter.leg(leg, h), false);
            double kg = (wh == null ? 0 : wh / 1000) * meter.fuel.get("co2_kg_per_kwh").getAsDouble();
            JsonObject co2 = new JsonObject();
            co2.addProperty("co2_in_kg", Math.round(kg * 100) / 100.0);
            co2.addProperty("car_gas_emission_in_km", Math.round(kg / meter.fuel.get("car_kg_co2_per_km").getAsDouble() * 100) / 100.0);
            out.add("co2emission", co2);
        }
        return Response.ok(out);
    }

    /**
     * What the location will have used by the end of each step: its readings so far and the curve's
     * mean after; energy in kWh (the app takes the forecast as it comes, unlike the readings in Wh).
     * A month step is the calendar month that holds it.
     */
    private Response forecast(Request request) {
        JsonObject location = location(request);
        Meter meter = meter(location, request.requireQuery("fuel"));
        boolean cost = cost(request);
        boolean month = resolution(request).equals("month");
        JsonObject out = new JsonObject();
        out.add("forecast", steps(time(request, "from"), time(request, "to"), resolution(request), (a, b) -> {
            LocalDateTime start = month ? a.toLocalDate().withDayOfMonth(1).atStartOfDay() : a;
            Double value = meter.sum(start, month ? start.plusMonths(1) : b, h -> h.plusHours(1).isAfter(meter.now) ? meter.expected(h) : meter.leg("consumption", h), cost);
            return value == null || cost ? value : value / 1000;
        }));
        return Response.ok(out);
    }

    /** Similar homes use the location's mean curve times the seed's similar_homes_factor, over the hours read so far. */
    private Response similarHomes(Request request) {
        JsonObject location = location(request);
        Meter meter = meter(location, request.requireQuery("fuel"));
        JsonObject out = new JsonObject();
        if (!meter.fuel.has("similar_homes_factor")) {
            JsonObject action = new JsonObject();
            action.addProperty("code", "sh_no_matching_group");
            JsonObject status = new JsonObject();
            status.add("action", action);
            out.add("result_status", status);
            return Response.ok(out);
        }
        double factor = meter.fuel.get("similar_homes_factor").getAsDouble();
        boolean cost = cost(request);
        JsonObject result = new JsonObject();
        result.add("consumption", steps(time(request, "from"), time(request, "to"), resolution(request),
                (a, b) -> meter.sum(a, b, h -> meter.leg("consumption", h) == null ? null : meter.expected(h) * factor, cost)));
        out.add("result", result);
        return Response.ok(out);
    }

    /** The mean outdoor temperature (°C) of each step up to the present hour. */
    private Response temperature(Request request) {
        JsonObject location = location(request);
        JsonObject seed = seed(location, "temperature");
        LocalDateTime now = now(location);
        LocalDateTime from = time(request, "from");
        String resolution = resolution(request);
        return Response.ok(series("temperature", steps(from, time(request, "to"), resolution, (a, b) -> {
            double total = 0;
            int hours = 0;
            for (LocalDateTime h = a; h.isBefore(b) && !h.plusHours(1).isAfter(now); h = h.plusHours(1), hours++) {
                total += seed.get("mean_c").getAsDouble()
                        - seed.get("yearly_swing_c").getAsDouble() * Math.cos(2 * Math.PI * (h.getDayOfYear() - 20) / 365.0)
                        + seed.get("daily_swing_c").getAsDouble() * Math.sin(Math.PI * (h.getHour() - 9) / 12.0)
                        + 3 * (jitter(h, seed.get("seed").getAsLong()) - 1);
            }
            return hours == 0 ? null : total / hours;
        }), from, resolution));
    }

    /** The spot price (per kWh) of each step: the mean of its hours, known up to the end of tomorrow. */
    private Response marketPrices(Request request) {
        JsonObject location = location(request);
        Spot spot = new Spot(seed(location, "spot_price"), now(location));
        JsonArray prices = new JsonArray();
        for (JsonElement mean : steps(time(request, "from"), time(request, "to"), resolution(request), spot::mean)) {
            if (mean.isJsonNull()) {
                prices.add(mean);
            } else {
                JsonObject value = new JsonObject();
                value.add("price_kwh", mean);
                prices.add(value);
            }
        }
        JsonObject out = new JsonObject();
        out.add("values", prices);
        return Response.ok(out);
    }

    /** Per step: the mean, lowest and highest hourly spot price, the hourly prices and the level against the seed's base. */
    private Response priceSummary(Request request) {
        JsonObject location = location(request);
        JsonObject seed = seed(location, "spot_price");
        Spot spot = new Spot(seed, now(location));
        String resolution = resolution(request);
        LocalDateTime from = time(request, "from");
        LocalDateTime to = time(request, "to");
        JsonArray values = new JsonArray();
        for (LocalDateTime t = from; t.isBefore(to); t = step(t, resolution)) {
            Double mean = spot.mean(t, step(t, resolution));
            if (mean == null) {
                values.add(JsonNull.INSTANCE);
                continue;
            }
            JsonArray hours = new JsonArray();
            JsonObject lowest = null;
            JsonObject highest = null;
            for (LocalDateTime h = t; h.isBefore(step(t, resolution)); h = h.plusHours(1)) {
                Double p = spot.hour(h);
                if (p == null) continue;
                JsonObject hour = price(h, p);
                hours.add(hour);
                if (lowest == null || p < lowest.get("price_kwh").getAsDouble()) lowest = hour;
                if (highest == null || p > highest.get("price_kwh").getAsDouble()) highest = hour;
            }
            double base = seed.get("base_kwh").getAsDouble();
            JsonObject value = price(t, mean);
            value.add("avg_price_kwh", value.remove("price_kwh"));
            value.addProperty("price_level", mean < base * 0.9 ? "low" : mean > base * 1.1 ? "high" : "medium");
            value.add("lowest_price_kwh", lowest);
            value.add("highest_price_kwh", highest);
            value.add("values", hours);
            values.add(value);
        }
        JsonObject out = new JsonObject();
        out.addProperty("resolution", resolution);
        out.addProperty("currency", State.string(seed, "currency"));
        out.addProperty("from", iso(from));
        out.addProperty("to", iso(to));
        out.add("values", values);
        return Response.ok(out);
    }

    /** The period's consumption split by the seed's shares of each category (home-profile keys). */
    private Response breakdown(Request request) {
        JsonObject location = location(request);
        Meter meter = meter(location, request.requireQuery("fuel"));
        boolean cost = cost(request);
        Double total = meter.sum(time(request, "from"), time(request, "to"), h -> meter.leg("consumption", h), cost);
        if (total == null || !meter.fuel.has("breakdown")) {
            throw new ApiException(404, "entity_not_found", "No breakdown of this period");
        }
        JsonArray items = new JsonArray();
        for (Map.Entry<String, JsonElement> share : meter.fuel.getAsJsonObject("breakdown").entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("category", share.getKey());
            item.addProperty("value", Math.round(total * share.getValue().getAsDouble() * 100) / 100.0);
            item.addProperty("percentage", share.getValue().getAsDouble() * 100);
            items.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("breakdown", items);
        out.addProperty("total_value", Math.round(total * 100) / 100.0);
        out.addProperty("unit", cost ? "cost" : "energy");
        return Response.ok(out);
    }

    /**
     * The bill of a billing account's homes from "from" to "to" (days, both included): the supplier's
     * part (each fuel's price per kWh) and the grid's part (electricity's grid_fee_per_kwh).
     */
    private Response billBreakdown(Request request) {
        try {
            billBreakdownGate.await();
        } catch (InterruptedException e) {
            throw new ApiException(503, "unavailable", "Stopped while the answer was held");
        }
        JsonObject user;
        synchronized (state) {
            user = state.user(settings.account(request).get("user_id").getAsInt());
        }
        LocalDateTime from = LocalDate.parse(request.requireQuery("from")).atStartOfDay();
        LocalDateTime to = LocalDate.parse(request.requireQuery("to")).plusDays(1).atStartOfDay();
        double supplier = 0;
        double grid = 0;
        for (String locationId : State.strings(user, "location_ids")) {
            JsonObject location = state.locations.get(Integer.parseInt(locationId));
            if (!location.has("readings")) continue;
            for (String fuel : List.of("electricity", "gas", "district_heating")) {
                if (!location.getAsJsonObject("readings").has(fuel)) continue;
                Meter meter = meter(location, fuel);
                Double kwh = meter.sum(from, to, h -> meter.leg(fuel.equals("electricity") ? "import" : "consumption", h), false);
                if (kwh == null) continue;
                supplier += kwh / 1000 * meter.pricePerKwh;
                if (meter.fuel.has("grid_fee_per_kwh")) grid += kwh / 1000 * meter.fuel.get("grid_fee_per_kwh").getAsDouble();
            }
        }
        JsonArray breakdown = new JsonArray();
        for (Object[] line : new Object[][] {{"supplier", supplier}, {"grid", grid}}) {
            JsonObject item = new JsonObject();
            item.addProperty("key", (String) line[0]);
            item.addProperty("amount", Math.round((double) line[1] * 100) / 100.0);
            breakdown.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("breakdown", breakdown);
        return Response.ok(out);
    }

    /** A meter of one of the user's locations (its "meters"): the readings of its fuel, per direction, as days of Wh. */
    private Response meterEnergy(Request request) {
        JsonObject user;
        synchronized (state) {
            user = state.user(state.authenticate(request).userId);
        }
        String meterId = request.path("meter_id");
        for (String locationId : State.strings(user, "location_ids")) {
            JsonObject location = state.locations.get(Integer.parseInt(locationId));
            if (!location.has("meters")) continue;
            for (JsonElement e : location.getAsJsonArray("meters")) {
                if (!State.string(e.getAsJsonObject(), "id").equals(meterId)) continue;
                Meter meter = meter(location, State.string(e.getAsJsonObject(), "fuel"));
                boolean cost = cost(request);
                JsonArray directions = new JsonArray();
                JsonArray rows = new JsonArray();
                for (String direction : meter.solar == null ? List.of("import") : List.of("import", "export")) {
                    JsonArray data = steps(time(request, "from"), time(request, "to"), resolution(request),
                            (a, b) -> meter.sum(a, b, h -> meter.leg(direction, h), cost));
                    JsonObject series = new JsonObject();
                    series.add("data", data);
                    series.addProperty("direction", direction);
                    directions.add(series);
                    rows.add(data);
                }
                JsonObject out = new JsonObject();
                out.add("data", rows);
                out.add("meter", directions);
                return Response.ok(out);
            }
        }
        throw new ApiException(404, "entity_not_found", "No meter " + meterId);
    }

    // endregion

    /** A repeatable factor between 0.85 and 1.15 for an hour. */
    private static double jitter(LocalDateTime hour, long seed) {
        long h = (hour.toLocalDate().toEpochDay() * 24 + hour.getHour()) * 6364136223846793005L + seed;
        return 0.85 + ((h >>> 33) % 300) / 1000.0;
    }

    private interface Hourly {
        Double at(LocalDateTime hour);
    }

    /** A fuel's hourly readings in Wh: a daily and a yearly swing around a base, and a jitter; with solar, what the panels give. */
    private static final class Meter {
        final JsonObject fuel;
        final JsonObject solar;
        final double pricePerKwh;
        final double baseWh;
        final double dailySwing;
        final double yearlySwing;
        final long seed;
        final List<LocalDate[]> outages = new java.util.ArrayList<>();
        final LocalDateTime now;
        final LocalDate firstDay;

        Meter(JsonObject fuel, JsonObject solar, JsonArray outages, LocalDateTime now) {
            this.fuel = fuel;
            this.solar = solar;
            pricePerKwh = fuel.get("price_per_kwh").getAsDouble();
            baseWh = fuel.get("base_wh").getAsDouble();
            dailySwing = fuel.get("daily_swing").getAsDouble();
            yearlySwing = fuel.get("yearly_swing").getAsDouble();
            seed = fuel.get("seed").getAsLong();
            firstDay = LocalDate.of(now.getYear() - fuel.get("years").getAsInt(), 1, 1);
            for (JsonElement e : outages == null ? new JsonArray() : outages) {
                JsonObject outage = e.getAsJsonObject();
                this.outages.add(new LocalDate[] {now.toLocalDate().minusDays(outage.get("from_days_ago").getAsLong()),
                        now.toLocalDate().minusDays(outage.get("to_days_ago").getAsLong())});
            }
            this.now = now;
        }

        /** Whether the hour starting at [hour] has a reading (not before the first day, an outage, the future). */
        boolean read(LocalDateTime hour) {
            LocalDate day = hour.toLocalDate();
            if (day.isBefore(firstDay) || hour.plusHours(1).isAfter(now)) return false;
            for (LocalDate[] outage : outages) {
                if (!day.isBefore(outage[0]) && day.isBefore(outage[1])) return false;
            }
            return true;
        }

        /** The curve's mean (no jitter) for the hour. */
        double expected(LocalDateTime hour) {
            double daily = 1 + dailySwing * Math.sin(Math.PI * (hour.getHour() - 6) / 12.0);
            double yearly = 1 + yearlySwing * Math.cos(2 * Math.PI * (hour.getDayOfYear() - 15) / 365.0);
            return baseWh * daily * yearly;
        }

        /** What the panels give in the hour: a daylight arch around noon, larger in summer, clouds as jitter. */
        double produced(LocalDateTime hour) {
            if (solar == null) return 0;
            double daylight = Math.sin(Math.PI * (hour.getHour() + 0.5 - 4) / 16.0);
            double season = 1 + solar.get("yearly_swing").getAsDouble() * Math.cos(2 * Math.PI * (hour.getDayOfYear() - 172) / 365.0);
            return daylight <= 0 ? 0 : Math.round(solar.get("peak_wh").getAsDouble() * daylight * season * jitter(hour, solar.get("seed").getAsLong()));
        }

        /** The reading of a leg (consumption, production, import, export) for the hour, or null when there is none. */
        Double leg(String leg, LocalDateTime hour) {
            if (!read(hour)) return null;
            double used = Math.round(expected(hour) * jitter(hour, seed));
            double produced = produced(hour);
            switch (leg) {
                case "consumption": return used;
                case "production": return produced;
                case "import": return Math.max(used - produced, 0);
                default: return Math.max(produced - used, 0);
            }
        }

        /** The sum from [from] to [to] in Wh (or its cost at the fuel's price); null when no hour has a value. */
        Double sum(LocalDateTime from, LocalDateTime to, Hourly value, boolean cost) {
            double total = 0;
            boolean any = false;
            for (LocalDateTime t = from; t.isBefore(to); t = t.plusHours(1)) {
                Double wh = value.at(t);
                if (wh != null) {
                    total += wh;
                    any = true;
                }
            }
            return any ? (cost ? total / 1000 * pricePerKwh : total) : null;
        }
    }

    /** The hourly spot price: the base with a morning and an evening peak, and a jitter; known up to the end of tomorrow. */
    private static final class Spot {
        final JsonObject seed;
        final LocalDateTime known;

        Spot(JsonObject seed, LocalDateTime now) {
            this.seed = seed;
            known = now.toLocalDate().plusDays(2).atStartOfDay();
        }

        Double hour(LocalDateTime hour) {
            if (!hour.isBefore(known)) return null;
            double peaks = Math.exp(-Math.pow(hour.getHour() - 8, 2) / 4) + Math.exp(-Math.pow(hour.getHour() - 18, 2) / 6);
            return seed.get("base_kwh").getAsDouble() * (0.75 + seed.get("peak_swing").getAsDouble() * peaks) * jitter(hour, seed.get("seed").getAsLong());
        }

        Double mean(LocalDateTime from, LocalDateTime to) {
            double total = 0;
            int hours = 0;
            for (LocalDateTime h = from; h.isBefore(to); h = h.plusHours(1)) {
                Double p = hour(h);
                if (p == null) continue;
                total += p;
                hours++;
            }
            return hours == 0 ? null : total / hours;
        }
    }
}
