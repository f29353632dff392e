package com.google.firebase.auth;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for Firebase Authentication's signed-in user (firebase-auth is not served on Maven
 * Central). It holds the user id from the custom token and the sign-in time; getIdToken mints an
 * unsigned JWT ({"alg":"none"}) with that subject, valid for one hour from the call.
 */
public class FirebaseUser {
    private static final long TOKEN_LIFETIME_MILLIS = 60 * 60 * 1000L;

    private final String appName;
    private final String uid;
    private final long authTimeMillis;

    FirebaseUser(String appName, String uid, long authTimeMillis) {
        this.appName = appName;
        this.uid = uid;
        this.authTimeMillis = authTimeMillis;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    @NonNull
    public FirebaseApp getFirebaseApp() {
        return FirebaseApp.getInstance(appName);
    }

    /** A fresh token on every call; forceRefresh changes nothing, as no token is cached. */
    @NonNull
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        long now = System.currentTimeMillis();
        long expires = now + TOKEN_LIFETIME_MILLIS;
        try {
            JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
            JSONObject payload = new JSONObject()
                    .put("sub", uid)
                    .put("auth_time", authTimeMillis / 1000)
                    .put("iat", now / 1000)
                    .put("exp", expires / 1000);
            // The signature part is empty, so a server that verifies Firebase ID tokens rejects
            // this token.
            String token = encode(header) + "." + encode(payload) + ".";
            return Tasks.forResult(new GetTokenResult(token, authTimeMillis, now, expires));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }

    private static String encode(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
