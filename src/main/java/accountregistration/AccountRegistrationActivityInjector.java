package accountregistration;

import com.prinonia.businessapp.accountregistration.AccountRegistrationActivity;

/**
 * Injects {@link AccountRegistrationActivity}: the entry point that Hilt generates for the activity
 * and installs in the activity component (written here since no processor runs;
 * AccountRegistrationActivityBase calls it).
 */
public interface AccountRegistrationActivityInjector {
    /**
     * Sets the activity's injected members; they stay unset until this has run.
     */
    void injectActivity(AccountRegistrationActivity activity);
}
