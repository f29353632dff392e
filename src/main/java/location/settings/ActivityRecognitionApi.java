package location.settings;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

/**
 * Both calls need either of the two listed activity-recognition permissions.
 */
@Deprecated
public interface ActivityRecognitionApi {
    @r.b1_2(anyOf = {"android.permission.ACTIVITY_RECOGNITION", "com.google.android.gms.permission.ACTIVITY_RECOGNITION"})
    @r.o0_2
    q50.p_2<Status> removeActivityUpdates(@r.o0_2 q50.l_2 apiClient, @r.o0_2 PendingIntent callbackIntent);

    @r.b1_2(anyOf = {"android.permission.ACTIVITY_RECOGNITION", "com.google.android.gms.permission.ACTIVITY_RECOGNITION"})
    @r.o0_2
    q50.p_2<Status> requestActivityUpdates(@r.o0_2 q50.l_2 apiClient, long detectionIntervalMillis, @r.o0_2 PendingIntent callbackIntent);
}
