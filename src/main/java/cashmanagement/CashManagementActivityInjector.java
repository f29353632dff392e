package cashmanagement;

import com.prinonia.businessapp.cashmanagement.CashManagementActivity;

/**
 * Injects {@link CashManagementActivity}: the entry point that Hilt generates for the activity and
 * installs in the activity component (written here since no processor runs; CashManagementActivityBase
 * calls it).
 */
public interface CashManagementActivityInjector {
    /**
     * The activity component's implementation sets only the shared inactivity timeout handler.
     */
    void injectActivity(CashManagementActivity activity);
}
