package injection;

import com.prinonia.businessapp.microfinance.MicrofinanceActivity;

/**
 * Installed in the activity component: injects the microfinance activity (its Hilt base,
 * InjectableActivity, calls it once a context is available).
 */
public interface ActivityInjector {
  void injectActivity(MicrofinanceActivity activity);
}
