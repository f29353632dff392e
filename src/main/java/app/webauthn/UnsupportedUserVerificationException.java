/*
 * Checked exception whose message carries the rejected user verification string;
 * AuthenticatorSelectionCriteria wraps it as IllegalArgumentException.
 */
package app.webauthn;

public final class UnsupportedUserVerificationException extends Exception {
    public UnsupportedUserVerificationException(String str) {
        super(String.format("User verification requirement %s not supported", new Object[]{str}));
    }
}
