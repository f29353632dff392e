package browser;

import com.prinonia.businessapp.browser.BrowserActivity;

/** Installed in the activity component: injects BrowserActivity (called by BrowserActivityBase). */
public interface BrowserActivityInjector {
    /**
     * The activity component's implementation of this method sets no fields.
     */
    void injectActivity(BrowserActivity activity);
}
