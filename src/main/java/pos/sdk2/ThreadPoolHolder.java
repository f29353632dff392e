package pos.sdk2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's shared worker pool for its reader and LED threads; callers create the instance once
 * before using the executor.
 */
public final class ThreadPoolHolder {
    /**
     * Static and null until something assigns it.
     */
    public static ThreadPoolHolder instance;
    public static ExecutorService executor;

    public ThreadPoolHolder() {
        // Every construction replaces the static executor. It stays null until the first instance
        // is made.
        executor = Executors.newCachedThreadPool();
    }
}
