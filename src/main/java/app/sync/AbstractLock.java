package app.sync;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

/**
 * The plain Lock2: lock() and unlock() go straight to the wrapped lock (a new ReentrantLock by default).
 */
public class AbstractLock implements Lock2 {

    @org.jetbrains.annotations.NotNull
    private final Lock lock;

    public AbstractLock(@org.jetbrains.annotations.NotNull Lock lock) {
        // A null lock fails here, when the object is built, not later in lock() or unlock().
        Intrinsics.checkNotNullParameter(lock, "lock");
        this.lock = lock;
    }

    /**
     * Each default instance gets its own ReentrantLock, so two of them never share a lock, and the
     * holding thread may lock again.
     */
    public AbstractLock() {
        this(new ReentrantLock());
    }

    @org.jetbrains.annotations.NotNull
    protected final Lock getLock() {
        return lock;
    }

    @Override
    public void lock() {
        lock.lock();
    }

    /**
     * With the default ReentrantLock, unlocking from a thread that does not hold it throws
     * IllegalMonitorStateException.
     */
    @Override
    public void unlock() {
        lock.unlock();
    }
}
