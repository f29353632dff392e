package com.prinonia.businessapp.backend;

import com.google.gson.JsonObject;

import java.time.Instant;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Back-end stand-in, login's part (P11): operations/user-details, the profile of the wallet logged in with
 * the request's session, that the login screen loads once the PIN is accepted.
 */
final class LoginRoutes implements Backend.Routes {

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
        out.addProperty("pushNotificationEnabled", wallet.deviceId != null);
        out.addProperty("updateTime", Instant.now().toString());
        return backend.ok(out);
    }
}
