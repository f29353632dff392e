/*
 * Abstract hooks that a subclass implements to react when an Activity starts, stops or is
 * destroyed.
 */
package app.auth;

import android.app.Activity;

public abstract class ActivityCallbacks {
    public abstract void onDestroy(@androidx.annotation.NonNull Activity activity);

    public abstract void onStart(@androidx.annotation.NonNull Activity activity);

    public abstract void onStop(@androidx.annotation.NonNull Activity activity);
}
