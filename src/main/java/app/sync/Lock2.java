/*
 * Declares lock and unlock, plus a shared LockFactory reachable through the factory constant.
 * create returns a TimedLock, built on a new ReentrantLock, only when both the cancellation check
 * and the interrupt handler are given. If either is missing, it returns a plain AbstractLock and
 * ignores the other argument.
 */
package app.sync;

import java.util.concurrent.locks.Lock;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Interface for acquiring and releasing locks.
 */
public interface Lock2 {

    void lock();

    void unlock();

    @org.jetbrains.annotations.NotNull
    Lock2.LockFactory factory = LockFactory.INSTANCE;

    final class LockFactory {
        static final LockFactory INSTANCE = new LockFactory();

        @org.jetbrains.annotations.NotNull
        public final AbstractLock create(
                @org.jetbrains.annotations.Nullable Runnable checkCancelled, @org.jetbrains.annotations.Nullable Function1<? super InterruptedException, Unit> onInterruptedException
        ) {
            return checkCancelled != null && onInterruptedException != null
                    ? new TimedLock(checkCancelled, onInterruptedException)
                    : new AbstractLock();
        }

        private LockFactory() {
        }
    }
}
