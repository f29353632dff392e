package app.receiver;

import android.content.BroadcastReceiver;

import androidx.lifecycle.l_2;

import r.o0_2;

/**
 * Receives a receiver together with an owner; onResume takes no arguments.
 */
public interface ReceiverLifecycleHost {

    void registerReceiverWith(@o0_2 BroadcastReceiver receiver, @o0_2 l_2 lifecycleOwner);

    void onResume();
}
