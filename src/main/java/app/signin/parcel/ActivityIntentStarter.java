package app.signin.parcel;

import android.content.Intent;

import app.api.ActivityHost;

final class ActivityIntentStarter extends PendingAction
{
    final ActivityHost activity;

    final Intent intent;

    ActivityIntentStarter(Intent intent, ActivityHost activity, int requestCode)
    {
        this.intent = intent;
        this.activity = activity;
    }

    /**
     * Starts the intent from the activity host. A null intent makes execute do nothing.
     */
    @Override
    public final void execute()
    {
        Intent startIntent = intent;
        if(startIntent != null)
        {
            activity.startActivityForResult(startIntent, 2);
        }
    }
}
