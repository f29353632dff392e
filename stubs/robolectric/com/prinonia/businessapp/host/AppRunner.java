package com.prinonia.businessapp.host;

import javax.inject.Inject;
import javax.inject.Named;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.AndroidSandbox.TestEnvironmentSpec;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.inject.Injector;

/**
 * Robolectric runner that starts the app as Android does: the content providers of the manifest (the
 * event-stream provider, Firebase's start provider) are created before Application.onCreate. Robolectric
 * leaves that out unless its environment is told to; this runner's environment is.
 */
public class AppRunner extends RobolectricTestRunner {

    /** One injector for all test classes, so that they share sandboxes (and the JNI libraries loaded in them). */
    private static final Injector INJECTOR = defaultInjector()
            .bind(TestEnvironmentSpec.class, new TestEnvironmentSpec(ProviderInstallingEnvironment.class))
            .build();

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass, INJECTOR);
    }

    /** Robolectric's Android environment with the manifest's content providers installed at start. */
    public static class ProviderInstallingEnvironment extends AndroidTestEnvironment {
        @Inject
        public ProviderInstallingEnvironment(@Named("runtimeSdk") Sdk runtimeSdk, @Named("compileSdk") Sdk compileSdk,
                ShadowProvider[] shadowProviders, TestEnvironmentLifecyclePlugin[] lifecyclePlugins) {
            super(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins);
            setInstallContentProviders(true);
        }

        /**
         * A device starts ML Kit and WorkManager once a process, from their start providers, and the app starts
         * Lingver once; here each test starts the app anew in the same process, so what the last test made is
         * let go first.
         */
        @Override
        public void resetState() {
            super.resetState();
            forget("com.google.mlkit.common.sdkinternal.MlKitContext");
            forget("androidx.work.impl.WorkManagerImpl");
            forget("com.yariksoffice.lingver.Lingver");
        }

        /** Clears the static fields in which the class keeps its one instance. */
        private static void forget(String className) {
            try {
                Class<?> type = Class.forName(className);
                for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                    // Only fields declared with the class's own type are cleared; a class that is
                    // not on the classpath fails the reset.
                    if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
