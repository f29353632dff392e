package app.util2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an app's Play Store page, falling back to the support page.
 */
public class ContactSupportNavigator {
    private static final String SUPPORT_URL = "https://www.company.example/support/contact-us";
    private Context context;

    /**
     * Should be an Activity. Other contexts need FLAG_ACTIVITY_NEW_TASK, which these intents do
     * not set.
     */
    public ContactSupportNavigator(Context context) {
        this.context = context;
    }

    private void openSupportPage() {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(SUPPORT_URL)));
    }

    private void openPlayStore(String packageName) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    /**
     * Falls back to the support page only when no app handles the market URI. A failure to open
     * the support page is not caught.
     */
    public void openAppStore(String packageName) {
        try {
            openPlayStore(packageName);
        } catch (ActivityNotFoundException anfe) {
            openSupportPage();
        }
    }
}
