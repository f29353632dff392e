package app.auth;

import android.app.Activity;

/**
 * Subclasses must handle all three lifecycle points; each call receives the affected activity.
 */
public abstract class ActivityCallbacks {
    public abstract void onDestroy(@r.o0_2 Activity activity);

    public abstract void onStart(@r.o0_2 Activity activity);

    public abstract void onStop(@r.o0_2 Activity activity);
}
