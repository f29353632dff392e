package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Stand-in for Firebase Performance's URL instrumentation (firebase-perf is not served): the
 * connection is used as it is, with no traces recorded.
 */
public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }

    /**
     * Returns the connection itself, whereas Firebase's version returns a tracing wrapper.
     */
    public static Object instrument(Object connection) {
        return connection;
    }
}
