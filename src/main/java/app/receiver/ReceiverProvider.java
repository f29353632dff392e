/*
 * Supplies the broadcast receiver that a registry registers.
 */
package app.receiver;

import android.content.BroadcastReceiver;

import androidx.annotation.NonNull;

public interface ReceiverProvider {

    @NonNull
    BroadcastReceiver getReceiver();
}
