/*
 * Registers a receiver obtained from a provider; unregister() takes no argument.
 */
package app.receiver;

import androidx.annotation.NonNull;

public interface ReceiverRegistry {

    void register(
            @NonNull ReceiverProvider provider
    );

    void unregister();
}
