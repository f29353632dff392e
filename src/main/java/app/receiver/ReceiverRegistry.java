package app.receiver;

import r.o0_2;

public interface ReceiverRegistry {

    void register(
            @o0_2 ReceiverProvider provider
    );

    /**
     * Takes no argument, so it cannot pick among several providers.
     */
    void unregister();
}
