package com.google.firebase.auth;

import androidx.annotation.Nullable;

/**
 * Stand-in for Firebase Authentication's ID token result (firebase-auth is not served on Maven
 * Central): the token minted by FirebaseUser.getIdToken and its times in milliseconds.
 */
public class GetTokenResult {
    private final String token;
    private final long authTimeMillis;
    private final long issuedAtTimeMillis;
    private final long expirationTimeMillis;

    GetTokenResult(String token, long authTimeMillis, long issuedAtTimeMillis, long expirationTimeMillis) {
        this.token = token;
        this.authTimeMillis = authTimeMillis;
        this.issuedAtTimeMillis = issuedAtTimeMillis;
        this.expirationTimeMillis = expirationTimeMillis;
    }

    @Nullable
    public String getToken() {
        return token;
    }

    public long getAuthTimeMillis() {
        return authTimeMillis;
    }

    public long getIssuedAtTimeMillis() {
        return issuedAtTimeMillis;
    }

    public long getExpirationTimeMillis() {
        return expirationTimeMillis;
    }
}
