package com.prinonia.businessapp.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's back end (not in the tree): a MockWebServer on localhost that answers the
 * app's POST calls from state kept in memory, each answer computed from the request. Wallets register by
 * number with an OTP that the server draws and keeps (tests read it with {@link #otpFor}). OTP verify and
 * pre-login open a secure session (AES key, PIN nonce, RSA public key); the app sends the PIN AES-encrypted
 * with that key and the result RSA-encrypted, which the server decrypts with its private key. A registered
 * wallet logs in with its PIN (the first login sets it); a session token guards the calls made after login
 * (401 without it); agent status moves with each set-agent-status call. Each part's endpoints sit in a
 * {@link Routes} class of its own beside this one, listed in {@link #parts}.
 */
public final class Backend extends Dispatcher {

    /** One part's endpoints: answers a path it serves, or returns null. Its state is its own. */
    interface Routes {
        MockResponse handle(Backend backend, String path, RecordedRequest request, JsonObject body);
    }

    /** The parts' endpoints, one line a part. */
    private final Routes[] parts = {
            new QrRoutes(),
            new BackgroundRoutes(),
            new CashRoutes(),
            new MicrofinanceRoutes(),
            new RemittanceRoutes(),
            new B2bRoutes(),
            new SavingsRoutes(),
            new HomeRoutes(),
            new ReportingRoutes(),
            new RegistrationRoutes(),
            new LoginRoutes(),
            new AuthRoutes(),
            new CustomerServiceRoutes(),
    };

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
        String name;

        Wallet(String number) {
            this.number = number;
        }
    }

    /**
     * Keys handed out by OTP verify or pre-login, by PIN nonce; each is used by one login (the login screen
     * keeps them, so a wrong PIN may be typed again with the same keys).
     */
    static final class SecureSession {
        final String aesKey;
        final String accountNumber;

        SecureSession(String aesKey, String accountNumber) {
            this.aesKey = aesKey;
            this.accountNumber = accountNumber;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, SecureSession> secureSessions = new ConcurrentHashMap<>();
    private final KeyPair rsaKeys = rsaKeyPair();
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

    /** As registerWallet, with the account holder's full name that the wallet's profile carries. */
    public void registerWallet(String number, String pin, String name) {
        registerWallet(number, pin);
        wallets.get(normalize(number)).name = name;
    }

    /** A registered wallet logged in, as a test's own set-up: the session token that its calls carry. */
    public String openSession(String number, String pin) {
        registerWallet(number, pin);
        return openSession(number);
    }

    /** The part of the given class (a test reads its state). */
    public <T> T part(Class<T> type) {
        for (Routes part : parts) {
            if (type.isInstance(part)) {
                return type.cast(part);
            }
        }
        return null;
    }

    /** A session for a registered wallet, as a login would open it; returns its token (tests' own set-up). */
    public String openSession(String number) {
        Wallet wallet = wallets.get(normalize(number));
        if (wallet == null || !wallet.verified) {
            throw new IllegalStateException("Register the wallet first: " + number);
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, wallet);
        return token;
    }

    /** The day's end: every agent's status off, as the app switches its own off then (AgentStatusWorker). */
    public void endDay() {
        wallets.values().forEach(wallet -> wallet.agentOn = false);
    }

    public boolean agentOn(String number) {
        Wallet wallet = wallets.get(normalize(number));
        return wallet != null && wallet.agentOn;
    }

    /** Whether the wallet has a session open: logged in and not logged out. */
    public boolean hasSession(String number) {
        return sessions.values().stream().anyMatch(wallet -> wallet.number.equals(normalize(number)));
    }

    /** The push token that the wallet's app registered last, or null. */
    public String deviceIdOf(String number) {
        Wallet wallet = wallets.get(normalize(number));
        return wallet == null ? null : wallet.deviceId;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath() == null ? "" : request.getPath().replaceFirst("\\?.*", "");
        JsonObject body;
        try {
            // A multipart form is left unread for the part that takes it.
            String text = String.valueOf(request.getHeader("Content-Type")).startsWith("multipart/") ? "" : request.getBody().readUtf8();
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
                for (Routes part : parts) {
                    MockResponse response = part.handle(this, path, request, body);
                    if (response != null) {
                        return response;
                    }
                }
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
        wallet.otp = String.format(java.util.Locale.ROOT, "%04d", random.nextInt(10_000));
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
        return ok(openSecureSession(wallet.number));
    }

    private MockResponse preLogin(JsonObject body) {
        return ok(openSecureSession(null));
    }

    /** New AES key and PIN nonce, with the server's RSA public key (base64 X.509). */
    private JsonObject openSecureSession(String accountNumber) {
        String aesKey = UUID.randomUUID().toString().replace("-", "");
        String pinNonce = UUID.randomUUID().toString();
        secureSessions.put(pinNonce, new SecureSession(aesKey, accountNumber));
        JsonObject out = new JsonObject();
        out.addProperty("aesKey", aesKey);
        out.addProperty("pinNonce", pinNonce);
        out.addProperty("rsaPublicKey", Base64.getEncoder().encodeToString(rsaKeys.getPublic().getEncoded()));
        out.addProperty("updateTime", String.valueOf(System.currentTimeMillis()));
        return out;
    }

    /**
     * The PIN of a login body: "nonce" is base64(RSA(token)), the token being base64 of
     * "hex(iv)::hex(salt)::base64(AES-CBC(PIN))" with the key derived from the session's AES key and the
     * salt (PBKDF2, 1000 rounds, 128 bits); "pin" names the session by its PIN nonce.
     */
    static String decryptPin(PrivateKey privateKey, String aesKey, String encrypted) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, privateKey);
        String token = new String(rsa.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        String[] parts = new String(Base64.getDecoder().decode(token), StandardCharsets.UTF_8).split("::");
        byte[] iv = hex(parts[0]);
        byte[] salt = hex(parts[1]);
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(new PBEKeySpec(aesKey.toCharArray(), salt, 1000, 128)).getEncoded();
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return new String(aes.doFinal(Base64.getDecoder().decode(parts[2])), StandardCharsets.UTF_8);
    }

    private static byte[] hex(String text) {
        byte[] out = new byte[text.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    private static KeyPair rsaKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An unsigned JWT naming the wallet, which the sign-in stand-in accepts as a custom token. */
    private static String customToken(String number) {
        Base64.Encoder url = Base64.getUrlEncoder().withoutPadding();
        String header = url.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String claims = url.encodeToString(("{\"sub\":\"" + number + "\",\"iat\":"
                + System.currentTimeMillis() / 1000 + "}").getBytes(StandardCharsets.UTF_8));
        return header + "." + claims + ".";
    }

    private MockResponse login(JsonObject body) {
        Wallet wallet = wallets.get(normalize(text(body, "accountNumber", "walletNumber", "msisdn")));
        SecureSession session = secureSessions.get(String.valueOf(text(body, "pin")));
        if (wallet == null || !wallet.verified) {
            return error(400, "NOT_REGISTERED", "This wallet is not registered on this device");
        }
        if (session == null || (session.accountNumber != null && !session.accountNumber.equals(wallet.number))) {
            return error(400, "INVALID_SESSION", "Start the login again");
        }
        String pin;
        try {
            pin = decryptPin(rsaKeys.getPrivate(), session.aesKey, text(body, "nonce"));
        } catch (Exception e) {
            return error(400, "INVALID_PIN", "The PIN could not be read");
        }
        if (!pin.matches("[0-9]{4,5}")) {
            return error(400, "INVALID_PIN", "Enter your PIN");
        }
        if (wallet.pin == null) {
            wallet.pin = pin;
        } else if (!wallet.pin.equals(pin)) {
            return error(400, "WRONG_PIN", "Wrong PIN");
        }
        secureSessions.remove(String.valueOf(text(body, "pin")));
        String token = UUID.randomUUID().toString();
        sessions.put(token, wallet);
        JsonObject out = new JsonObject();
        out.addProperty("accessToken", token);
        out.addProperty("customToken", customToken(wallet.number));
        out.addProperty("accountNumber", wallet.number);
        out.addProperty("issuedAt", System.currentTimeMillis());
        out.addProperty("expiresAt", System.currentTimeMillis() + 15 * 60_000L);
        out.addProperty("agentStatus", wallet.agentOn);
        LoginRoutes.settings(out);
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
        out.addProperty("statusCode", "0000");
        out.addProperty("updateTime", java.time.Instant.now().toString());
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

    /** The wallet logged in with the request's session token, or null. */
    Wallet session(RecordedRequest request) {
        String header = request.getHeader("Authorization");
        if (header == null) {
            return null;
        }
        String token = header.replaceFirst("(?i)^bearer\\s+", "").trim();
        Wallet wallet = sessions.get(token);
        return wallet != null ? wallet : idTokenWallet(token);
    }

    /**
     * The wallet named by a Firebase ID token that has not expired (the token the app keeps after login,
     * got for the custom token that login hands out), while that wallet has a session open; else null.
     */
    private Wallet idTokenWallet(String token) {
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            JsonObject claims = JsonParser.parseString(
                    new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            Wallet wallet = wallets.get(normalize(text(claims, "sub")));
            boolean live = claims.has("exp") && claims.get("exp").getAsLong() * 1000 > System.currentTimeMillis();
            return live && wallet != null && sessions.containsValue(wallet) ? wallet : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String text(JsonObject body, String... names) {
        for (String name : names) {
            JsonElement value = body.get(name);
            if (value != null && value.isJsonPrimitive()) {
                return value.getAsString();
            }
        }
        return null;
    }

    static String normalize(String number) {
        if (number == null) {
            return null;
        }
        String digits = number.replaceAll("[^0-9]", "");
        return digits.startsWith("88") && digits.length() == 13 ? digits.substring(2) : digits;
    }

    private static boolean validNumber(String number) {
        return number != null && number.matches("01[3-9][0-9]{8}");
    }

    MockResponse ok(JsonObject data) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json")
                .setBody(gson.toJson(data));
    }

    /**
     * An error answer in the form the app's clients read: the Retrofit clients' error interceptor reads
     * updateTime, errorMessage (the text per language; English in both) and internalCode; the legacy
     * login/OTP client (api.ApiClient) reads message.
     */
    MockResponse error(int code, String errorCode, String message) {
        JsonArray localized = new JsonArray();
        for (String language : new String[] {"en", "bn"}) {
            JsonObject item = new JsonObject();
            item.addProperty("language", language);
            item.addProperty("value", message);
            localized.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", java.time.Instant.now().toString());
        out.add("errorMessage", localized);
        out.addProperty("internalCode", errorCode);
        out.addProperty("message", message);
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
                .setBody(gson.toJson(out));
    }
}
