package com.prinonia.businessapp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Back-end stand-in, login's part: the server's settings that the login answer carries (the feature
 * switches, by the ids of the app's destinations; the login's other switches; the B2B acknowledgement texts,
 * English in both language fields; the whitelisted URL prefix, the setting "backend.whitelisted.prefix", by
 * default the bare domain partner.example, whose https pages the app opens in its own browser), and
 * operations/user-details, the profile of the wallet logged in with the request's session, that the login
 * screen loads once the PIN is accepted.
 */
final class LoginRoutes implements Backend.Routes {

    /** The features this server offers: id and name; all are switched on. */
    private static final Object[][] FEATURES = {
            {1, "cash-in"}, {2, "b2b-transfer"}, {3, "recent-transactions"}, {6, "b2b-request"}, {7, "pay-bill"},
            {8, "add-money"}, {9, "transfer-money"}, {10, "remittance"}, {11, "microfinance"},
            {12, "customer-service"}, {13, "savings"}, {14, "account-registration"}, {101, "sar"}, {102, "str"},
            {1002, "balance"},
    };

    /** The login's other switches: delink offered, campaigns shown; no geofence, no crash reports. */
    private static final Object[][] SWITCHES = {
            {"bankAccDeLinkEnabled", true}, {"agentCampaignEnabled", true}, {"geoFenceEnabled", false},
            {"recordExceptionEnabled", false},
    };

    /** Adds the server's settings to a login answer. */
    static void settings(JsonObject out) {
        for (Object[] setting : SWITCHES) {
            out.addProperty((String) setting[0], (Boolean) setting[1]);
        }
        JsonArray features = new JsonArray();
        for (Object[] feature : FEATURES) {
            JsonObject item = new JsonObject();
            item.addProperty("featureId", (Integer) feature[0]);
            item.addProperty("featureName", (String) feature[1]);
            item.addProperty("enabled", true);
            features.add(item);
        }
        out.add("featureAccess", features);
        JsonObject texts = new JsonObject();
        String[][] b2b = {
                {"b2bSendAckTitle", "B2B transfer sent"},
                {"b2bSendAckBody", "Did you send Tk %s to the DSO?"},
                {"b2bReceiveAckTitle", "B2B transfer received"},
                {"b2bReceiveAckBody", "Did you receive Tk %s from the DSO?"},
                {"b2bTrxAckNotice", "Your answer is sent to the DSO's distributor."},
                {"b2bTrxRatingTitle", "Rate the DSO"},
                {"b2bTrxRatingBody", "How was the DSO's service?"},
        };
        for (String[] text : b2b) {
            texts.addProperty(text[0] + "English", text[1]);
            texts.addProperty(text[0] + "Bangla", text[1]);
        }
        JsonArray prefixes = new JsonArray();
        prefixes.add(System.getProperty("backend.whitelisted.prefix", "partner.example"));
        texts.add("whitelistedQrUrlPrefixes", prefixes);
        out.add("configurableTextDto", texts);
    }

    @Override
    public MockResponse handle(Backend backend, String path, RecordedRequest request, JsonObject body) {
        if (!path.equals("/operations/user-details")) {
            return null;
        }
        Backend.Wallet wallet = backend.session(request);
        if (wallet == null) {
            return backend.error(401, "UNAUTHORIZED", "Session expired");
        }
        JsonObject out = new JsonObject();
        out.addProperty("statusCode", "0000");
        out.addProperty("accountNumber", wallet.number);
        out.addProperty("mobileNumber", wallet.number);
        out.addProperty("fullName", wallet.name);
        out.addProperty("pushNotificationEnabled", wallet.deviceId != null);
        out.addProperty("updateTime", Instant.now().toString());
        return backend.ok(out);
    }
}
