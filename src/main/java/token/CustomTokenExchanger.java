package token;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.reactivex.Single;

/** Signs in to Firebase with the custom token that the login call returns; emits the signed-in user. */
public final class CustomTokenExchanger {

  private CustomTokenExchanger() {}

  public static Single<FirebaseUser> exchange(FirebaseAuth auth, String token) {
    return Single.create(emitter -> auth.signInWithCustomToken(token)
        .addOnSuccessListener(result -> {
          FirebaseUser user = result.getUser();
          // A successful task can still carry no user. That case becomes an error, since a Single
          // cannot emit null.
          if (user == null) {
            emitter.onError(new IllegalStateException("Sign-in returned no user"));
          } else {
            emitter.onSuccess(user);
          }
        })
        .addOnFailureListener(emitter::onError));
  }
}
