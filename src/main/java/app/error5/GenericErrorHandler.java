/*
 * Ignores the throwable and passes ErrorReporter.showMessage two string resources read from the
 * activity, joined by a comma and a space.
 */
package app.error5;

import android.app.Activity;

import com.prinonia.businessapp.R;

import app.errors.ErrorReporter;
import app.errors.ErrorReporter.ErrorHandler;

public class GenericErrorHandler implements ErrorHandler {
    @Override
    public void handle(Activity activity, Throwable throwable) {
        ErrorReporter.showMessage(activity,activity.getString(R.string.error_sorry_message) +", "+activity.getString(R.string.error_tryAgain));
    }
}
