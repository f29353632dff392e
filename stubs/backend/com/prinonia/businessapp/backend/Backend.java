package com.prinonia.businessapp.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's back end (not in the tree): a MockWebServer on localhost that answers the
 * app's POST calls from state kept in memory, each answer computed from the request. Wallets register by
 * number with an OTP that the server draws and keeps (tests read it with {@link #otpFor}); a registered
 * wallet logs in with its PIN (the first login sets it); a session token guards the calls made after login
 * (401 without it); agent status moves with each set-agent-status call. Parts add their endpoints here.
 */
public final class Backend extends Dispatcher {

    /** A wallet as the stand-in knows it. */
    static final class Wallet {
        final String number;
        String operator;
        String otp;
        String otpId;
        boolean verified;
        String pin;
        boolean agentOn;
        String deviceId;

        Wallet(String number) {
            this.number = number;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Wallet> wallets = new ConcurrentHashMap<>();
    private final Map<String, Wallet> sessions = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();

    public Backend start() throws IOException {
        server.setDispatcher(this);
        server.start();
        return this;
    }

    /** Base URL of the stand-in, ending in '/', as the app's Retrofit clients want it. */
    public String url() {
        return server.url("/").toString();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** The OTP last drawn for a wallet number, or null. */
    public String otpFor(String number) {
        Wallet wallet = wallets.get(normalize(number));
        return wallet == null ? null : wallet.otp;
    }

    /** A wallet that has already registered and verified its number, with this PIN (tests' own set-up). */
    public void registerWallet(String number, String pin) {
        Wallet wallet = wallets.computeIfAbsent(normalize(number), Wallet::new);
        wallet.verified = true;
        wallet.pin = pin;
    }

    public boolean agentOn(String number) {
        Wallet wallet = wallets.get(normalize(number));
        return wallet != null && wallet.agentOn;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath() == null ? "" : request.getPath().replaceFirst("\\?.*", "");
        JsonObject body;
        try {
            String text = request.getBody().readUtf8();
            JsonElement parsed = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return error(400, "BAD_REQUEST", "Request body is not JSON");
        }
        switch (path) {
            case "/registration/getOtp":
                return requestOtp(body);
            case "/registration/validateOtp":
                return verifyOtp(body);
            case "/auth/prelogin":
                return preLogin(body);
            case "/auth/login":
            case "/registration/login":
                return login(body);
            case "/auth/status":
                return status(request);
            case "/auth/logout":
                return logout(request);
            case "/operations/set-agent-status":
                return setAgentStatus(request, body);
            case "/notification/updateDeviceID":
                return updateDeviceId(request, body);
            default:
                return error(404, "NOT_FOUND", "No such endpoint: " + path);
        }
    }

    private MockResponse requestOtp(JsonObject body) {
        String number = normalize(text(body, "accountNumber", "walletNumber", "msisdn", "phoneNumber"));
        if (!validNumber(number)) {
            return error(400, "INVALID_NUMBER", "Enter a valid 11 digit wallet number");
        }
        Wallet wallet = wallets.computeIfAbsent(number, Wallet::new);
        wallet.operator = text(body, "operator", "operatorName", "mno");
        wallet.otp = String.format("%06d", random.nextInt(1_000_000));
        wallet.otpId = UUID.randomUUID().toString();
        JsonObject out = new JsonObject();
        out.addProperty("accountNumber", number);
        out.addProperty("otpId", wallet.otpId);
        out.addProperty("otpLength", wallet.otp.length());
        out.addProperty("timeout", 120);
        return ok(out);
    }

    private MockResponse verifyOtp(JsonObject body) {
        Wallet wallet = wallets.get(normalize(text(body, "accountNumber", "walletNumber", "msisdn")));
        String otp = text(body, "otp", "code");
        if (wallet == null || wallet.otp == null) {
            return error(400, "OTP_NOT_REQUESTED", "Request a code first");
        }
        if (!wallet.otp.equals(otp)) {
            return error(400, "INVALID_OTP", "The code does not match");
        }
        wallet.verified = true;
        wallet.otp = null;
        JsonObject out = new JsonObject();
        out.addProperty("accountNumber", wallet.number);
        out.addProperty("sessionId", UUID.randomUUID().toString());
        out.addProperty("pinSet", wallet.pin != null);
        return ok(out);
    }

    private MockResponse preLogin(JsonObject body) {
        JsonObject out = new JsonObject();
        out.addProperty("nonce", UUID.randomUUID().toString());
        out.addProperty("serverTime", System.currentTimeMillis());
        return ok(out);
    }

    private MockResponse login(JsonObject body) {
        Wallet wallet = wallets.get(normalize(text(body, "accountNumber", "walletNumber", "msisdn")));
        String pin = text(body, "pin", "encryptedPin");
        if (wallet == null || !wallet.verified) {
            return error(400, "NOT_REGISTERED", "This wallet is not registered on this device");
        }
        if (pin == null || pin.length() < 4) {
            return error(400, "INVALID_PIN", "Enter your PIN");
        }
        if (wallet.pin == null) {
            wallet.pin = pin;
        } else if (!wallet.pin.equals(pin)) {
            return error(401, "WRONG_PIN", "Wrong PIN");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, wallet);
        JsonObject out = new JsonObject();
        out.addProperty("accessToken", token);
        out.addProperty("accountNumber", wallet.number);
        out.addProperty("issuedAt", System.currentTimeMillis());
        out.addProperty("expiresAt", System.currentTimeMillis() + 15 * 60_000L);
        out.addProperty("agentStatus", wallet.agentOn);
        return ok(out);
    }

    private MockResponse status(RecordedRequest request) {
        Wallet wallet = session(request);
        if (wallet == null) {
            return error(401, "UNAUTHORIZED", "Session expired");
        }
        JsonObject out = new JsonObject();
        out.addProperty("accountNumber", wallet.number);
        out.addProperty("userAuthenticated", true);
        out.addProperty("agentStatus", wallet.agentOn);
        return ok(out);
    }

    private MockResponse logout(RecordedRequest request) {
        Wallet wallet = session(request);
        if (wallet == null) {
            return error(401, "UNAUTHORIZED", "Session expired");
        }
        sessions.values().removeIf(w -> w == wallet);
        JsonObject out = new JsonObject();
        out.addProperty("loggedOut", true);
        return ok(out);
    }

    private MockResponse setAgentStatus(RecordedRequest request, JsonObject body) {
        Wallet wallet = session(request);
        if (wallet == null) {
            return error(401, "UNAUTHORIZED", "Session expired");
        }
        JsonElement status = body.get("status");
        if (status == null) {
            status = body.get("agentStatus");
        }
        wallet.agentOn = status == null ? !wallet.agentOn
                : status.getAsJsonPrimitive().isBoolean() ? status.getAsBoolean()
                : "ON".equalsIgnoreCase(status.getAsString()) || "true".equalsIgnoreCase(status.getAsString());
        JsonObject out = new JsonObject();
        out.addProperty("status", wallet.agentOn);
        out.addProperty("agentStatus", wallet.agentOn ? "ON" : "OFF");
        return ok(out);
    }

    private MockResponse updateDeviceId(RecordedRequest request, JsonObject body) {
        Wallet wallet = session(request);
        if (wallet == null) {
            return error(401, "UNAUTHORIZED", "Session expired");
        }
        String deviceId = text(body, "deviceId", "token", "fcmToken");
        if (deviceId == null || deviceId.isEmpty()) {
            return error(400, "INVALID_TOKEN", "No device id");
        }
        wallet.deviceId = deviceId;
        JsonObject out = new JsonObject();
        out.addProperty("deviceId", deviceId);
        return ok(out);
    }

    private Wallet session(RecordedRequest request) {
        String header = request.getHeader("Authorization");
        if (header == null) {
            return null;
        }
        return sessions.get(header.replaceFirst("(?i)^bearer\\s+", "").trim());
    }

    private static String text(JsonObject body, String... names) {
        for (String name : names) {
            JsonElement value = body.get(name);
            if (value != null && value.isJsonPrimitive()) {
                return value.getAsString();
            }
        }
        return null;
    }

    private static String normalize(String number) {
        if (number == null) {
            return null;
        }
        String digits = number.replaceAll("[^0-9]", "");
        return digits.startsWith("88") && digits.length() == 13 ? digits.substring(2) : digits;
    }

    private static boolean validNumber(String number) {
        return number != null && number.matches("01[3-9][0-9]{8}");
    }

    private MockResponse ok(JsonObject data) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json")
                .setBody(gson.toJson(data));
    }

    private MockResponse error(int code, String errorCode, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("errorCode", errorCode);
        out.addProperty("message", message);
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
                .setBody(gson.toJson(out));
    }
}
