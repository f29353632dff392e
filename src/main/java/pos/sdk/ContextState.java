package pos.sdk;

import android.content.Context;

/**
 * Holds the Android context, fixed at construction, and four mutable boolean flags.
 */
public final class ContextState {
    public boolean flagB;
    public boolean flagC;
    public boolean flagD;
    public boolean flagE;
    public final Context context;

    public ContextState(Context ctx) {
        context = ctx;
    }
}
