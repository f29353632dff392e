package app.intent;

import android.content.Intent;

/**
 * Pairs an enabled flag with an optional Intent; the one-argument constructor leaves intent null,
 * so callers of getIntent must handle null.
 */
public class IntentHolder {

    private boolean enabled;
    private Intent intent;

    public IntentHolder(boolean enabled, Intent intent) {
        this.enabled = enabled;
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public IntentHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
