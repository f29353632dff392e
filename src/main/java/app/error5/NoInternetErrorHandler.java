/*
 * Ignores the throwable and passes ErrorReporter.showMessage one fixed string resource looked up
 * from the activity.
 */
package app.error5;

import android.app.Activity;

import com.prinonia.businessapp.R;

import app.errors.ErrorReporter;
import app.errors.ErrorReporter.ErrorHandler;

public class NoInternetErrorHandler implements ErrorHandler {
    @Override
    public void handle(Activity activity, Throwable throwable) {
        ErrorReporter.showMessage(activity,activity.getString(R.string.error_checkInternetConnection_message));
    }
}
