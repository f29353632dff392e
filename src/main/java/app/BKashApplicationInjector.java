package app;

import aj0.a_2;

import com.prinonia.businessapp.BKashApplication;

/** Injects dependencies into the application instance. */
@a_2(topLevelClass = BKashApplication.class)
@cj0.e_2
@ki0.e_2(bj0.a_2.class)
public interface BKashApplicationInjector {
    /**
     * Fills the given instance in place and returns nothing.
     */
    void inject(BKashApplication application);
}
