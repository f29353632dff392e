package network;

import java.io.IOException;

/** No network is available for a request. */
public class NoConnectivityException extends IOException {
    /**
     * As an IOException, it reaches callers that already catch network I/O failures.
     */
    public NoConnectivityException() {
        super("No connectivity");
    }
}
