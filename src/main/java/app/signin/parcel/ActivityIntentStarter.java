/*
 * Holds an intent and a LifecycleFragment, and zaa starts that intent for a result through the
 * fragment.
 */
package app.signin.parcel;

import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleFragment;

final class ActivityIntentStarter extends com.google.android.gms.common.internal.zag
{
    final LifecycleFragment activity;

    final Intent intent;

    ActivityIntentStarter(Intent intent, LifecycleFragment activity, int requestCode)
    {
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public final void zaa()
    {
        Intent startIntent = intent;
        // When the intent is null, zaa does nothing, so no activity starts and no result comes
        // back.
        if(startIntent != null)
        {
            activity.startActivityForResult(startIntent, 2);
        }
    }
}
