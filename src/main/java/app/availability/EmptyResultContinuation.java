/*
 * A shared success continuation that takes a Map result from the preceding task and always yields
 * a task already completed with null.
 */
package app.availability;

import com.google.android.gms.common.GoogleApiAvailability;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public final class EmptyResultContinuation implements SuccessContinuation {
    public static final EmptyResultContinuation INSTANCE = new EmptyResultContinuation();

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        // A non-null result that is not a Map makes this cast throw ClassCastException, and no
        // task is returned.
        Map map = (Map) obj;
        int code = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        // The returned task is already complete, so continuations chained after it can run at once
        // with a null value.
        return Tasks.forResult(null);
    }

    /**
     * The private constructor keeps INSTANCE as the only instance.
     */
    private EmptyResultContinuation() {
    }
}
