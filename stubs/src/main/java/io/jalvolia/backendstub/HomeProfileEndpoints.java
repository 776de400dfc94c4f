/*
 * Part of the stand-in for the unavailable backend (see BackendStub): a home's budgets, its yearly
 * consumption estimates and its billing account's meter reads. Every answer is computed from what the app set, the seed's
 * "home_profile_area" key and the home's readings (InsightsEndpoints').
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
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeProfileEndpoints {

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final State state;
    private final InsightsEndpoints insights;
    private final SettingsEndpoints settings;
    private final JsonObject area;
    /** Per location, its budgets by fuel and resolution ("elec/month"): enabled and limit. */
    private final Map<Integer, Map<String, JsonObject>> budgets = new HashMap<>();

    /** A billing account's meters are found through the settings' billing accounts of the user's locations. */
    HomeProfileEndpoints(State state, InsightsEndpoints insights, SettingsEndpoints settings) {
        this.state = state;
        this.insights = insights;
        this.settings = settings;
        try (InputStream in = State.class.getResourceAsStream(State.SEED)) {
            area = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("home_profile_area");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register(BackendStub stub) {
        stub.route("GET", "locations/{location_id}/budgets", this::budgets);
        stub.route("PUT", "locations/{location_id}/budgets", this::putBudget);
        stub.route("GET", "locations/{location_id}/yearly_estimates", this::yearlyEstimates);
        stub.route("POST", "locations/{location_id}/yearly_estimates", this::postYearlyEstimate);
        stub.route("GET", "locations/{location_id}/yearly_estimates/suggestion", this::yearlyEstimateSuggestion);
        stub.route("GET", "billingaccounts/{billing_account_id}/smr/meters", this::smrMeters);
        stub.route("GET", "billingaccounts/{billing_account_id}/smr/meters/{id}", this::submittableMeter);
        stub.route("POST", "billingaccounts/{billing_account_id}/smr/meters/{id}", this::postMeterRead);
        stub.route("GET", "billingaccounts/{billing_account_id}/smr/meters/{id}/reads", this::meterReads);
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

    // region budgets

    /** The start of the period of the resolution that holds today. */
    private static LocalDateTime periodStart(String resolution) {
        LocalDate today = LocalDate.now();
        return (resolution.equals("week") ? today.with(DayOfWeek.MONDAY) : today.withDayOfMonth(1)).atStartOfDay();
    }

    private static LocalDateTime periodEnd(LocalDateTime start, String resolution) {
        return resolution.equals("week") ? start.plusWeeks(1) : start.plusMonths(1);
    }

    /**
     * A budget as the app reads it: its limit, the status of the current period ("not_ok" once the
     * cost so far reaches the limit) and the suggested limit, the average cost of the four periods
     * before it.
     */
    private JsonObject budget(int locationId, String fuel, String resolution, JsonObject set) {
        LocalDateTime start = periodStart(resolution);
        boolean enabled = set != null && set.get("enabled").getAsBoolean();
        double limit = set == null ? 0 : set.get("limit").getAsDouble();
        double used = insights.cost(locationId, fuel, start, periodEnd(start, resolution));
        double suggested = 0;
        for (int i = 1; i <= 4; i++) {
            LocalDateTime from = resolution.equals("week") ? start.minusWeeks(i) : start.minusMonths(i);
            suggested += insights.cost(locationId, fuel, from, periodEnd(from, resolution)) / 4;
        }
        JsonObject status = new JsonObject();
        if (enabled && used >= limit) status.addProperty("code", "not_ok");
        status.addProperty("period_start", start.format(ISO));
        JsonObject out = new JsonObject();
        out.addProperty("enabled", enabled);
        out.addProperty("limit", limit);
        out.addProperty("suggested_limit", Math.round(suggested));
        out.addProperty("resolution", resolution);
        out.add("status", status);
        out.addProperty("type", resolution.equals("week") ? "budget_weekly" : "budget_monthly");
        out.addProperty("unit", "cost");
        out.addProperty("fuel", fuel);
        return out;
    }

    /** The location's budgets: for each fuel that has a cost series, a weekly and a monthly one (disabled until set). */
    private Response budgets(Request request) {
        synchronized (state) {
            int locationId = authorizedLocation(request);
            JsonArray out = new JsonArray();
            Map<String, JsonObject> set = budgets.getOrDefault(locationId, Map.of());
            for (String fuel : fuels(locationId)) {
                for (String resolution : List.of("week", "month")) {
                    out.add(budget(locationId, fuel, resolution, set.get(fuel + "/" + resolution)));
                }
            }
            return Response.ok(out);
        }
    }

    private List<String> fuels(int locationId) {
        return insights.fuelsWithData(locationId);
    }

    /**
     * Sets (or, disabled, deletes) the cost budget of a fuel and resolution. Refused: another unit or
     * resolution, a fuel without data, and an enabled limit that is not positive or above the seed's
     * max_limit.
     */
    private Response putBudget(Request request) {
        synchronized (state) {
            int locationId = authorizedLocation(request);
            String fuel = request.requireQuery("fuel");
            String resolution = request.requireQuery("resolution");
            if (!"cost".equals(request.requireQuery("unit"))) throw new ApiException(400, "invalid_parameter", "Budgets are in cost");
            if (!List.of("week", "month").contains(resolution)) throw new ApiException(400, "invalid_parameter", "Unsupported resolution " + resolution);
            if (!fuels(locationId).contains(fuel)) throw new ApiException(400, "invalid_parameter", "No " + fuel + " data at location " + locationId);
            JsonObject body = request.jsonObject();
            boolean enabled = body.get("enabled").getAsBoolean();
            double limit = body.get("limit").getAsDouble();
            if (enabled && (limit <= 0 || limit > area.getAsJsonObject("budgets").get("max_limit").getAsDouble())) {
                throw new ApiException(400, "invalid_limit", "The limit must be above 0 and at most " + area.getAsJsonObject("budgets").get("max_limit"));
            }
            JsonObject set = new JsonObject();
            set.addProperty("enabled", enabled);
            set.addProperty("limit", enabled ? limit : 0);
            budgets.computeIfAbsent(locationId, id -> new LinkedHashMap<>()).put(fuel + "/" + resolution, set);
            return Response.ok(budget(locationId, fuel, resolution, set));
        }
    }

    // endregion

    // region yearly estimates

    /** The location's estimates, the seed's and those given here, by year. */
    private JsonArray estimates(int locationId) {
        JsonObject all = area.getAsJsonObject("yearly_estimates");
        if (!all.has(String.valueOf(locationId))) all.add(String.valueOf(locationId), new JsonArray());
        return all.getAsJsonArray(String.valueOf(locationId));
    }

    /** The estimates of the fuel and type for the years asked (year_from to year_to). */
    private Response yearlyEstimates(Request request) {
        synchronized (state) {
            int from = Integer.parseInt(request.requireQuery("year_from"));
            int to = Integer.parseInt(request.requireQuery("year_to"));
            JsonArray out = new JsonArray();
            for (JsonElement element : estimates(authorizedLocation(request))) {
                JsonObject estimate = element.getAsJsonObject();
                int year = estimate.get("year").getAsInt();
                if (year >= from && year <= to && estimate.get("fuel").getAsString().equals(request.requireQuery("fuel"))
                        && estimate.get("type").getAsString().equals(request.requireQuery("type"))) {
                    out.add(estimate.deepCopy());
                }
            }
            return Response.ok(out);
        }
    }

    /** A year's estimate replaces the one given before for the same year, fuel and type; a year ahead or no energy is refused. */
    private Response postYearlyEstimate(Request request) {
        synchronized (state) {
            JsonArray estimates = estimates(authorizedLocation(request));
            JsonObject estimate = request.jsonObject();
            if (!estimate.has("energy_wh") || estimate.get("energy_wh").getAsLong() <= 0
                    || estimate.get("year").getAsInt() > LocalDateTime.now().getYear()) {
                throw new ApiException(400, "invalid_estimate", "An estimate needs energy above 0 for a year that has begun");
            }
            for (int i = estimates.size() - 1; i >= 0; i--) {
                JsonObject old = estimates.get(i).getAsJsonObject();
                if (old.get("year").equals(estimate.get("year")) && old.get("fuel").equals(estimate.get("fuel")) && old.get("type").equals(estimate.get("type"))) {
                    estimates.remove(i);
                }
            }
            estimates.add(estimate);
            return Response.ok(estimate.deepCopy());
        }
    }

    /**
     * The upper bound of a year's consumption at the confidence level asked: the highest estimate given
     * so far raised by that share, or the seed's bound for a home with none.
     */
    private Response yearlyEstimateSuggestion(Request request) {
        synchronized (state) {
            long highest = 0;
            for (JsonElement element : estimates(authorizedLocation(request))) {
                highest = Math.max(highest, element.getAsJsonObject().get("energy_wh").getAsLong());
            }
            int confidence = Integer.parseInt(request.requireQuery("confidence_level_percentage"));
            long upper = highest == 0 ? area.get("estimate_upper_bound_wh").getAsLong() : highest * (100 + confidence) / 100;
            JsonObject consumption = new JsonObject();
            consumption.addProperty("upper_bound", upper);
            JsonObject out = new JsonObject();
            out.add("consumption", consumption);
            return Response.ok(out);
        }
    }

    // endregion

    // region meter reads

    /** The meters that take reads of the billing account of the path, when it is at one of the user's locations; 404 otherwise. */
    private JsonArray accountMeters(Request request) {
        State.Token token = state.authenticate(request);
        String id = request.path("billing_account_id");
        for (String location : State.strings(state.user(token.userId), "location_ids")) {
            for (JsonObject account : settings.accountsAt(Integer.parseInt(location))) {
                if (account.get("id").getAsString().equals(id)) {
                    JsonObject meters = area.getAsJsonObject("smr_meters");
                    return meters.has(id) ? meters.getAsJsonArray(id) : new JsonArray();
                }
            }
        }
        throw new ApiException(404, "entity_not_found", "No billing account " + id);
    }

    void removeMeterReadMeters(String billingAccountId) {
        area.getAsJsonObject("smr_meters").remove(billingAccountId);
    }

    private JsonObject meter(Request request) {
        for (var meter : accountMeters(request)) {
            if (meter.getAsJsonObject().get("ext_ref").getAsString().equals(request.path("id"))) return meter.getAsJsonObject();
        }
        throw new ApiException(404, "entity_not_found", "No meter " + request.path("id"));
    }

    private Response smrMeters(Request request) {
        synchronized (state) {
            JsonArray out = new JsonArray();
            for (var m : accountMeters(request)) {
                JsonObject meter = new JsonObject();
                for (String key : List.of("ext_ref", "meter_point_id", "fuel")) meter.add(key, m.getAsJsonObject().get(key));
                out.add(meter);
            }
            return Response.ok(out);
        }
    }

    /** The meter's latest read of a register (its value and date), or null. */
    private static JsonObject lastRead(JsonObject meter, String type) {
        JsonObject last = null;
        for (var read : meter.getAsJsonArray("reads")) {
            for (var register : read.getAsJsonObject().getAsJsonArray("registers")) {
                JsonObject r = register.getAsJsonObject();
                if (!r.get("type").getAsString().equals(type)) continue;
                if (last == null || read.getAsJsonObject().get("date").getAsString().compareTo(last.get("date").getAsString()) > 0) {
                    last = new JsonObject();
                    last.add("date", read.getAsJsonObject().get("date"));
                    last.add("value", r.get("value"));
                }
            }
        }
        return last;
    }

    private static LocalDate readDate(JsonElement read) {
        return LocalDateTime.parse(read.getAsJsonObject().get("date").getAsString()).toLocalDate();
    }

    /**
     * What can be submitted for the meter: the days of the seed's submit window up to today that have
     * no read yet and fall in the supply, and each register with its digits and latest read.
     */
    private Response submittableMeter(Request request) {
        synchronized (state) {
            JsonObject meter = meter(request);
            LocalDate today = LocalDate.now();
            JsonArray dates = new JsonArray();
            for (LocalDate day = today.minusDays(meter.get("submit_window_days").getAsInt() - 1); !day.isAfter(today); day = day.plusDays(1)) {
                LocalDate d = day;
                boolean read = meter.getAsJsonArray("reads").asList().stream().anyMatch(r -> readDate(r).equals(d));
                boolean supplied = !d.isBefore(LocalDateTime.parse(meter.get("supply_start_date").getAsString()).toLocalDate());
                if (!read && supplied) dates.add(day.atStartOfDay().format(ISO));
            }
            JsonArray registers = new JsonArray();
            for (var r : meter.getAsJsonArray("registers")) {
                JsonObject register = r.getAsJsonObject().deepCopy();
                JsonObject last = lastRead(meter, register.get("type").getAsString());
                if (last != null) {
                    register.add("last_read", last.get("value"));
                    register.add("last_read_date", last.get("date"));
                    register.addProperty("already_submitted", LocalDateTime.parse(last.get("date").getAsString()).toLocalDate().equals(today));
                }
                registers.add(register);
            }
            JsonObject out = new JsonObject();
            out.add("available_submit_dates", dates);
            out.add("supply_start_date", meter.get("supply_start_date"));
            out.add("supply_end_date", meter.get("supply_end_date"));
            out.add("registers", registers);
            return Response.ok(out);
        }
    }

    /**
     * A read of each of the meter's registers for one of its submittable days. A value that isn't
     * whole digits within the register's dial, a missing register or another day is refused (400); a
     * value below the register's latest read comes back as a validation error and isn't kept. A
     * kept read is pending, from the user (204); with validate_only nothing is kept.
     */
    private Response postMeterRead(Request request) {
        synchronized (state) {
            JsonObject meter = meter(request);
            JsonObject body = request.jsonObject();
            JsonObject available = JsonParser.parseString(new String(submittableMeter(request).body(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            String date = body.has("read_date") && !body.get("read_date").isJsonNull() ? body.get("read_date").getAsString() : null;
            if (date == null || !available.getAsJsonArray("available_submit_dates").asList().stream().anyMatch(d -> d.getAsString().equals(date))) {
                throw new ApiException(400, "invalid_date", "No read can be given for " + date);
            }
            Map<String, String> values = new LinkedHashMap<>();
            for (var r : body.getAsJsonArray("registers")) values.put(r.getAsJsonObject().get("type").getAsString(), r.getAsJsonObject().get("value").getAsString());
            JsonArray errors = new JsonArray();
            JsonArray registers = new JsonArray();
            for (var r : meter.getAsJsonArray("registers")) {
                String type = r.getAsJsonObject().get("type").getAsString();
                String value = values.get(type);
                if (value == null || !value.matches("\\d{1," + r.getAsJsonObject().get("digits").getAsInt() + "}")) {
                    throw new ApiException(400, "invalid_read", "The " + type + " register needs a read of at most " + r.getAsJsonObject().get("digits") + " digits");
                }
                JsonObject last = lastRead(meter, type);
                if (last != null && Long.parseLong(value) < last.get("value").getAsDouble()) {
                    JsonObject error = new JsonObject();
                    error.addProperty("code", "read_lower_than_previous");
                    error.addProperty("type", type);
                    error.addProperty("input", value);
                    error.addProperty("severity", "error");
                    error.addProperty("description", "The read is below the register's last read, " + last.get("value").getAsLong());
                    errors.add(error);
                }
                JsonObject register = new JsonObject();
                register.addProperty("type", type);
                register.addProperty("value", Long.parseLong(value));
                register.addProperty("status", "PENDING");
                registers.add(register);
            }
            if (!errors.isEmpty()) return Response.ok(errors);
            if (!body.get("validate_only").getAsBoolean()) {
                JsonObject read = new JsonObject();
                read.addProperty("date", date);
                read.addProperty("source", "USER");
                read.add("registers", registers);
                meter.getAsJsonArray("reads").add(read);
            }
            return Response.noContent();
        }
    }

    /** The meter's reads, as they were given. */
    private Response meterReads(Request request) {
        synchronized (state) {
            return Response.ok(meter(request).getAsJsonArray("reads").deepCopy());
        }
    }

    // endregion
}
