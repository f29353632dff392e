package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in (firebase-auth is not served on Maven Central): the sign-in request that the app's
 * credential classes (app.auth) build from a provider credential. It only holds the values given.
 */
public final class zzags {
    public final String idToken;
    public final String accessToken;
    public final String providerId;
    public final String secret;
    public final String pendingToken;
    public final String serverAuthCode;
    public final String tenantId;
    public final String nonce;
    public final String email;

    public zzags(String idToken, String accessToken, String providerId, String secret, String pendingToken,
                 String serverAuthCode, String tenantId, String nonce, String email) {
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.providerId = providerId;
        this.secret = secret;
        this.pendingToken = pendingToken;
        this.serverAuthCode = serverAuthCode;
        this.tenantId = tenantId;
        this.nonce = nonce;
        this.email = email;
    }
}
