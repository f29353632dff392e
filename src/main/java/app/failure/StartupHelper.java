package app.failure;

import android.content.Context;

import annotation.NonNull;

import bootstrap.Bootstrapper;

/**
 * Static entry point for application startup.
 */
public class StartupHelper
{
    /**
     * Runs startup initialization with the given context.
     */
    public static void initialize(@NonNull Context context)
    {
        // All startup work is delegated to Bootstrapper; this class only offers a static entry
        // point.
        Bootstrapper.start(context);
    }

    // Cannot instantiate this class
    private StartupHelper()
    {
    }
}
