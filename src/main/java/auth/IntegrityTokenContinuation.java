/*
 * A task continuation that runs after the Play Integrity producer project has been fetched: on
 * success it records the returned value in the TokenHolder and starts a Play Integrity token
 * request for that project, and on failure it logs the error and passes the same exception on. The
 * nonce is built from the project number given at construction.
 */
package auth;

import android.util.Base64;
import android.util.Log;

import com.google.android.gms.internal.firebase_auth_api.zzafi;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityTokenRequest;

import java.security.MessageDigest;

import androidx.annotation.Nullable;

final class IntegrityTokenContinuation implements Continuation {
    private final String projectNumber;
    private final IntegrityManager integrityManager;
    private final TokenHolder tokenHolder;

    IntegrityTokenContinuation(TokenHolder tokenHolder, String projectNumber, IntegrityManager integrityManager) {
        this.projectNumber = projectNumber;
        this.integrityManager = integrityManager;
        this.tokenHolder = tokenHolder;
    }

    // The nonce is the unpadded, URL-safe Base64 of the SHA-256 digest of the stored value.
    @Override
    @Nullable
    public final Object then(Task task) throws Exception {
        // Both outcomes return a Task, so a later continuation sees either the integrity request
        // or the original failure.
        if (task.isSuccessful()) {
            // The value is stored before the request is built, so it is kept even if the parse or
            // the request below throws.
            TokenHolder.storeToken(tokenHolder, ((zzafi) task.getResult()).zza());
            // The value returned by zza() must be a decimal string, since Long.parseLong throws
            // NumberFormatException on anything else and this then fails.
            return integrityManager.requestIntegrityToken(IntegrityTokenRequest.builder().setCloudProjectNumber(Long.parseLong(((zzafi) task.getResult()).zza())).setNonce(new String(Base64.encode(MessageDigest.getInstance("SHA-256").digest(projectNumber.getBytes("UTF-8")), 11))).build());
        }
        Log.e(TokenHolder.getTag(), "Problem retrieving Play Integrity producer project:  " + task.getException().getMessage());
        // The original exception is passed on rather than wrapped, so callers see the cause of the
        // failed lookup.
        return Tasks.forException(task.getException());
    }
}
