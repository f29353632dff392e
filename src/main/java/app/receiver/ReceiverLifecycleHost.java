/*
 * Contract for registering a broadcast receiver against a lifecycle, plus a resume callback.
 */
package app.receiver;

import android.content.BroadcastReceiver;

import androidx.lifecycle.Lifecycle;

import androidx.annotation.NonNull;

public interface ReceiverLifecycleHost {

    void registerReceiverWith(@NonNull BroadcastReceiver receiver, @NonNull Lifecycle lifecycleOwner);

    void onResume();
}
