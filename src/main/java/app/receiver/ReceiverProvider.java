package app.receiver;

import android.content.BroadcastReceiver;

import r.o0_2;

/**
 * Supplies the BroadcastReceiver handed to ReceiverRegistry.register().
 */
public interface ReceiverProvider {

    @o0_2
    BroadcastReceiver getReceiver();
}
