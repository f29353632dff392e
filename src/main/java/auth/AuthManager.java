/*
 * A process-wide facade for auth work that sends device-level calls (init, setAuth, fetchUser,
 * fetchToken) to a WiredPosDevice and sign-in flows to an AuthHelper. The single instance is built
 * eagerly when the class loads. init is a plain pass-through, so any order it needs relative to
 * setAuth or the fetch calls comes from WiredPosDevice, not from this class.
 */
package auth;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

import androidx.annotation.VisibleForTesting;
import app.auth.AuthUser;
import app.auth.SignInResult;

public final class AuthManager {

    /**
     * Created during class initialisation through the no-argument constructor, so both
     * collaborators exist before getInstance can return.
     */
    private static final AuthManager instance = new AuthManager();
    private final WiredPosDevice provider;
    private final AuthHelper helper;

    public static AuthManager getInstance() {
        return AuthManager.instance;
    }

    /**
     * Lets tests inject a fake device and helper; production code reaches only the no-argument
     * constructor below.
     */
    @VisibleForTesting
    private AuthManager(WiredPosDevice wiredPosDevice, AuthHelper authHelper) {
        this.provider = wiredPosDevice;
        this.helper = authHelper;
    }

    private AuthManager() {
        this(WiredPosDevice.create(), AuthHelper.getInstance());
    }

    public final void init(Context context) {
        this.provider.init(context);
    }

    public final void setAuth(FirebaseAuth firebaseAuth) {
        this.provider.setAuth(firebaseAuth);
    }

    /**
     * The boolean and the completion source come straight from AuthHelper.signIn; this class adds
     * no handling of its own.
     */
    public final boolean startSignIn(Activity activity, TaskCompletionSource<SignInResult> taskCompletionSource, FirebaseAuth firebaseAuth) {
        return this.helper.signIn(activity, taskCompletionSource, firebaseAuth);
    }

    public final boolean startSignInWithProvider(Activity activity, TaskCompletionSource<SignInResult> taskCompletionSource, FirebaseAuth firebaseAuth, AuthUser firebaseUser) {
        return this.helper.signInWithProvider(activity, taskCompletionSource, firebaseAuth, firebaseUser);
    }

    public final Task<SignInResult> fetchUser() {
        return this.provider.fetchUser();
    }

    public final Task<String> fetchToken() {
        return this.provider.fetchToken();
    }
}
