/*
 * Handler for the JDK's internal sun.misc signal API whose callback does nothing.
 */
package app.shutdown;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class ShutdownSignalHandler implements SignalHandler {
    // Ignores the signal.
    @Override
    public void handle(Signal signal) {
    }
}
