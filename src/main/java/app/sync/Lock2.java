package app.sync;

import java.util.concurrent.locks.Lock;

import lq0.Function1;

import mp0.q2_2;

/**
 * Interface for acquiring and releasing locks.
 */
public interface Lock2 {

    void lock();

    void unlock();

    @jx0.l_2
    Lock2.LockFactory factory = LockFactory.INSTANCE;

    final class LockFactory {
        static final LockFactory INSTANCE = new LockFactory();

        @jx0.l_2
        public final AbstractLock create(
                @jx0.m_2 Runnable checkCancelled, @jx0.m_2 Function1<? super InterruptedException, q2_2> onInterruptedException
        ) {
            // A TimedLock needs both callbacks. If either is null, both are dropped and an
            // AbstractLock is returned instead.
            return checkCancelled != null && onInterruptedException != null
                    ? new TimedLock(checkCancelled, onInterruptedException)
                    : new AbstractLock((Lock)null, 1, null);
        }

        private LockFactory() {
        }
    }
}
