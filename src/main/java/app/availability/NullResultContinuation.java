package app.availability;

import com.google.android.gms.common.GoogleApiAvailability;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/**
 * Holds no state and is shared through INSTANCE. The private constructor keeps it the only
 * instance.
 */
public final class NullResultContinuation implements SuccessContinuation {
    public static final NullResultContinuation INSTANCE = new NullResultContinuation();

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        // A non-Map result throws ClassCastException here. A null result passes the cast.
        Map map = (Map) obj;
        int code = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        return Tasks.forResult(null);
    }

    private NullResultContinuation() {
    }
}
