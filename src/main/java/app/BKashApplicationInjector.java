/*
 * Hilt entry point, installed in the singleton component, through which the application class
 * receives its member injection.
 */
package app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import com.prinonia.businessapp.BKashApplication;

/** Injects dependencies into the application instance. */
@OriginatingElement(topLevelClass = BKashApplication.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface BKashApplicationInjector {
    /**
     * Fills the injected members of the given application instance from bindings in the singleton
     * component.
     */
    void inject(BKashApplication application);
}
