/*
 * Holds an intent, a Fragment and a request code, and zaa starts the intent for a result from that
 * fragment.
 */
package app.signin.parcel;

import android.content.Intent;

import androidx.fragment.app.Fragment;

final class FragmentIntentStarter extends com.google.android.gms.common.internal.zag
{
    final Intent intent;

    final int requestCode;

    FragmentIntentStarter(Intent intent, Fragment fragment, int requestCode)
    {
        this.intent = intent;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public final void zaa()
    {
        Intent startIntent = intent;
        // A null intent makes zaa do nothing. Otherwise the stored request code is passed through,
        // so the fragment's onActivityResult sees that same code.
        if(startIntent != null)
        {
            fragment.startActivityForResult(startIntent, requestCode);
        }
    }
    
    final Fragment fragment;
}
