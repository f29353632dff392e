package customerservice;

import com.prinonia.businessapp.customerservice.CustomerServiceActivity;

/**
 * Injects {@link CustomerServiceActivity}: the entry point that Hilt generates for the activity and
 * installs in the activity component (written here since no processor runs;
 * Hilt_CustomerServiceActivity calls it).
 */
public interface CustomerServiceActivityMembersInjector {
    /**
     * Fills the activity's injected fields; it is called with that activity instance.
     */
    void injectMembers(CustomerServiceActivity activity);
}
