package pos.sdk;

import android.content.Context;

/**
 * Holds the Android context, fixed at construction, and the on-flags of the four LEDs.
 */
public final class ContextState {
    public boolean blueOn;
    public boolean yellowOn;
    public boolean greenOn;
    public boolean redOn;
    public final Context context;

    public ContextState(Context ctx) {
        context = ctx;
    }
}
