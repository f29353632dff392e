package app.auth;

/**
 * A ProviderCredential exception built with a fixed identifier and a fixed message, and it takes
 * no arguments.
 */
public class MissingActivityError extends ProviderCredential {
    public MissingActivityError() {
        super("ERROR_MISSING_ACTIVITY", "App verification failed - a valid Activity is required to complete the Recaptcha flow");
    }
}
