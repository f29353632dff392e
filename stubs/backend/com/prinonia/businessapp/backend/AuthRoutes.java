package com.prinonia.businessapp.backend;

import com.google.gson.JsonObject;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Back-end stand-in (test scope), the PIN's part: authentication/api/pre-init hands the logged-in wallet a
 * PIN nonce, an AES key and the RSA public key of its session (one key pair a session token), which the
 * app's PIN screens encrypt the PIN with (as at login). The money endpoints hand the PIN they receive to
 * {@link #checkPin}: the nonce is used once, by the wallet it was given to; the PIN is decrypted with
 * that nonce's keys and compared with the wallet's. A wrong PIN answers 400 with internal code "wrong_pin",
 * which the app's network layer turns into its wrong-PIN error.
 */
final class AuthRoutes implements Backend.Routes {

    /** The keys that one pre-init handed out, by PIN nonce. */
    static final class PinKeys {
        final String wallet;
        final String aesKey;
        final KeyPair rsaKeys;

        PinKeys(String wallet, String aesKey, KeyPair rsaKeys) {
            this.wallet = wallet;
            this.aesKey = aesKey;
            this.rsaKeys = rsaKeys;
        }
    }

    /** Each session's RSA key pair, by session token. */
    private final Map<String, KeyPair> sessionKeys = new ConcurrentHashMap<>();
    private final Map<String, PinKeys> nonces = new ConcurrentHashMap<>();

    @Override
    public MockResponse handle(Backend backend, String path, RecordedRequest request, JsonObject body) {
        if (!"/authentication/api/pre-init".equals(path)) {
            return null;
        }
        Backend.Wallet wallet = backend.session(request);
        if (wallet == null) {
            return backend.error(401, "UNAUTHORIZED", "Your session has expired, please log in again");
        }
        if (!wallet.number.equals(Backend.normalize(Backend.text(body, "msisdn")))) {
            return backend.error(400, "INVALID_WALLET", "This is not the wallet logged in");
        }
        KeyPair keys = sessionKeys.computeIfAbsent(String.valueOf(request.getHeader("Authorization")), token -> rsaKeyPair());
        String aesKey = UUID.randomUUID().toString().replace("-", "");
        String pinNonce = UUID.randomUUID().toString();
        nonces.put(pinNonce, new PinKeys(wallet.number, aesKey, keys));
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", now());
        out.addProperty("pinNonce", pinNonce);
        out.addProperty("rsaPublicKey", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
        out.addProperty("aesKey", aesKey);
        return backend.ok(out);
    }

    /**
     * Checks the PIN that a money call carries ("pinNonce", "encryptedPin"): null when it is the wallet's
     * PIN, else the answer to give (the nonce is spent either way).
     */
    MockResponse checkPin(Backend backend, Backend.Wallet wallet, JsonObject body) {
        String encrypted = Backend.text(body, "encryptedPin");
        PinKeys keys = nonces.remove(String.valueOf(Backend.text(body, "pinNonce")));
        if (encrypted == null || encrypted.isEmpty() || keys == null || !keys.wallet.equals(wallet.number)) {
            return backend.error(400, "INVALID_PIN", "Enter your PIN");
        }
        String pin;
        try {
            pin = Backend.decryptPin(keys.rsaKeys.getPrivate(), keys.aesKey, encrypted);
        } catch (Exception e) {
            return backend.error(400, "INVALID_PIN", "The PIN could not be read");
        }
        return pin.equals(wallet.pin) ? null : backend.error(400, "wrong_pin", "Wrong PIN, please try again");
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

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
