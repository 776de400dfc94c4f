/*
 * Part of the stand-in for the unavailable backend (see BackendStub): electric cars, from the seed's
 * "ev" key. A user's vehicles and each one's state (connected, plugged in, charging, battery); charging
 * starts only on a car that is connected and plugged in; the smart-charging schedules as the app
 * sends them (limits within 0-100, the minimum not above the maximum); the savings of smart charging,
 * computed from the car's charging sessions (energy times the difference between the price and CO2
 * of the hours a plain charge would have taken and those smart charging took). Connecting a car: the
 * vendors, and a vendor's sign-in page, a plain page whose "Connect" link adds a car of that vendor
 * to the user under a new vendor connection; removing a vendor connection removes its cars.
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
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class EvEndpoints {

    private final State state;
    /** The seed's "ev" key, changed as cars charge, connect and go. */
    private final JsonObject ev;
    /** Sign-in visits by ticket id: the user and the vendor. */
    private final Map<String, int[]> signIns = new HashMap<>();

    EvEndpoints(State state) {
        this.state = state;
        try (InputStream in = State.class.getResourceAsStream(State.SEED)) {
            ev = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("ev");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register(BackendStub stub) {
        stub.route("GET", "users/{user_id}/vehicle/list", this::vehicles);
        stub.route("GET", "users/{user_id}/available_vendors", request -> {
            state.authorizedUser(request, request.pathInt("user_id"));
            return Response.ok(ev.getAsJsonArray("vendors"));
        });
        stub.route("GET", "users/{user_id}/vehicle/get_vendor_auth_url/{vendor_id}", this::vendorAuthUrl);
        stub.route("POST", "users/{user_id}/vehicle/remove_vendor_connection/{vendor_connection_id}", this::removeConnection);
        stub.route("GET", "users/{user_id}/vehicle/{vehicle_id}", request -> Response.ok(detail(vehicle(request))));
        stub.route("GET", "users/{user_id}/vehicle/{vehicle_id}/start_charging", request -> charge(request, true));
        stub.route("GET", "users/{user_id}/vehicle/{vehicle_id}/stop_charging", request -> charge(request, false));
        stub.route("GET", "users/{user_id}/vehicle/{vehicle_id}/smart_charging_configurations", request -> {
            synchronized (state) {
                return Response.ok(configurations(vehicle(request).get("id").getAsInt()));
            }
        });
        stub.route("PUT", "users/{user_id}/vehicle/{vehicle_id}/smart_charging_configurations", this::putConfigurations);
        stub.route("GET", "users/{user_id}/vehicle/{vehicle_id}/saving", this::saving);
        stub.route("GET", "ev/vendors/{ticket}/signin", this::signInPage);
        stub.route("GET", "vehicle/add_oauth_vendor_connection", this::addConnection);
    }

    /** A vehicle and its smart-charging schedules, as this backend holds them (for tests). */
    JsonObject vehicleState(int vehicleId) {
        synchronized (state) {
            for (JsonElement v : ev.getAsJsonArray("vehicles")) {
                if (v.getAsJsonObject().get("id").getAsInt() == vehicleId) {
                    JsonObject out = v.getAsJsonObject().deepCopy();
                    out.add("smart_charging_configurations", configurations(vehicleId).deepCopy());
                    return out;
                }
            }
            return null;
        }
    }

    private Response vehicles(Request request) {
        synchronized (state) {
            int userId = state.authorizedUser(request, request.pathInt("user_id")).get("id").getAsInt();
            JsonArray out = new JsonArray();
            for (JsonElement v : ev.getAsJsonArray("vehicles")) {
                JsonObject vehicle = v.getAsJsonObject();
                if (vehicle.get("user_id").getAsInt() != userId) continue;
                JsonObject item = new JsonObject();
                for (String key : new String[] {"id", "ext_ref", "name", "model", "vendor", "vendor_connection_id", "added_date"}) {
                    item.add(key, vehicle.get(key));
                }
                out.add(item);
            }
            return Response.ok(out);
        }
    }

    /** The path's vehicle, when it is the token's user's; 404 otherwise. */
    private JsonObject vehicle(Request request) {
        synchronized (state) {
            int userId = state.authorizedUser(request, request.pathInt("user_id")).get("id").getAsInt();
            int vehicleId = request.pathInt("vehicle_id");
            for (JsonElement v : ev.getAsJsonArray("vehicles")) {
                JsonObject vehicle = v.getAsJsonObject();
                if (vehicle.get("id").getAsInt() == vehicleId && vehicle.get("user_id").getAsInt() == userId) return vehicle;
            }
            throw new ApiException(404, "entity_not_found", "No vehicle " + vehicleId);
        }
    }

    private static JsonObject detail(JsonObject vehicle) {
        JsonObject out = new JsonObject();
        for (String key : new String[] {"id", "ext_ref", "model", "vendor", "is_connected", "added_date", "is_charging", "battery_level", "location"}) {
            out.add(key, vehicle.get(key));
        }
        boolean connected = vehicle.get("is_connected").getAsBoolean();
        out.addProperty("charging_status", !connected ? "offline"
                : vehicle.get("is_charging").getAsBoolean() ? "charging"
                : vehicle.get("plugged_in").getAsBoolean() ? "plugged_in" : "not_plugged_in");
        return out;
    }

    /** A car charges only when it is connected and plugged in; stopping is verified on a connected car. */
    private Response charge(Request request, boolean start) {
        synchronized (state) {
            JsonObject vehicle = vehicle(request);
            boolean verified = vehicle.get("is_connected").getAsBoolean() && (!start || vehicle.get("plugged_in").getAsBoolean());
            if (verified) vehicle.addProperty("is_charging", start);
            JsonObject out = new JsonObject();
            out.addProperty("command_verified", verified);
            return Response.ok(out);
        }
    }

    private JsonArray configurations(int vehicleId) {
        JsonObject all = ev.getAsJsonObject("smart_charging");
        if (!all.has(String.valueOf(vehicleId))) all.add(String.valueOf(vehicleId), new JsonArray());
        return all.getAsJsonArray(String.valueOf(vehicleId));
    }

    /** Keeps the schedules sent for the vehicle; limits outside 0-100, or a minimum above the maximum, are a 400. */
    private Response putConfigurations(Request request) {
        synchronized (state) {
            int vehicleId = vehicle(request).get("id").getAsInt();
            JsonElement body = request.json();
            if (!body.isJsonArray()) throw new ApiException(400, "invalid_body", "A list of configurations is required");
            for (JsonElement c : body.getAsJsonArray()) {
                JsonObject config = c.getAsJsonObject();
                int min = config.get("min_charge_limit").getAsInt();
                int max = config.get("max_charge_limit").getAsInt();
                if (min < 0 || max > 100 || min > max) {
                    throw new ApiException(400, "invalid_charge_limits", "Charge limits " + min + "-" + max + " are not within 0-100");
                }
                config.addProperty("vehicle_id", vehicleId);
            }
            ev.getAsJsonObject("smart_charging").add(String.valueOf(vehicleId), body);
            return Response.ok(body);
        }
    }

    /** The latest session's saving, the lifetime's (since the first session) and each session's. */
    private Response saving(Request request) {
        synchronized (state) {
            JsonObject vehicle = vehicle(request);
            JsonArray sessions = ev.getAsJsonObject("charge_sessions").getAsJsonArray(vehicle.get("id").getAsString());
            JsonArray saved = new JsonArray();
            double cost = 0, co2 = 0;
            String first = vehicle.get("added_date").getAsString() + "T00:00:00";
            for (JsonElement s : sessions == null ? new JsonArray() : sessions) {
                JsonObject session = s.getAsJsonObject();
                double energy = session.get("energy_kwh").getAsDouble();
                JsonObject one = new JsonObject();
                one.addProperty("cost", energy * (session.get("plain_price").getAsDouble() - session.get("smart_price").getAsDouble()));
                one.addProperty("co2", energy * (session.get("plain_co2").getAsDouble() - session.get("smart_co2").getAsDouble()));
                one.add("date", session.get("date"));
                cost += one.get("cost").getAsDouble();
                co2 += one.get("co2").getAsDouble();
                if (saved.isEmpty()) first = session.get("date").getAsString();
                saved.add(one);
            }
            JsonObject lifetime = new JsonObject();
            lifetime.addProperty("cost", cost);
            lifetime.addProperty("co2", co2);
            lifetime.addProperty("date", first);
            JsonObject out = new JsonObject();
            out.add("lifetime", lifetime);
            out.add("latest", saved.isEmpty() ? lifetime : saved.get(saved.size() - 1));
            out.add("sessions", saved);
            return Response.ok(out);
        }
    }

    private Response vendorAuthUrl(Request request) {
        synchronized (state) {
            int userId = state.authorizedUser(request, request.pathInt("user_id")).get("id").getAsInt();
            int vendorId = request.pathInt("vendor_id");
            vendor(vendorId);
            String ticketId = UUID.randomUUID().toString();
            signIns.put(ticketId, new int[] {userId, vendorId});
            JsonObject ticket = new JsonObject();
            ticket.addProperty("id", ticketId);
            ticket.addProperty("status", "pending");
            JsonObject out = new JsonObject();
            out.addProperty("url", state.baseUrl() + "ev/vendors/" + ticketId + "/signin");
            out.add("ticket", ticket);
            return Response.ok(out);
        }
    }

    private JsonObject vendor(int vendorId) {
        for (JsonElement v : ev.getAsJsonArray("vendors")) {
            if (v.getAsJsonObject().get("id").getAsInt() == vendorId) return v.getAsJsonObject();
        }
        throw new ApiException(404, "entity_not_found", "No vendor " + vendorId);
    }

    private Response signInPage(Request request) {
        synchronized (state) {
            int[] signIn = signIns.get(request.path("ticket"));
            if (signIn == null) return Response.html(404, "Sign in", "This link is not valid.");
            String name = vendor(signIn[1]).get("name").getAsString();
            return Response.html(200, "Sign in to " + name, "<p>Let the app see and charge your " + name + ".</p><a href=\""
                    + state.baseUrl() + "vehicle/add_oauth_vendor_connection?ticket=" + request.path("ticket") + "\">Connect</a>");
        }
    }

    /** Adds a car of the sign-in's vendor (its first model) to the user, under a new vendor connection. */
    private Response addConnection(Request request) {
        synchronized (state) {
            int[] signIn = signIns.remove(request.requireQuery("ticket"));
            if (signIn == null) return Response.html(404, "Sign in", "This link is not valid.");
            JsonObject vendor = vendor(signIn[1]);
            JsonArray vehicles = ev.getAsJsonArray("vehicles");
            int id = 0, connection = 0;
            for (JsonElement v : vehicles) {
                id = Math.max(id, v.getAsJsonObject().get("id").getAsInt());
                connection = Math.max(connection, v.getAsJsonObject().get("vendor_connection_id").getAsInt());
            }
            JsonObject vehicle = new JsonObject();
            vehicle.addProperty("id", id + 1);
            vehicle.addProperty("user_id", signIn[0]);
            vehicle.addProperty("ext_ref", vendor.get("name").getAsString() + "-" + (id + 1));
            vehicle.add("name", null);
            vehicle.add("model", vendor.getAsJsonArray("models").get(0));
            vehicle.add("vendor", vendor.get("name"));
            vehicle.addProperty("vendor_connection_id", connection + 1);
            vehicle.addProperty("added_date", LocalDate.now().toString());
            vehicle.addProperty("is_connected", true);
            vehicle.addProperty("plugged_in", false);
            vehicle.addProperty("is_charging", false);
            vehicle.addProperty("battery_level", 50.0);
            vehicles.add(vehicle);
            return Response.html(200, "Connected", "<p>Your " + vendor.get("name").getAsString() + " is connected.</p>");
        }
    }

    private Response removeConnection(Request request) {
        synchronized (state) {
            int userId = state.authorizedUser(request, request.pathInt("user_id")).get("id").getAsInt();
            int connection = request.pathInt("vendor_connection_id");
            JsonArray vehicles = ev.getAsJsonArray("vehicles");
            int removed = 0;
            for (int i = vehicles.size() - 1; i >= 0; i--) {
                JsonObject vehicle = vehicles.get(i).getAsJsonObject();
                if (vehicle.get("user_id").getAsInt() == userId && vehicle.get("vendor_connection_id").getAsInt() == connection) {
                    vehicles.remove(i);
                    removed++;
                }
            }
            if (removed == 0) throw new ApiException(404, "entity_not_found", "No vendor connection " + connection);
            JsonObject out = new JsonObject();
            out.addProperty("removed", removed);
            return Response.ok(out);
        }
    }
}
