/*
 * Part of the stand-in for the unavailable backend (see BackendStub): a home's budgets (and, with
 * the home-profile area, its meter reads and profile). Every answer is computed from what the app
 * set, the seed's "home_profile_area" key and the home's consumption (HomeEndpoints').
 */
package io.jalvolia.backendstub;

import com.google.gson.JsonArray;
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
    private final HomeEndpoints home;
    private final JsonObject area;
    /** Per location, its budgets by fuel and resolution ("elec/month"): enabled and limit. */
    private final Map<Integer, Map<String, JsonObject>> budgets = new HashMap<>();

    HomeProfileEndpoints(State state, HomeEndpoints home) {
        this.state = state;
        this.home = home;
        try (InputStream in = State.class.getResourceAsStream(State.SEED)) {
            area = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("home_profile_area");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register(BackendStub stub) {
        stub.route("GET", "locations/{location_id}/budgets", this::budgets);
        stub.route("PUT", "locations/{location_id}/budgets", this::putBudget);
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
        double used = home.cost(locationId, fuel, start, periodEnd(start, resolution));
        double suggested = 0;
        for (int i = 1; i <= 4; i++) {
            LocalDateTime from = resolution.equals("week") ? start.minusWeeks(i) : start.minusMonths(i);
            suggested += home.cost(locationId, fuel, from, periodEnd(from, resolution)) / 4;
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
        return home.fuelsWithData(locationId);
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
}
