/*
 * Handles a failed reCAPTCHA token request by logging it and then either failing the pending task
 * or completing it with an empty Transport2 result.
 */
package auth;

import android.util.Log;

import androidx.annotation.NonNull;

import authapi.AuthException;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

final class RecaptchaFailureListener implements OnFailureListener {

  private final TaskCompletionSource taskCompletionSource;

  RecaptchaFailureListener(RecaptchaVerifier verifier, TaskCompletionSource taskCompletionSource) {
    this.taskCompletionSource = taskCompletionSource;
  }

  @Override
  public final void onFailure(@NonNull Exception exception) {
    Log.e(
        RecaptchaVerifier.getTag(),
        String.format(
            "Failed to get reCAPTCHA token with error [%s]- calling backend without app verification",
            exception.getMessage()));
    // Only an AuthException whose code ends with UNAUTHORIZED_DOMAIN fails the task; every other
    // error lets the caller go on without a token, as the log message says.
    if (exception instanceof AuthException
        && ((AuthException) exception).getErrorCode().endsWith("UNAUTHORIZED_DOMAIN")) {
      taskCompletionSource.setException(exception);
    } else {
      Transport2 transport2 = new Transport2();
      taskCompletionSource.setResult(transport2.build());
    }
  }
}
