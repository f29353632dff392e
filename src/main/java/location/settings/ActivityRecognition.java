/*
 * Static entry point for activity recognition. Each getClient call builds a new zzaj bound to the
 * given Activity or Context. The two deprecated constants expose the older Api key and one shared
 * zzaf instance for callers that still go through GoogleApiClient.
 */
package location.settings;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.location.zzaf;
import com.google.android.gms.internal.location.zzaj;
import com.google.android.gms.location.ActivityRecognitionClient;

public class ActivityRecognition {
    @androidx.annotation.NonNull
    @Deprecated
    public static final com.google.android.gms.common.api.Api<com.google.android.gms.common.api.Api.ApiOptions.NoOptions> API = zzaj.zzb;
    @androidx.annotation.NonNull
    @Deprecated
    public static final com.google.android.gms.location.ActivityRecognitionApi LEGACY_API = new zzaf();

    /**
     * Private constructor, so the class is reached only through its static members.
     */
    private ActivityRecognition() {
    }

    /**
     * Activity is a Context subtype, so Java chooses this overload for an Activity argument; both
     * overloads differ only in what they hand to zzaj.
     */
    @androidx.annotation.NonNull
    public static ActivityRecognitionClient getClient(@androidx.annotation.NonNull Activity activity) {
        return new zzaj(activity);
    }

    @androidx.annotation.NonNull
    public static ActivityRecognitionClient getClient(@androidx.annotation.NonNull Context context) {
        return new zzaj(context);
    }
}
