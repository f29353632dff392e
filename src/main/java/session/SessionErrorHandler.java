package session;

import android.app.Activity;
import android.content.Intent;

import app.errors.ErrorReporter;
import app.errors.ErrorReporter.ErrorHandler;

/**
 * The session is no longer valid: shows why and starts the app over from its launcher screen,
 * with the current task cleared so Back cannot return into the failed flow.
 */
public class SessionErrorHandler implements ErrorHandler {
    @Override
    public void handle(Activity activity, Throwable throwable) {
        // The message is shown only when there is one; the restart happens either way.
        if (throwable != null && throwable.getMessage() != null) {
            ErrorReporter.showMessage(activity, throwable.getMessage());
        }
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        activity.finishAffinity();
        // With no launch intent, the activities are finished and nothing is started.
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
