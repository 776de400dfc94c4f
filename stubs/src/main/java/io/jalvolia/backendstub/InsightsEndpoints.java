/*
 * Part of the stand-in for the unavailable backend (see BackendStub): a location's meter readings
 * for the insights (consumption per hour, day or month, in energy or cost). The readings are
 * hourly, computed from each location's "readings" seed (a deterministic curve per fuel, with
 * outages that have none) up to the present hour; a day is the sum of its hours and a month the sum
 * of its days. Readings finer than a day are given only to a user who agreed to the
 * high-resolution data consent.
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
import java.util.Locale;

final class InsightsEndpoints {

    private final State state;

    InsightsEndpoints(State state) {
        this.state = state;
        // Each seeded fuel's readings run up to the present hour: the location says so.
        synchronized (state) {
            for (JsonObject location : state.locations.values()) {
                if (!location.has("readings")) continue;
                JsonObject fuels = location.getAsJsonObject("fuels");
                for (String fuel : location.getAsJsonObject("readings").keySet()) {
                    if (!fuels.has(fuel)) continue;
                    fuels.getAsJsonObject(fuel).getAsJsonObject("consumption")
                            .addProperty("data_to", now(location).truncatedTo(ChronoUnit.HOURS).toString() + ":00");
                }
            }
        }
    }

    void register(BackendStub stub) {
        stub.route("GET", "locations/{location_id}/consumption", this::consumption);
    }

    private static LocalDateTime now(JsonObject location) {
        return LocalDateTime.now(ZoneId.of(State.string(location, "timezone")));
    }

    /** Query: fuel, unit (energy: Wh; cost), resolution (hour, day, month), from, to (exclusive). */
    private Response consumption(Request request) {
        synchronized (state) {
            State.Token token = state.authenticate(request);
            JsonObject user = state.user(token.userId);
            int locationId = request.pathInt("location_id");
            if (!State.strings(user, "location_ids").contains(String.valueOf(locationId))) {
                throw new ApiException(403, "forbidden", "Location " + locationId + " is not the user's");
            }
            JsonObject location = state.locations.get(locationId);
            String fuel = fuelKey(request.requireQuery("fuel"));
            JsonObject readings = location.has("readings") ? location.getAsJsonObject("readings") : new JsonObject();
            if (!readings.has(fuel)) throw new ApiException(404, "entity_not_found", "No " + fuel + " readings at location " + locationId);
            String resolution = request.requireQuery("resolution").toLowerCase(Locale.ROOT);
            boolean cost = request.requireQuery("unit").toLowerCase(Locale.ROOT).equals("cost");
            LocalDateTime from = LocalDateTime.parse(request.requireQuery("from"));
            LocalDateTime to = LocalDateTime.parse(request.requireQuery("to"));
            if (!resolution.equals("day") && !resolution.equals("month") && !hasHighResolutionConsent(user)) {
                throw new ApiException(403, "consent_required", "High-resolution data needs the consent consent_high_res_data");
            }
            Curve curve = new Curve(readings.getAsJsonObject(fuel), location.getAsJsonArray("outages"), now(location));
            JsonArray values = new JsonArray();
            for (LocalDateTime t = from; t.isBefore(to); t = step(t, resolution)) {
                Double wh = curve.sum(t, step(t, resolution));
                if (wh == null) values.add(JsonNull.INSTANCE);
                else values.add(cost ? Math.round(wh / 1000 * curve.pricePerKwh * 100) / 100.0 : (double) Math.round(wh));
            }
            JsonObject out = new JsonObject();
            out.add("consumption", values);
            out.addProperty("from", from.toString().length() == 16 ? from + ":00" : from.toString());
            out.addProperty("resolution", resolution);
            return Response.ok(out);
        }
    }

    private static boolean hasHighResolutionConsent(JsonObject user) {
        JsonObject consents = user.has("consents") ? user.getAsJsonObject("consents") : new JsonObject();
        return consents.has("consent_high_res_data") && consents.getAsJsonObject("consent_high_res_data").get("accepted").getAsBoolean();
    }

    private static String fuelKey(String fuel) {
        String f = fuel.toLowerCase(Locale.ROOT);
        if (f.startsWith("elec")) return "electricity";
        if (f.startsWith("district")) return "district_heating";
        return f;
    }

    private static LocalDateTime step(LocalDateTime t, String resolution) {
        switch (resolution) {
            case "hour": return t.plusHours(1);
            case "day": return t.plusDays(1);
            case "month": return t.plusMonths(1);
            default: throw new ApiException(400, "invalid_parameter", "Resolution " + resolution + " is not served");
        }
    }

    /** A fuel's hourly readings in Wh: a daily and a yearly swing around a base, and a repeatable jitter. */
    private static final class Curve {
        final double baseWh;
        final double dailySwing;
        final double yearlySwing;
        final long seed;
        final double pricePerKwh;
        final JsonArray outages;
        final LocalDateTime now;
        final LocalDate firstDay;

        Curve(JsonObject fuel, JsonArray outages, LocalDateTime now) {
            baseWh = fuel.get("base_wh").getAsDouble();
            dailySwing = fuel.get("daily_swing").getAsDouble();
            yearlySwing = fuel.get("yearly_swing").getAsDouble();
            seed = fuel.get("seed").getAsLong();
            pricePerKwh = fuel.get("price_per_kwh").getAsDouble();
            firstDay = LocalDate.parse(fuel.get("first_day").getAsString());
            this.outages = outages == null ? new JsonArray() : outages;
            this.now = now;
        }

        /** The reading of the hour starting at [hour], or null when there is none (before the first day, an outage, the future). */
        Double hour(LocalDateTime hour) {
            LocalDate day = hour.toLocalDate();
            if (day.isBefore(firstDay) || hour.plusHours(1).isAfter(now)) return null;
            for (JsonElement e : outages) {
                JsonObject outage = e.getAsJsonObject();
                if (!day.isBefore(LocalDate.parse(outage.get("from").getAsString()))
                        && day.isBefore(LocalDate.parse(outage.get("to").getAsString()))) return null;
            }
            double daily = 1 + dailySwing * Math.sin(Math.PI * (hour.getHour() - 6) / 12.0);
            double yearly = 1 + yearlySwing * Math.cos(2 * Math.PI * (day.getDayOfYear() - 15) / 365.0);
            long h = (day.toEpochDay() * 24 + hour.getHour()) * 6364136223846793005L + seed;
            double jitter = 0.85 + ((h >>> 33) % 300) / 1000.0;
            return (double) Math.round(baseWh * daily * yearly * jitter);
        }

        /** The sum of the hours from [from] to [to]; null when none of them has a reading. */
        Double sum(LocalDateTime from, LocalDateTime to) {
            double total = 0;
            boolean any = false;
            for (LocalDateTime t = from; t.isBefore(to); t = t.plusHours(1)) {
                Double wh = hour(t);
                if (wh != null) {
                    total += wh;
                    any = true;
                }
            }
            return any ? total : null;
        }
    }
}
