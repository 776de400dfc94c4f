/*
 * Part of the stand-in for the unavailable backend (see BackendStub): the services of a user's homes,
 * from the seed's "services" key. The meter connection: the app asks for the utility's connection
 * portal with the address to return to; the portal is a plain page this server serves, whose
 * "Connect" link connects the user's homes and then offers the return address. Energy advices:
 * a home's advices with their yearly savings at the seed's price, each with a page of its own.
 * Outages and support tickets (the clients/cge routes): the applicant's details from the user and
 * home, the supply status from the outages reported, and the reports and tickets sent, kept.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class ServicesEndpoints {

    private final State state;
    /** The seed's "services" key, changed as homes connect. */
    final JsonObject services;
    /** Portal visits by id: the user and the address the portal returns to. */
    private final Map<String, String[]> portalVisits = new HashMap<>();
    /** The outage reports and support tickets sent, oldest first, each with the sender's user_id. */
    final List<JsonObject> outageReports = new ArrayList<>();
    final List<JsonObject> supportTickets = new ArrayList<>();

    ServicesEndpoints(State state) {
        this.state = state;
        try (InputStream in = State.class.getResourceAsStream(State.SEED)) {
            services = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("services");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register(BackendStub stub) {
        stub.route("GET", "users/{user_id}/connections/web-portal-uri", this::portalUri);
        stub.route("GET", "locations/{location_id}/connection-meta-data", this::connectionMetaData);
        stub.route("GET", "portal/connect/{visit}", this::portal);
        stub.route("GET", "portal/connect/{visit}/confirm", this::confirm);
        stub.route("GET", "locations/{location_id}/advices", this::advices);
        stub.route("GET", "config/energy-advisor-iframe-url", this::adviceUrl);
        stub.route("GET", "config/energy-advisor-url", this::adviceUrl);
        stub.route("GET", "advisor/{location_id}/{advice_id}", this::advicePage);
        stub.route("GET", "clients/cge/supplystatus", this::supplyStatus);
        stub.route("GET", "clients/cge/initpoweroutage", request -> Response.ok(applicant(request)));
        stub.route("POST", "clients/cge/submitpoweroutage", request -> record(request, outageReports));
        stub.route("GET", "clients/cge/initsupportticket", this::initSupportTicket);
        stub.route("POST", "clients/cge/submitsupportticket", request -> record(request, supportTickets));
    }

    /** The location, when the token's user holds it; 404 otherwise. */
    int authorizedLocation(Request request) {
        State.Token token = state.authenticate(request);
        int locationId = request.pathInt("location_id");
        if (!State.strings(state.user(token.userId), "location_ids").contains(String.valueOf(locationId))) {
            throw new ApiException(404, "entity_not_found", "No location " + locationId);
        }
        return locationId;
    }

    private Response portalUri(Request request) {
        synchronized (state) {
            JsonObject user = state.authorizedUser(request, request.pathInt("user_id"));
            String visit = UUID.randomUUID().toString();
            portalVisits.put(visit, new String[] {user.get("id").getAsString(), request.requireQuery("callback_uri")});
            JsonObject out = new JsonObject();
            out.addProperty("url", state.baseUrl() + "portal/connect/" + visit);
            return Response.ok(out);
        }
    }

    private Response connectionMetaData(Request request) {
        synchronized (state) {
            int locationId = authorizedLocation(request);
            JsonObject out = new JsonObject();
            String status = State.string(services.getAsJsonObject("connections"), String.valueOf(locationId));
            out.addProperty("status", status == null ? "not_connected" : status);
            return Response.ok(out);
        }
    }

    private Response portal(Request request) {
        synchronized (state) {
            String[] visit = portalVisits.get(request.path("visit"));
            if (visit == null) return Response.html(404, "Connect your meter", "This link is not valid.");
            return Response.html(200, "Connect your meter", "<p>Share your meter's data with the app.</p><a href=\""
                    + state.baseUrl() + "portal/connect/" + request.path("visit") + "/confirm\">Connect</a>");
        }
    }

    /** Connects every home of the visit's user, then offers the way back to the app. */
    private Response confirm(Request request) {
        synchronized (state) {
            String[] visit = portalVisits.remove(request.path("visit"));
            if (visit == null) return Response.html(404, "Connect your meter", "This link is not valid.");
            for (String location : State.strings(state.user(Integer.parseInt(visit[0])), "location_ids")) {
                services.getAsJsonObject("connections").addProperty(location, "ok");
            }
            return Response.html(200, "Connect your meter", "<p>Your meter is connected.</p><a href=\"" + visit[1] + "\">Back to the app</a>");
        }
    }

    // region advices

    private JsonArray advicesAt(int locationId) {
        JsonArray advices = services.getAsJsonObject("advices").getAsJsonArray(String.valueOf(locationId));
        return advices == null ? new JsonArray() : advices;
    }

    /** The home's advices, at most "limit" of them, each with its yearly saving in money at the seed's price. */
    private Response advices(Request request) {
        synchronized (state) {
            int locationId = authorizedLocation(request);
            String limit = request.query("limit");
            JsonArray out = new JsonArray();
            for (var element : advicesAt(locationId)) {
                if (limit != null && out.size() >= Integer.parseInt(limit)) break;
                JsonObject advice = element.getAsJsonObject().deepCopy();
                JsonObject money = new JsonObject();
                money.addProperty("cost", Math.round(advice.get("estimated_yearly_savings_energy").getAsDouble()
                        * services.get("price_per_kwh").getAsDouble()));
                JsonArray monetary = new JsonArray();
                monetary.add(money);
                advice.add("estimated_yearly_savings_monetary", monetary);
                out.add(advice);
            }
            return Response.json(200, out);
        }
    }

    /** The advisor's page: one advice's with location_id and advisor_id, else the list of the user's first home. */
    private Response adviceUrl(Request request) {
        synchronized (state) {
            State.Token token = state.authenticate(request);
            String location = request.query("location_id");
            if (location == null) location = State.strings(state.user(token.userId), "location_ids").get(0);
            String advice = request.query("advisor_id");
            JsonObject out = new JsonObject();
            out.addProperty("url", state.baseUrl() + "advisor/" + location + "/" + (advice == null ? "all" : advice));
            return Response.ok(out);
        }
    }

    private Response advicePage(Request request) {
        synchronized (state) {
            StringBuilder content = new StringBuilder();
            for (var element : advicesAt(request.pathInt("location_id"))) {
                JsonObject advice = element.getAsJsonObject();
                if (request.path("advice_id").equals("all") || advice.get("id").getAsString().equals(request.path("advice_id"))) {
                    content.append("<h2>").append(advice.get("title").getAsString()).append("</h2><p>")
                            .append(advice.get("content").getAsString()).append("</p>");
                }
            }
            if (content.length() == 0) return Response.html(404, "Energy tips", "No such tip.");
            return Response.html(200, "Energy tips", content.toString());
        }
    }

    // endregion

    // region outages and support tickets

    /** The applicant: the token's user, at the first home's address, as its customer. */
    private JsonObject applicant(Request request) {
        synchronized (state) {
            JsonObject user = state.user(state.authenticate(request).userId);
            JsonArray communes = new JsonArray();
            for (String id : State.strings(user, "location_ids")) {
                JsonObject commune = new JsonObject();
                commune.addProperty("name", state.locations.get(Integer.parseInt(id)).getAsJsonObject("address").get("city").getAsString());
                communes.add(commune);
            }
            JsonObject address = state.locations.get(Integer.parseInt(State.strings(user, "location_ids").get(0))).getAsJsonObject("address");
            JsonObject commune = new JsonObject();
            commune.add("possible_values", communes);
            commune.add("value", communes.get(0));
            JsonObject out = new JsonObject();
            out.addProperty("client_number", State.string(user, "ext_ref"));
            out.add("commune", commune);
            out.addProperty("email", State.string(user, "email"));
            out.addProperty("forname", State.string(user, "forname"));
            out.addProperty("surname", State.string(user, "surname"));
            out.addProperty("phone_number", State.string(user, "phone"));
            out.addProperty("ssn", State.string(user, "personal_number"));
            out.addProperty("street", address.get("street_address").getAsString());
            return out;
        }
    }

    /** "outage_reported" once the user has reported an outage, else "supplied". */
    private Response supplyStatus(Request request) {
        synchronized (state) {
            int userId = state.authenticate(request).userId;
            JsonObject out = new JsonObject();
            out.addProperty("account_id", request.query("account_id"));
            out.addProperty("status", outageReports.stream().anyMatch(r -> r.get("user_id").getAsInt() == userId) ? "outage_reported" : "supplied");
            return Response.ok(out);
        }
    }

    private Response initSupportTicket(Request request) {
        synchronized (state) {
            request.requireQuery("account_id");
            JsonObject out = new JsonObject();
            out.add("applicant_info", applicant(request));
            out.add("ticket_info", services.getAsJsonObject("ticket_info").deepCopy());
            return Response.ok(out);
        }
    }

    private Response record(Request request, List<JsonObject> sent) {
        synchronized (state) {
            JsonObject body = request.jsonObject();
            body.addProperty("user_id", state.authenticate(request).userId);
            sent.add(body);
            return Response.ok(body);
        }
    }

    // endregion
}
