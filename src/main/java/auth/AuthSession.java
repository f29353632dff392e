/*
 * Holds the state of one auth session: two flags and a pair of credentials that are set together.
 * The flags start false and the credentials start null.
 */
package auth;

import androidx.annotation.Nullable;
import app.auth.AuthSessionBase;

public final class AuthSession extends AuthSessionBase {
    private boolean checked;
    private boolean enabled;
    private String sessionToken;
    private String verificationId;

    /**
     * Only the flags are set here; verificationId and sessionToken keep Java's default of null
     * until setCredentials runs.
     */
    public AuthSession() {
        this.checked = false;
        this.enabled = false;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    @Override
    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public final void setCredentials(@Nullable String verificationId, @Nullable String sessionToken) {
        this.verificationId = verificationId;
        this.sessionToken = sessionToken;
    }

    @Nullable
    public final String getVerificationId() {
        return this.verificationId;
    }

    @Nullable
    public final String getSessionToken() {
        return this.sessionToken;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * True only when both values are non-null, so setting only one leaves this false; an empty
     * string still counts as present.
     */
    public final boolean hasCredentials() {
        return (this.verificationId == null || this.sessionToken == null) ? false : true;
    }
}
