/*
 * Completes a pending sign-in: on success it passes the result to the waiting completion source
 * and then clears the pending sign-in state kept for the app context.
 */
package auth;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.auth.SignInResult;

final class SuccessResultListener implements OnSuccessListener {
    private final TaskCompletionSource taskSource;
    private final Context appContext;

    SuccessResultListener(AuthHelper authHelper, TaskCompletionSource taskCompletionSource, Context context) {
        this.taskSource = taskCompletionSource;
        this.appContext = context;
    }

    @Override
    public final void onSuccess(Object obj) {
        SignInResult authResult = (SignInResult) obj;
        // The result is delivered before the pending state is cleared; setResult throws if the
        // source was already completed, and in that case the clear is not reached.
        this.taskSource.setResult(authResult);
        AuthHelper.clearPendingState(appContext);
    }
}
