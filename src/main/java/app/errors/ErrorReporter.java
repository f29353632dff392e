package app.errors;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows an error to the user. Each ErrorHandler decides what a given throwable means and what
 * text, if any, is shown.
 */
public final class ErrorReporter {

    public interface ErrorHandler {
        void handle(Activity activity, Throwable throwable);
    }

    private ErrorReporter() {
    }

    /**
     * Shown as a long toast, with the message exactly as given and no fallback text.
     */
    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
