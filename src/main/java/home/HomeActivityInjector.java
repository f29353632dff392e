package home;

import com.prinonia.businessapp.composables.HomeActivity;

/** Installed in the activity component: injects HomeActivity (called by HomeActivityBase). */
public interface HomeActivityInjector {
    void injectActivity(HomeActivity activity);
}
