/*
 * Lock2 whose lock and unlock do nothing, shared through the single INSTANCE.
 */
package app.sync;

public final class NoOpLock implements Lock2 {

    @org.jetbrains.annotations.NotNull
    public static final NoOpLock INSTANCE = new NoOpLock();

    @Override
    public void lock() {
    }

    @Override
    public void unlock() {
    }

    private NoOpLock() {
    }

}
