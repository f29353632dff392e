package com.prinonia.businessapp.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Back-end stand-in, background jobs' part: the B2B acknowledgement and rating that the app's worker
 * sends for a transaction (kept by transaction id, for the logged-in wallet), and the analytics events
 * that the event tracker uploads (kept in arrival order).
 */
public final class BackgroundRoutes implements Backend.Routes {

    /** A B2B transaction's acknowledgement as the server keeps it. */
    public static final class Acknowledgement {
        public final String wallet;
        public final String dsoWallet;
        public final String amount;
        public final boolean acknowledged;
        public final int rating;
        public final String updateTime;

        Acknowledgement(String wallet, String dsoWallet, String amount, boolean acknowledged, int rating,
                String updateTime) {
            this.wallet = wallet;
            this.dsoWallet = dsoWallet;
            this.amount = amount;
            this.acknowledged = acknowledged;
            this.rating = rating;
            this.updateTime = updateTime;
        }
    }

    private final Map<String, Acknowledgement> acknowledgements = new ConcurrentHashMap<>();
    private final List<JsonObject> events = new CopyOnWriteArrayList<>();

    /** The acknowledgement received for a transaction, or null. */
    public Acknowledgement acknowledgement(String trxId) {
        return acknowledgements.get(trxId);
    }

    /** The analytics events received, oldest first. */
    public List<JsonObject> events() {
        return events;
    }

    @Override
    public MockResponse handle(Backend backend, String path, RecordedRequest request, JsonObject body) {
        switch (path) {
            case "/operations/b2b-acknowledgement":
                return acknowledge(backend, request, body);
            case "/api/event-logger/user-interaction-event":
                return event(backend, request, body);
            default:
                return null;
        }
    }

    private MockResponse acknowledge(Backend backend, RecordedRequest request, JsonObject body) {
        Backend.Wallet wallet = backend.session(request);
        if (wallet == null) {
            return backend.error(401, "UNAUTHORIZED", "Session expired");
        }
        if (!wallet.number.equals(Backend.normalize(Backend.text(body, "msisdn")))) {
            return backend.error(403, "FORBIDDEN", "The transaction is not of this wallet");
        }
        String trxId = Backend.text(body, "trxId");
        if (trxId == null || trxId.isEmpty()) {
            return backend.error(400, "INVALID_TRANSACTION", "No transaction id");
        }
        JsonElement status = body.get("trxStatus");
        JsonElement rating = body.get("dsoRating");
        if (status == null || rating == null || rating.getAsInt() < 0 || rating.getAsInt() > 5) {
            return backend.error(400, "INVALID_ACKNOWLEDGEMENT", "Acknowledgement and a rating of 0 to 5 are needed");
        }
        String updateTime = Instant.now().toString();
        acknowledgements.put(trxId, new Acknowledgement(wallet.number, Backend.text(body, "dsoWallet"),
                Backend.text(body, "trxAmount"), status.getAsBoolean(), rating.getAsInt(), updateTime));
        JsonObject out = new JsonObject();
        out.addProperty("statusCode", "0000");
        out.addProperty("trxId", trxId);
        out.addProperty("updateTime", updateTime);
        return backend.ok(out);
    }

    private MockResponse event(Backend backend, RecordedRequest request, JsonObject body) {
        if (request.getHeader("X-Api-Version") == null) {
            return backend.error(400, "INVALID_REQUEST", "No API version");
        }
        if (body.size() == 0 || Backend.text(body, "source") == null) {
            return backend.error(400, "INVALID_EVENT", "An event needs its source and parameters");
        }
        events.add(body);
        JsonObject out = new JsonObject();
        out.addProperty("received", events.size());
        return backend.ok(out);
    }
}
