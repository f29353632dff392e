/*
 * Ignores the throwable; restartToSplash finishes the current activity and those below it in its
 * task that share its affinity, then starts SplashActivity from that same activity.
 */
package app.error5;

import android.app.Activity;
import android.content.Intent;

import com.prinonia.businessapp.R;
import com.prinonia.businessapp.ui.activity.SplashActivity;

import app.errors.ErrorReporter.ErrorHandler;

public class NoSimErrorHandler implements ErrorHandler {

    private void restartToSplash(Activity activity, String message) {
        Intent intent = new Intent(activity, SplashActivity.class);
        activity.finishAffinity();
        activity.startActivity(intent);
    }

    @Override
    public void handle(Activity activity, Throwable throwable) {
        restartToSplash(activity, activity.getString(R.string.simbinding_nosim_body));
    }
}
