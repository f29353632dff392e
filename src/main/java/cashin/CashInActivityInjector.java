package cashin;

import com.prinonia.businessapp.cashin.CashInActivity;

/**
 * Injects {@link CashInActivity}: the entry point that Hilt generates for the activity and installs in
 * the activity component (written here since no processor runs; CashInActivityBase calls it).
 */
public interface CashInActivityInjector {
    /**
     * The activity component's implementation sets only the shared inactivity timeout handler.
     */
    void injectActivity(CashInActivity activity);
}
