package bootstrap;

import pos.sdk2.ThreadPoolHolder;

/**
 * Prepares what the POS SDK's transports share before the first one is built: the worker pool
 * that runs their reader and LED threads. Later calls find it made and do nothing.
 */
public final class PosSdkInit {

    /**
     * Synchronized so two first calls at once cannot both see null and each make a pool.
     */
    public static synchronized void init() {
        if (ThreadPoolHolder.instance == null) {
            ThreadPoolHolder.instance = new ThreadPoolHolder();
        }
    }
}
