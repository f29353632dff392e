package savingsinjection;

import com.prinonia.businessapp.savings.SavingsActivity;

/** Installed in the activity component: injects SavingsActivity (called by SavingsBaseActivity). */
public interface SavingsActivityInjector {
    void inject(SavingsActivity activity);
}
