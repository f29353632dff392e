package app.async;

import java.util.concurrent.CompletableFuture;

/**
 * The CompletableFuture factory for creating futures
 * <p>
 */
public abstract class FutureFactory {
    public static CompletableFuture newFuture() {
        // Returns a new, not yet completed raw future on every call; nothing here completes it.
        return new CompletableFuture();
    }
}
