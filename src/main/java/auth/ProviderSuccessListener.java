/*
 * Completes a pending task with a Transport2 built from the received string, set as its phone
 * number.
 */
package auth;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

final class ProviderSuccessListener implements OnSuccessListener<String> {

  private final TaskCompletionSource taskCompletionSource;

  ProviderSuccessListener(RecaptchaVerifier verifier, TaskCompletionSource taskCompletionSource) {
    this.taskCompletionSource = taskCompletionSource;
  }

  @Override
  public final void onSuccess(String str) {
    String str2 = str;
    Transport2 transport2 = new Transport2();
    // Same pattern as TokenSuccessListener, but the string goes into the phone number field
    // instead of the photo URL field.
    taskCompletionSource.setResult(transport2.setPhoneNumber(str2).build());
  }
}
