package com.google.firebase.auth;

import android.os.Parcel;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.inject.Provider;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import app.auth.ActionCodeSettings;
import app.auth.AdditionalUserInfo;
import app.auth.AuthCredential;
import app.auth.AuthResult;

/**
 * Stand-in for Firebase Authentication (firebase-auth is not served on Maven Central; sign-in
 * services are not rebuilt). One instance per app name holds the signed-in user in memory.
 * signInWithCustomToken reads the subject ("sub") of the custom token, a JWT that the app's back
 * end hands out at login, and signs in a user with that id; the user's ID tokens are unsigned JWTs
 * minted here (see FirebaseUser). No sign-in server is contacted; e-mail actions fail.
 */
public class FirebaseAuth {
    private static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final Map<String, FirebaseAuth> INSTANCES = new HashMap<>();

    private final String appName;
    /**
     * Held in memory only, so a new process starts signed out, while Firebase keeps the signed-in
     * user across restarts.
     */
    @Nullable
    private volatile FirebaseUser currentUser;

    private FirebaseAuth(String appName) {
        this.appName = appName;
    }

    /**
     * For subclasses that are built with the app's collaborators; only the app's name is kept.
     */
    protected FirebaseAuth(FirebaseApp app, Provider<?> appCheck, Provider<?> heartbeat, Executor background,
                           Executor blocking, Executor light, ScheduledExecutorService scheduled, Executor main) {
        this(app.getName());
        synchronized (INSTANCES) {
            INSTANCES.put(appName, this);
        }
    }

    /**
     * Needs no FirebaseApp here, while Firebase's getInstance() throws IllegalStateException when
     * the default app is not initialised.
     */
    @NonNull
    public static FirebaseAuth getInstance() {
        return getInstance(DEFAULT_APP_NAME);
    }

    @NonNull
    public static FirebaseAuth getInstance(@NonNull FirebaseApp app) {
        return getInstance(app.getName());
    }

    private static FirebaseAuth getInstance(String appName) {
        synchronized (INSTANCES) {
            FirebaseAuth auth = INSTANCES.get(appName);
            if (auth == null) {
                auth = new FirebaseAuth(appName);
                INSTANCES.put(appName, auth);
            }
            return auth;
        }
    }

    /** The app this instance belongs to; FirebaseApp must have been initialised under that name. */
    @NonNull
    public FirebaseApp getApp() {
        return FirebaseApp.getInstance(appName);
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Signs in the user named by the custom token's subject. A token that is not a JWT with a
     * subject fails the task.
     */
    @NonNull
    public Task<AuthResult> signInWithCustomToken(@NonNull String token) {
        String uid;
        try {
            String[] parts = token.split("\\.");
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            // The token's signature is not checked here, whereas Firebase's server verifies it
            // before signing in.
            uid = new JSONObject(new String(payload, StandardCharsets.UTF_8)).optString("sub");
        } catch (Exception e) {
            uid = "";
        }
        if (uid.isEmpty()) {
            return Tasks.forException(new FirebaseException("The custom token is not a JWT with a subject"));
        }
        FirebaseUser user = new FirebaseUser(appName, uid, System.currentTimeMillis());
        currentUser = user;
        return Tasks.forResult(new SignInResult(user));
    }

    public void signOut() {
        currentUser = null;
    }

    /** Sends the e-mail verification of the user holding idToken: no mail service here, so it fails. */
    @NonNull
    public Task<Void> sendEmailVerification(@Nullable ActionCodeSettings settings, @NonNull String idToken) {
        return Tasks.forException(new FirebaseException("E-mail actions are not available in the sign-in stand-in"));
    }

    /** Verifies a new e-mail address before it replaces the user's: no mail service here, so it fails. */
    @NonNull
    public Task<Void> verifyBeforeUpdateEmail(@NonNull String idToken, @NonNull String email,
                                              @Nullable ActionCodeSettings settings) {
        return Tasks.forException(new FirebaseException("E-mail actions are not available in the sign-in stand-in"));
    }

    /** The result of a sign-in: the user, with no provider credential or profile. */
    private static final class SignInResult implements AuthResult {
        private final FirebaseUser user;

        SignInResult(FirebaseUser user) {
            this.user = user;
        }

        @Override
        public AuthCredential getCredential() {
            return null;
        }

        @Override
        public AdditionalUserInfo getAdditionalUserInfo() {
            return null;
        }

        @Override
        public FirebaseUser getUser() {
            return user;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(user.getUid());
        }
    }
}
