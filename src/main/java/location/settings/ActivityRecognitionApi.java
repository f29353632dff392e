/*
 * Deprecated contract for starting and stopping activity updates through a connected
 * GoogleApiClient, with updates delivered to a PendingIntent. Each call returns a PendingResult
 * whose Status carries the outcome. Each method needs one of the two listed activity-recognition
 * permissions.
 */
package location.settings;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

@Deprecated
public interface ActivityRecognitionApi {
    @androidx.annotation.RequiresPermission(anyOf = {"android.permission.ACTIVITY_RECOGNITION", "com.google.android.gms.permission.ACTIVITY_RECOGNITION"})
    @androidx.annotation.NonNull
    com.google.android.gms.common.api.PendingResult<Status> removeActivityUpdates(@androidx.annotation.NonNull com.google.android.gms.common.api.GoogleApiClient apiClient, @androidx.annotation.NonNull PendingIntent callbackIntent);

    /**
     * The interval is given in milliseconds, and the same PendingIntent type is the delivery
     * target here and the handle passed to removeActivityUpdates.
     */
    @androidx.annotation.RequiresPermission(anyOf = {"android.permission.ACTIVITY_RECOGNITION", "com.google.android.gms.permission.ACTIVITY_RECOGNITION"})
    @androidx.annotation.NonNull
    com.google.android.gms.common.api.PendingResult<Status> requestActivityUpdates(@androidx.annotation.NonNull com.google.android.gms.common.api.GoogleApiClient apiClient, long detectionIntervalMillis, @androidx.annotation.NonNull PendingIntent callbackIntent);
}
