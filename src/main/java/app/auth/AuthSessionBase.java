package app.auth;

import androidx.annotation.Nullable;

/**
 * State of a pending sign-in session that its owner sets: whether it is enabled, whether it was
 * checked, and the verification id with its session token.
 */
public abstract class AuthSessionBase {
    public abstract void setEnabled(boolean enabled);

    public abstract void setChecked(boolean checked);

    /**
     * Either value may be null; the owner sets both together in one call.
     */
    public abstract void setCredentials(@Nullable String verificationId, @Nullable String sessionToken);
}
