/*
 * Passes the throwable's own message, which getMessage may return as null, to
 * ErrorReporter.showMessage with the given activity.
 */
package app.error5;

import android.app.Activity;

import app.errors.ErrorReporter;
import app.errors.ErrorReporter.ErrorHandler;

public class DefaultErrorHandler implements ErrorHandler {
    @Override
    public void handle(Activity activity, Throwable throwable) {
        ErrorReporter.showMessage(activity, throwable.getMessage());
    }
}
